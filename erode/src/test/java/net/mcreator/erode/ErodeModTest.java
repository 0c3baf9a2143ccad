/*
 * Checks the mod as a whole: its logger, registered blocks and menu, its three commands, and the
 * erosion pass that /stoperosion and /starterosion switch. The cube pass test lines blocks up
 * beside a row of water, ticks once and checks each change, with blocks away from the water left
 * as they were.
 */
package net.mcreator.erode;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Map;

import org.junit.jupiter.api.Test;

import net.mcreator.erode.init.ErodeModBlocks;
import net.mcreator.erode.init.ErodeModMenus;
import net.mcreator.erode.network.ErodeModVariables;

class ErodeModTest extends HostTest {
	@Test
	void modLoadsItsLoggerRegistriesAndCommands() {
		assertTrue(ErodeMod.LOGGER.isInfoEnabled());
		assertEquals("erode:sediment", ErodeModBlocks.SEDIMENT.get().toString());
		assertEquals("erode:shell", ErodeModBlocks.SHELL.get().toString());
		// The get call is the check itself: the test fails if it throws.
		ErodeModMenus.CONFIGURATION_MENU.get();
		assertFalse(run("/stoperosion", "/starterosion", "/erosionconfig").contains("error"));
	}

	@Test
	void stopErosionKeepsTicksFromChangingBlocks() {
		run("/stoperosion", "/setblock 0 75 0 minecraft:water", "/setblock 0 75 1 minecraft:sand", "tick 3");
		assertEquals(0, ErodeModVariables.ErosionOn);
		assertEquals("minecraft:sand", block(0, 75, 1));
	}

	@Test
	void startErosionTurnsItBackOn() {
		run("/stoperosion", "/starterosion", "/setblock 0 75 0 minecraft:water", "/setblock 0 75 1 minecraft:sand", "tick 1");
		assertEquals("minecraft:water", block(0, 75, 1));
	}

	@Test
	void cubePassChangesBlocksBesideWaterOnly() {
		Map<String, String> changes = Map.of("sand", "water", "gravel", "water", "mud", "water", "dirt", "mud", "coarse_dirt", "mud", "grass_block", "coarse_dirt", "dirt_path", "coarse_dirt",
				"stone", "dripstone_block", "andesite", "dripstone_block");
		// Water runs from x -20 to 20 at z 0; the blocks at z 5 and -5 are not beside it and stay
		// unchanged.
		run("/fill -20 75 0 20 75 0 minecraft:water", "/setblock 0 75 5 minecraft:sand", "/setblock 0 75 -5 minecraft:stone");
		int x = -20;
		// Both loops walk the same map, so they visit entries in the same order. Nine entries set
		// 4 apart run from x -20 to x 12, all beside the water.
		for (String from : changes.keySet()) {
			run("/setblock " + x + " 75 1 minecraft:" + from);
			x += 4;
		}
		run("tick 1");
		x = -20;
		for (Map.Entry<String, String> change : changes.entrySet()) {
			assertEquals("minecraft:" + change.getValue(), block(x, 75, 1), change.getKey());
			x += 4;
		}
		assertEquals("minecraft:sand", block(0, 75, 5));
		assertEquals("minecraft:stone", block(0, 75, -5));
	}

	@Test
	void modBlocksCanBePlaced() {
		String printed = run("/setblock 1 70 1 erode:sediment", "block 1 70 1", "/setblock 1 70 1 erode:gravel_sediment", "block 1 70 1", "/setblock 1 70 1 erode:mud_sediment", "block 1 70 1",
				"/setblock 1 70 1 erode:shell", "block 1 70 1");
		// Sediment places with 8 layers and unwaterlogged; the shell has no properties; the final
		// empty string matches the trailing line separator.
		assertEquals(String.join(System.lineSeparator(), "erode:sediment[layers=8,waterlogged=false]", "erode:gravel_sediment[layers=8,waterlogged=false]",
				"erode:mud_sediment[layers=8,waterlogged=false]", "erode:shell", ""), printed);
	}
}
