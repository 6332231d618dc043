/*
 * Runs the lifesteal mod end to end on the console host. A static block starts every "main"
 * entrypoint once, and each test gets a new server from a field initializer. Scripted lines then
 * drive that server: join, die, give, craft, tick, click, anvil, and slash commands. The
 * assertions read back hearts (half of max health), inventory slots, the ban list and the lines
 * the server printed.
 */
package me.Selderex.lifestealmod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1703;
import net.minecraft.class_1706;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_3335;
import net.minecraft.class_3965;
import net.minecraft.class_9334;
import net.minecraft.server.ConsoleHost;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.Test;

/** Drives the mod as the console host loads it: once per JVM, since Fabric's events are static. */
class LifestealmodTest {
    static {
        // Every register call on a static Fabric event appends a listener, so initialising once
        // per test would stack duplicate listeners and repeat each effect.
        try {
            for (ModInitializer mod : ConsoleHost.entrypoints("main", ModInitializer.class)) mod.onInitialize();
        } catch (Exception e) {
            // A static initializer cannot throw checked exceptions, so a failing entrypoint is
            // wrapped and the test class fails to load.
            throw new ExceptionInInitializerError(e);
        }
    }

    /**
     * JUnit creates one instance per test method, so every test gets its own server.
     */
    private final MinecraftServer server = ConsoleHost.startServer();

    /**
     * Lines run in order; a line is a console command, "NAME: /command" typed by that player, or a
     * host action such as "die NAME KILLER".
     */
    private void run(String... lines) {
        for (String line : lines) ConsoleHost.handle(server, line);
    }

    private void assertPrinted(String line) {
        // The message is built only on failure and shows the whole output.
        assertTrue(server.output.contains(line), () -> "missing " + line + " in " + server.output);
    }

    private class_3222 player(String name) {
        return server.method_3760().method_14566(name);
    }

    private float hearts(String name) {
        // Float division: 18.0 max health reads as 9.0 hearts, and an odd max health gives a half
        // heart.
        return player(name).method_6063() / 2;
    }

    private class_1799 slot(String name, int slot) {
        return player(name).method_31548().method_5438(slot);
    }

    private class_3335 bans() {
        return server.method_3760().method_14563();
    }

    /** NAME joins and dies down to the out-of-hearts ban. */
    private void eliminate(String name) {
        // Withdrawing 8 of 10 hearts leaves 2, so two deaths are enough.
        run("join " + name, name + ": /withdraw 8", "die " + name, "die " + name);
    }

    @Test
    void loadingStartsTheModAndRegistersTheFiveCommands() throws Exception {
        assertInstanceOf(Lifestealmod.class, ConsoleHost.entrypoints("main", ModInitializer.class).get(0));
        // Five commands run but exactly three lines are expected, so two of them must print
        // nothing from the console.
        run("/withdraw 1", "/revive Bob", "/hearts Bob", "/heartgive Bob 1", "/resethearts Bob");
        assertEquals(List.of("[console] Player 'Bob' is not online!", "[console] Player 'Bob' is not online!",
                "[console] Player 'Bob' is not online!"), server.output);
    }

    @Test
    void deathCostsAHeartPaysTheKillerAndBansAtNoHearts() {
        // From 10 hearts, a death with no killer costs one heart (9) and drops a Heart; a death by
        // Bob costs another (8) and puts a Heart in Bob's slot 0.
        run("join Alice", "join Bob", "die Alice");
        assertEquals(9, hearts("Alice"));
        assertPrinted("[server] Alice dropped 1 x Heart");
        run("die Alice Bob");
        assertEquals(8, hearts("Alice"));
        assertTrue(Lifestealmod.isHeartItem(slot("Bob", 0)));
        assertPrinted("[Bob] You gained a heart from eliminating Alice!");

        // Kept now because player() gives null once Alice is kicked.
        class_3222 alice = player("Alice");
        // 8 minus 6 withdrawn is 2 hearts and one death makes 1. The death at 1 heart bans instead
        // of going lower, as the 2.0 max health on the kept object shows.
        run("Alice: /withdraw 6", "die Alice", "die Alice");
        assertTrue(bans().get("Alice").method_14503().contains("Out of hearts"));
        assertNull(player("Alice"));
        assertPrinted("[server] Alice was kicked: Out of hearts!");
        assertPrinted("[broadcast] Alice has run out of hearts and been eliminated!");
        assertEquals(2.0f, alice.method_6063());
    }

