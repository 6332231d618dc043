// Stand-in for the host: plays Fabric Loader and a dedicated server's console. It reads fabric.mod.json, starts the
// "main" entrypoints and the stand-in server, then acts one line of standard input at a time (see README.md).
// With the argument "datagen" it runs the "fabric-datagen" entrypoints instead.
package net.minecraft.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.StringJoiner;
import java.util.function.IntFunction;
import me.Selderex.lifestealmod.Lifestealmod;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;
import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.fabricmc.fabric.api.event.player.UseItemCallback;
import net.minecraft.class_1268;
import net.minecraft.class_1282;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1706;
import net.minecraft.class_1714;
import net.minecraft.class_1799;
import net.minecraft.class_2168;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_3965;
import net.minecraft.class_747;

public class ConsoleHost {
    /** Where the world holds the revive block. */
    public static final class_2338 REVIVE_BLOCK = new class_2338(0, 64, 2);

    public static void main(String[] args) throws Exception {
        if (args.length > 0 && args[0].equals("datagen")) {
            FabricDataGenerator generator = new FabricDataGenerator();
            for (DataGeneratorEntrypoint entrypoint : entrypoints("fabric-datagen", DataGeneratorEntrypoint.class)) {
                entrypoint.onInitializeDataGenerator(generator);
            }
            System.out.println("[server] Data generation created " + generator.packs.size() + " pack(s)");
            return;
        }
        for (ModInitializer entrypoint : entrypoints("main", ModInitializer.class)) entrypoint.onInitialize();
        MinecraftServer server = startServer();
        BufferedReader input = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = input.readLine(); line != null; line = input.readLine()) handle(server, line);
    }

    /** Creates the entrypoints of one kind that fabric.mod.json names. */
    public static <T> List<T> entrypoints(String kind, Class<T> type) throws Exception {
        List<T> entrypoints = new ArrayList<>();
        // Each entry must be a plain class name with a public no-argument constructor. Fabric
        // Loader also accepts objects with an adapter, and references to static fields or methods,
        // which fail here.
        try (Reader manifest = new InputStreamReader(ConsoleHost.class.getResourceAsStream("/fabric.mod.json"), StandardCharsets.UTF_8)) {
            // A missing entrypoints object or kind throws here. Fabric Loader simply starts no
            // entrypoints of that kind.
            for (JsonElement name : JsonParser.parseReader(manifest).getAsJsonObject().getAsJsonObject("entrypoints").getAsJsonArray(kind)) {
                entrypoints.add(type.cast(Class.forName(name.getAsString()).getDeclaredConstructor().newInstance()));
            }
        }
        return entrypoints;
    }

    public static MinecraftServer startServer() {
        MinecraftServer server = new MinecraftServer();
        server.getWorld().setBlock(REVIVE_BLOCK, class_2246.field_10327);
        return server;
    }

    public static void handle(MinecraftServer server, String line) {
        line = line.strip();
        if (line.isEmpty()) return;
        String[] words = line.split("\\s+");
        try {
            // Console commands need the leading slash here. A real server console also runs them
            // without one.
            if (words[0].startsWith("/")) {
                run(server.method_3739(), line.substring(1));
            } else if (words[0].endsWith(":") && words.length > 1 && words[1].startsWith("/")) {
                run(online(server, words[0].substring(0, words[0].length() - 1)).method_64396(), line.substring(line.indexOf('/') + 1));
            } else if (words[0].equals("join") && words.length == 2) {
                server.method_3760().join(words[1]);
            } else if (words[0].equals("tick") && words.length == 1) {
                // The server ticks only when asked. A real server runs its end-of-tick events
                // about twenty times a second on its own.
                server.tick();
            } else {
                act(server, words, line);
            }
        } catch (NoSuchElementException e) {
            server.log("[server] " + e.getMessage());
        } catch (IndexOutOfBoundsException | IllegalArgumentException e) {
            server.log("[server] Cannot read: " + line);
        }
    }

    /** The actions of one online player. */
    private static void act(MinecraftServer server, String[] words, String line) {
        if (words.length < 2 || !List.of("die", "use", "click", "anvil", "craft", "give", "hold", "show").contains(words[0])) {
            throw new IllegalArgumentException();
        }
        class_3222 player = online(server, words[1]);
        switch (words[0]) {
            case "die" -> {
                class_3222 killer = words.length > 2 ? online(server, words[2]) : null;
                player.method_6033(0.0f);
                ServerLivingEntityEvents.AFTER_DEATH.invoker().afterDeath(player, new class_1282(killer));
                // A player still online is back at full max health at once. In Minecraft,
                // respawning waits until the client asks for it.
                if (server.method_3760().method_14571().contains(player)) player.method_6033(player.method_6063());
            }
            case "use" -> UseItemCallback.EVENT.invoker().interact(player, server.getWorld(), class_1268.field_5808);
            case "click" -> UseBlockCallback.EVENT.invoker().interact(player, server.getWorld(), class_1268.field_5808, new class_3965(REVIVE_BLOCK));
            case "anvil" -> {
                if (!(player.field_7512 instanceof class_1706 anvil)) throw new NoSuchElementException(words[1] + " has no anvil open");
                String[] typed = line.split("\\s+", 3);
                anvil.rename(typed.length > 2 ? typed[2] : "");
                anvil.takeOutput(player);
            }
            case "craft" -> {
                player.method_17355(new class_747((id, inventory, p) -> new class_1714(), class_2561.method_43470("Crafting Table")));
                // The result slot gets one heart whatever the grid holds. Minecraft derives the
                // result from the grid by recipe.
                player.field_7512.method_7611(0).method_53512(Lifestealmod.createHeartItem(1));
            }
            case "give" -> {
                int count = words.length > 3 ? Integer.parseInt(words[3]) : 1;
                class_1799 stack = switch (words[2]) {
                    case "heart" -> Lifestealmod.createHeartItem(count);
                    case "beacon" -> Lifestealmod.createReviveBeaconItem(count);
                    default -> throw new IllegalArgumentException();
                };
                if (!player.method_31548().method_7394(stack)) player.method_7328(stack, false);
            }
            case "hold" -> {
                int slot = Integer.parseInt(words[2]);
                if (slot < 0 || slot > 8) throw new IllegalArgumentException();
                player.method_31548().selectedSlot = slot;
            }
            case "show" -> {
                class_1661 inventory = player.method_31548();
                class_1703 screen = player.field_7512;
                server.log("[server] " + words[1] + ": max health " + player.method_6063() + ", health " + player.method_6032()
                        + ", items " + slots(inventory::method_5438, inventory.method_5439())
                        + ", screen " + slots(i -> screen.method_7611(i).method_7677(), screen.slots.size()) + ", cursor " + screen.method_34255());
            }
            default -> throw new IllegalArgumentException();
        }
    }

    private static void run(class_2168 source, String command) {
        try {
            source.method_9211().method_3734().method_9235().execute(command, source);
        } catch (CommandSyntaxException e) {
            source.method_9213(class_2561.method_43470(e.getMessage()));
        }
    }

    private static class_3222 online(MinecraftServer server, String name) {
        class_3222 player = server.method_3760().method_14566(name);
        if (player == null) throw new NoSuchElementException(name + " is not online");
        return player;
    }

    private static String slots(IntFunction<class_1799> stack, int size) {
        StringJoiner joiner = new StringJoiner(", ", "[", "]");
        for (int i = 0; i < size; i++) {
            if (!stack.apply(i).isEmpty()) joiner.add(i + ": " + stack.apply(i));
        }
        return joiner.toString();
    }
}
