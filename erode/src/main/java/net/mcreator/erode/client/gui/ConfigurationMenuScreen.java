/*
 * Client screen for the erosion settings: one toggle button and two sliders, one for erosion rate
 * and one for scan radius. Each control sends a message to the server carrying its id and the
 * block position taken from the menu, then runs the same handler on the client at once. Slider
 * values are also mirrored through the menu's state updates, and updateMenuState writes incoming
 * values back into the sliders while a flag keeps them from being sent back. The sliders are null
 * until init runs, so updateMenuState depends on init having run first.
 */
package net.mcreator.erode.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import net.mcreator.erode.init.ErodeModScreens;
import net.mcreator.erode.network.ConfigurationMenuButtonMessage;
import net.mcreator.erode.network.ConfigurationMenuSliderMessage;
import net.mcreator.erode.world.inventory.ConfigurationMenuMenu;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.client.gui.widget.ExtendedSlider;
import net.neoforged.neoforge.network.PacketDistributor;

public class ConfigurationMenuScreen extends AbstractContainerScreen<ConfigurationMenuMenu> implements ErodeModScreens.ScreenAccessor {
	private final Level world;
	private final int x, y, z;
	private final Player entity;
	/**
	 * True only while updateMenuState is writing values in, so any applyValue in that window skips
	 * sending menu state.
	 */
	private boolean menuStateUpdateActive = false;
	private Button button_empty;
	private static final ResourceLocation BACKGROUND = ResourceLocation.parse("erode:textures/screens/configuration_menu.png");
	private ExtendedSlider ErosionRateSlider;
	private ExtendedSlider ErosionScanRadius;

	public ConfigurationMenuScreen(ConfigurationMenuMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		// Position and player come from the menu and are sent with every button and slider
		// message.
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		this.imageWidth = 176;
		this.imageHeight = 166;
	}

	@Override
	public void updateMenuState(int elementType, String name, Object elementState) {
		menuStateUpdateActive = true;
		// Type 2 marks a slider; non-numeric states and unknown names are ignored.
		if (elementType == 2 && elementState instanceof Number number) {
			if (name.equals("ErosionRateSlider")) {
				ErosionRateSlider.setValue(number.doubleValue());
			} else if (name.equals("ErosionScanRadius")) {
				ErosionScanRadius.setValue(number.doubleValue());
			}
		}
		menuStateUpdateActive = false;
	}

	@Override
	public boolean isPauseScreen() {
		// Pauses a single-player game while the screen is open.
		return true;
	}

