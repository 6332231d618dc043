// Stand-in for Fabric API's ServerLivingEntityEvents: AFTER_DEATH fires once an entity has died.
package net.fabricmc.fabric.api.entity.event.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_1282;
import net.minecraft.class_1657;

public final class ServerLivingEntityEvents {
    public static final Event<AfterDeath> AFTER_DEATH = new Event<>(listeners -> (entity, damageSource) ->
            listeners.forEach(listener -> listener.afterDeath(entity, damageSource)));

    @FunctionalInterface
    public interface AfterDeath {
        void afterDeath(class_1657 entity, class_1282 damageSource);
    }
}
