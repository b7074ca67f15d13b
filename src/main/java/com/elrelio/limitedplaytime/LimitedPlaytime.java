/*
 * Mod entry point: registers the per-player playtime attachment, the common config and the
 * server-to-client sync payload, and on the client subscribes LimitedPlaytimeClient to the game
 * event bus. The server tick handler keeps day and ticks in the attachment and sends
 * PlaytimeSyncPayload. The payload handler registered here passes the payload's fields to
 * LimitedPlaytimeClient.updateData.
 */
package com.elrelio.limitedplaytime;

import com.elrelio.limitedplaytime.data.PlaytimeData;
import com.elrelio.limitedplaytime.handler.LimitedPlaytimeClient;
import com.elrelio.limitedplaytime.network.PlaytimeSyncPayload;

import java.util.function.Supplier;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.attachment.AttachmentType;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

@Mod(LimitedPlaytime.MODID)
public class LimitedPlaytime {
    public static final String MODID = "limitedplaytime";

    public static final DeferredRegister<AttachmentType<?>> ATTACHMENT_TYPES =
            DeferredRegister.create(NeoForgeRegistries.Keys.ATTACHMENT_TYPES, MODID);

    public static final Supplier<AttachmentType<PlaytimeData>> PLAYTIME_DATA =
            ATTACHMENT_TYPES.register("playtime_data",
                    () -> AttachmentType.builder(() -> new PlaytimeData()).serialize(PlaytimeData.CODEC).copyOnDeath().build()
            );

    public LimitedPlaytime(IEventBus modEventBus, ModContainer modContainer, Dist dist) {
        // Binds the deferred register to the mod bus; without it PLAYTIME_DATA is never
        // registered.
        ATTACHMENT_TYPES.register(modEventBus);
        modContainer.registerConfig(ModConfig.Type.COMMON, Config.SPEC);
        modEventBus.addListener(this::registerPayloads);

        if (dist == Dist.CLIENT) NeoForge.EVENT_BUS.register(LimitedPlaytimeClient.class);
    }

    private void registerPayloads(RegisterPayloadHandlersEvent event) {
        final PayloadRegistrar registrar = event.registrar("1");

        registrar.playToClient(
                PlaytimeSyncPayload.TYPE,
                PlaytimeSyncPayload.STREAM_CODEC,
                (payload, context) -> LimitedPlaytimeClient.updateData(payload.day(), payload.ticksRemaining())
        );
    }
}
