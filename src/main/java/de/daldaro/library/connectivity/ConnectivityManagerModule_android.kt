/*
 * Registers one AndroidConnectivityManager singleton, resolvable by its own type, as
 * ConnectivityManager, and under the undecorated qualifier.
 */
package de.daldaro.library.connectivity

import org.koin.core.module.Module
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.createdAtStart
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module

fun connectivityModule(): Module = module {
    singleOf(::AndroidConnectivityManager) {
        bind<ConnectivityManager>()
        // The instance is built when Koin starts rather than on first lookup.
        createdAtStart()
    }

    // Exposes the plain Android implementation under its own qualifier
    single<ConnectivityManager>(undecoratedConnectivityManagerQualifier) {
        // Resolves the existing singleton, so no second instance is created.
        get<AndroidConnectivityManager>()
    }
}
