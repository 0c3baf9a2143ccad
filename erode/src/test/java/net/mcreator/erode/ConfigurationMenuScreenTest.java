/*
 * Drives the configuration screen through the host's typed commands. Each test opens it with
 * /erosionconfig, then renders, clicks, drags or presses keys at panel coordinates. The tests
 * check the drawn text and tooltips, the state stored in the server menu and the shared
 * ErodeModVariables fields. The scan-radius slider is also checked by which blocks the erosion
 * pass later changes.
 */
package net.mcreator.erode;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import net.mcreator.erode.network.ErodeModVariables;
import net.mcreator.erode.world.inventory.ConfigurationMenuMenu;
import net.minecraft.client.Minecraft;

/**
 * The window is as large as the panel, so the coordinates are the panel's.
 */
class ConfigurationMenuScreenTest extends HostTest {
	/**
	 * The cast holds only while the configuration menu is still the server player's open menu.
	 */
	private ConfigurationMenuMenu serverMenu() {
		return (ConfigurationMenuMenu) host.player.containerMenu;
	}

	@BeforeEach
	void openScreen() {
		run("/erosionconfig");
	}

	@Test
	void screenRendersWithTooltipsAndEscapeClosesIt() {
		String rate = run("render 20 70");
		for (String text : new String[] {"blit erode:textures/screens/configuration_menu.png", "text Erosion Configuration", "text Toggle Erosion", "text Erosion Rate\n",
				"text Erosion Distance (Small - Large)", "text Erosion Rate 1.5", "text Erosion Scan Radius 96", "tooltip Setting the erosion to a fast l"})
			assertTrue(rate.replace("\r", "").contains(text), text);
		// The second tooltip appears only when hovering at y 100, not over the rate slider at y
		// 70.
		assertFalse(rate.contains("Decreasing"));
		assertTrue(run("render 20 100").contains("tooltip Decreasing this value can help i"));
		// Key code 256 is Escape in GLFW; closing must clear both the client screen and the server
		// player's container menu.
		run("key 256");
		assertNull(Minecraft.getInstance().screen);
		assertNull(host.player.containerMenu);
	}

	@Test
	void buttonTogglesErosion() {
		run("click 10 35");
		assertEquals(0, ErodeModVariables.ErosionOn);
		run("/setblock 0 75 0 minecraft:water", "/setblock 0 75 1 minecraft:sand", "tick 2");
		assertEquals("minecraft:sand", block(0, 75, 1));
		run("click 10 35");
		assertEquals(1, ErodeModVariables.ErosionOn);
	}

	@Test
	void rateSliderSetsTheMultiplierOnTheServer() {
		run("click 20 65");
		assertTrue(run("render 0 0").contains("text Erosion Rate 3.0"));
		assertEquals(3.0, serverMenu().getMenuState(2, "ErosionRateSlider", 0.0));
		assertEquals(3.0, ErodeModVariables.ErosionResistanceMultiplier);
		assertEquals(3.0, ErodeModVariables.SliderValue);
		// Dragging the slider from x 20 to x 40 raises the rate from 3.0 to 8.4.
		run("drag 40 65");
		assertTrue(run("render 0 0").contains("text Erosion Rate 8.4"));
		assertEquals(8.4, ErodeModVariables.ErosionResistanceMultiplier);
	}

	@Test
	void distanceSliderSetsTheRadiusThatThePassScans() {
		run("click 12 105");
		assertTrue(run("render 0 0").contains("text Erosion Scan Radius 16"));
		assertEquals(16.0, serverMenu().getMenuState(2, "ErosionScanRadius", 0.0));
		assertEquals(16, ErodeModVariables.ErosionRadius);
		ErodeModVariables.ErosionResistanceMultiplier = 0.001;
		// With radius 16, the clay at x 10 lies inside the scan and changes within 50 ticks, while
		// the clay at x 40 lies outside and stays clay.
		run("/setblock 10 62 0 minecraft:water", "/setblock 10 62 1 minecraft:clay", "/setblock 40 62 0 minecraft:water", "/setblock 40 62 1 minecraft:clay");
		for (int tick = 0; tick < 50 && block(10, 62, 1).equals("minecraft:clay"); tick++)
			run("tick 1");
		assertFalse(block(10, 62, 1).equals("minecraft:clay"));
		assertEquals("minecraft:clay", block(40, 62, 1));
	}
}
