// Stand-in for Minecraft's GuiGraphics: prints what it would draw.
package net.minecraft.client.gui;

public class GuiGraphics {
    public void drawString(Object font, String text, int x, int y, int color) {
        System.out.printf("%s @ %d,%d #%08X%n", text, x, y, color);
    }
}
