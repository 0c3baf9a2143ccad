/*
 * Defines a slab block that breaks at once but holds up against explosions, never dims light
 * passing through it, and gives no item when picked with the middle mouse button.
 */
package net.mcreator.erode.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;

public class ShellBlock extends SlabBlock {
	public ShellBlock() {
		// Hardness 0 with explosion resistance 10, and the XZ offset shifts each placed block
		// sideways by an amount fixed by its position.
		super(BlockBehaviour.Properties.of().sound(SoundType.BONE_BLOCK).strength(0f, 10f).noOcclusion().isRedstoneConductor((bs, br, bp) -> false).dynamicShape().offsetType(BlockBehaviour.OffsetType.XZ).instrument(NoteBlockInstrument.BASEDRUM));
	}

	@Override
	public int getLightBlock(BlockState state, BlockGetter worldIn, BlockPos pos) {
		return 0;
	}

	@Override
	public ItemStack getCloneItemStack(LevelReader world, BlockPos pos, BlockState state) {
		return ItemStack.EMPTY;
	}
}
