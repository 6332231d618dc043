// Stand-in for Brigadier's CommandDispatcher: holds the registered command tree and runs typed lines through it.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class CommandDispatcher<S> {
    private final ArgumentBuilder<S> root = new ArgumentBuilder<>(null, null);

    public void register(ArgumentBuilder<S> command) {
        root.then(command);
    }

    public int execute(String input, S source) throws CommandSyntaxException {
        StringReader reader = new StringReader(input.strip());
        CommandContext<S> context = new CommandContext<>(source);
        ArgumentBuilder<S> node = root;
        while (reader.canRead()) {
            // Takes the first child that parses, without backtracking; Brigadier weighs every
            // matching child and keeps the best parse.
            node = node.parseChild(reader, context);
            if (!reader.canRead()) break;
            if (reader.peek() != ' ') throw new CommandSyntaxException("Expected whitespace to end one argument, found: " + reader.readRemaining());
            reader.setCursor(reader.getCursor() + 1);
        }
        if (node.getCommand() == null) throw new CommandSyntaxException("Unknown or incomplete command: " + input);
        return node.getCommand().run(context);
    }
}
