package net.mcreator.erode.network;

import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.attachment.AttachmentType;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

/**
 * These are plain static fields, so every player tick and every world on the server reads and
 * writes the same values.
 */
@EventBusSubscriber
public class ErodeModVariables {
	public static final DeferredRegister<AttachmentType<?>> ATTACHMENT_TYPES = DeferredRegister.create(NeoForgeRegistries.Keys.ATTACHMENT_TYPES, "erode");

//	This is the X, Y, and Z that we eventually offset from the position of the player, to determine what block to replace.
	/**
	 * The offsets are the scan cursor of AutoErodeProcedure. ErodeBlockProcedure reads them to
	 * find the target's neighbours, so they must still point at the target when it runs.
	 */
	public static double OffsetX = 8;
	/**
	 * The scan resets these offsets at the start of each pass, so these starting values never
	 * choose a scanned block.
	 */
	public static double OffsetZ = 8;
	public static double OffsetY = 8;

//	This is the absolute coordinates of the block we are going to replace.
	public static double ErodeAtX = 0;
	/**
	 * The erosion and drift procedures are given only the world, so they read their target from
	 * these fields; these fields must be set before each call.
	 */
	public static double ErodeAtZ = 0;
	public static double ErodeAtY = 0;

	public static BlockState BlockToReplaceWith = Blocks.AIR.defaultBlockState();

//	This controls how rarely shoreline blocks are eroded: an erosion pass runs with a chance of one in 200 times this.
	public static double ErosionResistanceMultiplier = 1;
	//Are we eroding?
	/**
	 * Erosion runs while this is 1. It starts on, so it runs until /stoperosion is used.
	 */
		public static double ErosionOn = 1;

		public static double SliderValue = 1.5;

	//The radius of the erosion.
		public static double ErosionRadius = 96;

	@SubscribeEvent
	public static void init(FMLCommonSetupEvent event) {
	}
}
