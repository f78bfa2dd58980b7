// Stand-in for Minecraft's Block: whether it is solid and the tag it carries, if any.
package net.minecraft.world.level.block;

import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.state.BlockState;

public class Block {
    public final boolean solid;
    public final TagKey<Block> tag;
    private final BlockState state = new BlockState(this);

    public Block(boolean solid, TagKey<Block> tag) {
        this.solid = solid;
        this.tag = tag;
    }

    public BlockState defaultBlockState() { return state; }
}
