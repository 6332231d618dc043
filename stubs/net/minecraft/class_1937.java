// Stand-in for Minecraft's World (class_1937): the server's one world, its blocks by position and its sounds.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.server.MinecraftServer;

public class class_1937 {
    public static final class_2338 SPAWN = new class_2338(0, 64, 0);
    private static final class_2248 AIR = new class_2248();

    private final MinecraftServer server;
    private final Map<class_2338, class_2248> blocks = new HashMap<>();

    public class_1937(MinecraftServer server) {
        this.server = server;
    }

    /** This is the server's world, never a client's. */
    public boolean method_8608() {
        return false;
    }

    public MinecraftServer method_8503() {
        return server;
    }

    public class_2248 method_8320(class_2338 pos) {
        return blocks.getOrDefault(pos, AIR);
    }

    public void setBlock(class_2338 pos, class_2248 block) {
        blocks.put(pos, block);
    }

    public void method_8396(class_1657 except, class_2338 pos, String sound, class_3419 category, float volume, float pitch) {
        server.log("[server] sound " + sound + " played at " + pos);
    }
}
