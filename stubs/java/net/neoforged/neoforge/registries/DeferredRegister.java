// Stands in for NeoForge's deferred register: entries added now, registered when their registry's event comes
package net.neoforged.neoforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.neoforged.bus.api.IEventBus;

public class DeferredRegister<T> {
    private final Registry<T> registry;
    private final String namespace;
    private final Map<DeferredHolder<T, ?>, Supplier<? extends T>> entries = new LinkedHashMap<>();

    protected DeferredRegister(Registry<T> registry, String namespace) {
        this.registry = registry;
        this.namespace = namespace;
    }

    public static <T> DeferredRegister<T> create(Registry<T> registry, String namespace) {
        return new DeferredRegister<>(registry, namespace);
    }

    public static Items createItems(String namespace) {
        return new Items(namespace);
    }

    /**
     * Duplicate names are not rejected here, unlike NeoForge, which throws.
     */
    public <I extends T> DeferredHolder<T, I> register(String name, Supplier<? extends I> supplier) {
        return add(new DeferredHolder<>(registry, ResourceLocation.fromNamespaceAndPath(namespace, name)), supplier);
    }

    protected <H extends DeferredHolder<T, ?>> H add(H holder, Supplier<? extends T> supplier) {
        entries.put(holder, supplier);
        return holder;
    }

    /**
     * Unlike NeoForge, a second call here adds a second listener instead of throwing, and entries
     * added after the event fires are never registered.
     */
    public void register(IEventBus bus) {
        bus.addListener(RegisterEvent.class, event -> {
            if (event.getRegistry() == registry) entries.forEach((holder, supplier) -> registry.register(holder.getId(), supplier.get()));
        });
    }

    public static class Items extends DeferredRegister<Item> {
        protected Items(String namespace) {
            super(BuiltInRegistries.ITEM, namespace);
        }

        @Override
        public <I extends Item> DeferredItem<I> register(String name, Supplier<? extends I> supplier) {
            return add(new DeferredItem<>(ResourceLocation.fromNamespaceAndPath(super.namespace, name)), supplier);
        }
    }
}
