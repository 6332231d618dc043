// Stand-in for Minecraft's DataComponentTypes (class_9334): the custom-name component, keyed by its name.
package net.minecraft;

public final class class_9334 {
    public static final String field_49631 = "custom_name";
}
