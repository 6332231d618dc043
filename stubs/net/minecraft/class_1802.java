// Stand-in for Minecraft's Items (class_1802): an item is its name here.
package net.minecraft;

public final class class_1802 {
    public static final String field_8137 = "field_8137";
    public static final String field_8407 = "field_8407";
    public static final String field_8668 = "field_8668";
}
