/*
 * Supplies the dependency-injection wiring for the reconciler controller, plus two analytics
 * helpers that report a reconciler's runs and running state. The module registers a single
 * controller instance, exposes it through the controller interface and builds it eagerly with the
 * chosen worker count.
 */
@file:JvmName("ReconcilerControllerImplKt")

package de.daldaro.core.shared.reconciler

import de.daldaro.core.shared.analytics.Analytics
import de.daldaro.core.shared.analytics.getUniqueThrowableAnalytics
import kotlin.time.Duration
import kotlin.time.Duration.Companion.hours
import kotlin.time.DurationUnit
import org.koin.core.module.Module
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.createdAtStart
import org.koin.core.module.dsl.withOptions
import org.koin.dsl.module

private val DEFAULT_RECONCILER_TIMEOUT = 1.hours

/**
 * Used when the module is built without an explicit worker count.
 */
private const val DEFAULT_WORKER_COUNT = 4

/** The reconciler module that configures the ReconcilerController with default setting. */
public fun reconcilerControllerModule(workerCount: Int = DEFAULT_WORKER_COUNT): Module = module {
    single { ReconcilerControllerImpl(get(), getUniqueThrowableAnalytics(), get(), workerCount) } withOptions {
        bind<ReconcilerController>()
        // The controller is built when the container starts, not on its first lookup.
        createdAtStart()
    }
}

/**
 * The duration is logged as fractional milliseconds, so 1.5 seconds becomes 1500.0. The reconciler
 * name goes in the second map, apart from the measured values.
 */
internal suspend fun Analytics.logReconcilerExecution(
    duration: Duration,
    result: String,
    reconciler: String) {
    log(
        "RECONCILER_CONTROLLER_RECONCILER_EXECUTION",
        mapOf(
            "duration" to duration.toDouble(DurationUnit.MILLISECONDS),
            "result" to result
        ),
        mapOf(
            "reconciler" to reconciler
        )
    )
}

/**
 * Same layout as the execution event: the running flag sits in the first map and the reconciler
 * name in the second.
 */
internal suspend fun Analytics.logReconcilerState(isRunning: Boolean, reconciler: String) {
    log(
        "RECONCILER_CONTROLLER_RECONCILER_STATE",
        mapOf(
            "isRunning" to isRunning
        ),
        mapOf(
            "reconciler" to reconciler
        )
    )
}
