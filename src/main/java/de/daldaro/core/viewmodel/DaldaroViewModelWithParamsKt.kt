/*
 * Resolves a DaldaroViewModelWithParams through Koin. The instance is stored under the class name
 * plus `param`, so each distinct `param` gets its own view model, and `param` is handed to Koin as
 * a parameter.
 */
@file:JvmName("DaldaroViewModelWithParamsKt")

package de.daldaro.core.viewmodel

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import org.koin.compose.currentKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.parametersOf
import org.koin.core.scope.Scope
import org.koin.viewmodel.defaultExtras
import org.koin.viewmodel.resolveViewModel

@OptIn(KoinInternalApi::class)
@Composable
public inline fun <reified T : DaldaroViewModelWithParams<P, *, *>, P> daldaroViewModel(
    param: P,
    scope: Scope = currentKoinScope(),
): T {
    // For example, param 42 on class a.b.Foo gives key "a.b.Foo_42". The key uses param's
    // toString, so params with equal strings share one instance.
    val key = (T::class.qualifiedName ?: T::class.simpleName ?: "Unknown") + "_$param"
    // Remembered per param, so recomposing with the same value passes the same lambda instead of a
    // new one.
    val parameters = remember(param) { { parametersOf(param) } }
    val owner =
        checkNotNull(LocalViewModelStoreOwner.current) {
            "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
        }
    return resolveViewModel(
        T::class,
        owner.viewModelStore,
        key,
        defaultExtras(owner),
        null,
        scope,
        parameters,
    )
}
