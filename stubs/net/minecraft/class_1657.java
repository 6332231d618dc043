// Stand-in for Minecraft's PlayerEntity (class_1657): a player's health, max-health attribute, inventory, open screen
// and command tags.
package net.minecraft;

import java.util.HashSet;
import java.util.Set;

public abstract class class_1657 {
    private final class_1937 world;
    private final String name;
    private final class_1324 maxHealth = new class_1324(20.0);
    private float health = 20.0f;
    private final class_1661 inventory = new class_1661();
    public class_1703 field_7512 = new class_1703(0);
    private final Set<String> commandTags = new HashSet<>();

    protected class_1657(class_1937 world, String name) {
        this.world = world;
        this.name = name;
    }

    public class_1937 method_73183() {
        return world;
    }

    public class_2561 method_5477() {
        return class_2561.method_43470(name);
    }

    /** Every player stands at the world's spawn. */
    public class_2338 method_24515() {
        return class_1937.SPAWN;
    }

    public class_1324 method_5996(String attribute) {
        return class_5134.field_23716.equals(attribute) ? maxHealth : null;
    }

    /**
     * Returns the base value, whereas Minecraft's counts attribute modifiers too.
     */
    public float method_6063() {
        return (float) maxHealth.method_6201();
    }

    public float method_6032() {
        return health;
    }

    public void method_6033(float health) {
        this.health = Math.max(0.0f, Math.min(health, method_6063()));
    }

    /**
     * Heals even at 0 health, which Minecraft's heal skips.
     */
    public void method_6025(float amount) {
        method_6033(health + amount);
    }

    public boolean method_5780(String tag) {
        return commandTags.add(tag);
    }

    public boolean method_5738(String tag) {
        return commandTags.remove(tag);
    }

    public class_1661 method_31548() {
        return inventory;
    }

    public class_1799 method_6047() {
        return inventory.method_5438(inventory.selectedSlot);
    }

    public class_1799 method_6079() {
        return inventory.method_5438(class_1661.OFF_HAND);
    }

    public class_1799 method_5998(class_1268 hand) {
        return hand == class_1268.field_5808 ? method_6047() : method_6079();
    }

    public void method_7353(class_2561 message, boolean overlay) {
        world.method_8503().log("[" + name + "] " + message.getString());
    }

    /**
     * Only logs the drop: no item entity is spawned and throwRandomly is ignored.
     */
    public void method_7328(class_1799 stack, boolean throwRandomly) {
        world.method_8503().log("[server] " + name + " dropped " + stack);
    }
}
