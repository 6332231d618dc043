// Stand-in for Minecraft's BannedPlayerList (class_3335).
package net.minecraft;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class class_3335 {
    private final List<class_3336> entries = new ArrayList<>();

    public Collection<class_3336> method_14632() {
        return entries;
    }

    public void method_74007(class_11560 key) {
        entries.removeIf(entry -> entry.method_14626().equals(key));
    }

    public void add(class_3336 entry) {
        entries.add(entry);
    }

    /** The entry whose key is this name, ignoring case, or null. */
    public class_3336 get(String name) {
        return entries.stream().filter(entry -> entry.method_14626().name().equalsIgnoreCase(name)).findFirst().orElse(null);
    }
}