	@Override
	public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		super.render(guiGraphics, mouseX, mouseY, partialTicks);
		boolean customTooltipShown = false;
		// Hover boxes are 24 by 24 pixels relative to the panel; the first sits over the rate
		// slider, the second over the scan radius slider, and the default tooltip is drawn only
		// when neither matched.
		if (mouseX > leftPos + 12 && mouseX < leftPos + 36 && mouseY > topPos + 58 && mouseY < topPos + 82) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.erode.configuration_menu.tooltip_setting_the_erosion_to_a_fast_l"), mouseX, mouseY);
			customTooltipShown = true;
		}
		if (mouseX > leftPos + 16 && mouseX < leftPos + 40 && mouseY > topPos + 96 && mouseY < topPos + 120) {
			guiGraphics.renderTooltip(font, Component.translatable("gui.erode.configuration_menu.tooltip_decreasing_this_value_can_help_i"), mouseX, mouseY);
			customTooltipShown = true;
		}
		if (!customTooltipShown)
			renderTooltip(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void renderBg(GuiGraphics guiGraphics, float partialTicks, int mouseX, int mouseY) {
		// Blending is on only around this blit so transparent texture pixels blend, then turned
		// off so later drawing is unaffected.
		RenderSystem.setShaderColor(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		guiGraphics.blit(BACKGROUND, this.leftPos, this.topPos, 0, 0, this.imageWidth, this.imageHeight, this.imageWidth, this.imageHeight);
		RenderSystem.disableBlend();
	}

	@Override
	public boolean keyPressed(int key, int scanCode, int modifiers) {
		// 256 is the Escape key code; closing through the player shuts the menu rather than only
		// hiding the screen.
		if (key == 256) {
			this.minecraft.player.closeContainer();
			return true;
		}
		return super.keyPressed(key, scanCode, modifiers);
	}

	@Override
	public boolean mouseDragged(double mouseX, double mouseY, int button, double dragX, double dragY) {
		// While the left button drags a focused widget, events go straight to it, so a slider
		// keeps following the cursor after it leaves the slider's bounds.
		return (getFocused() != null && isDragging() && button == 0) ? getFocused().mouseDragged(mouseX, mouseY, button, dragX, dragY) : super.mouseDragged(mouseX, mouseY, button, dragX, dragY);
	}

	@Override
	protected void renderLabels(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		// Label positions are relative to the panel's top-left corner.
		guiGraphics.drawString(this.font, Component.translatable("gui.erode.configuration_menu.label_erosion_configuration"), 31, 6, -12829636, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.erode.configuration_menu.label_toggle_erosion"), 37, 33, -12829636, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.erode.configuration_menu.label_erosion_rate"), 6, 84, -12829636, false);
		guiGraphics.drawString(this.font, Component.translatable("gui.erode.configuration_menu.label_erosion_distance_small_large"), 4, 120, -12829636, false);
	}

	@Override
	public void init() {
		super.init();
		button_empty = Button.builder(Component.translatable("gui.erode.configuration_menu.button_empty"), e -> {
			// Button id 0 goes to the server and is also handled locally right away.
			PacketDistributor.sendToServer(new ConfigurationMenuButtonMessage(0, x, y, z));
			ConfigurationMenuButtonMessage.handleButtonAction(entity, 0, x, y, z);
		}).bounds(this.leftPos + 6, this.topPos + 29, 25, 20).build();
		this.addRenderableWidget(button_empty);
		// Rate slider spans 0.1 to 10 in steps of 0.1, starting at 1.5.
		ErosionRateSlider = new ExtendedSlider(this.leftPos + 5, this.topPos + 59, 45, 20, Component.translatable("gui.erode.configuration_menu.ErosionRateSlider_prefix"), Component.translatable("gui.erode.configuration_menu.ErosionRateSlider_suffix"), 0.1, 10, 1.5, 0.1, 0, true) {
			@Override
			protected void applyValue() {
				if (!menuStateUpdateActive)
					ConfigurationMenuScreen.this.menu.sendMenuStateUpdate(entity, 2, "ErosionRateSlider", getValue(), false);
				// Slider id 0 identifies the rate to both the server message and the local
				// handler.
				PacketDistributor.sendToServer(new ConfigurationMenuSliderMessage(0, ConfigurationMenuScreen.this.x, ConfigurationMenuScreen.this.y, ConfigurationMenuScreen.this.z, getValue()));
				ConfigurationMenuSliderMessage.handleSliderAction(ConfigurationMenuScreen.this.entity, 0, ConfigurationMenuScreen.this.x, ConfigurationMenuScreen.this.y, ConfigurationMenuScreen.this.z, getValue());
			}
		};
		this.addRenderableWidget(ErosionRateSlider);
		// Publishes the starting value so the menu state holds it as soon as the screen opens.
		if (!menuStateUpdateActive)
			this.menu.sendMenuStateUpdate(entity, 2, "ErosionRateSlider", ErosionRateSlider.getValue(), false);
		// Scan radius moves in steps of 8 between 8 and 128, starting at 96.
		ErosionScanRadius = new ExtendedSlider(this.leftPos + 5, this.topPos + 98, 50, 20, Component.translatable("gui.erode.configuration_menu.ErosionScanRadius_prefix"), Component.translatable("gui.erode.configuration_menu.ErosionScanRadius_suffix"), 8, 128, 96, 8, 0, true) {
			@Override
			protected void applyValue() {
				if (!menuStateUpdateActive)
					ConfigurationMenuScreen.this.menu.sendMenuStateUpdate(entity, 2, "ErosionScanRadius", getValue(), false);
				// Slider id 1 marks the scan radius.
				PacketDistributor.sendToServer(new ConfigurationMenuSliderMessage(1, ConfigurationMenuScreen.this.x, ConfigurationMenuScreen.this.y, ConfigurationMenuScreen.this.z, getValue()));
				ConfigurationMenuSliderMessage.handleSliderAction(ConfigurationMenuScreen.this.entity, 1, ConfigurationMenuScreen.this.x, ConfigurationMenuScreen.this.y, ConfigurationMenuScreen.this.z, getValue());
			}
		};
		this.addRenderableWidget(ErosionScanRadius);
		if (!menuStateUpdateActive)
			this.menu.sendMenuStateUpdate(entity, 2, "ErosionScanRadius", ErosionScanRadius.getValue(), false);
	}
}
