// Stand-in for Minecraft's ScreenHandler (class_1703): an open screen's slots and the stack on the cursor.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1703 {
    public final List<class_1735> slots = new ArrayList<>();
    public class_1799 cursorStack = class_1799.field_8037;

    public class_1703(int slotCount) {
        for (int i = 0; i < slotCount; i++) slots.add(new class_1735());
    }

    public class_1735 method_7611(int index) {
        return slots.get(index);
    }

    public class_1799 method_34255() {
        return cursorStack;
    }

    /** Sends changed slots to the client; the console host has none. */
    public void method_7623() {
    }
}
