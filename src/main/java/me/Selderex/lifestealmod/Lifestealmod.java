/*
 * Runs a lifesteal game mode on a Fabric server by wiring event handlers and commands in
 * onInitialize, with shared helpers for building and recognising the custom "Heart" and "Revive
 * Beacon" items. Death lowers max health by 2.0 and hands a heart item to a killer or drops it. At
 * zero it sets max health to 2.0, tags the player with ELIMINATED_TAG and bans them with an "Out
 * of hearts!" reason. Using a heart item raises max health, and /withdraw turns max health back
 * into items. /revive reads that ban reason, spends a beacon and pardons, and the join handler
 * restores 10 hearts to a tagged player whose ban is gone. Ban entries are matched to player names
 * through isNameMatch, shared by the join handler and /revive.
 */
package me.Selderex.lifestealmod;

import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.fabricmc.fabric.api.event.player.UseItemCallback;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.class_124;
import net.minecraft.class_1269;
import net.minecraft.class_1324;
import net.minecraft.class_1714;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2246;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_3335;
import net.minecraft.class_3336;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_5134;
import net.minecraft.class_9334;
import net.minecraft.server.MinecraftServer;

//Custom Minecraft mod (Lifesteal & Survival)
//
//Flow of the game - When a player dies, they lose 1 heart. When killed by another player, the killer receives a heart item; otherwise a heart item is dropped. If a player runs out of hearts, they are banned from the server. Such bans can be lifted with a Revive Beacon item.
//
//Server Join: on login, a player eliminated at 1 heart of max health who is no longer banned is restored to 10 hearts.

public class Lifestealmod implements ModInitializer {
    /**
     * Prefix for the elimination tag and the name printed in the startup log.
     */
    public static final String MOD_ID = "lifestealmod";
    /**
     * Set on a player at elimination and read on join; only a player carrying this tag gets 10
     * hearts back when they join unbanned at 1 heart.
     */
    private static final String ELIMINATED_TAG = MOD_ID + ".eliminated";

