package net.mcreator.erode.network;

import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.attachment.AttachmentType;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

@EventBusSubscriber
public class ErodeModVariables {
	public static final DeferredRegister<AttachmentType<?>> ATTACHMENT_TYPES = DeferredRegister.create(NeoForgeRegistries.Keys.ATTACHMENT_TYPES, "erode");
	/**
	 * The offsets are the scan cursor of AutoErodeProcedure. ErodeBlockProcedure reads them to
	 * find the target's neighbours, so they must still point at the target when it runs.
	 */
	public static double OffsetX = 8;
	public static double OffsetZ = 8;
	public static double OffsetY = 8;
	public static double ErodeAtX = 0;
	public static double ErodeAtZ = 0;
	public static double ErodeAtY = 0;
	public static BlockState BlockToReplaceWith = Blocks.AIR.defaultBlockState();
	public static double ErosionResistanceMultiplier = 1;
	/**
	 * Erosion runs while this is 1. It starts on, so it runs until /stoperosion is used.
	 */
	public static double ErosionOn = 1;

	@SubscribeEvent
	public static void init(FMLCommonSetupEvent event) {
	}

}
