/*
 * Registers a "starterosion" command, taking no arguments, that calls the start procedure to set
 * the shared ErosionOn flag to 1.
 */
package net.mcreator.erode.command;

import net.mcreator.erode.procedures.ErosionStartProcedure;
import net.minecraft.commands.Commands;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.RegisterCommandsEvent;

@EventBusSubscriber
public class StartErosionCommand {
	@SubscribeEvent
	public static void registerCommand(RegisterCommandsEvent event) {
		event.getDispatcher().register(Commands.literal("starterosion").executes(arguments -> {
			ErosionStartProcedure.execute();
			// Returns 0 to the dispatcher as the command's result value.
			return 0;
		}));
	}
}
