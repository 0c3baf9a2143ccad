// Stand-in for Minecraft's GuiGraphics: prints each text and tooltip it is given; blit checks that
// the texture is on the classpath.
package net.minecraft.client.gui;

import java.io.PrintStream;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public class GuiGraphics {
	private final PrintStream out;

	public GuiGraphics(PrintStream out) {
		this.out = out;
	}

	public int drawString(Font font, Component text, int x, int y, int color, boolean dropShadow) {
		out.println("text " + text.getString());
		return x;
	}

	public void renderTooltip(Font font, Component text, int mouseX, int mouseY) {
		out.println("tooltip " + text.getString());
	}

	public void blit(ResourceLocation texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
		if (GuiGraphics.class.getClassLoader().getResource("assets/" + texture.getNamespace() + "/" + texture.getPath()) == null)
			throw new IllegalStateException("Missing texture " + texture);
		out.println("blit " + texture);
	}
}
