package net.mcreator.erode.command;

import net.mcreator.erode.procedures.ErosionStopProcedure;
import net.minecraft.commands.Commands;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.common.util.FakePlayerFactory;
import net.neoforged.neoforge.event.RegisterCommandsEvent;

@EventBusSubscriber
public class StopErosionCommand {
	@SubscribeEvent
	public static void registerCommand(RegisterCommandsEvent event) {
		// Registers /stoperosion with no arguments. It clears the global switch that
		// AutoErodeProcedure checks on every player tick, so it halts erosion for all players and
		// levels at once.
		event.getDispatcher().register(Commands.literal("stoperosion").executes(arguments -> {
			Level world = arguments.getSource().getUnsidedLevel();
			double x = arguments.getSource().getPosition().x();
			double y = arguments.getSource().getPosition().y();
			double z = arguments.getSource().getPosition().z();
			Entity entity = arguments.getSource().getEntity();
			// A source with no entity, such as the console, gets a fake player when it has a
			// server level. Otherwise entity stays null and direction keeps the DOWN default.
			if (entity == null && world instanceof ServerLevel _servLevel)
				entity = FakePlayerFactory.getMinecraft(_servLevel);
			Direction direction = Direction.DOWN;
			if (entity != null)
				direction = entity.getDirection();
			ErosionStopProcedure.execute();
			return 0;
		}));
	}
}
