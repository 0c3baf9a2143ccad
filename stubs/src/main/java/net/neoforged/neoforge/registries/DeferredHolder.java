// Stand-in for NeoForge's DeferredHolder: get() fails until its register is filled.
package net.neoforged.neoforge.registries;

import java.util.function.Supplier;

import net.minecraft.world.level.block.Block;

public class DeferredHolder<R, T extends R> implements Supplier<T> {
	private final String id;
	private T value;

	protected DeferredHolder(String id) {
		this.id = id;
	}

	@Override
	public T get() {
		if (value == null)
			throw new IllegalStateException("Registry entry not present: " + id);
		return value;
	}

	@SuppressWarnings("unchecked")
	void bind(Object entry) {
		value = (T) entry;
		if (entry instanceof Block block)
			Block.register(id, block);
	}
}
