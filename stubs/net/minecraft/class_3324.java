// Stand-in for Minecraft's PlayerManager (class_3324): who is online, whose data is kept, the ops and the ban list.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.server.MinecraftServer;

public class class_3324 {
    private final MinecraftServer server;
    private final List<class_3222> players = new ArrayList<>();
    private final Map<String, class_3222> playerData = new HashMap<>();
    private final class_3335 bans = new class_3335();
    public final List<String> ops = new ArrayList<>();

    public class_3324(MinecraftServer server) {
        this.server = server;
    }

    public void method_43514(class_2561 message, boolean overlay) {
        // Only logs the message. Minecraft also sends it to every online player.
        server.log("[broadcast] " + message.getString());
    }

    public class_3335 method_14563() {
        return bans;
    }

    public List<class_3222> method_14571() {
        return players;
    }

    public String[] method_14584() {
        return ops.toArray(new String[0]);
    }

    public class_3222 method_14566(String name) {
        return players.stream().filter(player -> player.method_5477().getString().equalsIgnoreCase(name)).findFirst().orElse(null);
    }

    /** NAME logs in with the data kept from their last visit, unless banned or already online. */
    public void join(String name) {
        class_3336 ban = bans.get(name);
        if (ban != null || method_14566(name) != null) {
            server.log("[server] " + name + " was refused: " + (ban != null ? ban.method_14503() : "already online"));
            return;
        }
        class_3222 player = playerData.computeIfAbsent(name.toLowerCase(Locale.ROOT), key -> new class_3222(server.getWorld(), name));
        players.add(player);
        server.log("[server] " + name + " joined the game");
        ServerPlayConnectionEvents.JOIN.invoker().onPlayReady(new class_3244(player), null, server);
    }

    public void kick(class_3222 player, String reason) {
        players.remove(player);
        server.log("[server] " + player.method_5477().getString() + " was kicked: " + reason);
    }
}
