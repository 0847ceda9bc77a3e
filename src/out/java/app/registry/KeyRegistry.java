/*
 * Assigns integer ids to string keys, such as a Kotlin class's qualified name, and keeps them in a
 * concurrent map owned by the registry instance. idFor hands the map, the key and an IdAllocator
 * to the subclass's computeId, which decides how lookups and new entries work. keyOf wraps the
 * resulting id in a TypedKey.
 */
package app.registry;

import java.util.concurrent.ConcurrentHashMap;

import java.util.Collection;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.jvm.functions.Function1;
import kotlin.reflect.KClass;

import org.jetbrains.annotations.NotNull;

public abstract class KeyRegistry<K, V> {

    @NotNull private final ConcurrentHashMap<String, Integer> ids = new ConcurrentHashMap<>();
    @NotNull private final AtomicInteger nextId = new AtomicInteger(0);

    // 由子类决定如何在 repo 中查找 key 对应的 id，缺失时用 allocate 分配
    public abstract int computeId(
            @NotNull ConcurrentHashMap<String, Integer> repo,
            @NotNull String key,
            @NotNull Function1<? super String, Integer> allocate
    );

    @NotNull
    public final Map<String, Integer> getIds() {
        return ids;
    }

    // 分配下一个递增的 id
    static final int allocate(KeyRegistry registry, String key) {
        // The key is ignored; getAndIncrement gives 0, 1, 2 and so on, and gives distinct ids to
        // concurrent callers.
        return registry.nextId.getAndIncrement();
    }

    @NotNull
    public final <T extends V,KK extends K> TypedKey<K, V,T> keyOf(@NotNull KClass<KK> kClass) {
        return new TypedKey<K, V,T>(idOf(kClass));
    }

    public final int idFor(@NotNull String key) {
        return this.computeId(
                ids,
                key,
                new IdAllocator(this)
        );
    }

    public final <T extends K> int idOf(@NotNull KClass<T> kClass) {
        return this.idFor(kClass.getQualifiedName());
    }

    @NotNull
    protected final Collection<Integer> allIds() {
        return ids.values();
    }
}
