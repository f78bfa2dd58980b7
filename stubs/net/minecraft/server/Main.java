// Stand-in for the dedicated server: loads the mod as Forge does, then runs a flat world with one
// player, an operator. Arguments set config values (startTime=200); each input line is a command
// the player types (/spawnMiniPatrol) or a number of ticks to run.
package net.minecraft.server;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Objects;
import java.util.stream.Stream;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.common.ForgeConfigSpec.ConfigValue;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;

public class Main {
    /** Constructs the @Mod class named in mods.toml, registers its subscribers and its commands. */
    public static CommandDispatcher<CommandSourceStack> loadMod() throws Exception {
        // The class-path root is taken as the directory two levels above the mods.toml resource,
        // which requires that resource to be a file on disk rather than inside a jar.
        Path root = Path.of(Main.class.getResource("/META-INF/mods.toml").toURI()).getParent().getParent();
        // The id is the text inside the last pair of quotes on the first trimmed line starting
        // with modId, so modId="x" gives x; if no such line exists, orElseThrow fails the load.
        String modId = Files.readAllLines(root.resolve("META-INF/mods.toml")).stream().map(String::trim)
                .filter(l -> l.startsWith("modId")).findFirst().orElseThrow().replaceAll(".*\"(.*)\"", "$1");
        List<Class<?>> classes;
        try (Stream<Path> files = Files.walk(root)) {
            classes = files.map(f -> root.relativize(f).toString()).filter(f -> f.endsWith(".class"))
                    .<Class<?>>map(f -> load(f.substring(0, f.length() - 6).replace('/', '.'))).toList();
        }
        for (Class<?> c : classes) {
            Mod mod = c.getAnnotation(Mod.class);
            // Classes are loaded without being initialized; only the @Mod class with the matching
            // id is constructed, and only EventBusSubscriber classes of that id are registered on
            // the Forge bus.
            if (mod != null && mod.value().equals(modId)) c.getConstructor().newInstance();
            Mod.EventBusSubscriber subscriber = c.getAnnotation(Mod.EventBusSubscriber.class);
            if (subscriber != null && subscriber.modid().equals(modId)) MinecraftForge.EVENT_BUS.register(c);
        }
        CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();
        // Listeners must be registered before this post, or the dispatcher comes back without the
        // mod's commands.
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(dispatcher));
        return dispatcher;
    }

    private static Class<?> load(String name) {
        try {
            return Class.forName(name, false, Main.class.getClassLoader());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Sets a registered config value from "key=value", as a config file would. */
    @SuppressWarnings("unchecked")
    public static void configure(String setting) {
        String[] kv = setting.split("=", 2);
        ConfigValue<Object> value = (ConfigValue<Object>) ModLoadingContext.get().getConfigs().stream()
                .map(spec -> spec.getValues().get(kv[0])).filter(Objects::nonNull).findFirst()
                .orElseThrow(() -> new IllegalArgumentException("unknown config key: " + kv[0]));
        // If the registered default is a Long, the text is parsed as a Long; otherwise it is
        // parsed as a Double.
        value.set(value.getDefault() instanceof Long ? (Object) Long.valueOf(kv[1]) : Double.valueOf(kv[1]));
    }

    public static ServerLevel flatWorld(int groundY) { return flatWorld(groundY, Blocks.STONE); }

    /** A world of ground blocks at groundY, 160 blocks out each way from (0, 0). */
    public static ServerLevel flatWorld(int groundY, Block ground) {
        ServerLevel level = new ServerLevel();
        for (BlockPos pos : BlockPos.m_121940_(new BlockPos(-160, groundY, -160), new BlockPos(160, groundY, 160))) {
            level.setBlock(pos, ground);
        }
        return level;
    }

    public static ServerPlayer addPlayer(ServerLevel level, double x, double y, double z) {
        ServerPlayer player = new ServerPlayer(level);
        player.m_7678_(x, y, z, 0, 0);
        level.m_7967_(player);
        return player;
    }

    public static void main(String[] args) throws Exception {
        CommandDispatcher<CommandSourceStack> dispatcher = loadMod();
        for (String arg : args) configure(arg);
        ServerLevel level = flatWorld(63);
        ServerPlayer player = addPlayer(level, 0, 64, 0);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            line = line.trim();
            if (line.startsWith("/")) {
                try {
                    dispatcher.execute(line.substring(1), new CommandSourceStack(player, 4));
                } catch (CommandSyntaxException e) {
                    System.out.println(e.getMessage());
                }
            } else if (!line.isEmpty()) {
                for (int i = Integer.parseInt(line); i > 0; i--) level.tick();
            }
            System.out.println("> " + line + " (game time " + level.m_46467_() + ")");
            player.messages.forEach(m -> System.out.println("  message: " + m));
            player.sounds.forEach(s -> System.out.println("  sound: " + s));
            // Clearing after each report means every report shows only what that input line
            // produced.
            player.messages.clear();
            player.sounds.clear();
            for (Entity e : level.entities()) {
                if (e instanceof Mob mob) {
                    System.out.println("  " + mob.m_6095_() + " at " + mob.m_20183_().m_123344_() + ", holding "
                            + (mob.getMainHandItem() == null ? "nothing" : mob.getMainHandItem().item().name()) + ", goals "
                            + mob.f_21345_.goals.stream().map(g -> g.priority() + " " + g.goal().getClass().getSimpleName()).toList());
                }
            }
        }
    }
}
