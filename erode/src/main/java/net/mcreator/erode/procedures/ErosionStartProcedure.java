/*
 * Sets the static ErosionOn flag to 1, which the stop procedure resets to 0.
 */
package net.mcreator.erode.procedures;

import net.mcreator.erode.network.ErodeModVariables;

public class ErosionStartProcedure {
	public static void execute() {
		ErodeModVariables.ErosionOn = 1;
	}
}
