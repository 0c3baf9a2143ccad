/*
 * Registers the mod's four blocks (sediment, shell, gravel sediment and mud sediment) under the
 * erode namespace through a deferred register.
 */
package net.mcreator.erode.init;

import net.mcreator.erode.block.GravelSedimentBlock;
import net.mcreator.erode.block.MudSedimentBlock;
import net.mcreator.erode.block.SedimentBlock;
import net.mcreator.erode.block.ShellBlock;
import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ErodeModBlocks {
	/**
	 * Entries are created only when this register runs during registration, so the DeferredBlock
	 * handles must not be resolved before then.
	 */
	public static final DeferredRegister.Blocks REGISTRY = DeferredRegister.createBlocks("erode");
	public static final DeferredBlock<Block> SEDIMENT = REGISTRY.register("sediment", SedimentBlock::new);
	public static final DeferredBlock<Block> SHELL = REGISTRY.register("shell", ShellBlock::new);
	public static final DeferredBlock<Block> GRAVEL_SEDIMENT = REGISTRY.register("gravel_sediment", GravelSedimentBlock::new);
	public static final DeferredBlock<Block> MUD_SEDIMENT = REGISTRY.register("mud_sediment", MudSedimentBlock::new);
}
