// Stand-in for Fabric API's ServerPlayConnectionEvents: JOIN fires when a player has logged in.
package net.fabricmc.fabric.api.networking.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_3244;
import net.minecraft.server.MinecraftServer;

public final class ServerPlayConnectionEvents {
    public static final Event<Join> JOIN = new Event<>(listeners -> (handler, sender, server) ->
            listeners.forEach(listener -> listener.onPlayReady(handler, sender, server)));

    @FunctionalInterface
    public interface Join {
        /** The stand-in server has no packets, so sender is always null. */
        void onPlayReady(class_3244 handler, Object sender, MinecraftServer server);
    }
}
