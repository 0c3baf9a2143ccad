// Stand-in for Minecraft's CommandSourceStack: who typed a command, where and in which level.
package net.minecraft.commands;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class CommandSourceStack {
	private final Entity entity;

	public CommandSourceStack(Entity entity) {
		this.entity = entity;
	}

	public Level getUnsidedLevel() {
		return entity.level();
	}

	public Vec3 getPosition() {
		return new Vec3(entity.getX(), entity.getY(), entity.getZ());
	}

	public Entity getEntity() {
		return entity;
	}
}
