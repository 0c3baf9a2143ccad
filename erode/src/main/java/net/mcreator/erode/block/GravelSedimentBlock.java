package net.mcreator.erode.block;

/**
 * Sediment left by eroded gravel: the same layers and water as sand sediment.
 */
public class GravelSedimentBlock extends SedimentBlock {
}
