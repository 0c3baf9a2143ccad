/*
 * Shifts sand and sediment one block sideways around the shared erosion position held in
 * ErodeModVariables (ErodeAtX/Y/Z), turning that position into water. The checks pick one
 * destination, the block at z+1 or at x+1, and move sand there only when that block is water. When
 * sediment lies beneath that destination, the sediment is lifted into it and sand is put below,
 * keeping its layer count and waterlogging it. OffsetX is reused as scratch space to carry the
 * layer count from the read to the write, so the shared position must be set before execute runs.
 */
package net.mcreator.erode.procedures;

import net.mcreator.erode.init.ErodeModBlocks;
import net.mcreator.erode.network.ErodeModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.block.state.properties.Property;

public class LongshoreDriftProcedure {
	/**
	 * Every world write uses flag 3, which notifies neighbours and sends the change to clients,
	 * and every position goes through BlockPos.containing, which floors the stored coordinates.
	 */
	public static void execute(LevelAccessor world) {
		// Nothing moves while sand or sediment sits directly above the erosion position.
		if (world.getBlockState(BlockPos.containing(ErodeModVariables.ErodeAtX, ErodeModVariables.ErodeAtY + 1, ErodeModVariables.ErodeAtZ)).getBlock() != ErodeModBlocks.SEDIMENT.get()
				&& world.getBlockState(BlockPos.containing(ErodeModVariables.ErodeAtX, ErodeModVariables.ErodeAtY + 1, ErodeModVariables.ErodeAtZ)).getBlock() != Blocks.SAND) {
			// This branch runs only when neither diagonal neighbour, at x-1 z+1 or at x-1 z-1, is
			// water; if either is water, the x+1 checks further down are used instead.
			if (world.getBlockState(BlockPos.containing(ErodeModVariables.ErodeAtX - 1, ErodeModVariables.ErodeAtY, ErodeModVariables.ErodeAtZ + 1)).getBlock() != Blocks.WATER
					&& world.getBlockState(BlockPos.containing(ErodeModVariables.ErodeAtX - 1, ErodeModVariables.ErodeAtY, ErodeModVariables.ErodeAtZ - 1)).getBlock() != Blocks.WATER) {
				// In this branch, only sand on the x-1 side plus water at z+1 moves anything; in
				// any other case nothing changes.
				if (world.getBlockState(BlockPos.containing(ErodeModVariables.ErodeAtX - 1, ErodeModVariables.ErodeAtY, ErodeModVariables.ErodeAtZ)).getBlock() == Blocks.SAND) {
					if (world.getBlockState(BlockPos.containing(ErodeModVariables.ErodeAtX, ErodeModVariables.ErodeAtY, ErodeModVariables.ErodeAtZ + 1)).getBlock() == Blocks.WATER) {
						// The erosion position becomes water and the z+1 block becomes sand,
						// whatever the erosion position held before.
						world.setBlock(BlockPos.containing(ErodeModVariables.ErodeAtX, ErodeModVariables.ErodeAtY, ErodeModVariables.ErodeAtZ), Blocks.WATER.defaultBlockState(), 3);
						world.setBlock(BlockPos.containing(ErodeModVariables.ErodeAtX, ErodeModVariables.ErodeAtY, ErodeModVariables.ErodeAtZ + 1), Blocks.SAND.defaultBlockState(), 3);
						// If sediment lies under the new sand, the two swap vertically: sediment
						// is rebuilt at z+1 and sand goes underneath.
						if (world.getBlockState(BlockPos.containing(ErodeModVariables.ErodeAtX, ErodeModVariables.ErodeAtY - 1, ErodeModVariables.ErodeAtZ + 1)).getBlock() == ErodeModBlocks.SEDIMENT.get()) {
							// The layer count must be read here, before the lower block is
							// overwritten with sand. With no layers property, getPropertyByName
							// returns null, the instanceof test fails and -1 is stored. Example:
							// lower sediment with layers 3 gives OffsetX 3.0.
							ErodeModVariables.OffsetX = getPropertyByName(world.getBlockState(BlockPos.containing(ErodeModVariables.ErodeAtX, ErodeModVariables.ErodeAtY - 1, ErodeModVariables.ErodeAtZ + 1)), "layers") instanceof IntegerProperty layersProperty
									? world.getBlockState(BlockPos.containing(ErodeModVariables.ErodeAtX, ErodeModVariables.ErodeAtY - 1, ErodeModVariables.ErodeAtZ + 1)).getValue(layersProperty)
									: -1;
							// The default sediment state is placed first because the next steps
							// re-read this position and set properties on whatever state is there.
							world.setBlock(BlockPos.containing(ErodeModVariables.ErodeAtX, ErodeModVariables.ErodeAtY, ErodeModVariables.ErodeAtZ + 1), ErodeModBlocks.SEDIMENT.get().defaultBlockState(), 3);
							// The double is truncated to an int, and a -1 from a missing property
							// is only applied if the layers property lists it.
							int layerValue = (int) ErodeModVariables.OffsetX;
							BlockPos layerPos = BlockPos.containing(ErodeModVariables.ErodeAtX, ErodeModVariables.ErodeAtY, ErodeModVariables.ErodeAtZ + 1);
							BlockState layerState = world.getBlockState(layerPos);
							// Only values the layers property lists are written, so an
							// out-of-range count leaves the default layers in place.
							if (layerState.getBlock().getStateDefinition().getProperty("layers") instanceof IntegerProperty integerProp && integerProp.getPossibleValues().contains(layerValue)) {
								world.setBlock(layerPos, layerState.setValue(integerProp, layerValue), 3);
							}
							BlockPos waterlogPos = BlockPos.containing(ErodeModVariables.ErodeAtX, ErodeModVariables.ErodeAtY, ErodeModVariables.ErodeAtZ + 1);
							// The state is read again so that the layer change just made is kept
							// when waterlogged is set.
							BlockState waterlogState = world.getBlockState(waterlogPos);
							if (waterlogState.getBlock().getStateDefinition().getProperty("waterlogged") instanceof BooleanProperty booleanProp) {
								world.setBlock(waterlogPos, waterlogState.setValue(booleanProp, true), 3);
							}
							// The lower block is overwritten last, after its layer count has been
							// copied upward.
							world.setBlock(BlockPos.containing(ErodeModVariables.ErodeAtX, ErodeModVariables.ErodeAtY - 1, ErodeModVariables.ErodeAtZ + 1), Blocks.SAND.defaultBlockState(), 3);
						}
					}
				}
			} else if (world.getBlockState(BlockPos.containing(ErodeModVariables.ErodeAtX + 1, ErodeModVariables.ErodeAtY, ErodeModVariables.ErodeAtZ)).getBlock() == Blocks.SAND) {
				// Reached when an x-1 diagonal is water and sand lies at x+1; it repeats the z+1
				// move above, with the same sediment swap.
				if (world.getBlockState(BlockPos.containing(ErodeModVariables.ErodeAtX, ErodeModVariables.ErodeAtY, ErodeModVariables.ErodeAtZ + 1)).getBlock() == Blocks.WATER) {
					world.setBlock(BlockPos.containing(ErodeModVariables.ErodeAtX, ErodeModVariables.ErodeAtY, ErodeModVariables.ErodeAtZ), Blocks.WATER.defaultBlockState(), 3);
					world.setBlock(BlockPos.containing(ErodeModVariables.ErodeAtX, ErodeModVariables.ErodeAtY, ErodeModVariables.ErodeAtZ + 1), Blocks.SAND.defaultBlockState(), 3);
					if (world.getBlockState(BlockPos.containing(ErodeModVariables.ErodeAtX, ErodeModVariables.ErodeAtY - 1, ErodeModVariables.ErodeAtZ + 1)).getBlock() == ErodeModBlocks.SEDIMENT.get()) {
						ErodeModVariables.OffsetX = getPropertyByName(world.getBlockState(BlockPos.containing(ErodeModVariables.ErodeAtX, ErodeModVariables.ErodeAtY - 1, ErodeModVariables.ErodeAtZ + 1)), "layers") instanceof IntegerProperty layersProperty
								? world.getBlockState(BlockPos.containing(ErodeModVariables.ErodeAtX, ErodeModVariables.ErodeAtY - 1, ErodeModVariables.ErodeAtZ + 1)).getValue(layersProperty)
								: -1;
						world.setBlock(BlockPos.containing(ErodeModVariables.ErodeAtX, ErodeModVariables.ErodeAtY, ErodeModVariables.ErodeAtZ + 1), ErodeModBlocks.SEDIMENT.get().defaultBlockState(), 3);
						int layerValue = (int) ErodeModVariables.OffsetX;
						BlockPos layerPos = BlockPos.containing(ErodeModVariables.ErodeAtX, ErodeModVariables.ErodeAtY, ErodeModVariables.ErodeAtZ + 1);
						BlockState layerState = world.getBlockState(layerPos);
						if (layerState.getBlock().getStateDefinition().getProperty("layers") instanceof IntegerProperty integerProp && integerProp.getPossibleValues().contains(layerValue)) {
							world.setBlock(layerPos, layerState.setValue(integerProp, layerValue), 3);
						}
						BlockPos waterlogPos = BlockPos.containing(ErodeModVariables.ErodeAtX, ErodeModVariables.ErodeAtY, ErodeModVariables.ErodeAtZ + 1);
						BlockState waterlogState = world.getBlockState(waterlogPos);
						if (waterlogState.getBlock().getStateDefinition().getProperty("waterlogged") instanceof BooleanProperty booleanProp) {
							world.setBlock(waterlogPos, waterlogState.setValue(booleanProp, true), 3);
						}
						world.setBlock(BlockPos.containing(ErodeModVariables.ErodeAtX, ErodeModVariables.ErodeAtY - 1, ErodeModVariables.ErodeAtZ + 1), Blocks.SAND.defaultBlockState(), 3);
					}
				}
			} else if (world.getBlockState(BlockPos.containing(ErodeModVariables.ErodeAtX + 1, ErodeModVariables.ErodeAtY, ErodeModVariables.ErodeAtZ)).getBlock() == Blocks.WATER) {
				// Reached when an x-1 diagonal is water and x+1 is water rather than sand: the
				// destination becomes x+1, which turns to sand while the erosion position turns to
				// water.
				world.setBlock(BlockPos.containing(ErodeModVariables.ErodeAtX, ErodeModVariables.ErodeAtY, ErodeModVariables.ErodeAtZ), Blocks.WATER.defaultBlockState(), 3);
				world.setBlock(BlockPos.containing(ErodeModVariables.ErodeAtX + 1, ErodeModVariables.ErodeAtY, ErodeModVariables.ErodeAtZ), Blocks.SAND.defaultBlockState(), 3);
				// This is the same vertical sediment swap as above, now under x+1, carrying the
				// layer count through OffsetX.
				if (world.getBlockState(BlockPos.containing(ErodeModVariables.ErodeAtX + 1, ErodeModVariables.ErodeAtY - 1, ErodeModVariables.ErodeAtZ)).getBlock() == ErodeModBlocks.SEDIMENT.get()) {
					ErodeModVariables.OffsetX = getPropertyByName(world.getBlockState(BlockPos.containing(ErodeModVariables.ErodeAtX + 1, ErodeModVariables.ErodeAtY - 1, ErodeModVariables.ErodeAtZ)), "layers") instanceof IntegerProperty layersProperty
							? world.getBlockState(BlockPos.containing(ErodeModVariables.ErodeAtX + 1, ErodeModVariables.ErodeAtY - 1, ErodeModVariables.ErodeAtZ)).getValue(layersProperty)
							: -1;
					world.setBlock(BlockPos.containing(ErodeModVariables.ErodeAtX + 1, ErodeModVariables.ErodeAtY, ErodeModVariables.ErodeAtZ), ErodeModBlocks.SEDIMENT.get().defaultBlockState(), 3);
					int layerValue = (int) ErodeModVariables.OffsetX;
					BlockPos layerPos = BlockPos.containing(ErodeModVariables.ErodeAtX + 1, ErodeModVariables.ErodeAtY, ErodeModVariables.ErodeAtZ);
					BlockState layerState = world.getBlockState(layerPos);
					if (layerState.getBlock().getStateDefinition().getProperty("layers") instanceof IntegerProperty integerProp && integerProp.getPossibleValues().contains(layerValue)) {
						world.setBlock(layerPos, layerState.setValue(integerProp, layerValue), 3);
					}
					BlockPos waterlogPos = BlockPos.containing(ErodeModVariables.ErodeAtX + 1, ErodeModVariables.ErodeAtY, ErodeModVariables.ErodeAtZ);
					BlockState waterlogState = world.getBlockState(waterlogPos);
					if (waterlogState.getBlock().getStateDefinition().getProperty("waterlogged") instanceof BooleanProperty booleanProp) {
						world.setBlock(waterlogPos, waterlogState.setValue(booleanProp, true), 3);
					}
					// Sand replaces the lower sediment only after its layer count was copied
					// upward.
					world.setBlock(BlockPos.containing(ErodeModVariables.ErodeAtX + 1, ErodeModVariables.ErodeAtY - 1, ErodeModVariables.ErodeAtZ), Blocks.SAND.defaultBlockState(), 3);
				}
			}
		}
	}

	// Returns the block state's property with the given name, or null if it has none
	private static Property<?> getPropertyByName(BlockState blockState, String name) {
		// Scans the state's properties in order and returns the first one whose name matches
		// exactly; the comparison is case-sensitive.
		for (Property<?> property : blockState.getProperties()) {
			if (property.getName().equals(name)) {
				return property;
			}
		}
		// Callers test the result with instanceof, so this null makes them fall back to -1.
		return null;
	}
}
