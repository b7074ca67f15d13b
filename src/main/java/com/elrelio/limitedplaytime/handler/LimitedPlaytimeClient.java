package com.elrelio.limitedplaytime.handler;

import com.elrelio.limitedplaytime.LimitedPlaytime;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.PauseScreen;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.RenderGuiEvent;

@EventBusSubscriber(modid = LimitedPlaytime.MODID, value = Dist.CLIENT)
public class LimitedPlaytimeClient {
    /**
     * This starts above zero, so play is not blocked before the first server update.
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
        if (mc.player == null) return;

        // This check runs every tick, so while no time remains, closing the pause screen reopens
        // it on the next tick.
        if (ticksRemaining <= 0) {
            // Se houver alguma tela aberta que não seja o PauseScreen,
            // nós a fechamos antes de abrir a nossa.
            if (mc.screen != null && !(mc.screen instanceof PauseScreen)) {
                mc.setScreen(null);
            }

            // Se ainda não estivermos no PauseScreen, nós abrimos agora.
            if (!(mc.screen instanceof PauseScreen)) {
                mc.setScreen(new PauseScreen(true));
            }
        }
    }
    
    @SubscribeEvent
    public static void renderHUD(RenderGuiEvent.Post event) {
        Minecraft mc = Minecraft.getInstance();
        
        if (mc.options.hideGui || mc.player == null) return;

        // There are 20 ticks per second, so 30 ticks shows as 1.5s.
        float seconds = ticksRemaining / 20f;

        int corTexto = 0xFFFFFFFF;    
        int corDestaque = 0xFFFFCC00; 
        
        // This is a fixed pixel position that does not change with window size.
        int x = 150; 
        int y = 200;
        int espacamentoEntreLinhas = 12;

        // 1. Escreve o dia atual
        String dayText = "Dia " + currentDay;
        event.getGuiGraphics().drawString(mc.font, dayText, x, y, corTexto);
        
        // 2. Escreve a mensagem do tempo restante na linha de baixo
        String timeText = String.format("Tempo Restante: %.1fs", seconds);
        
        // Lógica visual: fica vermelho se o tempo estiver acabando
        int corFinal = (ticksRemaining < 40) ? 0xFFFF5555 : corDestaque;
        
        // Below 40 ticks, which is under two seconds, this line turns red.
        event.getGuiGraphics().drawString(mc.font, timeText, x, y + espacamentoEntreLinhas, corFinal);
    }
}
