// Stand-in for Minecraft's Blocks: the blocks the mod looks for, and the few the host builds with.
package net.minecraft.world.level.block;

import net.minecraft.tags.BlockTags;

public class Blocks {
    public static final Block AIR = new Block(false, null);
    public static final Block STONE = new Block(true, null);
    public static final Block RED_BED = new Block(true, BlockTags.f_13038_);
    public static final Block OAK_LEAVES = new Block(true, BlockTags.f_13035_);
    public static final Block f_50087_ = new Block(true, null); // chest
    public static final Block f_50094_ = new Block(true, null); // furnace
    public static final Block f_50618_ = new Block(true, null); // barrel
    public static final Block f_50091_ = new Block(true, null); // crafting table
}
