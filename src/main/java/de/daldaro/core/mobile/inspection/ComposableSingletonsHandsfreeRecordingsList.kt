/*
 * Defines two red trash icons as top-level composable lambdas. They differ only in their
 * accessibility description: one says it deletes an entry and the other says it deletes an error.
 */
package de.daldaro.core.mobile.inspection

import androidx.compose.foundation.layout.requiredSize
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import compose.icons.FeatherIcons
import compose.icons.feathericons.Trash
import de.daldaro.core.mobile.ui.Size
import de.daldaro.core.mobile.ui.colors.daldaroMeaninglessColors

/**
 * requiredSize pins the icon at size S20 even when the parent's constraints would make it larger
 * or smaller.
 */
internal val deleteEntryIcon:
    @Composable (() -> Unit) = { Icon(
        imageVector = FeatherIcons.Trash,
        contentDescription = "Eintrag löschen",
        modifier = Modifier.requiredSize(Size.S20),
        tint = MaterialTheme.daldaroMeaninglessColors.alertRed,
    ) }

internal val deleteErrorIcon:
    @Composable (() -> Unit) = { Icon(
        imageVector = FeatherIcons.Trash,
        contentDescription = "Fehler löschen",
        modifier = Modifier.requiredSize(Size.S20),
        tint = MaterialTheme.daldaroMeaninglessColors.alertRed,
    ) }
