// Stand-in for the game and NeoForge's loader. Arguments: the game folder (run), the ticks (200).
package net.minecraft.client.main;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.core.file.FileConfig;
import com.electronwill.nightconfig.toml.TomlParser;
import java.nio.file.*;
import java.util.*;
import net.minecraft.client.Minecraft;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.*;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.*;
import net.neoforged.neoforge.attachment.AttachmentType;
import net.neoforged.neoforge.client.event.*;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

public class Main {
    public static void main(String[] args) throws Exception {
        Path gameDir = Path.of(args.length > 0 ? args[0] : "run");
        Minecraft mc = new Minecraft();
        IEventBus game = NeoForge.EVENT_BUS;
        var metadata = Main.class.getResource("/META-INF/neoforge.mods.toml");
        List<Object> modIds = new TomlParser().parse(metadata).<List<Config>>get("mods").stream().map(mod -> mod.get("modId")).toList();
        Path root = Path.of(metadata.toURI()).getParent().getParent();
        for (Path file : (Iterable<Path>) Files.walk(root)::iterator) {
            String name = root.relativize(file).toString();
            if (!name.endsWith(".class")) continue;
            Class<?> c = Class.forName(name.replace('/', '.').replace(".class", ""));
            Mod mod = c.getAnnotation(Mod.class);
            if (mod != null && modIds.contains(mod.value())) {
                IEventBus modBus = BusBuilder.builder().build();
                c.getConstructor(IEventBus.class, ModContainer.class, Dist.class).newInstance(modBus, new ModContainer(mod.value(), gameDir.resolve("config")), Dist.CLIENT);
                modBus.post(new RegisterPayloadHandlersEvent());
            }
            EventBusSubscriber subscriber = c.getAnnotation(EventBusSubscriber.class);
            if (subscriber != null && modIds.contains(subscriber.modid()) && List.of(subscriber.value()).contains(Dist.CLIENT)) {
                game.register(c);
            }
        }

        ServerPlayer player = new ServerPlayer();
        // Attachments persist in one TOML file keyed by attachment id, unlike NeoForge, which
        // saves serialized attachments inside the player's NBT data.
        FileConfig saved = FileConfig.builder(gameDir.resolve("playerdata.toml")).sync().build();
        saved.load();
        Map<String, AttachmentType<Object>> types = (Map) NeoForgeRegistries.Keys.ATTACHMENT_TYPES;
        types.forEach((id, type) -> {
            if (saved.contains(id)) player.attachments.put(type, type.codec().decode().apply(saved.get(id)));
        });
        mc.player = new Player();
        mc.player.level().isClientSide = true;
        for (int tick = 1; tick <= (args.length > 1 ? Integer.parseInt(args[1]) : 200); tick++) {
            game.post(new PlayerTickEvent.Post(player));
            game.post(new PlayerTickEvent.Post(mc.player));
            game.post(new ClientTickEvent.Post());
            // The HUD render event fires once per 20 ticks here, whereas the real client renders
            // frames independently of ticks, usually several per tick.
            if (tick % 20 == 0) game.post(new RenderGuiEvent.Post());
        }
        types.forEach((id, type) -> {
            if (type.codec() != null && player.attachments.containsKey(type)) saved.set(id, type.codec().encode().apply(player.attachments.get(type)));
        });
        saved.save();
    }
}
