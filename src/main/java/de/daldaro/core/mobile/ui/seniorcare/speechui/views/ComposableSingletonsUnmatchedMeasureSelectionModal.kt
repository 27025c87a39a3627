/*
 * Holds the composable content lambdas for the unmatched measure selection modal as vals of a
 * singleton object, so each lambda is created once and every caller reuses the same instance. The
 * close icon and done button content are UI slots, while the two previews render AllMeasuresModal
 * with sample data and with none.
 */
package de.daldaro.core.mobile.ui.seniorcare.speechui.views

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.DaldaroIcons
import de.daldaro.core.mobile.ui.colors.daldaroColors
import de.daldaro.core.mobile.ui.typography.TitleSmallEmphasized
import de.daldaro.core.mobile.ui.voizeicons.close
import de.daldaro.core.shared.forms.seniorcare.datamodel.MeasureConfig
import kotlinx.datetime.LocalDateTime

/**
* Composable content lambdas of the unmatched measure selection modal: the close icon, the done
* button content and the previews of [AllMeasuresModal] with sample and with no measures.
*/
object ComposableSingletonsUnmatchedMeasureSelectionModal {

    /**
     * A null contentDescription makes accessibility services treat the icon as decorative, so any
     * accessible label has to come from the element that hosts this slot.
     */
    internal val closeIcon: @Composable () -> Unit = {
        Icon(DaldaroIcons.close, contentDescription = null)
    }

    /**
     * The Row's padding sets the button's inner spacing, and the label is centred on both axes.
     */
    internal val doneButtonContent: @Composable () -> Unit = {
        Row(
            modifier = Modifier.padding(vertical = Space.S16, horizontal = Space.S20),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The text colour is read from the current theme's onPrimaryAccent entry.
            TitleSmallEmphasized(DoneButtonLabel, color = MaterialTheme.daldaroColors.onPrimaryAccent)
        }
    }

    /**
     * The three sample measures differ only in id, title, time and two of their boolean flags, and
     * both callbacks are no-ops.
     */
    internal val allMeasuresModalPreview: @Composable () -> Unit = {
        AllMeasuresModal(
            listOf(
                MeasureConfig("1", "Assistenz beim Umgang in Stresssituationen und anderen psychischen Anforderungen", "", "", "", null, LocalDateTime(2024, 1, 15, 10, 30), false, false, false, false, emptyList(), emptyList(), false, false, emptyList(), emptyList(), null, null),
                MeasureConfig("2", "Atemfrequenz mit Messmethode und Bemerkung dokumentieren", "", "", "", null, LocalDateTime(2024, 1, 15, 14, 45), false, false, true, false, emptyList(), emptyList(), false, false, emptyList(), emptyList(), null, null),
                MeasureConfig("3", "Blutzuckermessung mit Kommentar und Messart aufnehmen", "", "", "", null, LocalDateTime(2024, 1, 15, 16, 0), true, false, false, false, emptyList(), emptyList(), false, false, emptyList(), emptyList(), null, null),
            ),
            {},
            { _, _ -> },
        )
    }

    /**
     * An empty list shows how the modal renders when there are no measures.
     */
    internal val emptyAllMeasuresModalPreview: @Composable () -> Unit = {
        AllMeasuresModal(emptyList(), {}, { _, _ -> })
    }
}
