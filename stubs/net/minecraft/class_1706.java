// Stand-in for Minecraft's AnvilScreenHandler (class_1706): inputs in slots 0 and 1, the renamed output in slot 2.
package net.minecraft;

public class class_1706 extends class_1703 {
    public class_1706(int syncId, class_1661 inventory) {
        super(3);
    }

    /** The player types a name: the output is a copy of slot 0 carrying that name, or no name when blank. */
    public void rename(String name) {
        class_1799 output = method_7611(0).method_7677().copy();
        if (name.isBlank()) output.components.remove(class_9334.field_49631);
        else output.method_57379(class_9334.field_49631, class_2561.method_43470(name));
        method_7611(2).method_53512(output);
    }

    /** The player takes the output onto the cursor; the take hook runs once the output slot is empty. */
    public void takeOutput(class_1657 player) {
        class_1799 output = method_7611(2).method_7677();
        method_7611(2).method_53512(class_1799.field_8037);
        cursorStack = output;
        method_24923(player, output);
    }

    /** Taking the output uses up the input. */
    public void method_24923(class_1657 player, class_1799 stack) {
        method_7611(0).method_53512(class_1799.field_8037);
    }
}
