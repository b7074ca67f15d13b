/*
 * Per-player playtime state: the current day number and the ticks played within that day,
 * persisted through CODEC, whose field names are the saved keys.
 */
package com.elrelio.limitedplaytime.data;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

public class PlaytimeData {
    public int currentDay;
    public long ticksPlayedToday;

    public static final Codec<PlaytimeData> CODEC = RecordCodecBuilder.create(instance -> instance.group(
            Codec.INT.fieldOf("currentDay").forGetter(d -> d.currentDay),
            Codec.LONG.fieldOf("ticksPlayedToday").forGetter(d -> d.ticksPlayedToday)
    ).apply(instance, PlaytimeData::new));

    /**
     * New players start on day 1 with nothing played.
     */
    public PlaytimeData() {
        this.currentDay = 1;
        this.ticksPlayedToday = 0;
    }

    public PlaytimeData(int day, long ticks) {
        this.currentDay = day;
        this.ticksPlayedToday = ticks;
    }
}
