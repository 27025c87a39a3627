@file:OptIn(ExperimentalMaterial3Api::class)

package de.daldaro.core.mobile.ui.navigation

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.navigation.NavBackStackEntry

/**
 * Context passed into a bottom sheet composable. Combines the back stack entry
 * backing the sheet destination with sheet-specific providers.
 *
 * @property backStackEntry NavBackStackEntry for this sheet. You can check if you need to
 * initiate some things using entry.destination (e.g. observing)
 * @property sheetState The Material3 SheetState of the underlying Modal Sheet.
 * @property animatedDismiss Hides the sheet animated and then dismisses.
 */
public data class BottomSheetContext(
    val backStackEntry: NavBackStackEntry,
    val sheetState: SheetState,
    val animatedDismiss: () -> Unit,
)