    @Override
    public void onInitialize() {
        // Plain stdout log, printed once before any handler is registered.
        System.out.println("[LifestealMod] Initializing Lifesteal Mod...");

        // 1. Death Event Handling
        ServerLivingEntityEvents.AFTER_DEATH.register((entity, damageSource) -> {
            // Only player deaths change hearts; other living entities fall through with no effect.
            if (entity instanceof class_3222 player) {
                // The server is reached through the dying player; without it neither the ban
                // command nor the broadcast can run, so the handler returns early.
                MinecraftServer server = player.method_64396().method_9211();
                if (server == null) return;

                // Every heart change in this class works on this attribute's base value, in health
                // points where 2.0 equals one heart.
                class_1324 maxHealthAttr = player.method_5996(class_5134.field_23716);
                if (maxHealthAttr != null) {
                    double currentMaxHealth = maxHealthAttr.method_6201();
                    double newMaxHealth = currentMaxHealth - 2.0; // Lose 1 heart (2 health points)

                    // Example: a player at 2.0 (1 heart) dies, newMaxHealth becomes 0.0 and takes
                    // this branch; at 4.0 it becomes 2.0 and takes the else branch.
                    if (newMaxHealth <= 0) {
                        // Out of hearts! Ban the player.
                        maxHealthAttr.method_6192(2.0);
                        // The tag is what later lets the join handler tell an eliminated player
                        // from one who merely sits at 1 heart.
                        player.method_5780(ELIMINATED_TAG);

                        // The ban runs with the server's own command source, so it does not depend
                        // on the dead player's permissions.
                        class_2168 source = server.method_3739();
                        try {
                            // The reason text "Out of hearts!" is what /revive later searches for
                            // (case-insensitively), so changing it breaks revival. A failing
                            // command is only printed to the console; the broadcast below still
                            // goes out.
                            server.method_3734().method_9235().execute("ban " + player.method_5477().getString() + " Out of hearts!", source);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // Sent to everyone on the server list, not to the dying player alone.
                        server.method_3760().method_43514(class_2561.method_43470(player.method_5477().getString() + " has run out of hearts and been eliminated!")
                                .method_27695(class_124.field_1061, class_124.field_1067), false);
                    } else {
                        // Example: max 20.0 drops to 18.0, and the message below reports 9.0
                        // hearts.
                        maxHealthAttr.method_6192(newMaxHealth);
                        // Current health is clamped so it never exceeds the reduced maximum.
                        if (player.method_6032() > newMaxHealth) {
                            player.method_6033((float) newMaxHealth);
                        }
                        player.method_7353(class_2561.method_43470("You died and lost a heart! Max health is now " + (newMaxHealth / 2.0) + " hearts.")
                                .method_27692(class_124.field_1061), false);

                        // Transfer heart to attacker if killed by player
                        if (damageSource.method_5529() != null && damageSource.method_5529() instanceof class_3222 attacker) {
                            // The killer gets a one-count Heart item instead of a direct
                            // max-health change; they must use it to gain the heart.
                            class_1799 heartItem = createHeartItem(1);
                            // If the inventory cannot take the item, it is dropped at the killer
                            // instead of being lost.
                            if (!attacker.method_31548().method_7394(heartItem)) {
                                attacker.method_7328(heartItem, false);
                            }
                            attacker.method_7353(class_2561.method_43470("You gained a heart from eliminating " + player.method_5477().getString() + "!")
                                    .method_27692(class_124.field_1060), false);
                        } else {
                            // Drop heart on the ground
                            player.method_7328(createHeartItem(1), true);
                        }
                    }
                }
            }
        });

        // 2. Player Join Event to restore health after a lifted ban
        ServerPlayConnectionEvents.JOIN.register((handler, sender, server) -> {
            // Runs for every join; only players at 1 heart or less (max 2.0) go on to the ban
            // check.
            class_3222 player = handler.method_32311();
            class_1324 maxHealthAttr = player.method_5996(class_5134.field_23716);

            // An eliminated player keeps max 2.0 from the death handler, so this threshold picks
            // them out; anyone above it skips the ban scan entirely.
            if (maxHealthAttr != null && maxHealthAttr.method_6201() <= 2.0) {
                // Verify if they are still banned. If not, restore 10 hearts immediately.
                class_3335 banList = server.method_3760().method_14563();

                // Ban entries are matched by the string form of their key, since the key is
                // compared to the player's name with isNameMatch rather than by identity.
                boolean isStillBanned = false;
                // Null entries or keys are skipped; the first match ends the scan.
                for (class_3336 entry : banList.method_14632()) {
                    if (entry == null || entry.method_14626() == null) continue;

                    String keyStr = entry.method_14626().toString();
                    if (isNameMatch(keyStr, player.method_5477().getString())) {
                        isStillBanned = true;
                        break;
                    }
                }

                // Both conditions are needed: not banned anymore, and carrying the elimination
                // tag. A player who simply withdrew down to a low heart count has no tag and is
                // left alone.
                if (!isStillBanned && player.method_5738(ELIMINATED_TAG)) {
                    // Their out-of-hearts ban was lifted, restore their 10 hearts!
                    if (maxHealthAttr.method_6201() < 20.0) {
                        // Max health and current health are both set to 20.0 (10 hearts) in one
                        // step.
                        maxHealthAttr.method_6192(20.0);
                        player.method_6033(20.0f);
                    }
                }
            }
        });

        // 2.5 Server End Tick for crafting result slot protection
        ServerTickEvents.END_SERVER_TICK.register(server -> {
            // Runs at the end of every server tick for every online player, so it reacts to a
            // crafting result as soon as one appears.
            for (class_3222 player : server.method_3760().method_14571()) {
                // Only applies while the player's open screen handler is the crafting type matched
                // here; other open menus are ignored.
                if (player.field_7512 instanceof class_1714 craftingHandler) {
                    // Slot 0 of that handler is treated as the result slot; only a Heart item
                    // there triggers the check.
                    class_1799 resultStack = craftingHandler.method_7611(0).method_7677();
                    if (isHeartItem(resultStack)) {
                        // Example: max 14.0 gives 7 hearts; one Heart item held adds 1, so total 8
                        // exceeds 7 and the result is cleared.
                        int currentHearts = (int) (player.method_6063() / 2.0);
                        int heartItemsInInv = countHeartItemsInInventory(player);
                        int totalHearts = currentHearts + heartItemsInInv;

                        // The cap of 7 counts hearts already owned plus Heart items in inventory
                        // and on the cursor, so stockpiling items cannot bypass it.
                        if (totalHearts > 7) {
                            // Clear the crafting result slot
                            craftingHandler.method_7611(0).method_53512(class_1799.field_8037);
                            // Called right after emptying the slot so the change is pushed to the
                            // client.
                            craftingHandler.method_7623();
                        }
                    }
                }
            }
        });

        // 3. Item Use Event (Consuming Hearts in Hand)
        UseItemCallback.EVENT.register((player, world, hand) -> {
            // Reads the stack in the hand that triggered the use event.
            class_1799 stack = player.method_5998(hand);
            // Only server-side uses of a recognised Heart item by a server player are handled;
            // everything else falls through to the final return.
            if (!world.method_8608() && isHeartItem(stack) && player instanceof class_3222 sPlayer) {
                class_1324 maxHealthAttr = sPlayer.method_5996(class_5134.field_23716);
                if (maxHealthAttr != null) {
                    double currentMaxHealth = maxHealthAttr.method_6201();
                    // 40.0 (20 hearts) is the same cap /heartgive enforces; at or above it the
                    // item is kept and nothing changes.
                    if (currentMaxHealth >= 40.0) {
                        sPlayer.method_7353(class_2561.method_43470("You have reached the maximum health limit!").method_27692(class_124.field_1061), false);
                        return class_1269.field_5811;
                    }

                    // Consume heart
                    stack.method_7934(1);
                    // Example: max 18.0 becomes 20.0, one item is removed from the stack, and the
                    // player is healed by 2.0 so the new heart is filled.
                    double newMaxHealth = currentMaxHealth + 2.0;
                    maxHealthAttr.method_6192(newMaxHealth);
                    // Heals exactly the added heart.
                    sPlayer.method_6025(2.0f);

                    // Play sound
                    world.method_8396(null, sPlayer.method_24515(), class_3417.field_14709, class_3419.field_15248, 0.8f, 1.5f);

                    sPlayer.method_7353(class_2561.method_43470("You consumed a heart! Max health is now " + (newMaxHealth / 2.0) + " hearts.")
                            .method_27692(class_124.field_1060), false);

                    // field_5812 is returned only after a heart was used; every other path in this
                    // handler returns field_5811.
                    return class_1269.field_5812;
                }
            }
            // Reached for client-side calls, non-heart items or a missing attribute.
            return class_1269.field_5811;
        });

        ReviveHandler.register(); // before the hint listener, which ends UseBlockCallback on the revive block
        // 4. Right-clicking the revive block shows the /revive hint
        UseBlockCallback.EVENT.register((player, world, hand, hitResult) -> {
            // The block under the click is tested against a single block type; only that block
            // shows the hint.
            if (world.method_8320(hitResult.method_17777()).method_27852(class_2246.field_10327)) {
                if (!world.method_8608() && player instanceof class_3222 sPlayer) {
                    sPlayer.method_7353(class_2561.method_43470("Type /revive <username> to revive a player.").method_27692(class_124.field_1054), false);
                }
                // Returns field_5812 for that block on both client and server, though only the
                // server side sends the chat hint.
                return class_1269.field_5812;
            }
            // Any other block returns field_5811.
            return class_1269.field_5811;
        });

        // 5. Register Commands (/withdraw, /hearts, /heartgive, /resethearts, /revive)
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> {

            // Command: /withdraw <amount>
            dispatcher.register(class_2170.method_9247("withdraw")
                    .then(class_2170.method_9244("amount", IntegerArgumentType.integer(1))
                            .executes(context -> {
                                // Only players can withdraw; console or other sources get 0 with
                                // no message.
                                class_3222 sender = context.getSource().method_44023();
                                if (sender == null) return 0;

                                int amount = IntegerArgumentType.getInteger(context, "amount");
                                class_1324 maxHealthAttr = sender.method_5996(class_5134.field_23716);

                                if (maxHealthAttr == null) return 0;

                                double currentMaxHealth = maxHealthAttr.method_6201();
                                // Each withdrawn heart costs 2.0 max health; the argument's
                                // minimum of 1 keeps the cost positive.
                                double healthCost = amount * 2.0;

                                // Example: max 10.0 withdrawing 3 costs 6.0 and leaves 4.0, which
                                // is allowed; withdrawing 4 leaves 2.0, which is refused.
                                if (currentMaxHealth - healthCost < 4.0) { // Prevent going below 2 hearts
                                    sender.method_7353(class_2561.method_43470("You cannot withdraw that many hearts! You must keep at least 2 hearts.").method_27692(class_124.field_1061), false);
                                    return 0;
                                }

                                // The new maximum is the value already checked above.
                                maxHealthAttr.method_6192(currentMaxHealth - healthCost);
                                // Current health is lowered to the new maximum when it would
                                // exceed it, as in the death handler.
                                if (sender.method_6032() > currentMaxHealth - healthCost) {
                                    sender.method_6033((float) (currentMaxHealth - healthCost));
                                }

                                // One stack holding all withdrawn hearts; if it does not fit in
                                // the inventory it is dropped at the player.
                                class_1799 heartItem = createHeartItem(amount);
                                if (!sender.method_31548().method_7394(heartItem)) {
                                    sender.method_7328(heartItem, false);
                                }

                                sender.method_7353(class_2561.method_43470("You successfully withdrew " + amount + " heart(s)!").method_27692(class_124.field_1060), false);
                                return 1;
                            })));

            // Command: /hearts <username> (Admin Only)
            dispatcher.register(class_2170.method_9247("hearts")

                    .then(class_2170.method_9244("username", StringArgumentType.string())
                            .executes(context -> {
                                class_2168 source = context.getSource();

                                // Manual operator check for player senders
                                if (source.method_9228() instanceof class_3222 player) {
                                    // Only player senders reach this loop; any non-player source
                                    // skips it and runs the command. Names from the server's
                                    // operator list are compared case-insensitively with the
                                    // sender's name.
                                    boolean isOp = false;
                                    for (String name : source.method_9211().method_3760().method_14584()) {
                                        if (name.equalsIgnoreCase(player.method_5477().getString())) {
                                            isOp = true;
                                            break;
                                        }
                                    }
                                    if (!isOp) {
                                        source.method_9213(class_2561.method_43470("You do not have permission to use this command!"));
                                        return 0;
                                    }
                                }

                                // Trimmed because StringArgumentType.string() accepts quoted input
                                // that may include spaces.
                                String targetName = StringArgumentType.getString(context, "username").trim();
                                MinecraftServer server = source.method_9211();
                                // Only online players can be looked up; offline names get an
                                // error.
                                class_3222 targetPlayer = server.method_3760().method_14566(targetName);

                                if (targetPlayer == null) {
                                    source.method_9213(class_2561.method_43470("Player '" + targetName + "' is not online!"));
                                    return 0;
                                }

                                class_1324 maxHealthAttr = targetPlayer.method_5996(class_5134.field_23716);
                                // Falls back to 20.0 for display only when the attribute is
                                // missing.
                                double maxHealth = maxHealthAttr != null ? maxHealthAttr.method_6201() : 20.0;
                                double currentHealth = targetPlayer.method_6032();

                                // Health points are halved into hearts, so odd values show as
                                // fractions, e.g. 7.0 health is 3.5 hearts.
                                double maxHearts = maxHealth / 2.0;
                                double currentHearts = currentHealth / 2.0;

                                // The reply is built lazily from a supplier; the second argument
                                // keeps it from going to other operators.
                                source.method_9226(() -> class_2561.method_43470(targetPlayer.method_5477().getString() + " currently has " + currentHearts + " / " + maxHearts + " hearts.")
                                        .method_27692(class_124.field_1065), false);
                                return 1;
                            })));

            // Command: /heartgive <username> <amount> (Admin Only)
            dispatcher.register(class_2170.method_9247("heartgive")

                    .then(class_2170.method_9244("username", StringArgumentType.string())
                            .then(class_2170.method_9244("amount", IntegerArgumentType.integer(1))
                                    .executes(context -> {
                                        class_2168 source = context.getSource();

                                        // Manual operator check for player senders
                                        if (source.method_9228() instanceof class_3222 player) {
                                            // Same case-insensitive operator check as /hearts.
                                            boolean isOp = false;
                                            for (String name : source.method_9211().method_3760().method_14584()) {
                                                if (name.equalsIgnoreCase(player.method_5477().getString())) {
                                                    isOp = true;
                                                    break;
                                                }
                                            }
                                            if (!isOp) {
                                                source.method_9213(class_2561.method_43470("You do not have permission to use this command!"));
                                                return 0;
                                            }
                                        }

                                        String targetName = StringArgumentType.getString(context, "username").trim();
                                        int amount = IntegerArgumentType.getInteger(context, "amount");
                                        MinecraftServer server = source.method_9211();
                                        class_3222 targetPlayer = server.method_3760().method_14566(targetName);

                                        if (targetPlayer == null) {
                                            source.method_9213(class_2561.method_43470("Player '" + targetName + "' is not online!"));
                                            return 0;
                                        }

                                        class_1324 maxHealthAttr = targetPlayer.method_5996(class_5134.field_23716);
                                        if (maxHealthAttr == null) return 0;

                                        double currentMaxHealth = maxHealthAttr.method_6201();
                                        // Cap of 40.0, the same one applied to consuming a Heart
                                        // item.
                                        double maxAllowedHealth = 40.0; // 20 hearts max

                                        if (currentMaxHealth >= maxAllowedHealth) {
                                            source.method_9213(class_2561.method_43470(targetPlayer.method_5477().getString() + " already has the maximum of 20 hearts!"));
                                            return 0;
                                        }

                                        // Extra hearts past the cap are dropped. Example: max 36.0
                                        // with amount 5 gives min(46.0, 40.0) = 40.0.
                                        double newMaxHealth = Math.min(currentMaxHealth + (amount * 2.0), maxAllowedHealth);
                                        maxHealthAttr.method_6192(newMaxHealth);
                                        // Heals by the amount actually added, 4.0 in the example
                                        // above, not by the requested amount; the messages still
                                        // report the requested amount.
                                        targetPlayer.method_6025((float) (newMaxHealth - currentMaxHealth));

                                        targetPlayer.method_7353(class_2561.method_43470("An admin gave you " + amount + " heart(s)! Your max health is now " + (newMaxHealth / 2.0) + " hearts.")
                                                .method_27692(class_124.field_1060), false);
                                        source.method_9226(() -> class_2561.method_43470("Successfully gave " + amount + " heart(s) to " + targetPlayer.method_5477().getString() + ".")
                                                .method_27692(class_124.field_1060), false);
                                        return 1;
                                    }))));

            // Command: /resethearts <username> (Admin Only)
            dispatcher.register(class_2170.method_9247("resethearts")

                    .then(class_2170.method_9244("username", StringArgumentType.string())
                            .executes(context -> {
                                // Same player-only operator check as the other admin commands.
                                class_2168 source = context.getSource();

                                // Manual operator check for player senders
                                if (source.method_9228() instanceof class_3222 player) {
                                    boolean isOp = false;
                                    for (String name : source.method_9211().method_3760().method_14584()) {
                                        if (name.equalsIgnoreCase(player.method_5477().getString())) {
                                            isOp = true;
                                            break;
                                        }
                                    }
                                    if (!isOp) {
                                        source.method_9213(class_2561.method_43470("You do not have permission to use this command!"));
                                        return 0;
                                    }
                                }

                                String targetName = StringArgumentType.getString(context, "username").trim();
                                MinecraftServer server = source.method_9211();
                                class_3222 targetPlayer = server.method_3760().method_14566(targetName);

                                if (targetPlayer == null) {
                                    source.method_9213(class_2561.method_43470("Player '" + targetName + "' is not online!"));
                                    return 0;
                                }

                                class_1324 maxHealthAttr = targetPlayer.method_5996(class_5134.field_23716);
                                if (maxHealthAttr == null) return 0;

                                maxHealthAttr.method_6192(20.0); // Set back to 10 hearts
                                // Current health is refilled as well; unlike /revive, no ban is
                                // touched and the elimination tag is left as it is.
                                targetPlayer.method_6033(20.0f);

                                targetPlayer.method_7353(class_2561.method_43470("Your hearts have been reset to 10 by an admin!")
                                        .method_27692(class_124.field_1060), false);
                                source.method_9226(() -> class_2561.method_43470("Successfully reset " + targetPlayer.method_5477().getString() + "'s hearts to 10.")
                                        .method_27692(class_124.field_1060), false);
                                return 1;
                            })));

            // Command: /revive <username>
            dispatcher.register(class_2170.method_9247("revive")
                    .then(class_2170.method_9244("username", StringArgumentType.word())
                            .executes(context -> {
                                // Only a player can revive, since the beacon must come from the
                                // sender's hands or inventory.
                                class_3222 sender = context.getSource().method_44023();
                                if (sender == null) return 0;

                                // word() already forbids spaces; the trimmed name is matched
                                // against ban entries and later passed to the pardon command.
                                String targetName = StringArgumentType.getString(context, "username").trim();
                                MinecraftServer server = context.getSource().method_9211();
                                if (server == null) return 0;

                                // Check the ban list by key string
                                class_3335 banList = server.method_3760().method_14563();

                                // First ban entry whose key string matches the name, using the
                                // same matching as the join handler.
                                class_3336 banEntry = null;
                                for (class_3336 entry : banList.method_14632()) {
                                    if (entry == null || entry.method_14626() == null) continue;

                                    String keyStr = entry.method_14626().toString();
                                    if (isNameMatch(keyStr, targetName)) {
                                        banEntry = entry;
                                        break;
                                    }
                                }

                                if (banEntry == null) {
                                    sender.method_7353(class_2561.method_43470("Player '" + targetName + "' is not banned!").method_27692(class_124.field_1061), false);
                                    return 0;
                                }

                                // Check if ban reason was out of hearts
                                String banReason = banEntry.method_14503();
                                // Only bans whose reason contains "out of hearts" in any letter
                                // case qualify, which matches the reason given by the death
                                // handler's ban command; a null reason counts as a different ban.
                                boolean isOutOfHearts = banReason != null && banReason.toLowerCase().contains("out of hearts");

                                if (!isOutOfHearts) {
                                    sender.method_7353(class_2561.method_43470("Player '" + targetName + "' was banned for another reason and cannot be revived!").method_27692(class_124.field_1061), false);
                                    return 0;
                                }

                                // Check for Revive Beacon item (in Mainhand, Offhand, or Inventory)
                                class_1799 foundBeacon = null;
                                // Search order is main hand, then off hand, then inventory slots
                                // from index 0; the first beacon found is the one used.
                                if (isReviveBeacon(sender.method_6047())) {
                                    foundBeacon = sender.method_6047();
                                } else if (isReviveBeacon(sender.method_6079())) {
                                    foundBeacon = sender.method_6079();
                                } else {
                                    // Scans every slot the inventory reports, stopping at the
                                    // first beacon.
                                    for (int i = 0; i < sender.method_31548().method_5439(); i++) {
                                        class_1799 slotItem = sender.method_31548().method_5438(i);
                                        if (isReviveBeacon(slotItem)) {
                                            foundBeacon = slotItem;
                                            break;
                                        }
                                    }
                                }

                                if (foundBeacon == null) {
                                    sender.method_7353(class_2561.method_43470("You need a Revive Beacon in your inventory to revive someone!").method_27692(class_124.field_1061), false);
                                    return 0;
                                }

                                // Consume beacon
                                foundBeacon.method_7934(1);

                                // Pardon the banned player
                                try {
                                    // The pardon runs as the server source. The beacon has already
                                    // been spent by now, and a failing command is only printed
                                    // before the broadcast still runs.
                                    server.method_3734().method_9235().execute("pardon " + targetName, server.method_3739());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                // If they are online, set their hearts back to 10
                                for (class_3222 targetPlayer : server.method_3760().method_14571()) {
                                    // Case-insensitive name match; any online player with that
                                    // name is set to 20.0 max and full health right away.
                                    if (targetPlayer.method_5477().getString().equalsIgnoreCase(targetName)) {
                                        class_1324 maxHealth = targetPlayer.method_5996(class_5134.field_23716);
                                        if (maxHealth != null) {
                                            maxHealth.method_6192(20.0);
                                        }
                                        targetPlayer.method_6033(20.0f);
                                    }
                                }

                                // Broadcast revival
                                server.method_3760().method_43514(class_2561.method_43470(sender.method_5477().getString() + " has revived " + targetName + " back to 10 hearts!")
                                        .method_27695(class_124.field_1060, class_124.field_1067), false);
                                return 1;
                            })));
        });
    }

    /**
     * Adds up stack counts, not stacks, so a single stack of 5 Heart items counts as 5.
     */
    private static int countHeartItemsInInventory(class_3222 player) {
        int count = 0;
        // Search player items
        for (int i = 0; i < player.method_31548().method_5439(); i++) {
            class_1799 stack = player.method_31548().method_5438(i);
            if (isHeartItem(stack)) {
                count += stack.method_7947();
            }
        }
        // Search cursor item
        class_1799 cursorStack = player.field_7512.method_34255();
        if (isHeartItem(cursorStack)) {
            count += cursorStack.method_7947();
        }
        return count;
    }

    /**
     * Compares a ban entry's key string with a player name, case-insensitively. A null key, a null
     * name or an empty name never matches.
     */
    static boolean isNameMatch(String entryKeyStr, String targetName) {
        if (entryKeyStr == null || targetName == null || targetName.isEmpty()) return false;
        // Direct match when the key string is the name itself.
        if (entryKeyStr.equalsIgnoreCase(targetName)) {
            return true;
        }
        // Match formats like name=Player or name='Player'
        String lowerKeyStr = entryKeyStr.toLowerCase();
        String lowerTarget = targetName.toLowerCase();
        // Three patterns, any one matches: "name=" plus the target as a whole word, the target
        // quoted as name='...', or the key ending in "=" plus the target. Example: "name=steve,"
        // matches steve, while "name=steven" fails the first check.
        return containsWholeName(lowerKeyStr, "name=" + lowerTarget) ||
                lowerKeyStr.contains("name='" + lowerTarget + "'") ||
                lowerKeyStr.endsWith("=" + lowerTarget);
    }

    /**
     * Finds token in text only where it is not followed by a letter, digit or underscore, so a
     * name is not matched as the prefix of a longer name.
     */
    private static boolean containsWholeName(String text, String token) {
        int idx = text.indexOf(token);
        while (idx >= 0) {
            int end = idx + token.length();
            // Token at the very end of the text has no following character and counts as whole.
            if (end >= text.length()) return true;
            char next = text.charAt(end);
            // Any other following character, such as a comma, space or brace, ends the name.
            if (!Character.isLetterOrDigit(next) && next != '_') return true;
            // Searching again from idx + 1 finds later occurrences after a rejected prefix match,
            // e.g. "name=steven, name=steve" still matches steve.
            idx = text.indexOf(token, idx + 1);
        }
        return false;
    }

    /**
     * A Heart is a base item of type field_8137 with a bold, red-styled "Heart" custom name;
     * isHeartItem builds one again to get the name it compares against, so both must stay in step.
     */
    public static class_1799 createHeartItem(int count) {
        class_1799 heartItem = new class_1799(class_1802.field_8137, count);
        heartItem.method_57379(class_9334.field_49631, class_2561.method_43470("Heart").method_27695(class_124.field_1061, class_124.field_1067));
        return heartItem;
    }

    /**
     * Same scheme as createHeartItem with base item field_8668 and the name "Revive Beacon".
     */
    public static class_1799 createReviveBeaconItem(int count) {
        class_1799 reviveBeacon = new class_1799(class_1802.field_8668, count);
        reviveBeacon.method_57379(class_9334.field_49631, class_2561.method_43470("Revive Beacon").method_27695(class_124.field_1075, class_124.field_1067));
        return reviveBeacon;
    }

    /**
     * Unlike isHeartItem this has no null check, so callers must pass a non-null stack.
     */
    public static boolean isReviveBeacon(class_1799 stack) {
        if (!stack.method_31574(class_1802.field_8668)) return false;
        class_2561 customName = stack.method_58694(class_9334.field_49631);
        // A match needs the custom name to equal the text built by createReviveBeaconItem, style
        // included, so plain text with the same words but different formatting does not match.
        return customName != null && customName.equals(createReviveBeaconItem(1).method_58694(class_9334.field_49631));
    }

    /**
     * True only for a non-null stack of the heart base item whose custom name equals the one
     * createHeartItem sets; a stack of that base item with no custom name is not a Heart.
     */
    public static boolean isHeartItem(class_1799 stack) {
        if (stack == null || !stack.method_31574(class_1802.field_8137)) return false;
        class_2561 customName = stack.method_58694(class_9334.field_49631);
        return customName != null && customName.equals(createHeartItem(1).method_58694(class_9334.field_49631));
    }
}
