package net.mcreator.erode;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.BeforeEach;

import net.mcreator.erode.network.ErodeModVariables;
import net.minecraft.core.BlockPos;
import standin.Host;

/**
 * Each test plays the mod in the stand-in host, as the README's start command does. The
 * multiplier 0.001 makes every roll pass.
 */
abstract class HostTest {
	private final ByteArrayOutputStream output = new ByteArrayOutputStream();
	protected Host host;

	@BeforeEach
	void startHost() throws Exception {
		host = new Host(new PrintStream(output, true));
		ErodeModVariables.ErosionOn = 1;
		ErodeModVariables.ErosionResistanceMultiplier = 0.001;
		ErodeModVariables.ErosionRadius = 8;
	}

	/**
	 * Runs the typed lines and returns what they printed.
	 */
	protected String run(String... lines) {
		output.reset();
		for (String line : lines)
			host.run(line);
		return output.toString();
	}

	protected String block(int x, int y, int z) {
		return host.level.getBlockState(new BlockPos(x, y, z)).toString();
	}
}
