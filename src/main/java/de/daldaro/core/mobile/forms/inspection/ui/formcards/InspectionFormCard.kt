/*
 * Wraps form content in a card whose actions depend on the mode. A simple card offers only delete,
 * while a swipeable card offers delete and, when submitting is enabled, also submit. Both branches
 * render the same movable content instance. Two private composable helpers build the action
 * descriptors from theme colors.
 */
package de.daldaro.core.mobile.forms.inspection.ui.formcards

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.movableContentOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import de.daldaro.core.mobile.speech.CardAction
import de.daldaro.core.mobile.speech.CardWithActions
import de.daldaro.core.mobile.speech.SwipeCard
import de.daldaro.core.mobile.ui.DaldaroIcons
import de.daldaro.core.mobile.ui.colors.daldaroColors
import de.daldaro.core.mobile.ui.voizeicons.Check
import de.daldaro.core.mobile.ui.voizeicons.Close

/**
 * Karten-Rahmen für ein Untersuchungsformular.
 *
 * Rendert je nach [mode] entweder eine simple Karte ([CardWithActions]) oder
 * eine wischbare Karte ([SwipeCard]) mit Bestätigungs- und Lösch-Aktion.
 */
@Composable
fun InspectionFormCard(
    mode: InspectionFormCardMode,
    isSubmitEnabled: Boolean,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    // Der Inhalt bleibt beim Wechsel zwischen den Modi erhalten.
    val movableContent = remember { movableContentOf(content) }
    // The when is exhaustive over the sealed mode interface, so adding a mode needs a new branch
    // here.
    when (mode) {
        is InspectionFormCardMode.Simple -> CardWithActions(
            { it() },
            modifier,
            deleteAction(mode.onDelete),
        ) {
            movableContent()
        }
        is InspectionFormCardMode.Swipeable -> {
            val delete = deleteAction(mode.onDelete)
            val submit = submitAction(isSubmitEnabled, mode.onSubmit)
            // When isSubmitEnabled is false, null is passed for the submit slot, which leaves
            // delete as the only action.
            SwipeCard(
                { it() },
                modifier,
                delete,
                if (isSubmitEnabled) submit else null,
            ) {
                movableContent()
            }
        }
    }
}

/**
 * Delete always uses "Löschen" as its label and icon description, with a close icon in low
 * emphasis on the error container background.
 */
@Composable
private fun deleteAction(onDelete: () -> Unit): CardAction<() -> Unit> = CardAction(
    "Löschen",
    CardAction.IndicatorIcon(
        DaldaroIcons.Close,
        "Löschen",
        MaterialTheme.daldaroColors.onSurfaceLowerEmphasis,
    ),
    MaterialTheme.daldaroColors.errorContainer,
    onDelete,
)

@Composable
private fun submitAction(
    isSubmitEnabled: Boolean,
    onSubmit: () -> Unit,
): CardAction<() -> Unit> {
    // When enabled, the success color is used for both the background and the icon. When disabled,
    // the background is the yellow container and the icon is tinted with the lowest emphasis.
    val backgroundColor = if (isSubmitEnabled) {
        MaterialTheme.daldaroColors.success
    } else {
        MaterialTheme.daldaroColors.yellowContainer
    }
    return CardAction(
        "Übernehmen",
        CardAction.IndicatorIcon(
            DaldaroIcons.Check,
            "Übernehmen",
            if (isSubmitEnabled) backgroundColor else MaterialTheme.daldaroColors.onSurfaceLowestEmphasis,
        ),
        backgroundColor,
        onSubmit,
    )
}
