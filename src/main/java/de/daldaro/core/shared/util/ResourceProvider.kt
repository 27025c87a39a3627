package de.daldaro.core.shared.util

/**
 * Provides a resource on demand: callers pass an execution block that is
 * invoked with the resource.
 */
interface ResourceProvider<Resource> {
    /**
     * Invoke the given [block] with the resource provisioned by this
     * instance.
     */
    suspend fun <Result> use(block: suspend (Resource) -> Result): Result

    /**
     * When active the provider should gather stats about it's configuration/state.
     */
    suspend fun stats(): Map<String, Any> = emptyMap()

    /**
     * Resource name for labelling log-metrics.
     */
    val resourceName: String
        get() = ""

    companion object {
        /**
         * Create an instance which simply provides the given [instance].
         *
         * This will always have concurrent access to the [instance].
         */
        fun <Resource> of(instance: Resource) = object : ResourceProvider<Resource> {
            // There is no locking or pooling: every call runs the block on the same instance, so
            // concurrent callers share it.
            override suspend fun <Result> use(block: suspend (Resource) -> Result): Result = block(instance)
        }
    }
}
