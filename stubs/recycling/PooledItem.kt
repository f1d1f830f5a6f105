// Stand-in for a pooled entry that is cleared before it goes back to the pool.
package recycling

class PooledItem(@JvmField var key: Any?, @JvmField var value: Any?)
