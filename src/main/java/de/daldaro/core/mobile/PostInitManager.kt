/*
 * Collects suspend callbacks and runs them once, concurrently, when post-initialization is
 * triggered, with each callback traced in its own span inside an outer span. Registration and the
 * trigger share the initialized flag. Registering after the trigger, or triggering twice, throws
 * IllegalStateException, so every callback must be registered before postInitialization is called.
 */
package de.daldaro.core.mobile

import de.daldaro.core.shared.tracing.Tracer
import de.daldaro.core.shared.tracing.withSpan
import de.daldaro.core.shared.util.getOrRethrowWithContext
import de.daldaro.core.shared.util.mapConcurrently
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PostInitManager(
    private val coroutineScope: CoroutineScope,
    private val tracer: Tracer,
) : RegisterPostInitCallback {
    private val postInitializationCallbacks: MutableList<suspend () -> Unit> = mutableListOf()
    private var initialized = false

    fun postInitialization() {
        if (!initialized) {
            initialized = true
            // Returns at once; the callbacks run later in coroutineScope, so their failures reach
            // that scope rather than the caller of postInitialization.
            coroutineScope.launch {
                tracer.withSpan("postInitialization") {
                    // Failures of any callback are rethrown with the "postInitialization" context
                    runCatching {
                        postInitializationCallbacks.mapConcurrently { callback ->
                            tracer.withSpan("postInitCallback") {
                                callback()
                            }
                        }
                    }.getOrRethrowWithContext("postInitialization")
                }
            }
        } else {
            error("postInitialization must only be called once")
        }
    }

    override fun registerPostInitializationCallback(postInitCallback: suspend () -> Unit) {
        if (!initialized) {
            postInitializationCallbacks += postInitCallback
        } else {
            error("postInitializationCallback must be registered before postInitialization is called")
        }
    }
}
