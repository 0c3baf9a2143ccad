/*
 * Erodes one block whose position is read from the shared static fields ErodeAtX/Y/Z of
 * ErodeModVariables, so callers must set those fields before calling either execute. The first
 * execute runs one if-else chain keyed on the block type there. Sand, gravel and mud may turn into
 * waterlogged sediment. Dirt, grass, paths and stone turn into more erodible blocks. Sediment
 * loses a layer each time it is uncovered and hardens back when covered. A block not handled
 * earlier moves down into water below it. The second execute writes the caller-chosen
 * BlockToReplaceWith, but only when water lies beside a probe point. Every change uses flag 3 and
 * then updates neighbours when the world is a full Level.
 */
package net.mcreator.erode.procedures;

import net.mcreator.erode.init.ErodeModBlocks;
import net.mcreator.erode.network.ErodeModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.block.state.properties.Property;

/**
 * Holds only static procedures, and all shared state lives in ErodeModVariables, so concurrent
 * callers changing ErodeAtX/Y/Z between calls would redirect each other's edits.
 */
public class ErodeBlockProcedure {
	/**
	 * At most one branch of the chain runs per call, so one call changes the target block by at
	 * most one step, such as sand to sediment or three layers to two.
	 */
	public static void execute(LevelAccessor world) {
		// Holds the "layers" value read from a sediment block, or -1.0 when the state has no
		// integer property of that name; it is a double only because the ternary mixes Integer
		// with -1.0.
		double LayersCurrent = 0;
		// Mth.nextInt includes both bounds, so the chance is 1 in (int)(40 * multiplier), e.g.
		// multiplier 1.5 gives 1 in 60; a bound of 1 or less makes the roll always hit. The roll
		// is made before the block check, so a sand block whose roll fails falls through to later
		// branches, including the water-below move.
		if (Mth.nextInt(RandomSource.create(), 1, (int) (40 * ErodeModVariables.ErosionResistanceMultiplier)) == 1
				&& world.getBlockState(
						BlockPos.containing(ErodeModVariables.ErodeAtX, ErodeModVariables.ErodeAtY, ErodeModVariables.ErodeAtZ))
						.getBlock() == Blocks.SAND) {
			// Flag 3 both notifies neighbours and sends the change to clients; the state written
			// is the sediment default, which the next step may alter.
			world.setBlock(
					BlockPos.containing(ErodeModVariables.ErodeAtX, ErodeModVariables.ErodeAtY, ErodeModVariables.ErodeAtZ),
					ErodeModBlocks.SEDIMENT.get().defaultBlockState(), 3);
			{
				// Re-reads the state just placed and sets its "waterlogged" property by name; a
				// sediment block without that boolean property is left as placed.
				BlockPos _pos = BlockPos
						.containing(ErodeModVariables.ErodeAtX, ErodeModVariables.ErodeAtY, ErodeModVariables.ErodeAtZ);
				BlockState _bs = world.getBlockState(_pos);
				if (_bs.getBlock().getStateDefinition().getProperty("waterlogged") instanceof BooleanProperty _booleanProp)
					world.setBlock(_pos, _bs.setValue(_booleanProp, true), 3);
			}
			// updateNeighborsAt exists only on Level, so with any other LevelAccessor the block
			// changes but neighbours get no update from this step.
			if (world instanceof Level _level)
				_level.updateNeighborsAt(
						BlockPos.containing(ErodeModVariables.ErodeAtX, ErodeModVariables.ErodeAtY, ErodeModVariables.ErodeAtZ),
						_level.getBlockState(
								BlockPos.containing(ErodeModVariables.ErodeAtX, ErodeModVariables.ErodeAtY, ErodeModVariables.ErodeAtZ))
								.getBlock());
		} else if (world.getBlockState(
				BlockPos.containing(ErodeModVariables.ErodeAtX, ErodeModVariables.ErodeAtY, ErodeModVariables.ErodeAtZ)).getBlock() == ErodeModBlocks.SEDIMENT
						.get()) {
			// Sediment counts as exposed when the block above is neither sediment nor sand; the
			// else-if below tests exactly the opposite, so one of the two always runs for
			// sediment.
			if (world.getBlockState(BlockPos.containing(ErodeModVariables.ErodeAtX, ErodeModVariables.ErodeAtY + 1, ErodeModVariables.ErodeAtZ))
					.getBlock() != ErodeModBlocks.SEDIMENT.get()
					&& world
							.getBlockState(BlockPos.containing(ErodeModVariables.ErodeAtX, ErodeModVariables.ErodeAtY + 1, ErodeModVariables.ErodeAtZ))
							.getBlock() != Blocks.SAND) {
				// Looks the "layers" property up by name twice, once through the stream to test
				// its type and once through the helper to read it; e.g. a state with layers=3
				// yields 3.0, and a block without the property yields -1.0.
				LayersCurrent = ((world
						.getBlockState(BlockPos.containing(ErodeModVariables.ErodeAtX, ErodeModVariables.ErodeAtY, ErodeModVariables.ErodeAtZ))
						.getProperties().stream().filter(p -> p.getName().equals("layers")).findFirst().orElse(null)) instanceof IntegerProperty
								? (Integer) world
										.getBlockState(
												BlockPos.containing(ErodeModVariables.ErodeAtX, ErodeModVariables.ErodeAtY, ErodeModVariables.ErodeAtZ))
										.getValue((new Object() {
											// Returns the first property of the state whose name
											// equals _tag, or null when none matches.
											public Property<?> getProperty(BlockState _bs, String _tag) {
												for (var _t : _bs.getProperties()) {
													if (_t.getName().equals(_tag))
														return _t;
												}
												return null;
											}
										}.getProperty(
												world
														.getBlockState(BlockPos.containing(ErodeModVariables.ErodeAtX, ErodeModVariables.ErodeAtY,
																ErodeModVariables.ErodeAtZ)),
												"layers")))
								: -1.0);
				// With a single layer left, eroding removes the block entirely and leaves a water
				// source in its place.
				if (LayersCurrent == 1) {
					world.setBlock(
							BlockPos.containing(ErodeModVariables.ErodeAtX, ErodeModVariables.ErodeAtY, ErodeModVariables.ErodeAtZ),
							Blocks.WATER.defaultBlockState(), 3);
					if (world instanceof Level _level)
						_level.updateNeighborsAt(
								BlockPos.containing(ErodeModVariables.ErodeAtX, ErodeModVariables.ErodeAtY, ErodeModVariables.ErodeAtZ),
								_level.getBlockState(BlockPos.containing(ErodeModVariables.ErodeAtX, ErodeModVariables.ErodeAtY,
										ErodeModVariables.ErodeAtZ)).getBlock());
				} else {
					{
						// Example: 3 layers becomes 2. When LayersCurrent is -1.0, _value is -2,
						// which is not among the allowed values, so no write happens and only the
						// neighbour update runs.
						int _value = (int) (LayersCurrent - 1);
						BlockPos _pos = BlockPos.containing(ErodeModVariables.ErodeAtX, ErodeModVariables.ErodeAtY, ErodeModVariables.ErodeAtZ);
						BlockState _bs = world.getBlockState(_pos);
						if (_bs.getBlock().getStateDefinition().getProperty("layers") instanceof IntegerProperty _integerProp
								&& _integerProp.getPossibleValues().contains(_value))
							world.setBlock(_pos, _bs.setValue(_integerProp, _value), 3);
					}
					if (world instanceof Level _level)
						_level.updateNeighborsAt(
								BlockPos.containing(ErodeModVariables.ErodeAtX, ErodeModVariables.ErodeAtY, ErodeModVariables.ErodeAtZ),
								_level.getBlockState(BlockPos.containing(ErodeModVariables.ErodeAtX, ErodeModVariables.ErodeAtY,
										ErodeModVariables.ErodeAtZ)).getBlock());
				}
			} else if (world
					.getBlockState(BlockPos.containing(ErodeModVariables.ErodeAtX, ErodeModVariables.ErodeAtY + 1, ErodeModVariables.ErodeAtZ))
					.getBlock() == ErodeModBlocks.SEDIMENT.get()
					|| world
							.getBlockState(BlockPos.containing(ErodeModVariables.ErodeAtX, ErodeModVariables.ErodeAtY + 1, ErodeModVariables.ErodeAtZ))
							.getBlock() == Blocks.SAND) {
				// Sediment covered by sediment or sand turns back into plain sand; unlike the
				// other branches, this step runs no neighbour update.
				world.setBlock(BlockPos.containing(ErodeModVariables.ErodeAtX, ErodeModVariables.ErodeAtY, ErodeModVariables.ErodeAtZ),
						Blocks.SAND.defaultBlockState(), 3);
			}
		} else if (Mth.nextInt(RandomSource.create(), 1, (int) (100 * ErodeModVariables.ErosionResistanceMultiplier)) == 1
				&& (world.getBlockState(BlockPos.containing(ErodeModVariables.ErodeAtX, ErodeModVariables.ErodeAtY, ErodeModVariables.ErodeAtZ))
						.getBlock() == Blocks.DIRT
						|| world.getBlockState(
								BlockPos.containing(ErodeModVariables.ErodeAtX, ErodeModVariables.ErodeAtY, ErodeModVariables.ErodeAtZ)).getBlock() == Blocks.COARSE_DIRT
						|| world.getBlockState(
								BlockPos.containing(ErodeModVariables.ErodeAtX, ErodeModVariables.ErodeAtY, ErodeModVariables.ErodeAtZ)).getBlock() == Blocks.CLAY)) {
			// The mud placed here can later pass the mud branch below and become mud sediment on a
			// later call.
			world.setBlock(BlockPos.containing(ErodeModVariables.ErodeAtX, ErodeModVariables.ErodeAtY, ErodeModVariables.ErodeAtZ),
					Blocks.MUD.defaultBlockState(), 3);
			if (world instanceof Level _level)
				_level.updateNeighborsAt(
						BlockPos.containing(ErodeModVariables.ErodeAtX, ErodeModVariables.ErodeAtY, ErodeModVariables.ErodeAtZ),
						_level.getBlockState(
								BlockPos.containing(ErodeModVariables.ErodeAtX, ErodeModVariables.ErodeAtY, ErodeModVariables.ErodeAtZ))
								.getBlock());
		} else if (Mth.nextInt(RandomSource.create(), 1, (int) (40 * ErodeModVariables.ErosionResistanceMultiplier)) == 1 && world.getBlockState(
				BlockPos.containing(ErodeModVariables.ErodeAtX, ErodeModVariables.ErodeAtY, ErodeModVariables.ErodeAtZ)).getBlock() == Blocks.GRAVEL) {
			// Gravel becomes gravel sediment at the same 1 in 40-scaled chance as sand, then is
			// waterlogged the same way.
			world.setBlock(
					BlockPos.containing(ErodeModVariables.ErodeAtX, ErodeModVariables.ErodeAtY, ErodeModVariables.ErodeAtZ),
					ErodeModBlocks.GRAVEL_SEDIMENT.get().defaultBlockState(), 3);
			{
				BlockPos _pos = BlockPos
						.containing(ErodeModVariables.ErodeAtX, ErodeModVariables.ErodeAtY, ErodeModVariables.ErodeAtZ);
				BlockState _bs = world.getBlockState(_pos);
				// Same by-name waterlogging as for sand sediment; it is skipped when the block has
				// no "waterlogged" boolean.
				if (_bs.getBlock().getStateDefinition().getProperty("waterlogged") instanceof BooleanProperty _booleanProp)
					world.setBlock(_pos, _bs.setValue(_booleanProp, true), 3);
			}
			if (world instanceof Level _level)
				_level.updateNeighborsAt(
						BlockPos.containing(ErodeModVariables.ErodeAtX, ErodeModVariables.ErodeAtY, ErodeModVariables.ErodeAtZ),
						_level.getBlockState(
								BlockPos.containing(ErodeModVariables.ErodeAtX, ErodeModVariables.ErodeAtY, ErodeModVariables.ErodeAtZ))
								.getBlock());
		} else if (Mth.nextInt(RandomSource.create(), 1, (int) (40 * ErodeModVariables.ErosionResistanceMultiplier)) == 1 && world.getBlockState(
				BlockPos.containing(ErodeModVariables.ErodeAtX, ErodeModVariables.ErodeAtY, ErodeModVariables.ErodeAtZ)).getBlock() == Blocks.MUD) {
			// Mud becomes mud sediment at 1 in (int)(40 * multiplier), so dirt reaches mud
			// sediment over two successful rolls on separate calls.
			world.setBlock(
					BlockPos.containing(ErodeModVariables.ErodeAtX, ErodeModVariables.ErodeAtY, ErodeModVariables.ErodeAtZ),
					ErodeModBlocks.MUD_SEDIMENT.get().defaultBlockState(), 3);
			{
				BlockPos _pos = BlockPos
						.containing(ErodeModVariables.ErodeAtX, ErodeModVariables.ErodeAtY, ErodeModVariables.ErodeAtZ);
				BlockState _bs = world.getBlockState(_pos);
				// Sets "waterlogged" on the mud sediment just placed, when that property exists.
				if (_bs.getBlock().getStateDefinition().getProperty("waterlogged") instanceof BooleanProperty _booleanProp)
					world.setBlock(_pos, _bs.setValue(_booleanProp, true), 3);
			}
			if (world instanceof Level _level)
				_level.updateNeighborsAt(
						BlockPos.containing(ErodeModVariables.ErodeAtX, ErodeModVariables.ErodeAtY, ErodeModVariables.ErodeAtZ),
						_level.getBlockState(
								BlockPos.containing(ErodeModVariables.ErodeAtX, ErodeModVariables.ErodeAtY, ErodeModVariables.ErodeAtZ))
								.getBlock());
		} else if (Mth.nextInt(RandomSource.create(), 1, (int) (100 * ErodeModVariables.ErosionResistanceMultiplier)) == 1
				&& (world.getBlockState(BlockPos.containing(ErodeModVariables.ErodeAtX, ErodeModVariables.ErodeAtY, ErodeModVariables.ErodeAtZ))
						.getBlock() == Blocks.DIRT_PATH
						|| world.getBlockState(
								BlockPos.containing(ErodeModVariables.ErodeAtX, ErodeModVariables.ErodeAtY, ErodeModVariables.ErodeAtZ)).getBlock() == Blocks.GRASS_BLOCK)) {
			// Dirt path and grass block become coarse dirt, which the dirt branch above can later
			// turn into mud.
			world.setBlock(BlockPos.containing(ErodeModVariables.ErodeAtX, ErodeModVariables.ErodeAtY, ErodeModVariables.ErodeAtZ),
					Blocks.COARSE_DIRT.defaultBlockState(), 3);
			if (world instanceof Level _level)
				_level.updateNeighborsAt(
						BlockPos.containing(ErodeModVariables.ErodeAtX, ErodeModVariables.ErodeAtY, ErodeModVariables.ErodeAtZ),
						_level.getBlockState(
								BlockPos.containing(ErodeModVariables.ErodeAtX, ErodeModVariables.ErodeAtY, ErodeModVariables.ErodeAtZ))
								.getBlock());
		} else if (Mth.nextInt(RandomSource.create(), 1, (int) (500 * ErodeModVariables.ErosionResistanceMultiplier)) == 1
				&& (world.getBlockState(BlockPos.containing(ErodeModVariables.ErodeAtX, ErodeModVariables.ErodeAtY, ErodeModVariables.ErodeAtZ))
						.getBlock() == Blocks.STONE
						|| world.getBlockState(
								BlockPos.containing(ErodeModVariables.ErodeAtX, ErodeModVariables.ErodeAtY, ErodeModVariables.ErodeAtZ)).getBlock() == Blocks.ANDESITE)) {
			// Stone and andesite have the lowest chance in the chain: 1 in (int)(500 *
			// multiplier), e.g. 1 in 500 at multiplier 1.
			world.setBlock(BlockPos.containing(ErodeModVariables.ErodeAtX, ErodeModVariables.ErodeAtY, ErodeModVariables.ErodeAtZ),
					Blocks.DRIPSTONE_BLOCK.defaultBlockState(), 3);
			if (world instanceof Level _level)
				_level.updateNeighborsAt(
						BlockPos.containing(ErodeModVariables.ErodeAtX, ErodeModVariables.ErodeAtY, ErodeModVariables.ErodeAtZ),
						_level.getBlockState(
								BlockPos.containing(ErodeModVariables.ErodeAtX, ErodeModVariables.ErodeAtY, ErodeModVariables.ErodeAtZ))
								.getBlock());
		} else if (world.getBlockState(BlockPos.containing(ErodeModVariables.ErodeAtX, ErodeModVariables.ErodeAtY - 1, ErodeModVariables.ErodeAtZ))
				.getBlock() == Blocks.WATER) {
			// Copies the current state into the water cell below before clearing the current cell.
			// Reversing these two writes would copy air downward and lose the block.
			world.setBlock(
					BlockPos.containing(ErodeModVariables.ErodeAtX, ErodeModVariables.ErodeAtY - 1, ErodeModVariables.ErodeAtZ),
					world.getBlockState(BlockPos.containing(ErodeModVariables.ErodeAtX, ErodeModVariables.ErodeAtY, ErodeModVariables.ErodeAtZ)), 3);
			// Clears the old cell to air; the neighbour update that follows covers only this upper
			// position.
			world.setBlock(BlockPos.containing(ErodeModVariables.ErodeAtX, ErodeModVariables.ErodeAtY, ErodeModVariables.ErodeAtZ),
					Blocks.AIR.defaultBlockState(), 3);
			if (world instanceof Level _level)
				_level.updateNeighborsAt(
						BlockPos.containing(ErodeModVariables.ErodeAtX, ErodeModVariables.ErodeAtY, ErodeModVariables.ErodeAtZ),
						_level.getBlockState(
								BlockPos.containing(ErodeModVariables.ErodeAtX, ErodeModVariables.ErodeAtY, ErodeModVariables.ErodeAtZ))
								.getBlock());
		} else if (world.getBlockState(
				BlockPos.containing(ErodeModVariables.ErodeAtX, ErodeModVariables.ErodeAtY, ErodeModVariables.ErodeAtZ)).getBlock() == ErodeModBlocks.GRAVEL_SEDIMENT
						.get()) {
			// For gravel sediment the test is reversed compared with sand sediment: anything other
			// than water or air above means it is covered. If that cover is neither gravel
			// sediment nor gravel, the block is left unchanged.
			if (world.getBlockState(BlockPos.containing(ErodeModVariables.ErodeAtX, ErodeModVariables.ErodeAtY + 1, ErodeModVariables.ErodeAtZ))
					.getBlock() != Blocks.WATER
					&& world
							.getBlockState(BlockPos.containing(ErodeModVariables.ErodeAtX, ErodeModVariables.ErodeAtY + 1, ErodeModVariables.ErodeAtZ))
							.getBlock() != Blocks.AIR) {
				if (world
						.getBlockState(BlockPos.containing(ErodeModVariables.ErodeAtX, ErodeModVariables.ErodeAtY + 1, ErodeModVariables.ErodeAtZ))
						.getBlock() == ErodeModBlocks.GRAVEL_SEDIMENT.get()
						|| world
								.getBlockState(BlockPos.containing(ErodeModVariables.ErodeAtX, ErodeModVariables.ErodeAtY + 1, ErodeModVariables.ErodeAtZ))
								.getBlock() == Blocks.GRAVEL) {
					// Covered gravel sediment hardens back to plain gravel, with no neighbour
					// update.
					world.setBlock(
							BlockPos.containing(ErodeModVariables.ErodeAtX, ErodeModVariables.ErodeAtY, ErodeModVariables.ErodeAtZ),
							Blocks.GRAVEL.defaultBlockState(), 3);
				}
			} else {
				// Same layer lookup as in the sand sediment branch, here for a gravel sediment
				// block exposed to water or air above.
				LayersCurrent = ((world
						.getBlockState(BlockPos.containing(ErodeModVariables.ErodeAtX, ErodeModVariables.ErodeAtY, ErodeModVariables.ErodeAtZ))
						.getProperties().stream().filter(p -> p.getName().equals("layers")).findFirst().orElse(null)) instanceof IntegerProperty
								? (Integer) world
										.getBlockState(
												BlockPos.containing(ErodeModVariables.ErodeAtX, ErodeModVariables.ErodeAtY, ErodeModVariables.ErodeAtZ))
										.getValue((new Object() {
											public Property<?> getProperty(BlockState _bs, String _tag) {
												for (var _t : _bs.getProperties()) {
													if (_t.getName().equals(_tag))
														return _t;
												}
												return null;
											}
										}.getProperty(
												world
														.getBlockState(BlockPos.containing(ErodeModVariables.ErodeAtX, ErodeModVariables.ErodeAtY,
																ErodeModVariables.ErodeAtZ)),
												"layers")))
								: -1.0);
				// The last layer of gravel sediment turns into a water source.
				if (LayersCurrent == 1) {
					world.setBlock(
							BlockPos.containing(ErodeModVariables.ErodeAtX, ErodeModVariables.ErodeAtY, ErodeModVariables.ErodeAtZ),
							Blocks.WATER.defaultBlockState(), 3);
					if (world instanceof Level _level)
						_level.updateNeighborsAt(
								BlockPos.containing(ErodeModVariables.ErodeAtX, ErodeModVariables.ErodeAtY, ErodeModVariables.ErodeAtZ),
								_level.getBlockState(BlockPos.containing(ErodeModVariables.ErodeAtX, ErodeModVariables.ErodeAtY,
										ErodeModVariables.ErodeAtZ)).getBlock());
				} else {
					{
						// Drops one layer, e.g. 2 becomes 1; the write is skipped when the new
						// value is outside the property's allowed range.
						int _value = (int) (LayersCurrent - 1);
						BlockPos _pos = BlockPos.containing(ErodeModVariables.ErodeAtX, ErodeModVariables.ErodeAtY, ErodeModVariables.ErodeAtZ);
						BlockState _bs = world.getBlockState(_pos);
						if (_bs.getBlock().getStateDefinition().getProperty("layers") instanceof IntegerProperty _integerProp
								&& _integerProp.getPossibleValues().contains(_value))
							world.setBlock(_pos, _bs.setValue(_integerProp, _value), 3);
					}
					if (world instanceof Level _level)
						_level.updateNeighborsAt(
								BlockPos.containing(ErodeModVariables.ErodeAtX, ErodeModVariables.ErodeAtY, ErodeModVariables.ErodeAtZ),
								_level.getBlockState(BlockPos.containing(ErodeModVariables.ErodeAtX, ErodeModVariables.ErodeAtY,
										ErodeModVariables.ErodeAtZ)).getBlock());
				}
			}
		} else if (world.getBlockState(
				BlockPos.containing(ErodeModVariables.ErodeAtX, ErodeModVariables.ErodeAtY, ErodeModVariables.ErodeAtZ)).getBlock() == ErodeModBlocks.MUD_SEDIMENT
						.get()) {
			// Mud sediment follows the gravel sediment rules: it is covered unless water or air is
			// above, and it only changes under mud sediment or mud.
			if (world.getBlockState(BlockPos.containing(ErodeModVariables.ErodeAtX, ErodeModVariables.ErodeAtY + 1, ErodeModVariables.ErodeAtZ))
					.getBlock() != Blocks.WATER
					&& world
							.getBlockState(BlockPos.containing(ErodeModVariables.ErodeAtX, ErodeModVariables.ErodeAtY + 1, ErodeModVariables.ErodeAtZ))
							.getBlock() != Blocks.AIR) {
				if (world
						.getBlockState(BlockPos.containing(ErodeModVariables.ErodeAtX, ErodeModVariables.ErodeAtY + 1, ErodeModVariables.ErodeAtZ))
						.getBlock() == ErodeModBlocks.MUD_SEDIMENT.get()
						|| world
								.getBlockState(BlockPos.containing(ErodeModVariables.ErodeAtX, ErodeModVariables.ErodeAtY + 1, ErodeModVariables.ErodeAtZ))
								.getBlock() == Blocks.MUD) {
					// Covered mud sediment hardens back to mud.
					world.setBlock(
							BlockPos.containing(ErodeModVariables.ErodeAtX, ErodeModVariables.ErodeAtY, ErodeModVariables.ErodeAtZ),
							Blocks.MUD.defaultBlockState(), 3);
				}
			} else {
				// Reads the mud sediment's "layers" value by name, giving -1.0 when absent.
				LayersCurrent = ((world
						.getBlockState(BlockPos.containing(ErodeModVariables.ErodeAtX, ErodeModVariables.ErodeAtY, ErodeModVariables.ErodeAtZ))
						.getProperties().stream().filter(p -> p.getName().equals("layers")).findFirst().orElse(null)) instanceof IntegerProperty
								? (Integer) world
										.getBlockState(
												BlockPos.containing(ErodeModVariables.ErodeAtX, ErodeModVariables.ErodeAtY, ErodeModVariables.ErodeAtZ))
										.getValue((new Object() {
											public Property<?> getProperty(BlockState _bs, String _tag) {
												for (var _t : _bs.getProperties()) {
													if (_t.getName().equals(_tag))
														return _t;
												}
												return null;
											}
										}.getProperty(
												world
														.getBlockState(BlockPos.containing(ErodeModVariables.ErodeAtX, ErodeModVariables.ErodeAtY,
																ErodeModVariables.ErodeAtZ)),
												"layers")))
								: -1.0);
				// One layer left means the mud sediment is replaced by water.
				if (LayersCurrent == 1) {
					world.setBlock(
							BlockPos.containing(ErodeModVariables.ErodeAtX, ErodeModVariables.ErodeAtY, ErodeModVariables.ErodeAtZ),
							Blocks.WATER.defaultBlockState(), 3);
					if (world instanceof Level _level)
						_level.updateNeighborsAt(
								BlockPos.containing(ErodeModVariables.ErodeAtX, ErodeModVariables.ErodeAtY, ErodeModVariables.ErodeAtZ),
								_level.getBlockState(BlockPos.containing(ErodeModVariables.ErodeAtX, ErodeModVariables.ErodeAtY,
										ErodeModVariables.ErodeAtZ)).getBlock());
				} else {
					{
						// Example: layers 4 becomes 3; a missing property gives -2, which the
						// possible-values check rejects.
						int _value = (int) (LayersCurrent - 1);
						BlockPos _pos = BlockPos.containing(ErodeModVariables.ErodeAtX, ErodeModVariables.ErodeAtY, ErodeModVariables.ErodeAtZ);
						BlockState _bs = world.getBlockState(_pos);
						if (_bs.getBlock().getStateDefinition().getProperty("layers") instanceof IntegerProperty _integerProp
								&& _integerProp.getPossibleValues().contains(_value))
							world.setBlock(_pos, _bs.setValue(_integerProp, _value), 3);
					}
					if (world instanceof Level _level)
						_level.updateNeighborsAt(
								BlockPos.containing(ErodeModVariables.ErodeAtX, ErodeModVariables.ErodeAtY, ErodeModVariables.ErodeAtZ),
								_level.getBlockState(BlockPos.containing(ErodeModVariables.ErodeAtX, ErodeModVariables.ErodeAtY,
										ErodeModVariables.ErodeAtZ)).getBlock());
				}
			}
		}
	}

