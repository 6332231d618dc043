// Stand-in for Minecraft's PlayerInventory (class_1661): main slots 0-35 (0-8 the hotbar) and the off hand, 36.
package net.minecraft;

import java.util.Arrays;

public class class_1661 {
    public static final int OFF_HAND = 36;

    private final class_1799[] stacks = new class_1799[37];
    public int selectedSlot;

    public class_1661() {
        Arrays.fill(stacks, class_1799.field_8037);
    }

    public int method_5439() {
        return stacks.length;
    }

    public class_1799 method_5438(int slot) {
        return stacks[slot];
    }

    /** Merges into a stack of the same item and name, else takes an empty main slot; true when all of it fit. */
    public boolean method_7394(class_1799 stack) {
        for (int i = 0; i < OFF_HAND; i++) {
            if (stacks[i].canStackWith(stack)) {
                stacks[i].count += stack.count;
                stack.count = 0;
                return true;
            }
        }
        for (int i = 0; i < OFF_HAND; i++) {
            if (stacks[i].isEmpty()) {
                stacks[i] = stack.copy();
                stack.count = 0;
                return true;
            }
        }
        return false;
    }
}
