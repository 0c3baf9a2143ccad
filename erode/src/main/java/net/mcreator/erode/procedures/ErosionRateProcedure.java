/*
 * Reads the erosion rate slider from a player's open menu, stores it in two shared mod variables,
 * logs it, and pushes the stored value back into that menu's slider state.
 */
package net.mcreator.erode.procedures;

import net.mcreator.erode.ErodeMod;
import net.mcreator.erode.init.ErodeModMenus;
import net.mcreator.erode.network.ErodeModVariables;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class ErosionRateProcedure {
	public static void execute(Entity entity) {
		// A null entity leaves both shared variables unchanged, while a non-player or a player
		// whose open menu is not a MenuAccessor sets them to 0 below.
		if (entity == null)
			return;
		ErodeModVariables.ErosionResistanceMultiplier = ((entity instanceof Player player && player.containerMenu instanceof ErodeModMenus.MenuAccessor menuAccessor) ? menuAccessor.getMenuState(2, "ErosionRateSlider", Double.valueOf(0)) : 0);
		ErodeModVariables.SliderValue = ((entity instanceof Player player && player.containerMenu instanceof ErodeModMenus.MenuAccessor menuAccessor) ? menuAccessor.getMenuState(2, "ErosionRateSlider", Double.valueOf(0)) : 0);
		ErodeMod.LOGGER.info(ErodeModVariables.ErosionResistanceMultiplier);
		// Writes the stored multiplier back into the open menu's rate slider state.
		if (entity instanceof Player _player && _player.containerMenu instanceof ErodeModMenus.MenuAccessor _menu)
			_menu.sendMenuStateUpdate(_player, 2, "ErosionRateSlider", ErodeModVariables.ErosionResistanceMultiplier, true);
	}
}
