// Stand-in for Minecraft's Blocks (class_2246): only the revive block the mod names.
package net.minecraft;

public final class class_2246 {
    public static final class_2248 field_10327 = new class_2248();
}
