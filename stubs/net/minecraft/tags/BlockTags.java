// Stand-in for Minecraft's BlockTags.
package net.minecraft.tags;

import net.minecraft.world.level.block.Block;

/**
 * These keys carry only a name, not the registry key and location held by Minecraft's TagKey.
 */
public class BlockTags {
    public static final TagKey<Block> f_13038_ = new TagKey<>("beds");
    public static final TagKey<Block> f_13035_ = new TagKey<>("leaves");
}
