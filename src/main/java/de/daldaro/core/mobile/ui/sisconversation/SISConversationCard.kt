package de.daldaro.core.mobile.ui.sisconversation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import de.daldaro.core.mobile.generated.resources.Res
import de.daldaro.core.mobile.generated.resources.sis_conversation_discard
import de.daldaro.core.mobile.ui.DaldaroIcons
import de.daldaro.core.mobile.ui.colors.daldaroMeaninglessColors
import de.daldaro.core.mobile.ui.uitext.toUiText
import de.daldaro.core.mobile.ui.voizeicons.chevronDownLarge
import de.daldaro.core.mobile.ui.voizeicons.close

/**
 * resolve() turns the UiText into a string during composition, using the current locale.
 */
@Composable
private fun RowScope.discardButtonText() = Text(text = Res.string.sis_conversation_discard.toUiText().resolve())

@Composable
private fun minimizeButtonIcon() {
    Icon(
        imageVector = DaldaroIcons.chevronDownLarge,
        contentDescription = "mininize button",
    )
}

@Composable
private fun circularProgressIndicator() {
    // requiredSize keeps the spinner at 30dp even when the parent offers a smaller or larger slot.
    CircularProgressIndicator(
        modifier = Modifier.requiredSize(30.dp),
        color = MaterialTheme.daldaroMeaninglessColors.white,
        strokeWidth = 3.dp,
    )
}

/**
 * Only callable from AnimatedContent content, so it renders once for each target state.
 */
@Composable
private fun AnimatedContentScope.stateDescriptionContent(state: SISConversationInnerState) =
    SISConversationCardStateDescription(state = state)

@Composable
private fun closeButtonIcon() {
    Icon(
        imageVector = DaldaroIcons.close,
        contentDescription = "close button",
    )
}
