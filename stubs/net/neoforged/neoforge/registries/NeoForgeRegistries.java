// Stand-in for NeoForge's registries: here a registry's key is the registry, its entries by id.
package net.neoforged.neoforge.registries;

import java.util.*;

public class NeoForgeRegistries {
    public static class Keys {
        public static final Map<String, Object> ATTACHMENT_TYPES = new LinkedHashMap<>();
    }
}
