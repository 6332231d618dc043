// Stand-in for Minecraft's PlayerConfigEntry (class_11560): a ban list key; its string form is the record's, name=NAME.
package net.minecraft;

public record class_11560(String name) {
}
