package net.mcreator.erode.procedures;

import net.mcreator.erode.network.ErodeModVariables;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;

public class ErodeBlockProcedure {
	/**
	 * The neighbour test uses the current scan offsets, so it matches ErodeAt only when called
	 * from inside the scan. Only the four horizontal neighbours at the same height count. Any
	 * water block, source or flowing, qualifies.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z) {
		// Only replace the target block when water is horizontally adjacent to it
		if ((world.getBlockState(BlockPos.containing(x - ErodeModVariables.OffsetX + 1, y - ErodeModVariables.OffsetY, z - ErodeModVariables.OffsetZ))).getBlock() == Blocks.WATER
				|| (world.getBlockState(BlockPos.containing(x - ErodeModVariables.OffsetX - 1, y - ErodeModVariables.OffsetY, z - ErodeModVariables.OffsetZ))).getBlock() == Blocks.WATER
				|| (world.getBlockState(BlockPos.containing(x - ErodeModVariables.OffsetX, y - ErodeModVariables.OffsetY, z - ErodeModVariables.OffsetZ - 1))).getBlock() == Blocks.WATER
				|| (world.getBlockState(BlockPos.containing(x - ErodeModVariables.OffsetX, y - ErodeModVariables.OffsetY, z - ErodeModVariables.OffsetZ + 1))).getBlock() == Blocks.WATER) {
			// Flag 3 notifies neighbours and sends the change to clients.
			world.setBlock(BlockPos.containing(ErodeModVariables.ErodeAtX, ErodeModVariables.ErodeAtY, ErodeModVariables.ErodeAtZ), ErodeModVariables.BlockToReplaceWith, 3);
			// Only a full Level exposes updateNeighborsAt. Other LevelAccessor views skip this
			// extra update.
			if (world instanceof Level _level)
				_level.updateNeighborsAt(BlockPos.containing(ErodeModVariables.ErodeAtX, ErodeModVariables.ErodeAtY, ErodeModVariables.ErodeAtZ),
						_level.getBlockState(BlockPos.containing(ErodeModVariables.ErodeAtX, ErodeModVariables.ErodeAtY, ErodeModVariables.ErodeAtZ)).getBlock());
		}
	}
}
