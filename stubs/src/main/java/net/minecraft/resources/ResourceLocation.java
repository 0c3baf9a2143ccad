// Stand-in for Minecraft's ResourceLocation: "namespace:path".
package net.minecraft.resources;

/**
 * Does no character validation, where Minecraft throws ResourceLocationException for invalid ids.
 */
public record ResourceLocation(String getNamespace, String getPath) {
	public static ResourceLocation parse(String location) {
		int colon = location.indexOf(':');
		return colon < 0 ? new ResourceLocation("minecraft", location) : new ResourceLocation(location.substring(0, colon), location.substring(colon + 1));
	}

	public static ResourceLocation fromNamespaceAndPath(String namespace, String path) {
		return new ResourceLocation(namespace, path);
	}

	@Override
	public String toString() {
		return getNamespace + ":" + getPath;
	}
}
