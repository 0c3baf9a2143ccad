/*
 * Defines the layered block that sand erodes into. Gravel and mud sediment inherit it unchanged,
 * and the erosion procedures find its two properties by name.
 */
package net.mcreator.erode.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

/**
 * A layer of sediment, 1 to 8 layers thick, that can hold water. It starts full and dry.
 */
public class SedimentBlock extends Block {
	/**
	 * ErodeBlockProcedure turns a 1-layer block into water, because 0 is outside this range.
	 */
	public static final IntegerProperty LAYERS = IntegerProperty.create("layers", 1, 8);
	public static final BooleanProperty WATERLOGGED = BooleanProperty.create("waterlogged");

	public SedimentBlock() {
		super(BlockBehaviour.Properties.of());
		this.registerDefaultState(this.stateDefinition.any().setValue(LAYERS, 8).setValue(WATERLOGGED, false));
	}

	@Override
	protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
		builder.add(LAYERS, WATERLOGGED);
	}
}
