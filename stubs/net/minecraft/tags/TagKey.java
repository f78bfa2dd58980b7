// Stand-in for Minecraft's TagKey: names a group of blocks.
package net.minecraft.tags;

public record TagKey<T>(String name) {}
