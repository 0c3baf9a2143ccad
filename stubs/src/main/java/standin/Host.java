// The stand-in host: loads the mod as NeoForge's loader does and plays one server player (standing
// at 0 62 0) and its client twin, one typed line at a time. Not part of Minecraft or NeoForge.
package standin;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.List;
import java.util.stream.Stream;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.locale.Language;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.IModBusEvent;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.RegisterCommandsEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

public final class Host {
	private static final CommandDispatcher<CommandSourceStack> DISPATCHER = new CommandDispatcher<>();
	private static boolean loaded;
	public final ServerLevel level = new ServerLevel();
	public final ServerPlayer player = new ServerPlayer(level, 0, 62, 0);
	private final PrintStream out;
	private int mouseX, mouseY;

	public Host(PrintStream out) throws ReflectiveOperationException, java.io.IOException, java.net.URISyntaxException {
		this.out = out;
		load();
		player.twin = new Player(new Level(true), 0, 62, 0);
		player.twin.twin = player;
		Minecraft.getInstance().player = player.twin;
		Minecraft.getInstance().setScreen(null);
	}

	public static void main(String[] args) throws Exception {
		Host host = new Host(System.out);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null;)
			host.run(line);
	}

	/**
	 * Runs one typed line: a command, tick N, block X Y Z, click X Y, drag X Y, key CODE or render X Y.
	 */
	public void run(String line) {
		String[] words = line.trim().split("\\s+");
		try {
			switch (words[0]) {
				case "" -> {
				}
				case "tick" -> {
					// Posts only PlayerTickEvent.Post and only for the server player, unlike
					// NeoForge, which posts Pre and Post for each player on both sides.
					for (int i = Integer.parseInt(words[1]); i > 0; i--)
						NeoForge.EVENT_BUS.post(new PlayerTickEvent.Post(player));
				}
				case "block" -> out.println(level.getBlockState(pos(words, 1)));
				case "click" -> screen().mouseClicked(mouseX = Integer.parseInt(words[1]), mouseY = Integer.parseInt(words[2]), 0);
				case "drag" -> {
					int x = Integer.parseInt(words[1]), y = Integer.parseInt(words[2]);
					screen().mouseDragged(x, y, 0, x - mouseX, y - mouseY);
					mouseX = x;
					mouseY = y;
				}
				case "key" -> screen().keyPressed(Integer.parseInt(words[1]), 0, 0);
				case "render" -> screen().render(new GuiGraphics(out), Integer.parseInt(words[1]), Integer.parseInt(words[2]), 0);
				default -> {
					if (!words[0].startsWith("/"))
						throw new IllegalArgumentException("Unknown input: " + line);
					DISPATCHER.execute(line.trim().substring(1), new CommandSourceStack(player));
				}
			}
		} catch (RuntimeException e) {
			out.println("error: " + e.getMessage());
		}
	}

	private static Screen screen() {
		if (Minecraft.getInstance().screen == null)
			throw new IllegalStateException("No screen is open");
		return Minecraft.getInstance().screen;
	}

	private static BlockPos pos(String[] words, int from) {
		return new BlockPos(Integer.parseInt(words[from]), Integer.parseInt(words[from + 1]), Integer.parseInt(words[from + 2]));
	}

	/**
	 * As the mod loader does, once: builds the @Mod class with the mod bus, registers each
	 * subscriber on the mod bus or the game bus by its handlers' event types, then fires the
	 * loading events.
	 */
	private static synchronized void load() throws ReflectiveOperationException, java.io.IOException, java.net.URISyntaxException {
		if (loaded)
			return;
		loaded = true;
		IEventBus modBus = BusBuilder.builder().markerType(IModBusEvent.class).build();
		List<Class<?>> classes = modClasses();
		for (Class<?> type : classes) {
			if (type.isAnnotationPresent(Mod.class)) {
				Language.getInstance().load(type.getAnnotation(Mod.class).value());
				type.getConstructor(IEventBus.class).newInstance(modBus);
			}
		}
		for (Class<?> type : classes) {
			EventBusSubscriber subscriber = type.getAnnotation(EventBusSubscriber.class);
			if (subscriber != null && Arrays.asList(subscriber.value()).contains(Dist.CLIENT)) {
				boolean modEvents = Arrays.stream(type.getMethods()).filter(method -> method.isAnnotationPresent(SubscribeEvent.class)).map(Method::getParameterTypes)
						.allMatch(parameters -> IModBusEvent.class.isAssignableFrom(parameters[0]));
				(modEvents ? modBus : NeoForge.EVENT_BUS).register(type);
			}
		}
		// Common setup is posted before RegisterEvent, unlike NeoForge, which fills registries
		// first, so a setup handler that calls get() on a holder gets the not-present exception
		// here.
		modBus.post(new FMLCommonSetupEvent());
		modBus.post(new RegisterEvent());
		modBus.post(new RegisterPayloadHandlersEvent());
		modBus.post(new RegisterMenuScreensEvent());
		DISPATCHER.register(LiteralArgumentBuilder.<CommandSourceStack>literal("setblock").executes(context -> fill(context.getSource(), context.getInput(), false)));
		DISPATCHER.register(LiteralArgumentBuilder.<CommandSourceStack>literal("fill").executes(context -> fill(context.getSource(), context.getInput(), true)));
		NeoForge.EVENT_BUS.post(new RegisterCommandsEvent(DISPATCHER));
	}

	/**
	 * /setblock X Y Z ID and /fill X1 Y1 Z1 X2 Y2 Z2 ID.
	 */
	private static int fill(CommandSourceStack source, String input, boolean box) {
		String[] words = input.trim().split("\\s+");
		if (words.length != (box ? 8 : 5))
			throw new IllegalArgumentException(box ? "Usage: /fill X1 Y1 Z1 X2 Y2 Z2 ID" : "Usage: /setblock X Y Z ID");
		// Coordinates must be whole numbers and the block takes its default state, unlike
		// Minecraft's commands, which also take ~ coordinates and a state in brackets.
		BlockPos from = pos(words, 1), to = box ? pos(words, 4) : from;
		Block block = Block.byId(words[words.length - 1]);
		// Any box size is filled, unlike Minecraft's /fill, which by default refuses more than
		// 32768 blocks.
		for (int x = Math.min(from.getX(), to.getX()); x <= Math.max(from.getX(), to.getX()); x++)
			for (int y = Math.min(from.getY(), to.getY()); y <= Math.max(from.getY(), to.getY()); y++)
				for (int z = Math.min(from.getZ(), to.getZ()); z <= Math.max(from.getZ(), to.getZ()); z++)
					source.getUnsidedLevel().setBlock(new BlockPos(x, y, z), block.defaultBlockState(), 3);
		return 1;
	}

	/**
	 * The classes of each classpath root that holds a META-INF/neoforge.mods.toml.
	 */
	private static List<Class<?>> modClasses() throws ClassNotFoundException, java.io.IOException, java.net.URISyntaxException {
		List<Class<?>> classes = new ArrayList<>();
		ClassLoader loader = Host.class.getClassLoader();
		Enumeration<URL> tomls = loader.getResources("META-INF/neoforge.mods.toml");
		while (tomls.hasMoreElements()) {
			Path root = Path.of(tomls.nextElement().toURI()).getParent().getParent();
			List<Path> files;
			try (Stream<Path> walk = Files.walk(root)) {
				files = walk.filter(file -> file.toString().endsWith(".class")).toList();
			}
			for (Path file : files) {
				String name = root.relativize(file).toString().replace(file.getFileSystem().getSeparator(), ".");
				classes.add(Class.forName(name.substring(0, name.length() - ".class".length()), false, loader));
			}
		}
		return classes;
	}
}
