package persistent;

/** Stand-in (compile-only): the Compose runtime's immutable-map TrieNode (Kotlin-internal), with its empty node. */
public final class TrieNode {
    /** TrieNode.Companion.getEMPTY$runtime_release(). */
    public static final TrieNode EMPTY = new TrieNode();
}
