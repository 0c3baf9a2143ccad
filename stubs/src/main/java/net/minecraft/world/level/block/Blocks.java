// Stand-in for Minecraft's Blocks: the vanilla blocks the mod names, under minecraft: ids.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * Every entry is a plain Block here, while Minecraft gives water, sand and gravel their own
 * subclasses.
 */
public class Blocks {
	public static final Block AIR = register("air");
	public static final Block WATER = register("water");
	public static final Block SAND = register("sand");
	public static final Block GRAVEL = register("gravel");
	public static final Block MUD = register("mud");
	public static final Block CLAY = register("clay");
	public static final Block DIRT = register("dirt");
	public static final Block COARSE_DIRT = register("coarse_dirt");
	public static final Block GRASS_BLOCK = register("grass_block");
	public static final Block DIRT_PATH = register("dirt_path");
	public static final Block STONE = register("stone");
	public static final Block ANDESITE = register("andesite");
	public static final Block DRIPSTONE_BLOCK = register("dripstone_block");

	private static Block register(String name) {
		return Block.register("minecraft:" + name, new Block(BlockBehaviour.Properties.of()));
	}
}