	/**
	 * The probe point is (x - OffsetX, y - OffsetY, z - OffsetZ), e.g. x=10 with OffsetX=2 checks
	 * x=9 and x=7 at the same y and z. Blocks above and below are not checked, and the write goes
	 * to ErodeAtX/Y/Z, which need not be the probe point.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z) {
		// Only replace the target block when water is horizontally adjacent to it
		if ((world.getBlockState(BlockPos.containing(x - ErodeModVariables.OffsetX + 1, y - ErodeModVariables.OffsetY, z - ErodeModVariables.OffsetZ))).getBlock() == Blocks.WATER
				|| (world.getBlockState(BlockPos.containing(x - ErodeModVariables.OffsetX - 1, y - ErodeModVariables.OffsetY, z - ErodeModVariables.OffsetZ))).getBlock() == Blocks.WATER
				|| (world.getBlockState(BlockPos.containing(x - ErodeModVariables.OffsetX, y - ErodeModVariables.OffsetY, z - ErodeModVariables.OffsetZ - 1))).getBlock() == Blocks.WATER
				|| (world.getBlockState(BlockPos.containing(x - ErodeModVariables.OffsetX, y - ErodeModVariables.OffsetY, z - ErodeModVariables.OffsetZ + 1))).getBlock() == Blocks.WATER) {
			// Writes whatever state the caller stored in BlockToReplaceWith beforehand, using flag
			// 3, then updates neighbours when the world is a Level.
			world.setBlock(BlockPos.containing(ErodeModVariables.ErodeAtX, ErodeModVariables.ErodeAtY, ErodeModVariables.ErodeAtZ), ErodeModVariables.BlockToReplaceWith, 3);
			if (world instanceof Level _level)
				_level.updateNeighborsAt(BlockPos.containing(ErodeModVariables.ErodeAtX, ErodeModVariables.ErodeAtY, ErodeModVariables.ErodeAtZ),
						_level.getBlockState(BlockPos.containing(ErodeModVariables.ErodeAtX, ErodeModVariables.ErodeAtY, ErodeModVariables.ErodeAtZ)).getBlock());
		}
	}
}
