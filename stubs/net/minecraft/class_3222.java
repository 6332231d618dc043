// Stand-in for Minecraft's ServerPlayerEntity (class_3222): a player on the server.
package net.minecraft;

public class class_3222 extends class_1657 {
    public class_3222(class_1937 world, String name) {
        super(world, name);
    }

    /** This player's command source. */
    public class_2168 method_64396() {
        return new class_2168(method_73183().method_8503(), this);
    }

    public void method_17355(class_747 factory) {
        field_7512 = factory.factory.createMenu(1, method_31548(), this);
        method_73183().method_8503().log("[server] " + method_5477().getString() + " opened " + factory.title.getString());
    }
}
