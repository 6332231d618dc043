// Stand-in for Fabric API's CommandRegistrationCallback: fired when the server builds its command tree.
package net.fabricmc.fabric.api.command.v2;

import com.mojang.brigadier.CommandDispatcher;
import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_2168;

@FunctionalInterface
public interface CommandRegistrationCallback {
    Event<CommandRegistrationCallback> EVENT = new Event<>(listeners -> (dispatcher, registryAccess, environment) ->
            listeners.forEach(listener -> listener.register(dispatcher, registryAccess, environment)));

    /** The stand-in server has no registries or environments, so it passes null for both. */
    void register(CommandDispatcher<class_2168> dispatcher, Object registryAccess, Object environment);
}
