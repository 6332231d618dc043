// Stand-in for Minecraft's Hand (class_1268): the main hand (field_5808) or the off hand (field_5810).
package net.minecraft;

public enum class_1268 { field_5808, field_5810 }
