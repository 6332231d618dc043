// Stand-in for Minecraft's CommandManager (class_2170): the command tree, with the vanilla ban, pardon and op.
package net.minecraft;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;

public class class_2170 {
    private final CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();

    public class_2170() {
        // No permission check here, so any source may run ban, pardon and op. Minecraft limits
        // these to operator level 3.
        dispatcher.register(method_9247("ban").then(method_9244("target", StringArgumentType.word())
                .executes(context -> ban(context, "Banned by an operator."))
                .then(method_9244("reason", StringArgumentType.greedyString())
                        .executes(context -> ban(context, StringArgumentType.getString(context, "reason"))))));
        dispatcher.register(method_9247("pardon").then(method_9244("target", StringArgumentType.word()).executes(context -> {
            String name = StringArgumentType.getString(context, "target");
            class_3335 bans = context.getSource().method_9211().method_3760().method_14563();
            class_3336 entry = bans.get(name);
            if (entry == null) {
                context.getSource().method_9213(class_2561.method_43470("Nothing changed. The player isn't banned"));
                return 0;
            }
            bans.method_74007(entry.method_14626());
            context.getSource().method_9226(() -> class_2561.method_43470("Unbanned " + name), true);
            return 1;
        })));
        dispatcher.register(method_9247("op").then(method_9244("target", StringArgumentType.word()).executes(context -> {
            String name = StringArgumentType.getString(context, "target");
            // A repeated name is added twice. Minecraft's op reports that nothing changed for an
            // existing operator.
            context.getSource().method_9211().method_3760().ops.add(name);
            context.getSource().method_9226(() -> class_2561.method_43470("Made " + name + " a server operator"), true);
            return 1;
        })));
    }

    private static int ban(CommandContext<class_2168> context, String reason) {
        String name = StringArgumentType.getString(context, "target");
        class_3324 players = context.getSource().method_9211().method_3760();
        if (players.method_14563().get(name) != null) {
            context.getSource().method_9213(class_2561.method_43470("Nothing changed. The player is already banned"));
            return 0;
        }
        // Any name is banned, known or not. Minecraft's ban resolves game profiles and fails for
        // an unknown player.
        players.method_14563().add(new class_3336(new class_11560(name), reason));
        class_3222 online = players.method_14566(name);
        if (online != null) players.kick(online, reason);
        context.getSource().method_9226(() -> class_2561.method_43470("Banned " + name + ": " + reason), true);
        return 1;
    }

    public CommandDispatcher<class_2168> method_9235() {
        return dispatcher;
    }

    public static ArgumentBuilder<class_2168> method_9247(String literal) {
        return new ArgumentBuilder<>(literal, null);
    }

    public static ArgumentBuilder<class_2168> method_9244(String name, ArgumentType<?> type) {
        return new ArgumentBuilder<>(name, type);
    }
}
