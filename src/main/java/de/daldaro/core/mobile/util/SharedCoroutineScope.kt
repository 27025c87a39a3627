/*
 * Process-wide coroutine scope on the Default dispatcher with a SupervisorJob, so one failing
 * child does not cancel its siblings or the scope. Uncaught exceptions go to a custom handler that
 * reports them through log with an added message, and writes them to a named local logger if that
 * reporting throws.
 */
package de.daldaro.core.mobile.util

import de.daldaro.core.shared.analytics.DelicateAnalyticsLogApi
import de.daldaro.core.shared.util.logger
import de.daldaro.core.shared.util.withContext
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

val sharedCoroutineScope =
    CoroutineScope(
        Dispatchers.Default + SupervisorJob() + CoroutineName("SharedCoroutineScope") +
            object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
                CoroutineExceptionHandler {
                @OptIn(DelicateAnalyticsLogApi::class)
                override fun handleException(context: CoroutineContext, exception: Throwable) {
                    // Report to analytics; fall back to local logging if that fails
                    GlobalScope.launch {
                        runCatching {
                                val message = "Unhandled exception in SharedCoroutineScope"
                                log(exception.withContext(message))
                            }
                            .onFailure {
                                logger("SharedCoroutineScopeFallbackExceptionHandler")
                                    .e(exception) {
                                        "Unhandled exception in SharedCoroutineScope that could not be delivered to analytics"
                                    }
                            }
                    }
                }
            }
    )
