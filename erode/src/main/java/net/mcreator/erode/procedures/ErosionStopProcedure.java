/*
 * Sets the static ErosionOn flag back to 0 from the start procedure's 1.
 */
package net.mcreator.erode.procedures;

import net.mcreator.erode.network.ErodeModVariables;

public class ErosionStopProcedure {
	public static void execute() {
		ErodeModVariables.ErosionOn = 0;
	}
}
