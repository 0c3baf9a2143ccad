// Stand-in for Minecraft's Block: its states come from its StateDefinition; blocks are found by id.
package net.minecraft.world.level.block;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;

/**
 * getLightBlock always gives 15 and getCloneItemStack gives EMPTY, while Minecraft's vary with the
 * state's opacity and return the block's item, and toString here is the bare id.
 */
public class Block extends BlockBehaviour {
	private static final Map<String, Block> BY_ID = new HashMap<>();
	protected final StateDefinition<Block, BlockState> stateDefinition;
	private BlockState defaultBlockState;
	private String id = "unregistered";

	public Block(BlockBehaviour.Properties properties) {
		StateDefinition.Builder<Block, BlockState> builder = new StateDefinition.Builder<>(this);
		createBlockStateDefinition(builder);
		stateDefinition = builder.create();
		registerDefaultState(stateDefinition.any());
	}

	public static Block register(String id, Block block) {
		block.id = id;
		BY_ID.put(id, block);
		return block;
	}

	public static Block byId(String id) {
		Block block = BY_ID.get(id.contains(":") ? id : "minecraft:" + id);
		if (block == null)
			throw new IllegalArgumentException("Unknown block: " + id);
		return block;
	}

	protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
	}

	protected final void registerDefaultState(BlockState state) {
		defaultBlockState = state;
	}

	public final BlockState defaultBlockState() {
		return defaultBlockState;
	}

	public StateDefinition<Block, BlockState> getStateDefinition() {
		return stateDefinition;
	}

	public int getLightBlock(BlockState state, BlockGetter level, BlockPos pos) {
		return 15;
	}

	public ItemStack getCloneItemStack(LevelReader level, BlockPos pos, BlockState state) {
		return ItemStack.EMPTY;
	}

	@Override
	public String toString() {
		return id;
	}
}
