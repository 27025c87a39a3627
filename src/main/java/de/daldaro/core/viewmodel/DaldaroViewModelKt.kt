/*
 * Resolves a DaldaroViewModel of type T through Koin from the composition's ViewModelStoreOwner.
 * No key or parameters are passed, so the store holds one instance per type.
 */
@file:JvmName("DaldaroViewModelKt")

package de.daldaro.core.viewmodel

import androidx.compose.runtime.Composable
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import org.koin.compose.currentKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.scope.Scope
import org.koin.viewmodel.defaultExtras
import org.koin.viewmodel.resolveViewModel

@OptIn(KoinInternalApi::class)
@Composable
public inline fun <reified T : DaldaroViewModel<*, *>> daldaroViewModel(scope: Scope = currentKoinScope()): T {
    // Throws IllegalStateException when composed outside any ViewModelStoreOwner.
    val owner =
        checkNotNull(LocalViewModelStoreOwner.current) {
            "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
        }
    return resolveViewModel(
        T::class,
        owner.viewModelStore,
        null,
        defaultExtras(owner),
        null,
        scope,
        null,
    )
}
