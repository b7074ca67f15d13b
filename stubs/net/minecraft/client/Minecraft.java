// Stand-in for Minecraft's client.
package net.minecraft.client;

import net.minecraft.world.entity.player.Player;

public class Minecraft {
    private static Minecraft instance;
    public final Options options = new Options();
    public Object font;
    public Player player;
    public Object screen;

    public Minecraft() {
        instance = this;
    }

    public static Minecraft getInstance() {
        return instance;
    }

    public void setScreen(Object screen) {
        this.screen = screen;
        // Prints the new screen's class name, which the real client does not do.
        System.out.println("Screen: " + (screen == null ? null : screen.getClass().getSimpleName()));
    }

    public static class Options {
        public boolean hideGui;
    }
}
