/*
 * Wires the mod into the mod event bus when it is constructed. The block, menu and attachment-type
 * deferred registers are attached, and a listener registers the three network payloads when the
 * payload registration event fires. Button and slider messages travel from client to server only.
 * Menu-state updates travel both ways, so each side's menu can mirror the other.
 */
package net.mcreator.erode;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import net.mcreator.erode.init.ErodeModBlocks;
import net.mcreator.erode.init.ErodeModMenus;
import net.mcreator.erode.network.ConfigurationMenuButtonMessage;
import net.mcreator.erode.network.ConfigurationMenuSliderMessage;
import net.mcreator.erode.network.ErodeModVariables;
import net.mcreator.erode.network.MenuStateUpdateMessage;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

@Mod("erode")
public class ErodeMod {
	public static final Logger LOGGER = LogManager.getLogger(ErodeMod.class);
	public static final String MODID = "erode";

	public ErodeMod(IEventBus modEventBus) {
		ErodeModBlocks.REGISTRY.register(modEventBus);
		ErodeModMenus.REGISTRY.register(modEventBus);
		ErodeModVariables.ATTACHMENT_TYPES.register(modEventBus);
		modEventBus.addListener(RegisterPayloadHandlersEvent.class, this::registerNetworking);
	}

	private void registerNetworking(RegisterPayloadHandlersEvent event) {
		PayloadRegistrar registrar = event.registrar(MODID);
		registrar.playToServer(ConfigurationMenuButtonMessage.TYPE, ConfigurationMenuButtonMessage.STREAM_CODEC, ConfigurationMenuButtonMessage::handleData);
		registrar.playToServer(ConfigurationMenuSliderMessage.TYPE, ConfigurationMenuSliderMessage.STREAM_CODEC, ConfigurationMenuSliderMessage::handleData);
		// Both directions are registered because MenuAccessor.sendMenuStateUpdate sends state from
		// whichever side changed it to the other side.
		registrar.playBidirectional(MenuStateUpdateMessage.TYPE, MenuStateUpdateMessage.STREAM_CODEC, MenuStateUpdateMessage::handleData);
	}
}
