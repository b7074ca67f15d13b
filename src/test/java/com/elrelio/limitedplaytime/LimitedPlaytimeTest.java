/*
 * Drives the mod end to end through the stubbed game loop in Main, one call per session, then
 * reads the client's static day and ticks-left fields by reflection. Standard output is captured
 * so that HUD text and screen changes can be compared as strings. Sessions in one test share a
 * folder, so each run reads the config file and playerdata.toml that the run before it wrote.
 */
package com.elrelio.limitedplaytime;

import static org.junit.jupiter.api.Assertions.*;

import com.elrelio.limitedplaytime.handler.LimitedPlaytimeClient;
import com.elrelio.limitedplaytime.network.PlaytimeSyncPayload;
import java.io.*;
import java.nio.file.*;
import java.util.HexFormat;
import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import net.minecraft.network.FriendlyByteBuf;
import net.neoforged.neoforge.client.event.*;
import net.neoforged.neoforge.common.NeoForge;
import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.TempDir;

class LimitedPlaytimeTest {
    /**
     * JUnit makes a new folder for each test, so every test starts with no config file and no
     * saved player.
     */
    @TempDir
    Path dir;
    final ByteArrayOutputStream shown = new ByteArrayOutputStream();

    @BeforeEach
    void captureWhatTheGamePrints() {
        System.setOut(new PrintStream(shown));
    }

    /** The day and ticks left that the client last received. */
    String play(int ticks) throws Exception {
        Main.main(new String[] {dir.toString(), "" + ticks});
        return client("currentDay") + " " + client("ticksRemaining");
    }

    /**
     * The fields are static, so get(null) works, and their values outlive each session within the
     * same JVM.
     */
    static Object client(String field) throws Exception {
        var value = LimitedPlaytimeClient.class.getDeclaredField(field);
        value.setAccessible(true);
        return value.get(null);
    }

    @Test
    void theConfigFileSetsTheDailyLimit() throws Exception {
        assertEquals("1 19", play(1));
        Path config = dir.resolve("config/limitedplaytime-common.toml");
        assertTrue(Files.readString(config).contains("#Segundos adicionados por dia"));
        Files.writeString(config, "Geral.seconds_per_day = 3");
        assertEquals("1 58", play(1));
        Files.writeString(config, "Geral.seconds_per_day = 0");
        assertEquals("4 0", play(3));
    }

    @Test
    void eachDayIsCountedAndKeptWhenThePlayerJoinsAgain() throws Exception {
        assertEquals("1 0", play(20));
        assertEquals("2 0", play(1));
        assertEquals("2 39", play(1));
    }

    @Test
    void thePayloadCrossesAsVarIntBytes() {
        var buf = new FriendlyByteBuf();
        PlaytimeSyncPayload.STREAM_CODEC.encode().accept(buf, new PlaytimeSyncPayload(300, 200));
        // 300 encodes as ac 02: its low seven bits are 0x2C, plus the continuation bit, then 2 is
        // left. 200 encodes as c8 01: its low bits are 0x48, plus the bit, then 1.
        assertEquals("ac02c801", HexFormat.of().formatHex(buf.toByteArray()));
    }

    @Test
    void theHudShowsTheTimeLeftAndNoneLeftOpensThePauseScreen() throws Exception {
        play(0);
        Files.writeString(dir.resolve("config/limitedplaytime-common.toml"), "Geral.seconds_per_day = 3");
        // Main renders only on every 20th tick, so 40 ticks give the two frames expected below.
        play(40);
        assertEquals("""
            Dia 1 @ 150,200 #FFFFFFFF
            Tempo Restante: 2.0s @ 150,212 #FFFFCC00
            Dia 1 @ 150,200 #FFFFFFFF
            Tempo Restante: 1.0s @ 150,212 #FFFF5555
            """, shown.toString());
        Minecraft mc = Minecraft.getInstance();
        mc.screen = "inventory";
        mc.options.hideGui = true;
        LimitedPlaytimeClient.updateData(1, 0);
        // The reset drops the earlier frames, so only the one tick and the one render posted here
        // are compared, and with hideGui set no HUD text is expected.
        shown.reset();
        NeoForge.EVENT_BUS.post(new ClientTickEvent.Post());
        NeoForge.EVENT_BUS.post(new RenderGuiEvent.Post());
        assertEquals("Screen: null\nScreen: PauseScreen\n", shown.toString());
    }
}
