// Stand-in for NeoForge's DeferredRegister.
package net.neoforged.neoforge.registries;

import java.util.*;
import java.util.function.Supplier;
import net.neoforged.bus.api.IEventBus;

public record DeferredRegister<T>(Map<String, Object> registry, String namespace, Map<String, Supplier<? extends T>> entries) {
    public static <T> DeferredRegister<T> create(Map<String, Object> registry, String namespace) {
        return new DeferredRegister<>(registry, namespace, new LinkedHashMap<>());
    }

    public <I extends T> Supplier<I> register(String name, Supplier<? extends I> factory) {
        String id = namespace + ":" + name;
        entries.put(id, factory);
        return () -> (I) Objects.requireNonNull(registry.get(id), "Unbound: " + id);
    }

    public void register(IEventBus bus) {
        // Binds entries immediately; NeoForge waits until the bus fires the registration event.
        entries.forEach((id, factory) -> registry.put(id, factory.get()));
    }
}
