// Stand-in for Minecraft's Items.
package net.minecraft.world.item;

public class Items {
    public static final Item f_42717_ = new Item("crossbow");
    public static final Item f_42386_ = new Item("iron_axe");
}
