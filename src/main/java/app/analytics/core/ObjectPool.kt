package app.analytics.core

import androidx.core.util.Pools

/**
 * A bounded pool that makes a new object when empty and resets each object as it is handed back.
 */
class ObjectPool<T : Any>(
    maxPoolSize: Int,
    private val factory: () -> T,
    private val reset: (T) -> Unit
) : Pools.Pool<T> {

    private val pool = Pools.SimplePool<T>(maxPoolSize)

    /** An object that can clear itself before it goes back to its pool. */
    interface Poolable<T> {
        fun reset(poolable: T)
    }

    override fun acquire(): T = pool.acquire() ?: factory()

    override fun release(instance: T): Boolean {
        reset(instance)
        return pool.release(instance)
    }

    companion object {
        fun <T : Any> create(maxPoolSize: Int, factory: () -> T, reset: (T) -> Unit): Pools.Pool<T> =
            ObjectPool(maxPoolSize, factory, reset)
    }
}
