// Stand-in for Minecraft's SimpleNamedScreenHandlerFactory (class_747): makes a screen and gives it a title.
package net.minecraft;

public class class_747 {
    final Factory factory;
    final class_2561 title;

    public class_747(Factory factory, class_2561 title) {
        this.factory = factory;
        this.title = title;
    }

    @FunctionalInterface
    public interface Factory {
        class_1703 createMenu(int syncId, class_1661 inventory, class_1657 player);
    }
}
