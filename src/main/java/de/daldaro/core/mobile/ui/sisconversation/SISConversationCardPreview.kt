package de.daldaro.core.mobile.ui.sisconversation

import androidx.compose.runtime.Composable

import de.daldaro.core.mobile.generated.resources.Res
import de.daldaro.core.mobile.generated.resources.sis_conversation_instructions_messages
import de.daldaro.core.mobile.generated.resources.sis_conversation_instructions_title
import de.daldaro.core.mobile.ui.DaldaroIcons
import de.daldaro.core.mobile.ui.allIcons
import de.daldaro.core.mobile.ui.uitext.toUiText

import org.jetbrains.compose.resources.stringArrayResource
import org.jetbrains.compose.ui.tooling.preview.Preview

/**
 * Each item gets a random icon, so renders can differ. associate keys by icon, so when two items
 * draw the same icon the later item replaces the earlier one and fewer items appear.
 */
@Composable
@Preview
private fun InstructionsPreview() = ItemizedTutorialBox(
    title = Res.string.sis_conversation_instructions_title.toUiText(),
    items = stringArrayResource(Res.array.sis_conversation_instructions_messages)
        .associate { DaldaroIcons.allIcons.random() to it.toUiText() },
)

@Composable
@Preview
private fun RecordingBadgePreview() = RecordingBadge()
