/*
 * Koin module that creates one AndroidTelephonyManager when the container starts, resolving its
 * Context and CoroutineScope from the container, and serves it for TelephonyManager requests.
 */
package de.daldaro.library.telephony

import org.koin.core.module.dsl.createdAtStart
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.bind
import org.koin.dsl.module

fun telephonyModule() = module {
    singleOf(::AndroidTelephonyManager) {
        createdAtStart()
    } bind TelephonyManager::class
}
