// Stand-in for Minecraft's text formatting codes (class_124): only the ones the mod names.
package net.minecraft;

public enum class_124 { field_1054, field_1060, field_1061, field_1065, field_1067, field_1075 }
