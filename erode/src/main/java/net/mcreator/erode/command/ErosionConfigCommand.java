package net.mcreator.erode.command;

import net.mcreator.erode.procedures.OpenConfigurationMenuProcedure;
import net.minecraft.commands.Commands;
import net.minecraft.world.entity.Entity;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.RegisterCommandsEvent;

@EventBusSubscriber
public class ErosionConfigCommand {
	@SubscribeEvent
	public static void registerCommand(RegisterCommandsEvent event) {
		// Registers /erosionconfig with no arguments. It opens the configuration menu for the
		// player who types it, at the player's position.
		event.getDispatcher().register(Commands.literal("erosionconfig").executes(arguments -> {
			double x = arguments.getSource().getPosition().x();
			double y = arguments.getSource().getPosition().y();
			double z = arguments.getSource().getPosition().z();
			Entity entity = arguments.getSource().getEntity();
			OpenConfigurationMenuProcedure.execute(x, y, z, entity);
			return 0;
		}));
	}
}
