/*
 * Holds per-platform stack-frame patterns and registers one eagerly created
 * UniqueThrowableAnalytics in Koin, built from the container's Analytics, CoroutineScope and
 * Clock, and also bound as Analytics under a fixed name.
 */
@file:JvmName("UniqueThrowableAnalyticsKt")

package de.daldaro.core.shared.analytics

import kotlin.time.Clock
import kotlinx.coroutines.CoroutineScope
import org.koin.core.module.Module
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.createdAtStart
import org.koin.core.module.dsl.named
import org.koin.core.module.dsl.withOptions
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import org.koin.dsl.module

val iOSStackFrameRegex = Regex("kfun:\\S+(?:\\s+\\+\\s+\\d+)?")
/**
 * Matches a frame like "at a.B.c(B.kt:42)"; a frame with no file and line number, such as "(Native
 * Method)", never matches.
 */
val jvmStackFrameRegex = Regex("at\\s+[\\w.$]+\\([^):]+:\\d+\\)")
val wasmJsStackFrameRegex = Regex("[\\w-]+\\.wasm:wasm-function\\[\\d+]:0x[a-f0-9]+")

fun uniqueThrowableAnalyticsModule(): Module = module {
    single {
        UniqueThrowableAnalytics(
            wrappedAnalytics = get<Analytics>(),
            coroutineScope = get<CoroutineScope>(),
            clock = get<Clock>(),
        )
    } withOptions {
        bind<Analytics>()
        named("UniqueThrowableAnalytics")
        createdAtStart()
    }
}

/**
 * Resolves by the same qualifier the module above assigns.
 */
fun Scope.getUniqueThrowableAnalytics(): UniqueThrowableAnalytics = get<UniqueThrowableAnalytics>(named("UniqueThrowableAnalytics"))
