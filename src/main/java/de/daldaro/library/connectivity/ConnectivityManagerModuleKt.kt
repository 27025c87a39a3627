/*
 * Defines the Koin qualifier used to look up the undecorated ConnectivityManager binding.
 */
@file:JvmName("ConnectivityManagerModuleKt")

package de.daldaro.library.connectivity

import org.koin.core.qualifier.Qualifier
import org.koin.core.qualifier.named

val undecoratedConnectivityManagerQualifier: Qualifier = named("UNDECORATED_CONNECTIVITY_MANAGER")
