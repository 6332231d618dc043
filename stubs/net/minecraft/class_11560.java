// Stand-in for Minecraft's PlayerConfigEntry (class_11560): a ban list key, printed as the bare player name.
package net.minecraft;

public record class_11560(String name) {
    @Override
    public String toString() {
        return name;
    }
}
