/*
 * Copies the scan radius from entry 2 of the player's open menu into the shared ErosionRadius
 * field and logs it; non-players and other menus store 0.0.
 */
package net.mcreator.erode.procedures;

import net.mcreator.erode.ErodeMod;
import net.mcreator.erode.init.ErodeModMenus;
import net.mcreator.erode.network.ErodeModVariables;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class ErosionDistanceProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		ErodeModVariables.ErosionRadius = entity instanceof Player _plr
				&& _plr.containerMenu instanceof ErodeModMenus.MenuAccessor _menu ? _menu.getMenuState(2, "ErosionScanRadius", 0.0) : 0.0;
		ErodeMod.LOGGER.info((ErodeModVariables.ErosionRadius));
	}
}
