/*
 * Randomly reshapes terrain around each player on the server, in two passes run one after the
 * other from the player tick handler. Each pass first rolls a chance of one in 200 times
 * ErosionResistanceMultiplier, then walks a block region with nested while loops whose counters
 * are the shared static offsets in ErodeModVariables. For each chosen block it writes the absolute
 * position into the shared ErodeAt fields before calling another procedure, so those fields must
 * be set right before each call. The cube pass picks blocks by type around the player's height,
 * while the shoreline pass picks land blocks touching water in fixed layers near Y 62.
 */
package net.mcreator.erode.procedures;

import javax.annotation.Nullable;

import net.mcreator.erode.ErodeMod;
import net.mcreator.erode.init.ErodeModBlocks;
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
		// This runs after every player's tick, so with several players there is one chance at a
		// pass per player per tick.
		// This runs once per player per tick, so each player rolls separately. Nearby players can
		// scan overlapping regions in the same tick.
		// The cube pass around the player runs first, then the shoreline pass.
		execute(event, event.getEntity().level(), event.getEntity().getX(), event.getEntity().getY(), event.getEntity().getZ());
		// The shoreline pass takes no Y from the player; its layers are fixed.
		execute(event, event.getEntity().level(), event.getEntity().getX(), event.getEntity().getZ());
	}

	/**
	 * Entry point for callers without an event; the event is passed as null and the private
	 * overload never reads it.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z) {
		execute(null, world, x, y, z);
	}

	/**
	 * Cube pass. With multiplier 1 the roll is 1 in 200, and with 1.5 it is 1 in 300, since the
	 * double product is truncated to an int. The same multiplier also scales every per-block
	 * chance below. If the product truncates to 1 or less, Mth.nextInt returns its minimum of 1,
	 * so the roll always succeeds.
	 */
	private static void execute(@Nullable Event event, LevelAccessor world, double x, double y, double z) {
		// Client levels never erode, as in the shoreline pass.
		if (!world.isClientSide() && ErodeModVariables.ErosionOn == 1) {
			if ((Mth.nextInt(RandomSource.create(), 1, (int) (200 * ErodeModVariables.ErosionResistanceMultiplier)) == 1)) {
				ErodeModVariables.OffsetX = 30;
				ErodeModVariables.OffsetZ = 30;
				ErodeModVariables.OffsetY = 30;
				ErodeMod.LOGGER.info("ErodeRand");
				// Scan every block within 30 blocks of the player on each axis
				while (ErodeModVariables.OffsetY <= 30 && ErodeModVariables.OffsetY >= -30) {
					while (ErodeModVariables.OffsetX <= 30 && ErodeModVariables.OffsetX >= -30) {
						while (ErodeModVariables.OffsetZ <= 30 && ErodeModVariables.OffsetZ >= -30) {
							// Sand, gravel or mud becomes water at 1 in 50 times the multiplier.
							// Dirt and coarse dirt are tried only when that fails or the block
							// differs, and they become mud at 1 in 100.
							if (((world.getBlockState(BlockPos.containing(x - ErodeModVariables.OffsetX, y - ErodeModVariables.OffsetY, z - ErodeModVariables.OffsetZ))).getBlock() == Blocks.SAND
									|| (world.getBlockState(BlockPos.containing(x - ErodeModVariables.OffsetX, y - ErodeModVariables.OffsetY, z - ErodeModVariables.OffsetZ))).getBlock() == Blocks.GRAVEL
									|| (world.getBlockState(BlockPos.containing(x - ErodeModVariables.OffsetX, y - ErodeModVariables.OffsetY, z - ErodeModVariables.OffsetZ))).getBlock() == Blocks.MUD)
									&& (Mth.nextInt(RandomSource.create(), 1, (int) (50 * ErodeModVariables.ErosionResistanceMultiplier)) == 1)) {
								// The target reaches the next procedure through the shared ErodeAt
								// fields and BlockToReplaceWith; the call itself receives the
								// player's position, not the target.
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
							// This second chain runs whatever the first chain did, and it reads
							// the block state again after the first chain's call. Grass or dirt
							// path becomes coarse dirt at 1 in 150; otherwise stone or andesite
							// becomes dripstone at 1 in 500.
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
							// Decrementing the shared counter is the only thing that ends the
							// inner loop.
							ErodeModVariables.OffsetZ = (ErodeModVariables.OffsetZ - 1);
						}
						ErodeModVariables.OffsetX = (ErodeModVariables.OffsetX - 1);
						// Z must be reset because the counters are shared statics: left at -31, it
						// would make every later X row skip its inner loop.
						ErodeModVariables.OffsetZ = 30;
					}
					ErodeModVariables.OffsetY = (ErodeModVariables.OffsetY - 1);
					// X is reset for the same reason before the next Y layer.
					ErodeModVariables.OffsetX = 30;
				}
			}
		}
	}

	/**
	 * Entry point for callers without an event, like the cube pass overload.
	 */
	public static void execute(LevelAccessor world, double x, double z) {
		execute(null, world, x, z);
	}

	/**
	 * Shoreline pass over a square of side 2R+1 centred on the player's column. With ErosionRadius
	 * 96 that is 193 by 193 columns times 11 layers, or 409,739 positions. Y runs from 57 to 67,
	 * because the target is 62 minus the offset.
	 */
	private static void execute(@Nullable Event event, LevelAccessor world, double x, double z) {
		// Returns before the roll when the level is client side or when ErosionOn is any value but
		// 1.
		if (!(!world.isClientSide() && ErodeModVariables.ErosionOn == 1))
			return;
		if (Mth.nextInt(RandomSource.create(), 1, (int) (200 * ErodeModVariables.ErosionResistanceMultiplier)) == 1) {
			ErodeModVariables.OffsetX = ErodeModVariables.ErosionRadius;
			ErodeModVariables.OffsetZ = ErodeModVariables.ErosionRadius;
			ErodeModVariables.OffsetY = 5;
			ErodeMod.LOGGER.info("ErodeRand");
			// Scan layers 5 above to 5 below sea level, across the whole square around the player
			while (ErodeModVariables.OffsetY <= 5 && ErodeModVariables.OffsetY >= -5) {
				// The lower bound R minus 2R equals -R, so X and Z each span from R down to -R.
				while (ErodeModVariables.OffsetX <= ErodeModVariables.ErosionRadius && ErodeModVariables.OffsetX >= ErodeModVariables.ErosionRadius - ErodeModVariables.ErosionRadius * 2) {
					while (ErodeModVariables.OffsetZ <= ErodeModVariables.ErosionRadius
							&& ErodeModVariables.OffsetZ >= ErodeModVariables.ErosionRadius - ErodeModVariables.ErosionRadius * 2) {
						// A non-water block with water on at least one horizontal side is on the shoreline
						if (!(world.getBlockState(BlockPos.containing(x - ErodeModVariables.OffsetX, 62 - ErodeModVariables.OffsetY, z - ErodeModVariables.OffsetZ))
								.getBlock() == Blocks.WATER)
								&& ((world.getBlockState(
										BlockPos.containing(x - ErodeModVariables.OffsetX + 1, 62 - ErodeModVariables.OffsetY, z - ErodeModVariables.OffsetZ))
										.getBlock() == Blocks.WATER) || (world.getBlockState(
												BlockPos.containing(x - ErodeModVariables.OffsetX - 1, 62 - ErodeModVariables.OffsetY, z - ErodeModVariables.OffsetZ))
												.getBlock() == Blocks.WATER)
												|| (world.getBlockState(BlockPos.containing(x - ErodeModVariables.OffsetX, 62 - ErodeModVariables.OffsetY,
														z - ErodeModVariables.OffsetZ - 1)).getBlock() == Blocks.WATER)
												|| (world.getBlockState(BlockPos.containing(x - ErodeModVariables.OffsetX, 62 - ErodeModVariables.OffsetY,
														z - ErodeModVariables.OffsetZ + 1)).getBlock() == Blocks.WATER))) {
							{
								// These fields are set before the coin flip, so both branches
								// below read the same target.
								ErodeModVariables.ErodeAtX = x - ErodeModVariables.OffsetX;
								ErodeModVariables.ErodeAtZ = z - ErodeModVariables.OffsetZ;
								ErodeModVariables.ErodeAtY = 62 - ErodeModVariables.OffsetY;
								// On heads the target goes to the one-argument
								// ErodeBlockProcedure, which gets only the world and so relies on
								// the ErodeAt fields just set. On tails only sand or sediment is
								// passed to LongshoreDriftProcedure, and any other block is left
								// as it is.
								if (Mth.nextInt(RandomSource.create(), 1, 2) == 1) {
									ErodeBlockProcedure.execute(world);
								} else {
									if ((world.getBlockState(BlockPos.containing(ErodeModVariables.ErodeAtX, ErodeModVariables.ErodeAtY, ErodeModVariables.ErodeAtZ))
											.getBlock() == Blocks.SAND)
											|| (world.getBlockState(
													BlockPos.containing(ErodeModVariables.ErodeAtX, ErodeModVariables.ErodeAtY, ErodeModVariables.ErodeAtZ))
													.getBlock() == ErodeModBlocks.SEDIMENT.get())) {
										LongshoreDriftProcedure.execute(world);
									}
								}
							}
						}
						// Decrementing the shared counter is the only thing that ends the inner
						// loop.
						ErodeModVariables.OffsetZ = ErodeModVariables.OffsetZ - 1;
					}
					ErodeModVariables.OffsetX = ErodeModVariables.OffsetX - 1;
					// Z is reset to the radius for the next X row, since the counter is shared.
					ErodeModVariables.OffsetZ = ErodeModVariables.ErosionRadius;
				}
				ErodeModVariables.OffsetY = ErodeModVariables.OffsetY - 1;
				// X is reset to the radius before the next, lower Y offset.
				ErodeModVariables.OffsetX = ErodeModVariables.ErosionRadius;
			}
		}
	}
}
