// Stand-in for Minecraft's ServerCommandSource (class_2168): a player's, or the console's when the player is null.
package net.minecraft;

import java.util.function.Supplier;
import net.minecraft.server.MinecraftServer;

public class class_2168 {
    private final MinecraftServer server;
    private final class_3222 player;

    public class_2168(MinecraftServer server, class_3222 player) {
        this.server = server;
        this.player = player;
    }

    public MinecraftServer method_9211() {
        return server;
    }

    public class_3222 method_44023() {
        return player;
    }

    public class_1657 method_9228() {
        return player;
    }

    /**
     * The broadcastToOps flag is ignored here. Minecraft also tells other online operators when it
     * is true.
     */
    public void method_9226(Supplier<class_2561> feedback, boolean broadcastToOps) {
        method_9213(feedback.get());
    }

    public void method_9213(class_2561 message) {
        if (player != null) player.method_7353(message, false);
        else server.log("[console] " + message.getString());
    }
}
