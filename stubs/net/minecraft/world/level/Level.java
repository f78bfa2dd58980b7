// Stand-in for Minecraft's Level: blocks (air where none is set), entities and game time.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class Level {
    public boolean f_46443_;
    protected final Map<BlockPos, BlockState> blocks = new HashMap<>();
    protected final List<Entity> entities = new ArrayList<>();
    protected long gameTime;

    public long m_46467_() { return gameTime; }
    public List<Entity> entities() { return entities; }
    public void setBlock(BlockPos pos, Block block) { blocks.put(pos, block.defaultBlockState()); }
    public BlockState m_8055_(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState()); }
    public boolean m_46859_(BlockPos pos) { return m_8055_(pos).m_60713_(Blocks.AIR); }

    /**
     * Scans upward for non-air blocks below y 320, while Minecraft's canSeeSky reads sky light.
     */
    public boolean m_45527_(BlockPos pos) {
        for (int y = pos.y() + 1; y < 320; y++) {
            if (!m_46859_(new BlockPos(pos.x(), y, pos.z()))) return false;
        }
        return true;
    }

    /**
     * A negative distance still limits the search here, while Minecraft treats it as no limit.
     */
    public Player m_45930_(Entity from, double dist) {
        return entities.stream().filter(e -> e instanceof Player && e != from && from.m_20280_(e) <= dist * dist)
                .min(Comparator.comparingDouble(from::m_20280_)).map(Player.class::cast).orElse(null);
    }
}
