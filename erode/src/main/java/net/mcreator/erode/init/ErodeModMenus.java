package net.mcreator.erode.init;

import net.mcreator.erode.world.inventory.ConfigurationMenuMenu;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.MenuType;
import net.neoforged.neoforge.common.extensions.IMenuTypeExtension;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ErodeModMenus {
	public static final DeferredRegister<MenuType<?>> REGISTRY = DeferredRegister.create(Registries.MENU, "erode");
	public static final DeferredHolder<MenuType<?>, MenuType<ConfigurationMenuMenu>> CONFIGURATION_MENU = REGISTRY.register("configuration_menu", () -> IMenuTypeExtension.create(ConfigurationMenuMenu::new));

	/**
	 * A menu that keeps the state of its screen's elements, by element type and name, on both
	 * sides.
	 */
	public interface MenuAccessor {
		/**
		 * The stored state, or defaultValue when nothing of its type is stored.
		 */
		<T> T getMenuState(int elementType, String name, T defaultValue);

		/**
		 * Stores the state in this side's menu and sends it to the other side's menu. On the client,
		 * with needClientUpdate, the open screen is given it too.
		 */
		void sendMenuStateUpdate(Player player, int elementType, String name, Object elementState, boolean needClientUpdate);
	}
}
