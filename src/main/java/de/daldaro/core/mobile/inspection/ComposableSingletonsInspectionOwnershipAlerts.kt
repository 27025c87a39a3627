/*
 * Builds the two inspection ownership dialogs for previews, using a fixed user name and empty
 * callbacks, as top-level composable lambdas.
 */
package de.daldaro.core.mobile.inspection

import androidx.compose.runtime.Composable

// Preview content for the ownership dialogs.
internal val takeInspectionOwnershipDialogPreview:
    @Composable (() -> Unit) = {
        TakeInspectionOwnershipDialog("Preview User", {}, {})
    }

internal val inspectionOwnershipTakenDialogPreview:
    @Composable (() -> Unit) = {
        InspectionOwnershipTakenDialog("Preview User", {})
    }
