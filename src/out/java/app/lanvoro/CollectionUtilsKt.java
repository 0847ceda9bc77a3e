/*
 * Static collection helpers: index maps, compacting read-only lists, hash containers presized for
 * an expected count, and a null-skipping add. No state is kept between calls.
 */
package app.lanvoro;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CollectionUtilsKt {
    @NotNull
    public static final <K> Map<K, Integer> withIndices(@NotNull Iterable<? extends K> iterable) {
        int index = 0;
        Map<K, Integer> result = new LinkedHashMap<>();
        Iterator<? extends K> iterator = iterable.iterator();

        while(iterator.hasNext()) {
            K element = iterator.next();
            result.put(element, index++);
        }

        return result;
    }

    @NotNull
    public static final <T> List<T> optimizeReadOnlyList(@NotNull ArrayList<T> list) {
        List result;
        // Size 0 returns Kotlin's empty list and size 1 goes through CollectionsKt.e; from 2 on,
        // the argument itself is trimmed and returned, so caller and result share one list.
        switch(list.size()) {
            case 0:
                result = CollectionsKt.emptyList();
                break;
            case 1:
                result = CollectionsKt.e(CollectionsKt.h0(list));
                break;
            default:
                list.trimToSize();
                result = list;
        }

        return result;
    }

    private static final int calculateCapacity(int expectedSize) {
        // Pads the count by a third plus one to stay under HashMap's default 0.75 load factor,
        // e.g. 9 gives 13, and 13 × 0.75 = 9.75 ≥ 9; counts under 3, negatives included, give 3.
        return expectedSize < 3 ? 3 : expectedSize + expectedSize / 3 + 1;
    }

    @NotNull
    public static final <K, V> HashMap<K, V> hashMapWithCapacity(int expectedSize) {
        return new HashMap<>(calculateCapacity(expectedSize));
    }

    @NotNull
    public static final <E> HashSet<E> hashSetWithCapacity(int expectedSize) {
        return new HashSet<>(calculateCapacity(expectedSize));
    }

    @NotNull
    public static final <E> LinkedHashSet<E> linkedHashSetWithCapacity(int expectedSize) {
        return new LinkedHashSet<>(calculateCapacity(expectedSize));
    }

    public static final <T> void addIfNotNull(@NotNull Collection<T> collection, @Nullable T element) {
        if (element != null) {
            collection.add(element);
        }

    }
}