    @Test
    void loginRestoresTenHeartsOnceTheBanIsLifted() {
        eliminate("Bob");
        // The first join is refused while the ban stands; the join after the pardon restores 10
        // hearts and 20 health.
        run("join Bob", "/pardon Bob", "join Bob");
        assertPrinted("[server] Bob was refused: Out of hearts!");
        assertEquals(10, hearts("Bob"));
        assertEquals(20.0f, player("Bob").method_6032());
        // Alice reaches 1 heart, then is banned for another reason and pardoned, so her next join
        // keeps that 1 heart.
        run("join Alice", "Alice: /withdraw 8", "die Alice", "/ban Alice Griefing", "/pardon Alice", "join Alice");
        assertEquals(1, hearts("Alice"), "a heart lost to death alone is not restored");
    }

    @Test
    void craftingClearsAHeartResultAboveSevenHearts() {
        // Three deaths leave 7 hearts, and at 7 the crafted Heart result stays in slot 0.
        run("join Alice", "die Alice", "die Alice", "die Alice", "craft Alice", "tick");
        class_1703 table = player("Alice").field_7512;
        assertTrue(Lifestealmod.isHeartItem(table.method_7611(0).method_7677()), "7 hearts keep the result");
        // A Heart on the cursor counts as carried and lifts Alice past 7, so the next tick empties
        // the result.
        table.cursorStack = Lifestealmod.createHeartItem(1);
        run("tick");
        assertTrue(table.method_7611(0).method_7677().isEmpty(), "a Heart on the cursor counts");
        run("give Alice heart", "craft Alice", "tick");
        assertTrue(player("Alice").field_7512.method_7611(0).method_7677().isEmpty(), "a Heart in the inventory counts");
    }

    @Test
    void usingAHeartAddsOneUpToTwenty() {
        // Using one of 2 Hearts takes 10 hearts to 11 and health to 22, leaving 1 item.
        run("join Alice", "give Alice heart 2", "use Alice");
        assertEquals(11, hearts("Alice"));
        assertEquals(22.0f, player("Alice").method_6032());
        assertEquals(1, slot("Alice", 0).method_7947());
        // At the 20-heart cap, using the last Heart is refused and the item stays.
        run("/heartgive Alice 9", "use Alice");
        assertEquals(20, hearts("Alice"));
        assertEquals(1, slot("Alice", 0).method_7947());
        assertPrinted("[Alice] You have reached the maximum health limit!");
    }

    @Test
    void clickingTheReviveBlockShowsTheHint() {
        run("join Alice", "click Alice");
        assertPrinted("[Alice] Type /revive <username> to revive a player.");
        // A hit at another position must give PASS and print nothing more.
        class_3965 elsewhere = new class_3965(new class_2338(5, 64, 5));
        assertEquals(class_1269.field_5811, UseBlockCallback.EVENT.invoker().interact(player("Alice"), server.getWorld(), class_1268.field_5808, elsewhere));
        assertEquals(2, server.output.size());
    }

    @Test
    void withdrawTurnsHeartsIntoItemsAndKeepsTwo() {
        // 10 minus 3 is 7, with 3 items in slot 0. Withdrawing 6 more would leave 1, below the
        // 2-heart floor, so it is refused. 0 already fails argument parsing against the minimum of
        // 1.
        run("join Alice", "Alice: /withdraw 3", "Alice: /withdraw 6", "Alice: /withdraw 0");
        assertEquals(7, hearts("Alice"));
        assertEquals(3, slot("Alice", 0).method_7947());
        assertPrinted("[Alice] You cannot withdraw that many hearts! You must keep at least 2 hearts.");
        assertPrinted("[Alice] Integer must not be less than 1, found 0");
    }

    @Test
    void heartsShowsCurrentAndMaxToTheConsoleAndOps() {
        // Bob is refused until opped; the lowercase "alice" still finds Alice.
        run("join Alice", "join Bob", "die Alice", "/hearts Alice", "Bob: /hearts Alice", "/op Bob", "Bob: /hearts alice", "/hearts Carol");
        assertPrinted("[console] Alice currently has 9.0 / 9.0 hearts.");
        assertPrinted("[Bob] You do not have permission to use this command!");
        assertPrinted("[Bob] Alice currently has 9.0 / 9.0 hearts.");
        assertPrinted("[console] Player 'Carol' is not online!");
    }

