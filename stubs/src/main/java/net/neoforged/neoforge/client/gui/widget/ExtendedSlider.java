// Stand-in for NeoForge's ExtendedSlider: takes the value under the mouse, snapped to its step, and
// calls applyValue when the value changes; shows prefix, value and suffix.
package net.neoforged.neoforge.client.gui.widget;

import java.math.BigDecimal;
import java.math.RoundingMode;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.network.chat.Component;

public class ExtendedSlider extends AbstractWidget {
	protected final Component prefix, suffix;
	protected final double minValue, maxValue, stepSize;
	private final int decimals;
	private double value;

	public ExtendedSlider(int x, int y, int width, int height, Component prefix, Component suffix, double minValue, double maxValue, double currentValue, double stepSize, int precision, boolean drawString) {
		super(x, y, width, height, Component.literal(""));
		this.prefix = prefix;
		this.suffix = suffix;
		this.minValue = minValue;
		this.maxValue = maxValue;
		this.stepSize = stepSize;
		this.decimals = Math.max(precision, Math.max(0, BigDecimal.valueOf(stepSize).stripTrailingZeros().scale()));
		this.value = snap(currentValue);
	}

	public double getValue() {
		return value;
	}

	public String getValueString() {
		return BigDecimal.valueOf(value).setScale(decimals, RoundingMode.HALF_UP).toPlainString();
	}

	public void setValue(double newValue) {
		double old = value;
		value = snap(newValue);
		if (value != old)
			applyValue();
	}

	protected void applyValue() {
	}

	private double snap(double raw) {
		double stepped = minValue + Math.round((raw - minValue) / stepSize) * stepSize;
		double clamped = Math.max(minValue, Math.min(maxValue, stepped));
		return BigDecimal.valueOf(clamped).setScale(decimals, RoundingMode.HALF_UP).doubleValue();
	}

	private void setValueFromMouse(double mouseX) {
		double fraction = Math.max(0, Math.min(1, (mouseX - (x + 4)) / (width - 8)));
		setValue(minValue + fraction * (maxValue - minValue));
	}

	@Override
	public boolean mouseClicked(double mouseX, double mouseY, int button) {
		setValueFromMouse(mouseX);
		return true;
	}

	@Override
	public boolean mouseDragged(double mouseX, double mouseY, int button, double dragX, double dragY) {
		setValueFromMouse(mouseX);
		return true;
	}

	@Override
	public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
		// Always shows the text, as drawString is ignored, unlike NeoForge, where false leaves the
		// slider without text.
		setMessage(Component.literal(prefix.getString() + getValueString() + suffix.getString()));
		super.render(guiGraphics, mouseX, mouseY, partialTick);
	}
}
