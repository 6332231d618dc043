// Stand-in for Minecraft's EntityAttributes (class_5134): the max-health attribute, keyed by its name.
package net.minecraft;

public final class class_5134 {
    public static final String field_23716 = "max_health";
}
