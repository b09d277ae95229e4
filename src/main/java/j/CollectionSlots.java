package j;

import androidx.collection.MutableObjectIntMap;
import androidx.collection.MutableScatterMap;

/**
 * The slot arrays and slot look-ups that androidx.collection publishes for its inline functions;
 * Kotlin outside the library cannot see them, Java can.
 */
final class CollectionSlots {
    /**
     * Static helpers only; never instantiated.
     */
    private CollectionSlots() {
    }

    static int findKeyIndex(MutableObjectIntMap<Object> map, Object key) {
        return map.findKeyIndex(key);
    }

    /**
     * The map's own array, not a copy: writes change the map's values.
     */
    static int[] values(MutableObjectIntMap<Object> map) {
        return map.values;
    }

    static long[] metadata(MutableScatterMap<Object, Object> map) {
        return map.metadata;
    }

    static Object[] keys(MutableScatterMap<Object, Object> map) {
        return map.keys;
    }

    /**
     * The map's own array, not a copy: writes change the map's values.
     */
    static Object[] values(MutableScatterMap<Object, Object> map) {
        return map.values;
    }

    static int findInsertIndex(MutableScatterMap<Object, Object> map, Object key) {
        return map.findInsertIndex(key);
    }

    /**
     * index must be the slot of an existing key.
     */
    static Object removeValueAt(MutableScatterMap<Object, Object> map, int index) {
        return map.removeValueAt(index);
    }
}
