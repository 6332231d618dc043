// Stand-in for Minecraft's BannedPlayerEntry (class_3336): a ban's key (method_14626) and reason (method_14503).
package net.minecraft;

public record class_3336(class_11560 method_14626, String method_14503) {
}
