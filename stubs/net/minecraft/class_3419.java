// Stand-in for Minecraft's SoundCategory (class_3419): only the one the mod names.
package net.minecraft;

public enum class_3419 { field_15248 }
