/*
 * Tests the shoreline erosion pass and its two steps, ErodeBlockProcedure and
 * LongshoreDriftProcedure. Both steps read their target from the ErodeAtX, ErodeAtY and ErodeAtZ
 * fields, so the erode and drift helpers set those fields before each call. Some tests tick the
 * host and wait, within a tick limit, for the random pass to act. Others call one step at one
 * position and check the exact block it leaves, including its layer count and whether it is
 * waterlogged.
 */
package net.mcreator.erode;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import java.util.Map;

import org.junit.jupiter.api.Test;

import net.mcreator.erode.block.SedimentBlock;
import net.mcreator.erode.init.ErodeModBlocks;
import net.mcreator.erode.network.ErodeModVariables;
import net.mcreator.erode.procedures.ErodeBlockProcedure;
import net.mcreator.erode.procedures.LongshoreDriftProcedure;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

class ShorelineErosionTest extends HostTest {
	/**
	 * Points the erode step at one block and runs it once on the host level.
	 */
	private void erode(int x, int y, int z) {
		ErodeModVariables.ErodeAtX = x;
		ErodeModVariables.ErodeAtY = y;
		ErodeModVariables.ErodeAtZ = z;
		ErodeBlockProcedure.execute(host.level);
	}

	private void drift(int x, int y, int z) {
		ErodeModVariables.ErodeAtX = x;
		ErodeModVariables.ErodeAtY = y;
		ErodeModVariables.ErodeAtZ = z;
		LongshoreDriftProcedure.execute(host.level);
	}

	/**
	 * Flag 3 both notifies neighbours and sends the change to clients.
	 */
	private void setLayers(int x, int y, int z, Block sediment, int layers) {
		host.level.setBlock(new BlockPos(x, y, z), sediment.defaultBlockState().setValue(SedimentBlock.LAYERS, layers), 3);
	}

	@Test
	void shorelinePassErodesABlockBesideWater() {
		// A radius of 48 lets the scan reach x 40, which the slider test shows a radius of 16 does
		// not.
		ErodeModVariables.ErosionRadius = 48;
		run("/setblock 40 62 0 minecraft:water", "/setblock 40 62 1 minecraft:dirt");
		// The loop stops at the first change, so the assertion sees dirt's first step, mud.
		for (int tick = 0; tick < 50 && block(40, 62, 1).equals("minecraft:dirt"); tick++)
			run("tick 1");
		assertEquals("minecraft:mud", block(40, 62, 1));
	}

	@Test
	void clientPlayerTickChangesNothing() {
		// The tick event is posted for the twin player directly, and the sand beside water must be
		// unchanged afterwards.
		Player client = host.player.twin;
		client.level().setBlock(new BlockPos(1, 62, 0), Blocks.WATER.defaultBlockState(), 3);
		client.level().setBlock(new BlockPos(1, 62, 1), Blocks.SAND.defaultBlockState(), 3);
		NeoForge.EVENT_BUS.post(new PlayerTickEvent.Post(client));
		assertEquals("minecraft:sand", client.level().getBlockState(new BlockPos(1, 62, 1)).toString());
	}

	@Test
	void shorelinePassDriftsSandTowardPlusZ() {
		// Three sites, so that one drifts before erosion has worn all their sand away.
		ErodeModVariables.ErosionRadius = 48;
		// Each site at x 36, 40 and 44 has sand at z 0 on x-1 and x, water at x on z 1, and stone
		// at x-1 on z 1.
		for (int x = 36; x <= 44; x += 4)
			run("/setblock " + x + " 62 1 minecraft:water", "/setblock " + (x - 1) + " 62 1 minecraft:stone", "/setblock " + (x - 1) + " 62 0 minecraft:sand", "/setblock " + x + " 62 0 minecraft:sand");
		int drifted = 0;
		for (int tick = 0; tick < 60 && drifted == 0; tick++) {
			run("tick 1");
			for (int x = 36; x <= 44; x += 4) {
				// The drifted sand may erode to sediment later in the same pass.
				if (!block(x, 62, 1).equals("minecraft:water")) {
					// A drift toward +Z leaves water where the sand at z 0 was.
					assertEquals("minecraft:water", block(x, 62, 0));
					drifted++;
				}
			}
		}
		assertNotEquals(0, drifted);
	}

	@Test
	void onlySandOrSedimentDrifts() {
		// The sand at 39 62 1 is scanned just before the stone at 40 62 0, and the stone has all
		// that a drift toward +Z needs.
		ErodeModVariables.ErosionRadius = 48;
		run("/setblock 40 62 0 minecraft:stone", "/setblock 39 62 0 minecraft:sand", "/setblock 40 62 1 minecraft:water", "/setblock 39 62 1 minecraft:sand");
		for (int tick = 0; tick < 20; tick++) {
			ErodeModVariables.ErodeAtX = 39;
			ErodeModVariables.ErodeAtY = 62;
			ErodeModVariables.ErodeAtZ = 1;
			run("tick 1");
		}
		assertNotEquals("minecraft:water", block(40, 62, 0));
	}

	@Test
	void sandBecomesWaterloggedSediment() {
		run("/setblock 0 62 0 minecraft:sand");
		// Sand becomes a full, waterlogged sediment block.
		erode(0, 62, 0);
		assertEquals("erode:sediment[layers=8,waterlogged=true]", block(0, 62, 0));
	}

