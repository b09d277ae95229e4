/*
 * A persistent hash map keyed by CompositionLocal with ValueHolder values, built on a shared trie
 * map base. Each query override checks its argument's runtime type first. A key or value of
 * another type answers false, null or the caller's default without touching the trie.
 */
package app.collections;

import androidx.compose.runtime.ValueHolder;
import androidx.compose.runtime.CompositionLocal;

import persistent.PersistentMapBase;
import persistent.TrieNode;

import java.util.Map;

public final class PersistentCompositionLocalHashMap extends PersistentMapBase implements Map {
    /**
     * Shared starting map, holding the empty trie node with size 0.
     */
    public static final PersistentCompositionLocalHashMap empty = new PersistentCompositionLocalHashMap(TrieNode.EMPTY, 0);

    public PersistentCompositionLocalHashMap(TrieNode node, int size) {
        super(node, size);
    }

    @Override
    public final boolean containsKey(Object object) {
        if (!(object instanceof CompositionLocal)) {
            return false;
        }
        return super.containsKey((CompositionLocal) object);
    }

    @Override
    public final boolean containsValue(Object object) {
        if (!(object instanceof ValueHolder)) {
            return false;
        }
        return super.containsValue((ValueHolder) object);
    }

    @Override
    public final Object get(Object object) {
        if (!(object instanceof CompositionLocal)) {
            return null;
        }
        return (ValueHolder) super.get((CompositionLocal) object);
    }

    @Override
    public final Object getOrDefault(Object object, Object defaultValue) {
        if (!(object instanceof CompositionLocal)) {
            return defaultValue;
        }
        // Map's default getOrDefault calls get and then containsKey. A non-null default that is
        // not a ValueHolder throws ClassCastException at the cast.
        return (ValueHolder) Map.super.getOrDefault((CompositionLocal) object, (ValueHolder) defaultValue);
    }
}
