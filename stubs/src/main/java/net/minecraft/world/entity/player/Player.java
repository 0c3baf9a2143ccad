// Stand-in for Minecraft's Player. The host pairs the server player with its client twin.
package net.minecraft.world.entity.player;

import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.Level;

public class Player extends Entity {
	public final Inventory inventory = new Inventory(this);
	public AbstractContainerMenu containerMenu;
	/**
	 * The same player on the other side of the game.
	 */
	public Player twin;

	public Player(Level level, double x, double y, double z) {
		super(level, x, y, z);
	}

	/**
	 * Closes the menu on both sides and the open screen.
	 */
	public void closeContainer() {
		containerMenu = null;
		twin.containerMenu = null;
		Minecraft.getInstance().setScreen(null);
	}
}
