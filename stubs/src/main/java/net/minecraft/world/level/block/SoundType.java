// Stand-in for Minecraft's SoundType: the stand-in host plays no sound.
package net.minecraft.world.level.block;

public class SoundType {
	public static final SoundType BONE_BLOCK = new SoundType();
}
