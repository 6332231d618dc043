// Stand-in for Minecraft's CraftingScreenHandler (class_1714): a crafting table, slot 0 its result, 1-9 its grid.
package net.minecraft;

public class class_1714 extends class_1703 {
    public class_1714() {
        super(10);
    }
}
