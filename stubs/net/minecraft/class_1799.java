// Stand-in for Minecraft's ItemStack (class_1799): an item, a count and a custom name component.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1799 {
    public static final class_1799 field_8037 = new class_1799(null, 0);

    private final String item;
    int count;
    final Map<String, class_2561> components = new HashMap<>();

    public class_1799(String item) {
        this(item, 1);
    }

    public class_1799(String item, int count) {
        this.item = item;
        this.count = count;
    }

    public boolean isEmpty() {
        return item == null || count <= 0;
    }

    public boolean method_31574(String item) {
        return !isEmpty() && this.item.equals(item);
    }

    public int method_7947() {
        return isEmpty() ? 0 : count;
    }

    public void method_7934(int amount) {
        if (this != field_8037) count -= amount;
    }

    public void method_57379(String component, class_2561 value) {
        components.put(component, value);
    }

    public class_2561 method_58694(String component) {
        return components.get(component);
    }

    public boolean method_57826(String component) {
        return components.containsKey(component);
    }

    /** Same item and same name: the two can share one slot. */
    boolean canStackWith(class_1799 other) {
        return !isEmpty() && other.method_31574(item) && components.equals(other.components);
    }

    class_1799 copy() {
        class_1799 copy = new class_1799(item, count);
        copy.components.putAll(components);
        return copy;
    }

    @Override
    public String toString() {
        class_2561 name = method_58694(class_9334.field_49631);
        // Prints the custom name in place of the item when one is set. Minecraft's ItemStack
        // prints the count and the item, never the name.
        return isEmpty() ? "empty" : count + " x " + (name != null ? name.getString() : item);
    }
}
