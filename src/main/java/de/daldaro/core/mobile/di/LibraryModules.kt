package de.daldaro.core.mobile.di

import de.daldaro.library.connectivity.connectivityModule
import de.daldaro.library.telephony.telephonyModule
import org.koin.dsl.module

/**
 * Aggregates the Koin modules of the bundled libraries.
 */
fun libraryModules() = module {
    // Each library supplies its own module; included definitions become resolvable here.
    includes(
        connectivityModule(),
        telephonyModule(),
    )
}
