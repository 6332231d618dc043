// Stand-in for Minecraft's SoundEvents (class_3417): a sound is its name here.
package net.minecraft;

public final class class_3417 {
    public static final String field_14709 = "field_14709";
    public static final String field_15195 = "field_15195";
}
