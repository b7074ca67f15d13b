// Stand-in for DataFixerUpper's Codec: the saved form is a number or a night-config table.
package com.mojang.serialization;

import com.mojang.serialization.codecs.RecordCodecBuilder;
import java.util.function.Function;

public record Codec<A>(Function<A, Object> encode, Function<Object, A> decode) {
    public static final Codec<Integer> INT = new Codec<>(value -> value, saved -> ((Number) saved).intValue());
    public static final Codec<Long> LONG = new Codec<>(value -> value, saved -> ((Number) saved).longValue());

    public RecordCodecBuilder<Object, A> fieldOf(String name) {
        return new RecordCodecBuilder<>(name, this, null);
    }
}
