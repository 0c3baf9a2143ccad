/*
 * Binds the configuration menu type to its screen when the client registers menu screens.
 */
package net.mcreator.erode.init;

import net.mcreator.erode.client.gui.ConfigurationMenuScreen;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;

@EventBusSubscriber(Dist.CLIENT)
public class ErodeModScreens {
	@SubscribeEvent
	public static void clientLoad(RegisterMenuScreensEvent event) {
		event.register(ErodeModMenus.CONFIGURATION_MENU.get(), ConfigurationMenuScreen::new);
	}

	/**
	 * Implemented by screens that accept menu state pushed in by element type, name and value.
	 */
	public interface ScreenAccessor {
		void updateMenuState(int elementType, String name, Object elementState);
	}
}
