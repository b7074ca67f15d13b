/*
 * Server-side playtime counter. On each player tick it reads the player's attachment and derives
 * today's limit from the day number and the config. It then either counts one tick or rolls over
 * to the next day, and sends the remaining ticks to that player's client.
 */
package com.elrelio.limitedplaytime.handler;

import com.elrelio.limitedplaytime.Config;
import com.elrelio.limitedplaytime.LimitedPlaytime;
import com.elrelio.limitedplaytime.data.PlaytimeData;
import com.elrelio.limitedplaytime.network.PlaytimeSyncPayload;

import net.minecraft.server.level.ServerPlayer;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;
import net.neoforged.neoforge.network.PacketDistributor;

@EventBusSubscriber(modid = LimitedPlaytime.MODID)
public class PlaytimeHandler {
    @SubscribeEvent
    public static void onPlayerTick(PlayerTickEvent.Post event) {
        if (event.getEntity().level().isClientSide) return;

        ServerPlayer player = (ServerPlayer) event.getEntity();
        PlaytimeData data = player.getData(LimitedPlaytime.PLAYTIME_DATA);

        // Cálculo simples de tempo: Dia * segundos por dia * 20 ticks
        long limitInTicks = (long) data.currentDay * Config.SECONDS_PER_DAY.get() * 20L;

        if (data.ticksPlayedToday < limitInTicks) {
            data.ticksPlayedToday++;
            sync(player, data, limitInTicks - data.ticksPlayedToday);
        } else {
            // Lógica de "Dormir" (O servidor não para o timer aqui, 
            // apenas o cliente bloqueia a tela)
            data.currentDay++;
            data.ticksPlayedToday = 0; 
            // Sending 0 makes the client lock its screen. On the next tick the counter restarts
            // from zero against the longer limit, so a positive remaining value follows at once.
            // If seconds_per_day is 0, the day advances on every tick.
            sync(player, data, 0L);
        }
    }

    private static void sync(ServerPlayer player, PlaytimeData data, long remaining) {
        PacketDistributor.sendToPlayer(player, new PlaytimeSyncPayload(data.currentDay, remaining));
    }
}
