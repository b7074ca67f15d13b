/*
 * Common config spec with one integer setting: the seconds added to the playtime limit for each
 * day.
 */
package com.elrelio.limitedplaytime;

import net.neoforged.neoforge.common.ModConfigSpec;

public class Config {
    private static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();

    public static final ModConfigSpec.ConfigValue<Integer> SECONDS_PER_DAY;

    static {
        BUILDER.push("Geral");

        SECONDS_PER_DAY = BUILDER
                .comment("Segundos adicionados por dia (Ex: 1 significa Dia 1 = 1s, Dia 2 = 2s)")
                .define("seconds_per_day", 1);

        BUILDER.pop();
    }

    /**
     * Static fields initialise in textual order, so build() runs after the static block and the
     * spec includes seconds_per_day.
     */
    public static final ModConfigSpec SPEC = BUILDER.build();
}
