package net.mcreator.erode.block;

/**
 * Sediment left by eroded mud: the same layers and water as sand sediment.
 */
public class MudSedimentBlock extends SedimentBlock {
}
