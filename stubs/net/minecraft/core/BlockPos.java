// Stand-in for Minecraft's BlockPos: a block's integer position.
package net.minecraft.core;

import java.util.stream.IntStream;

public record BlockPos(int x, int y, int z) {
    public int m_123341_() { return x; }
    public int m_123342_() { return y; }
    public int m_123343_() { return z; }
    public BlockPos m_7918_(int dx, int dy, int dz) { return new BlockPos(x + dx, y + dy, z + dz); }
    public BlockPos m_7495_() { return m_7918_(0, -1, 0); }
    public BlockPos m_7949_() { return this; }
    public String m_123344_() { return x + ", " + y + ", " + z; }

    /** Every position of the box between the two corners, x fastest, then y, then z. */
    public static Iterable<BlockPos> m_121940_(BlockPos a, BlockPos b) {
        return () -> IntStream.rangeClosed(Math.min(a.z, b.z), Math.max(a.z, b.z)).boxed()
                .flatMap(z -> IntStream.rangeClosed(Math.min(a.y, b.y), Math.max(a.y, b.y)).boxed()
                        .flatMap(y -> IntStream.rangeClosed(Math.min(a.x, b.x), Math.max(a.x, b.x)).mapToObj(x -> new BlockPos(x, y, z))))
                .iterator();
    }
}