    @Test
    void heartgiveAddsHeartsCappedAtTwenty() {
        // 10 plus 3 is 13; adding 20 stops at 20, and adding 1 at the cap is refused.
        run("join Alice", "/heartgive Alice 3");
        assertEquals(13, hearts("Alice"));
        run("/heartgive Alice 20", "/heartgive Alice 1");
        assertEquals(20, hearts("Alice"));
        assertPrinted("[console] Alice already has the maximum of 20 hearts!");
    }

    @Test
    void resetheartsGoesBackToTen() {
        run("join Alice", "/heartgive Alice 4", "/resethearts Alice");
        assertEquals(10, hearts("Alice"));
        assertPrinted("[Alice] Your hearts have been reset to 10 by an admin!");
    }

    @Test
    void reviveLiftsAnOutOfHeartsBanForOneBeacon() {
        eliminate("Bob");
        // With no beacon the revive is refused; with 2, the failed revives of Carol (other ban)
        // and Dave (not banned) use none.
        run("join Alice", "/ban Carol Griefing", "Alice: /revive Bob");
        assertPrinted("[Alice] You need a Revive Beacon in your inventory to revive someone!");
        run("give Alice beacon 2", "Alice: /revive Carol", "Alice: /revive Dave");
        assertPrinted("[Alice] Player 'Carol' was banned for another reason and cannot be revived!");
        assertPrinted("[Alice] Player 'Dave' is not banned!");
        assertEquals(2, slot("Alice", 0).method_7947());
        // The lowercase name lifts only Bob's ban, costs one beacon and is echoed as typed.
        run("Alice: /revive bob");
        assertNull(bans().get("Bob"));
        assertNotNull(bans().get("Carol"));
        assertEquals(1, slot("Alice", 0).method_7947());
        assertPrinted("[broadcast] Alice has revived bob back to 10 hearts!");
    }

    @Test
    void anvilReviveLiftsTheBanOfTheTypedName() {
        eliminate("Bob");
        // Clicking with a beacon opens an anvil screen, and submitting a blank name prints nothing
        // and leaves Bob banned.
        run("join Alice", "give Alice beacon", "click Alice");
        assertInstanceOf(class_1706.class, player("Alice").field_7512);
        int printed = server.output.size();
        run("anvil Alice");
        assertEquals(printed, server.output.size());
        assertNotNull(bans().get("Bob"));
        // Each attempt reopens the anvil with a click; the typed name is handled like the /revive
        // argument.
        run("click Alice", "anvil Alice Dave", "click Alice", "anvil Alice bob");
        assertPrinted("[Alice] Player 'Dave' is not banned!");
        assertNull(bans().get("Bob"));
        assertPrinted("[broadcast] Alice has revived bob back to 10 hearts!");
    }

    @Test
    void dataGenerationCreatesOneEmptyPack() throws Exception {
        // The stub generator records every created pack.
        FabricDataGenerator generator = new FabricDataGenerator();
        for (DataGeneratorEntrypoint entrypoint : ConsoleHost.entrypoints("fabric-datagen", DataGeneratorEntrypoint.class)) {
            entrypoint.onInitializeDataGenerator(generator);
        }
        assertEquals(1, generator.packs.size());
    }

    @Test
    void itemHelpersMakeStacksTheyRecognise() {
        assertTrue(Lifestealmod.isHeartItem(Lifestealmod.createHeartItem(2)));
        assertTrue(Lifestealmod.isReviveBeacon(Lifestealmod.createReviveBeaconItem(1)));
        assertFalse(Lifestealmod.isHeartItem(Lifestealmod.createReviveBeaconItem(1)));
        assertFalse(Lifestealmod.isReviveBeacon(Lifestealmod.createHeartItem(1)));
        assertFalse(Lifestealmod.isHeartItem(new class_1799(class_1802.field_8137)));
        class_1799 renamedStar = new class_1799(class_1802.field_8137), renamedBeacon = new class_1799(class_1802.field_8668);
        // Plain stacks renamed to the items' display text are not recognised, so an anvil rename
        // produces neither item.
        renamedStar.method_57379(class_9334.field_49631, class_2561.method_43470("Heart"));
        renamedBeacon.method_57379(class_9334.field_49631, class_2561.method_43470("Revive Beacon"));
        assertFalse(Lifestealmod.isHeartItem(renamedStar), "a name typed in an anvil carries no formatting");
        assertFalse(Lifestealmod.isReviveBeacon(renamedBeacon));
    }
}
