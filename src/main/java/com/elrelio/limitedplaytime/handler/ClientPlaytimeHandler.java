/*
 * Holds a day and a remaining-tick count set through updateData. On each client tick it opens the
 * pause screen when the count is at or below zero, but only while a player exists and no screen is
 * open.
 */
package com.elrelio.limitedplaytime.handler;

import com.elrelio.limitedplaytime.LimitedPlaytime;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.PauseScreen;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ClientTickEvent;

@EventBusSubscriber(modid = LimitedPlaytime.MODID, value = Dist.CLIENT)
public class ClientPlaytimeHandler {
    /**
     * Starts positive, so nothing is forced before updateData is first called.
     */
    private static long ticksRemaining = 100;
    private static int currentDay = 1;
    
    
    public static void updateData(int day, long remaining) {
        currentDay = day;
        ticksRemaining = remaining;
    }
    
    @SubscribeEvent
    public static void onClientTick(ClientTickEvent.Post event) {
        Minecraft mc = Minecraft.getInstance();

        if (mc.player != null && ticksRemaining <= 0 && mc.screen == null) {
            // Passamos 'true' para mostrar os botões padrão (Save and Quit)
            mc.setScreen(new PauseScreen(true));
        }
    }
}
