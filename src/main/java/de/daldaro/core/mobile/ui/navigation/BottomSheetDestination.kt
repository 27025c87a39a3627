@file:OptIn(ExperimentalMaterial3Api::class)

package de.daldaro.core.mobile.ui.navigation

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.window.DialogProperties
import androidx.navigation.NavDeepLink
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.dialog
import de.daldaro.core.mobile.ui.colors.daldaroColors
import kotlin.reflect.KClass
import kotlin.reflect.KType
import kotlinx.coroutines.launch

/**
 * Back press and outside taps are left to the ModalBottomSheet, which reports them through
 * onDismissRequest, so the dialog never closes on its own apart from the sheet. Without
 * usePlatformDefaultWidth = false the sheet would not span the full window width.
 */
private val BottomSheetDialogProperties =
    DialogProperties(
        dismissOnBackPress = false,
        dismissOnClickOutside = false,
        usePlatformDefaultWidth = false,
    )

/**
 * Bottom sheet destination — a [NavGraphBuilder.dialog] that renders [content]
 * inside a Material3 [ModalBottomSheet] (`daldaroColors` surface, large shape)
 * via [contentWindowInsets].
 *
 * The outer dialog itself neither dismisses on back press nor on outside clicks
 * and does not use the platform default width (see [BottomSheetDialogProperties]).
 *
 * @param [onDismiss] Callback triggered when the sheet is dismissed
 * ([ModalBottomSheet] onDismissRequest), also invoked after
 * [BottomSheetContext.animatedDismiss] has hidden the sheet.
 * @param [typeMap] typeMap passed to the [NavGraphBuilder.dialog] builder.
 * @param [deepLinks] deepLinks passed to the [NavGraphBuilder.dialog] builder.
 * @param [contentWindowInsets] sheet insets (forwarded to [ModalBottomSheet]).
 * @param [content] the actual [`Composable`][Composable] content of the sheet.
 *
 * @see NavGraphBuilder.dialog
 * @see ModalBottomSheet
 */
public fun <T : Any> NavGraphBuilder.bottomSheet(
    route: KClass<T>,
    onDismiss: () -> Unit,
    typeMap: Map<KType, NavType<*>> = emptyMap(),
    deepLinks: List<NavDeepLink> = emptyList(),
    contentWindowInsets: @Composable () -> WindowInsets = { WindowInsets.safeDrawing.only(WindowInsetsSides.Bottom) },
    content: @Composable BottomSheetContext.() -> Unit,
) {
    dialog(
        route = route,
        typeMap = typeMap,
        deepLinks = deepLinks,
        dialogProperties = BottomSheetDialogProperties,
    ) { navBackStackEntry ->
        // rememberUpdatedState: effects/callbacks capturing state must observe the
        // latest onDismiss lambda instance even if its identity changes
        // between recompositions.
        val currentOnDismiss by rememberUpdatedState(onDismiss)

        val scope = rememberCoroutineScope()

        // The sheet opens fully expanded, and hide() goes straight to hidden with no half-expanded
        // stop.
        val modalBottomSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)

        // Runs hide() on the composition scope, so the animation is cancelled if this destination
        // leaves composition.
        val animatedDismiss: () -> Unit = {
            scope
                .launch { modalBottomSheetState.hide() }
                .invokeOnCompletion {
                    // Only dismiss once the sheet is actually hidden
                    if (!modalBottomSheetState.isVisible) {
                        // invokeOnCompletion also fires when hide() is cancelled, and the
                        // isVisible check keeps a sheet still on screen from being dismissed.
                        currentOnDismiss()
                    }
                }
        }
        // Keyed only on sheet state and entry, so the first animatedDismiss lambda is kept. That
        // works because it reads only remembered values and currentOnDismiss.
        val sheetContext =
            remember(modalBottomSheetState, navBackStackEntry) {
                BottomSheetContext(
                    sheetState = modalBottomSheetState,
                    backStackEntry = navBackStackEntry,
                    animatedDismiss = animatedDismiss,
                )
            }
        // Only the top corners are rounded because the sheet sits on the bottom edge.
        val shape =
            MaterialTheme.shapes.large.copy(
                bottomEnd = CornerSize(0),
                bottomStart = CornerSize(0),
            )

        ModalBottomSheet(
            onDismissRequest = onDismiss,
            sheetState = modalBottomSheetState,
            shape = shape,
            containerColor = MaterialTheme.daldaroColors.surface,
            contentColor = MaterialTheme.daldaroColors.onSurface,
            dragHandle = null,
            contentWindowInsets = contentWindowInsets,
        ) {
            sheetContext.content()
        }
    }
}

/**
 * Adds a bottom sheet destination to the nav graph.
 *
 * @param [onDismiss] Callback triggered when the sheet is dismissed.
 * @param [typeMap] typeMap passed to the [NavGraphBuilder.dialog] builder.
 * @param [deepLinks] deepLinks passed to the [NavGraphBuilder.dialog] builder.
 * @param [contentWindowInsets] sheet insets (forwarded to [ModalBottomSheet]).
 * @param [content] the actual [`Composable`][Composable] content of the sheet.
 */
public inline fun <reified T : Any> NavGraphBuilder.bottomSheet(
    noinline onDismiss: () -> Unit,
    typeMap: Map<KType, NavType<*>> = emptyMap(),
    deepLinks: List<NavDeepLink> = emptyList(),
    noinline contentWindowInsets: @Composable () -> WindowInsets = { WindowInsets.safeDrawing.only(WindowInsetsSides.Bottom) },
    noinline content: @Composable BottomSheetContext.() -> Unit,
) {
    // The reified T becomes the route class.
    bottomSheet(
        route = T::class,
        onDismiss = onDismiss,
        typeMap = typeMap,
        deepLinks = deepLinks,
        contentWindowInsets = contentWindowInsets,
        content = content,
    )
}