	@Test
	void sedimentLosesALayerTurnsToWaterOrCompactsUnderSand() {
		// Each erode removes one layer, so three layers become two, and a single layer leaves
		// water.
		setLayers(0, 62, 0, ErodeModBlocks.SEDIMENT.get(), 3);
		erode(0, 62, 0);
		assertEquals("erode:sediment[layers=2,waterlogged=false]", block(0, 62, 0));
		setLayers(0, 62, 0, ErodeModBlocks.SEDIMENT.get(), 1);
		erode(0, 62, 0);
		assertEquals("minecraft:water", block(0, 62, 0));
		run("/setblock 0 62 0 erode:sediment", "/setblock 0 63 0 minecraft:sand");
		erode(0, 62, 0);
		assertEquals("minecraft:sand", block(0, 62, 0));
		run("/setblock 0 62 0 erode:sediment", "/setblock 0 63 0 erode:sediment");
		erode(0, 62, 0);
		assertEquals("minecraft:sand", block(0, 62, 0));
	}

	@Test
	void gravelAndMudSedimentLoseLayersUnderWaterOrAirAndCompactUnderTheirOwnKind() {
		for (String kind : new String[] {"gravel", "mud"}) {
			Block sediment = kind.equals("gravel") ? ErodeModBlocks.GRAVEL_SEDIMENT.get() : ErodeModBlocks.MUD_SEDIMENT.get();
			// Under water or air, gravel and mud sediment lose one layer per call, from 3 to 2 to
			// 1 and then to water. Under stone, a full block keeps its 8 layers; under its own
			// kind, it turns into the plain block.
			setLayers(0, 62, 0, sediment, 3);
			run("/setblock 0 63 0 minecraft:water");
			erode(0, 62, 0);
			assertEquals("erode:" + kind + "_sediment[layers=2,waterlogged=false]", block(0, 62, 0));
			run("/setblock 0 63 0 minecraft:air");
			erode(0, 62, 0);
			assertEquals("erode:" + kind + "_sediment[layers=1,waterlogged=false]", block(0, 62, 0));
			erode(0, 62, 0);
			assertEquals("minecraft:water", block(0, 62, 0));
			run("/setblock 0 62 0 erode:" + kind + "_sediment", "/setblock 0 63 0 minecraft:stone");
			erode(0, 62, 0);
			assertEquals("erode:" + kind + "_sediment[layers=8,waterlogged=false]", block(0, 62, 0));
			run("/setblock 0 63 0 minecraft:" + kind);
			erode(0, 62, 0);
			assertEquals("minecraft:" + kind, block(0, 62, 0));
			run("/setblock 0 62 0 erode:" + kind + "_sediment", "/setblock 0 63 0 erode:" + kind + "_sediment");
			erode(0, 62, 0);
			assertEquals("minecraft:" + kind, block(0, 62, 0));
			run("/setblock 0 63 0 minecraft:air");
		}
	}

	@Test
	void soilGravelMudGrassAndStoneChange() {
		// Soils and clay turn to mud, gravel and mud to waterlogged sediment of their kind, grass
		// and path to coarse dirt, and stone and andesite to dripstone.
		Map<String, String> changes = Map.of("minecraft:dirt", "minecraft:mud", "minecraft:coarse_dirt", "minecraft:mud", "minecraft:clay", "minecraft:mud", "minecraft:gravel",
				"erode:gravel_sediment[layers=8,waterlogged=true]", "minecraft:mud", "erode:mud_sediment[layers=8,waterlogged=true]", "minecraft:grass_block", "minecraft:coarse_dirt",
				"minecraft:dirt_path", "minecraft:coarse_dirt", "minecraft:stone", "minecraft:dripstone_block", "minecraft:andesite", "minecraft:dripstone_block");
		// Every entry reuses the same position, and each setblock replaces the previous result.
		changes.forEach((from, to) -> {
			run("/setblock 0 62 0 " + from);
			erode(0, 62, 0);
			assertEquals(to, block(0, 62, 0), from);
		});
	}

	@Test
	void blockOverWaterSinks() {
		// With water below, the eroded block sinks: y 62 becomes air and y 61 becomes dripstone
		// block.
		run("/setblock 0 62 0 minecraft:dripstone_block", "/setblock 0 61 0 minecraft:water");
		erode(0, 62, 0);
		assertEquals("minecraft:air", block(0, 62, 0));
		assertEquals("minecraft:dripstone_block", block(0, 61, 0));
	}

	@Test
	void coveredSandStaysAndSandDriftsTowardPlusZWithTheSedimentBelowRising() {
		run("/setblock 0 62 0 minecraft:sand", "/setblock -1 62 0 minecraft:sand", "/setblock 0 62 1 minecraft:water", "/setblock 0 63 0 minecraft:sand");
		setLayers(0, 61, 1, ErodeModBlocks.SEDIMENT.get(), 3);
		drift(0, 62, 0);
		assertEquals("minecraft:sand", block(0, 62, 0));
		run("/setblock 0 63 0 minecraft:air");
		// Once uncovered, the sand drifts to z 1. The three-layer sediment below rises into that
		// cell, keeps its layers and becomes waterlogged, while the sand takes its place at y 61.
		drift(0, 62, 0);
		assertEquals("minecraft:water", block(0, 62, 0));
		assertEquals("erode:sediment[layers=3,waterlogged=true]", block(0, 62, 1));
		assertEquals("minecraft:sand", block(0, 61, 1));
	}

	@Test
	void sandDriftsTowardPlusXWithTheSedimentBelowRising() {
		run("/setblock 0 62 0 minecraft:sand", "/setblock -1 62 1 minecraft:water", "/setblock 1 62 0 minecraft:water");
		setLayers(1, 61, 0, ErodeModBlocks.SEDIMENT.get(), 5);
		// The same rise happens toward +X, here with five layers.
		drift(0, 62, 0);
		assertEquals("minecraft:water", block(0, 62, 0));
		assertEquals("erode:sediment[layers=5,waterlogged=true]", block(1, 62, 0));
		assertEquals("minecraft:sand", block(1, 61, 0));
	}
}
