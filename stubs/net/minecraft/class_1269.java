// Stand-in for Minecraft's ActionResult (class_1269): PASS (field_5811) lets the next listener act, SUCCESS (field_5812) stops.
package net.minecraft;

public enum class_1269 { field_5811, field_5812 }
