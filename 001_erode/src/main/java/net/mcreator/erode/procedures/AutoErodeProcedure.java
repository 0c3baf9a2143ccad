package net.mcreator.erode.procedures;

import javax.annotation.Nullable;

import net.mcreator.erode.ErodeMod;
import net.mcreator.erode.network.ErodeModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

@EventBusSubscriber
public class AutoErodeProcedure {
	@SubscribeEvent
	public static void onPlayerTick(PlayerTickEvent.Post event) {
		// This runs once per player per tick, so each player rolls separately. Nearby players can
		// scan overlapping regions in the same tick.
		execute(event, event.getEntity().level(), event.getEntity().getX(), event.getEntity().getY(), event.getEntity().getZ());
	}

	public static void execute(LevelAccessor world, double x, double y, double z) {
		execute(null, world, x, y, z);
	}

	private static void execute(@Nullable Event event, LevelAccessor world, double x, double y, double z) {
		if (ErodeModVariables.ErosionOn == 1) {
			// The bound is truncated to int. A multiplier of 1 gives a 1 in 200 chance per player
			// tick, and 1.5 gives 1 in 300.
			if ((Mth.nextInt(RandomSource.create(), 1, (int) (200 * ErodeModVariables.ErosionResistanceMultiplier)) == 1)) {
				ErodeModVariables.OffsetX = 30;
				ErodeModVariables.OffsetZ = 30;
				ErodeModVariables.OffsetY = 30;
				ErodeMod.LOGGER.info("ErodeRand");
				// Scan every block within 30 blocks of the player on each axis
				while (ErodeModVariables.OffsetY <= 30 && ErodeModVariables.OffsetY >= -30) {
					while (ErodeModVariables.OffsetX <= 30 && ErodeModVariables.OffsetX >= -30) {
						while (ErodeModVariables.OffsetZ <= 30 && ErodeModVariables.OffsetZ >= -30) {
							// Sand, gravel or mud has a 1 in 50 chance (times the multiplier) of
							// turning to water. ErodeAt must be set before the call, because
							// ErodeBlockProcedure writes there.
							if (((world.getBlockState(BlockPos.containing(x - ErodeModVariables.OffsetX, y - ErodeModVariables.OffsetY, z - ErodeModVariables.OffsetZ))).getBlock() == Blocks.SAND
									|| (world.getBlockState(BlockPos.containing(x - ErodeModVariables.OffsetX, y - ErodeModVariables.OffsetY, z - ErodeModVariables.OffsetZ))).getBlock() == Blocks.GRAVEL
									|| (world.getBlockState(BlockPos.containing(x - ErodeModVariables.OffsetX, y - ErodeModVariables.OffsetY, z - ErodeModVariables.OffsetZ))).getBlock() == Blocks.MUD)
									&& (Mth.nextInt(RandomSource.create(), 1, (int) (50 * ErodeModVariables.ErosionResistanceMultiplier)) == 1)) {
								ErodeModVariables.ErodeAtX = x - ErodeModVariables.OffsetX;
								ErodeModVariables.ErodeAtZ = z - ErodeModVariables.OffsetZ;
								ErodeModVariables.ErodeAtY = y - ErodeModVariables.OffsetY;
								ErodeModVariables.BlockToReplaceWith = Blocks.WATER.defaultBlockState();
								ErodeBlockProcedure.execute(world, x, y, z);
							} else if (((world.getBlockState(BlockPos.containing(x - ErodeModVariables.OffsetX, y - ErodeModVariables.OffsetY, z - ErodeModVariables.OffsetZ))).getBlock() == Blocks.COARSE_DIRT
									|| (world.getBlockState(BlockPos.containing(x - ErodeModVariables.OffsetX, y - ErodeModVariables.OffsetY, z - ErodeModVariables.OffsetZ))).getBlock() == Blocks.DIRT)
									&& (Mth.nextInt(RandomSource.create(), 1, (int) (100 * ErodeModVariables.ErosionResistanceMultiplier)) == 1)) {
								ErodeModVariables.ErodeAtX = x - ErodeModVariables.OffsetX;
								ErodeModVariables.ErodeAtZ = z - ErodeModVariables.OffsetZ;
								ErodeModVariables.ErodeAtY = y - ErodeModVariables.OffsetY;
								ErodeModVariables.BlockToReplaceWith = Blocks.MUD.defaultBlockState();
								ErodeBlockProcedure.execute(world, x, y, z);
							}
							// This chain re-reads the block, so a block changed above is tested by
							// its new type. Grass or path becomes coarse dirt at 1 in 150, and
							// stone or andesite becomes dripstone at 1 in 500.
							if (((world.getBlockState(BlockPos.containing(x - ErodeModVariables.OffsetX, y - ErodeModVariables.OffsetY, z - ErodeModVariables.OffsetZ))).getBlock() == Blocks.GRASS_BLOCK
									|| (world.getBlockState(BlockPos.containing(x - ErodeModVariables.OffsetX, y - ErodeModVariables.OffsetY, z - ErodeModVariables.OffsetZ))).getBlock() == Blocks.DIRT_PATH)
									&& (Mth.nextInt(RandomSource.create(), 1, (int) (150 * ErodeModVariables.ErosionResistanceMultiplier)) == 1)) {
								ErodeModVariables.ErodeAtX = x - ErodeModVariables.OffsetX;
								ErodeModVariables.ErodeAtZ = z - ErodeModVariables.OffsetZ;
								ErodeModVariables.ErodeAtY = y - ErodeModVariables.OffsetY;
								ErodeModVariables.BlockToReplaceWith = Blocks.COARSE_DIRT.defaultBlockState();
								ErodeBlockProcedure.execute(world, x, y, z);
							} else if (((world.getBlockState(BlockPos.containing(x - ErodeModVariables.OffsetX, y - ErodeModVariables.OffsetY, z - ErodeModVariables.OffsetZ))).getBlock() == Blocks.STONE
									|| (world.getBlockState(BlockPos.containing(x - ErodeModVariables.OffsetX, y - ErodeModVariables.OffsetY, z - ErodeModVariables.OffsetZ))).getBlock() == Blocks.ANDESITE)
									&& (Mth.nextInt(RandomSource.create(), 1, (int) (500 * ErodeModVariables.ErosionResistanceMultiplier)) == 1)) {
								ErodeModVariables.ErodeAtX = x - ErodeModVariables.OffsetX;
								ErodeModVariables.ErodeAtZ = z - ErodeModVariables.OffsetZ;
								ErodeModVariables.ErodeAtY = y - ErodeModVariables.OffsetY;
								ErodeModVariables.BlockToReplaceWith = Blocks.DRIPSTONE_BLOCK.defaultBlockState();
								ErodeBlockProcedure.execute(world, x, y, z);
							}
							ErodeModVariables.OffsetZ = (ErodeModVariables.OffsetZ - 1);
						}
						ErodeModVariables.OffsetX = (ErodeModVariables.OffsetX - 1);
						// Z must be reset after each X row, or the inner loop would never run
						// again. X is reset after each Y layer for the same reason.
						ErodeModVariables.OffsetZ = 30;
					}
					ErodeModVariables.OffsetY = (ErodeModVariables.OffsetY - 1);
					ErodeModVariables.OffsetX = 30;
				}
			}
		}
	}
}
