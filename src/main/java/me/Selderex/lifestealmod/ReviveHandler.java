/*
 * Turns a right-click on one specific block, made while holding a revive beacon, into an anvil
 * menu that lifts a ban by player name. The block-use listener checks the world flag, the block,
 * the held stack and the player type in that order, then opens the menu and returns the cancelling
 * result. Any check that fails falls through to the result at the end. When the output is taken,
 * the menu reads a name, removes the first matching ban entry, restores any online player of that
 * name to 20 max health and announces the revive.
 */
package me.Selderex.lifestealmod;

import java.util.Optional;

import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.minecraft.class_11560;
import net.minecraft.class_124;
import net.minecraft.class_1269;
import net.minecraft.class_1324;
import net.minecraft.class_1657;
import net.minecraft.class_1706;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_3335;
import net.minecraft.class_3336;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_5134;
import net.minecraft.class_747;
import net.minecraft.class_9334;
import net.minecraft.server.MinecraftServer;

public class ReviveHandler {
    /**
     * Each call adds another listener, so calling this more than once would run the revive logic
     * more than once per click.
     */
    public static void register() {
        UseBlockCallback.EVENT.register((player, world, hand, hitResult) -> {
            if (!world.method_8608()) {
                // Only react to the revive block
                if (world.method_8320(hitResult.method_17777()).method_27852(class_2246.field_10327)) {
                    
                    // The stack comes from the hand that fired the event, so a beacon held in the
                    // other hand does not count for this click.
                    class_1799 heldStack = player.method_5998(hand);

                    // Opens only for a player holding a revive beacon
                    if (Lifestealmod.isReviveBeacon(heldStack)) {
                        
                        // Only a class_3222 player can be shown the menu through method_17355; any
                        // other player falls through to the result at the end.
                        if (player instanceof class_3222 serverPlayer) {
                            // Captured for the menu callback; it may be null, and the server check below then
                            // skips the whole revive.
                            MinecraftServer server = world.method_8503();

                            // Create the Anvil Menu
                            serverPlayer.method_17355(new class_747((id, inv, p) -> new class_1706(id, inv) {
                                {
                                    // 1. Put the placeholder item in Slot 0 (The Left Input "Name" Slot)
                                    method_7611(0).method_53512(new class_1799(class_1802.field_8407));

                                    // 2. Put the placeholder item in Slot 1 (The Right "Target" Slot)
                                    method_7611(1).method_53512(new class_1799(class_1802.field_8407));
                                }

                                // The taken stack and slot 0 are read before delegating to super,
                                // so the lookup sees slot 0 as it was on entry.
                                @Override
                                public void method_24923(class_1657 player, class_1799 stack) {
                                    // 1. Get the Target Name from the taken output (Slot 2 is already empty)
                                    String targetName = "";
                                    
                                    // The renamed output carries the typed text as its custom name
                                    // component, so typing "Steve" gives a targetName of "Steve".
                                    if (stack.method_57826(class_9334.field_49631)) {
                                        class_2561 customName = stack.method_58694(class_9334.field_49631);
                                        if (customName != null) targetName = customName.getString();
                                    }

                                    // Fallback: Check Input Slot (Slot 0) if the Output has no name
                                    if (targetName.isBlank() && this.method_7611(0).method_7681()) {
                                        // This runs only when the output had no name, or only
                                        // blank text, and slot 0 still holds a stack.
                                        class_1799 inputStack = this.method_7611(0).method_7677();
                                        if (inputStack.method_57826(class_9334.field_49631)) {
                                            class_2561 customName = inputStack.method_58694(class_9334.field_49631);
                                            if (customName != null) targetName = customName.getString();
                                        }
                                    }

                                    if (server != null && targetName != null && !targetName.isBlank()) {
                                        
                                        // A copy of targetName is needed because targetName is
                                        // reassigned above, and the stream lambda below can only
                                        // capture an effectively final variable.
                                        final String nameToMatch = targetName;
                                        // Ban entries are matched through Lifestealmod.isNameMatch
                                        // on each entry key's toString(), and entries with a null
                                        // key are skipped.
                                        class_3335 banList = server.method_3760().method_14563();

                                        // 2. Look for the banned player
                                        Optional<class_3336> entry = banList.method_14632().stream()
                                            .filter(b -> b.method_14626() != null && Lifestealmod.isNameMatch(b.method_14626().toString(), nameToMatch))
                                            .findFirst();

                                        if (entry.isPresent()) {
                                            class_3336 banEntry = entry.get();
                                            
                                            // 3. Remove the ban
                                            class_11560 configEntry = banEntry.method_14626();
                                            // The ban is removed by the same key that matched, so
                                            // only this first match is lifted even when later
                                            // entries also match.
                                            banList.method_74007(configEntry);
                                            
                                            // 4. Reset Health
                                            for (class_3222 onlinePlayer : server.method_3760().method_14571()) {
                                                // This comparison ignores case, so "steve" online
                                                // matches a typed "Steve". Players who are offline
                                                // keep their lowered max health.
                                                if (onlinePlayer.method_5477().getString().equalsIgnoreCase(nameToMatch)) {
                                                    class_1324 maxHealth = onlinePlayer.method_5996(class_5134.field_23716);
                                                    if (maxHealth != null) {
                                                        // The cap is raised first so that the health of
                                                        // 20.0F set next is not held down by a lowered
                                                        // maximum.
                                                        maxHealth.method_6192(20.0D);
                                                        onlinePlayer.method_6033(20.0F);
                                                    }
                                                }
                                            }

                                            // 5. Success Messages
                                            player.method_73183().method_8396(null, player.method_24515(), class_3417.field_15195, class_3419.field_15248, 1.0f, 1.0f);
                                            // The message goes to every player. It says 10 hearts
                                            // because 20 health points make 10 hearts.
                                            server.method_3760().method_43514(
                                                class_2561.method_43470(player.method_5477().getString() + " has revived " + nameToMatch + " back to 10 hearts!")
                                                         .method_27695(class_124.field_1060, class_124.field_1067), 
                                                false);
                                            
                                        } else {
                                            // Only the player using the menu sees this. It is also
                                            // shown when a name was typed but no ban entry matched
                                            // it.
                                            player.method_7353(class_2561.method_43470("Player '" + nameToMatch + "' is not banned!").method_27692(class_124.field_1061), false);
                                        }
                                    }
                                    // The default take-output handling runs after the revive logic
                                    // on every path, including when the name is blank or the
                                    // server is null.
                                    super.method_24923(player, stack);
                                }
                            }, class_2561.method_43470("Type the username of the player you want to revive in the grey box.")));
                            
                            return class_1269.field_5812; // Cancels placing a block
                        }
                    }
                }
            }
            return class_1269.field_5811;
        });
    }
}
