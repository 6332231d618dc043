// Stand-in for Brigadier's StringReader: walks a typed command line word by word.
package com.mojang.brigadier;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class StringReader {
    private final String string;
    private int cursor;

    public StringReader(String string) {
        this.string = string;
    }

    public boolean canRead() {
        return cursor < string.length();
    }

    public char peek() {
        return string.charAt(cursor);
    }

    public int getCursor() {
        return cursor;
    }

    public void setCursor(int cursor) {
        this.cursor = cursor;
    }

    /**
     * Stops only at a space, whereas Brigadier's also stops at any character other than letters,
     * digits and _ - . +.
     */
    public String readUnquotedString() {
        int start = cursor;
        while (canRead() && string.charAt(cursor) != ' ') cursor++;
        return string.substring(start, cursor);
    }

    /** One word, or a "quoted string" that may hold spaces. */
    public String readString() throws CommandSyntaxException {
        // Brigadier also allows single quotes and backslash escapes.
        if (!canRead() || string.charAt(cursor) != '"') return readUnquotedString();
        int end = string.indexOf('"', cursor + 1);
        if (end < 0) throw new CommandSyntaxException("Unclosed quoted string at: " + string.substring(cursor));
        String quoted = string.substring(cursor + 1, end);
        cursor = end + 1;
        return quoted;
    }

    public String readRemaining() {
        String rest = string.substring(cursor);
        cursor = string.length();
        return rest;
    }
}
