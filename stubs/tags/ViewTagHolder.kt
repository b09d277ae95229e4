// Stand-in for androidx.customview.poolingcontainer.PoolingContainerListenerHolder (package-private in
// customview-poolingcontainer), reached only by the merged PoolingContainer holder lookup (S_2.N).
// Compile-only.
package tags

class ViewTagHolder
