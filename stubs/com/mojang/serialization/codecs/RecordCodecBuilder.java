// Stand-in for DataFixerUpper's RecordCodecBuilder, which also stands for a field's MapCodec.
package com.mojang.serialization.codecs;

import com.electronwill.nightconfig.core.Config;
import com.mojang.serialization.Codec;
import java.util.function.*;

public record RecordCodecBuilder<O, F>(String name, Codec<F> codec, Function<O, F> getter) {
    public static <O> Codec<O> create(Function<Instance<O>, Codec<O>> builder) {
        return builder.apply(new Instance<>());
    }

    public <P> RecordCodecBuilder<P, F> forGetter(Function<P, F> getter) {
        return new RecordCodecBuilder<>(name, codec, getter);
    }

    private F read(Object saved) {
        // A missing field reaches the field codec as null and fails with a NullPointerException
        // here, unlike DataFixerUpper, which returns an error result.
        return codec.decode().apply(((Config) saved).get(name));
    }

    private void write(Config saved, O value) {
        saved.set(name, codec.encode().apply(getter.apply(value)));
    }

    public static class Instance<O> {
        public <F1, F2> P2<O, F1, F2> group(RecordCodecBuilder<O, F1> field1, RecordCodecBuilder<O, F2> field2) {
            return new P2<>(field1, field2);
        }
    }

    public record P2<O, F1, F2>(RecordCodecBuilder<O, F1> field1, RecordCodecBuilder<O, F2> field2) {
        public Codec<O> apply(Instance<O> instance, BiFunction<F1, F2, O> factory) {
            return new Codec<>(value -> {
                Config saved = Config.inMemory();
                field1.write(saved, value);
                field2.write(saved, value);
                return saved;
            }, saved -> factory.apply(field1.read(saved), field2.read(saved)));
        }
    }
}
