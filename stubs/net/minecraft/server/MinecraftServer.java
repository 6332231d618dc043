// Stand-in for Minecraft's dedicated server: one world, its players and commands; it prints what happens.
package net.minecraft.server;

import java.util.ArrayList;
import java.util.List;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1937;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_3324;

public class MinecraftServer {
    /** Every line printed, in order. */
    public final List<String> output = new ArrayList<>();
    private final class_1937 world = new class_1937(this);
    private final class_3324 playerManager = new class_3324(this);
    private final class_2170 commandManager = new class_2170();
    private final class_2168 console = new class_2168(this, null);

    /** Starts with the vanilla commands, then lets the mods register theirs. */
    public MinecraftServer() {
        CommandRegistrationCallback.EVENT.invoker().register(commandManager.method_9235(), null, null);
    }

    public class_1937 getWorld() {
        return world;
    }

    public class_2168 method_3739() {
        return console;
    }

    public class_2170 method_3734() {
        return commandManager;
    }

    public class_3324 method_3760() {
        return playerManager;
    }

    public void tick() {
        ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(this);
    }

    public void log(String line) {
        output.add(line);
        System.out.println(line);
    }
}
