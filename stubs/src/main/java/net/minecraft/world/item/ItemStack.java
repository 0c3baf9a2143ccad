// Stand-in for Minecraft's ItemStack: the stand-in host has no items.
package net.minecraft.world.item;

public class ItemStack {
	public static final ItemStack EMPTY = new ItemStack();
}
