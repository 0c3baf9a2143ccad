/*
 * Registers a "stoperosion" command, taking no arguments, that calls the stop procedure to reset
 * the shared ErosionOn flag to 0.
 */
package net.mcreator.erode.command;

import net.mcreator.erode.procedures.ErosionStopProcedure;
import net.minecraft.commands.Commands;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.RegisterCommandsEvent;

@EventBusSubscriber
public class StopErosionCommand {
	@SubscribeEvent
	public static void registerCommand(RegisterCommandsEvent event) {
		event.getDispatcher().register(Commands.literal("stoperosion").executes(arguments -> {
			ErosionStopProcedure.execute();
			// Returns 0 to the dispatcher as the command's result value.
			return 0;
		}));
	}
}
