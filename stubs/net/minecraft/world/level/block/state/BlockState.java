// Stand-in for Minecraft's BlockState: the state of a block in the level.
package net.minecraft.world.level.block.state;

import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;

public class BlockState {
    private final Block block;

    public BlockState(Block block) { this.block = block; }

    public boolean m_204336_(TagKey<Block> tag) { return tag.equals(block.tag); }
    public boolean m_60713_(Block other) { return block == other; }
    public boolean m_280296_() { return block.solid; }
}
