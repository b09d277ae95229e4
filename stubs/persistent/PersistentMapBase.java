package persistent;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in (compile-only): the Compose runtime's PersistentHashMap (its copy of kotlinx.collections.immutable,
 * Kotlin-internal), the base of the merged app.collections.PersistentCompositionLocalHashMap:
 * the typed lookups it calls and the Map methods that the subclass's Map needs.
 */
public class PersistentMapBase {
    public PersistentMapBase(TrieNode node, int size) {
    }

    public boolean containsKey(Object key) {
        throw new UnsupportedOperationException();
    }

    public boolean containsValue(Object value) {
        throw new UnsupportedOperationException();
    }

    public Object get(Object key) {
        throw new UnsupportedOperationException();
    }

    public int size() {
        throw new UnsupportedOperationException();
    }

    public boolean isEmpty() {
        throw new UnsupportedOperationException();
    }

    public Object put(Object key, Object value) {
        throw new UnsupportedOperationException();
    }

    public Object remove(Object key) {
        throw new UnsupportedOperationException();
    }

    public void putAll(Map map) {
        throw new UnsupportedOperationException();
    }

    public void clear() {
        throw new UnsupportedOperationException();
    }

    public Set keySet() {
        throw new UnsupportedOperationException();
    }

    public Collection values() {
        throw new UnsupportedOperationException();
    }

    public Set entrySet() {
        throw new UnsupportedOperationException();
    }
}
