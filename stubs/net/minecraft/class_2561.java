// Stand-in for Minecraft's Text (class_2561): a literal string and its formatting; the console shows the string only.
package net.minecraft;

import java.util.EnumSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

public class class_2561 {
    private final String string;
    private final Set<class_124> formattings = EnumSet.noneOf(class_124.class);

    private class_2561(String string) {
        this.string = string;
    }

    public static class_2561 method_43470(String string) {
        return new class_2561(string);
    }

    public class_2561 method_27692(class_124 formatting) {
        // Colors pile up in the set. Minecraft's style keeps only the last color formatting
        // applied.
        formattings.add(formatting);
        return this;
    }

    public class_2561 method_27695(class_124... formattings) {
        this.formattings.addAll(List.of(formattings));
        return this;
    }

    public String getString() {
        return string;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof class_2561 text && string.equals(text.string) && formattings.equals(text.formattings);
    }

    @Override
    public int hashCode() {
        return Objects.hash(string, formattings);
    }
}
