/*
 * Lends out a resource built from the current config, reusing the cached instance while the config
 * compares equal and building a new one when it changes. The use method acquires an instance under
 * the mutex, runs the block, then releases it in a finally block. When the config changes, acquire
 * retires every cached instance. Release and close free unreferenced instances that are retired,
 * or all unreferenced ones once closed, through onRelease. The counters and the cache list are
 * changed only while holding the mutex.
 */
package de.daldaro.core.shared.util

import de.daldaro.core.shared.tracing.Tracer
import de.daldaro.core.shared.tracing.withAttributes
import de.daldaro.core.shared.tracing.withSpan
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * A [ResourceProvider] that caches a resource based on a configuration provided by [configProvider].
 *
 * The configuration must be a value with a meaningful `equals` implementation - not an object instance!
 *
 * Note: Cleanup of unused resources isn't guaranteed if [use] calls are cancelled.
 */
class CachedConfigAwareResourceProvider<Config, Resource>(
    override val resourceName: String,
    private val configProvider: suspend () -> Config,
    private val create: (Config) -> Resource,
    private val onRelease: (Resource) -> Unit,
    tracer: Tracer,
) : ResourceProvider<Resource> {
    /**
     * Every span from this provider carries the resource name as an attribute.
     */
    private val tracer = tracer.withAttributes(mapOf("resource.name" to resourceName))
    private val mutex = Mutex()

    private var activeInstances = 0
    private var totalUsages = 0
    private var activeUsages = 0
    private var totalRetiredInstances = 0

    override suspend fun stats(): Map<String, Int> =
        mapOf(
            "activeInstances" to activeInstances,
            "activeUsages" to activeUsages,
            "totalUsages" to totalUsages,
            "totalRetiredInstances" to totalRetiredInstances,
        )

    /**
     * The referenceCount field counts the use calls currently holding this instance, and isRetired
     * marks an instance whose config has been superseded.
     */
    class ResourceInstance<Config, Resource>(
        val config: Config,
        val instance: Resource,
        var referenceCount: Int = 0,
        var isRetired: Boolean = false,
    )

    @Volatile
    private var isClosed = false

    private val cachedInstances = mutableListOf<ResourceInstance<Config, Resource>>()

    override suspend fun <Result> use(block: suspend (Resource) -> Result): Result =
        tracer.withSpan("ResourceProvider.use") {
            val resourceInstance = acquire()

            try {
                block(resourceInstance.instance)
            } finally {
                release(resourceInstance)
            }
        }

    private suspend fun acquire(): ResourceInstance<Config, Resource> {
        mutex.withLock {
            if (isClosed) {
                throw IllegalStateException("Provider is closed, cannot acquire new resource")
            }

            // The config is read under the lock, so the read, the lookup and any creation happen
            // as one step.
            val newConfig = configProvider()

            // Only a non-retired match is reused: after configs A, then B, then A again, the first
            // A instance is not revived and a fresh one is created.
            val cachedInstance =
                cachedInstances.firstOrNull { it.config == newConfig && !it.isRetired }
            val resultingInstance =
                if (cachedInstance != null) {
                    cachedInstance.referenceCount++
                    cachedInstance
                } else {
                    // This leaves the new instance as the only non-retired one; retired instances
                    // still in use stay cached until their last release.
                    cachedInstances.forEach {
                        it.isRetired = true
                    }
                    closeRetiredUnreferenced()

                    val instance =
                        tracer.withSpan("ResourceProvider.create") {
                            create(newConfig)
                        }
                    ResourceInstance(newConfig, instance, referenceCount = 1)
                        .also {
                            cachedInstances.add(it)
                            activeInstances += 1
                        }
                }

            totalUsages += 1
            activeUsages += 1
            return resultingInstance
        }
    }

    /**
     * The caller must hold the mutex.
     */
    private suspend fun closeRetiredUnreferenced() {
        val toRelease =
            cachedInstances
                .filter { it.referenceCount == 0 && (it.isRetired || isClosed) }

        toRelease.forEach { resourceInstance ->
            tracer.withSpan("ResourceProvider.release") {
                onRelease(resourceInstance.instance)
            }
            activeInstances -= 1
            totalRetiredInstances += 1
        }

        cachedInstances.removeAll(toRelease)
    }

    private suspend fun release(resourceInstance: ResourceInstance<Config, Resource>) {
        mutex.withLock {
            activeUsages -= 1
            // Reaching zero lets the sweep below free this instance if it is retired or the
            // provider is closed.
            resourceInstance.referenceCount--

            closeRetiredUnreferenced()
        }
    }

    suspend fun close() {
        // The flag is set before locking, so any acquire that takes the mutex afterwards throws.
        isClosed = true
        mutex.withLock {
            // Instances still in use are freed later, by the release of their last user.
            closeRetiredUnreferenced()
        }
    }
}
