/*
 * Holds composable lambdas for the pending handsfree results modal as top-level values. Kotlin
 * creates each value once, so the same lambda is reused across recompositions instead of being
 * rebuilt. The header lambda is list item content and the empty-state lambda is row content.
 */
package de.daldaro.core.mobile.inspection

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import de.daldaro.core.mobile.forms.inspection.ui.formcards.HandsfreeModalHeader
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.typography.BodyMedium

// List header: modal header followed by a thick divider.
internal val pendingModalHeaderItem:
    @Composable (LazyItemScope.() -> Unit) = {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            HandsfreeModalHeader(
                Modifier.padding(horizontal = Space.S16),
            )
            // Only the header gets horizontal padding, so this thick divider keeps the full width
            // of the column.
            HorizontalDivider(thickness = 2.dp)
        }
    }

/**
 * Row content for when recognition found nothing. The German text means "No entries recognized".
 */
internal val noEntriesRecognizedText:
    @Composable (RowScope.() -> Unit) = { BodyMedium(text = "Keine Einträge erkannt") }
