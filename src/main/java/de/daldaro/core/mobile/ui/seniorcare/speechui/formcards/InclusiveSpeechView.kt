/*
 * Shows an original sentence next to a suggested rewording and lets the user choose one of them.
 * The original and the suggestion are each split into tokens, the original's non-blank words are
 * matched against the suggestion's words, and each original word not reported as unchanged gets a
 * warning-coloured span. The annotated result goes in an upper card with a keep-original control.
 * The suggestion sits below it in a tinted panel with an accept button. Both callbacks are only
 * passed on to click handlers, and the view keeps no state apart from the remembered annotated
 * string.
 */
package de.daldaro.core.mobile.ui.seniorcare.speechui.formcards

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Undo
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import de.daldaro.core.mobile.generated.resources.Res
import de.daldaro.core.mobile.generated.resources.inclusive_speech_accept_content_description
import de.daldaro.core.mobile.generated.resources.inclusive_speech_button_keep_original
import de.daldaro.core.mobile.generated.resources.inclusive_speech_keep_original_content_description
import de.daldaro.core.mobile.generated.resources.inclusive_speech_panel_header
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.DaldaroIcons
import de.daldaro.core.mobile.ui.colors.daldaroColors
import de.daldaro.core.mobile.ui.typography.BodyLarge
import de.daldaro.core.mobile.ui.typography.BodySmall
import de.daldaro.core.mobile.ui.typography.LabelSmallCaps
import de.daldaro.core.mobile.ui.typography.TitleSmall
import de.daldaro.core.mobile.ui.uitext.toUiText
import de.daldaro.core.mobile.ui.voizeicons.Add
import de.daldaro.core.mobile.ui.voizeicons.Sparkles
import org.jetbrains.compose.resources.stringResource

/**
 * Inclusive-speech suggestion view.
 *
 * Renders [text] with the words that the suggested [title] changes highlighted in the
 * warning style, shows the suggestion below, and exposes two explicit actions — accept the
 * suggestion or keep the original.
 */
@Composable
fun InclusiveSpeechView(
    text: String,
    title: String,
    onAccept: () -> Unit,
    onKeepOriginal: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val colors = MaterialTheme.daldaroColors
    val originalTextColor = colors.onSurfaceLowerEmphasis
    val changedTextColor = colors.warning
    val changedBackground = colors.warningContainer

    // The keys are the two strings and the two colours used inside the block, so a theme change
    // rebuilds the spans. originalTextColor is not a key because the block never reads it.
    val formattedText = remember(
        text,
        title,
        changedTextColor,
        changedBackground,
    ) {
        val originalTokens = splitTextTokens(text)
        val changedTokens = splitTextTokens(title)

        // Blank tokens are dropped here so that positions count words only. For example, tokens
        // ["a", " ", "b"] give words ["a", "b"] at indices 0 and 1.
        val originalWords = originalTokens.filter { !it.isBlank() }
        val changedWords = changedTokens.filter { !it.isBlank() }
        // The returned indices point into originalWords, not originalTokens. That is why the loop
        // below keeps its own word counter instead of using the token position.
        val unchangedWordIndices =
            findUnchangedOriginalWordIndices(originalWords, changedWords)

        buildAnnotatedString {
            // This counter advances only for non-blank tokens, so it stays in step with
            // originalWords. Trace with tokens ["Die", " ", "Lehrer"] and unchanged indices {0}:
            // "Die" is index 0 and stays plain, the space is appended without counting, and
            // "Lehrer" is index 1 and is highlighted.
            var wordIndex = 0
            originalTokens.forEach { token ->
                if (token.isBlank()) {
                    append(token)
                    return@forEach
                }

                // A word not in the unchanged set gets both a warning text colour and a warning
                // background, so it stands out even for readers who cannot tell the colours apart.
                if (wordIndex in unchangedWordIndices) {
                    append(token)
                } else {
                    withStyle(
                        SpanStyle(
                            color = changedTextColor,
                            background = changedBackground,
                        ),
                    ) {
                        append(token)
                    }
                }
                // This is reached only for word tokens. Moving it above the blank check would
                // shift every later word against the matched indices.
                wordIndex += 1
            }
        }
    }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(space = Space.s12),
        horizontalAlignment = Alignment.Start,
    ) {
        // Upper section: original text + undo button
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(Space.s12))
                .background(colors.surfaceContainer)
                .padding(all = Space.s16),
            verticalArrangement = Arrangement.spacedBy(Space.s8),
            horizontalAlignment = Alignment.Start,
        ) {
            // The annotated string keeps the spans built above, so the highlighting shows in the
            // body typography.
            BodyLarge(formattedText)

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.Top,
            ) {
                // Clipping before clickable gives the press feedback a circular shape. Padding
                // applied after clickable falls inside the clickable area, which makes the target
                // slightly larger than the icon and label.
                Row(
                    modifier = Modifier
                        .clip(CircleShape)
                        .clickable(onClick = onKeepOriginal)
                        .padding(Space.s4),
                    horizontalArrangement = Arrangement.spacedBy(Space.s4),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // requiredSize fixes the icon at 13dp whatever constraints the row passes
                    // down, keeping it in scale with the small label.
                    Icon(
                        imageVector = Icons.AutoMirrored.Filled.Undo,
                        contentDescription = stringResource(
                            Res.string.inclusive_speech_keep_original_content_description,
                        ),
                        modifier = Modifier.requiredSize(13.dp),
                        tint = originalTextColor,
                    )
                    // The label uses the same lower-emphasis colour as the icon, so the
                    // keep-original action looks secondary to the accept button.
                    BodySmall(
                        text = Res.string.inclusive_speech_button_keep_original.toUiText(),
                        color = originalTextColor,
                    )
                }
            }
        }

        // Lower section: suggestion panel
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(Space.s12))
                .background(changedBackground.copy(alpha = 0.3f))
                .padding(
                    start = Space.s16,
                    top = Space.s12,
                    end = Space.s16,
                    bottom = Space.s16,
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // SpaceBetween pushes the header group to the start and the accept button to the end
            // of the full-width row.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(Space.s6),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The icon has no content description because the header label beside it
                    // already names the panel for screen readers.
                    Icon(
                        imageVector = DaldaroIcons.Sparkles,
                        contentDescription = null,
                        modifier = Modifier.requiredSize(24.dp),
                        tint = changedTextColor,
                    )
                    // Kotlin's uppercase() without a locale converts the text independently of the
                    // device locale.
                    LabelSmallCaps(
                        text = stringResource(Res.string.inclusive_speech_panel_header)
                            .uppercase(),
                        color = changedTextColor,
                    )
                }

                // Clip comes before background and clickable, so both the fill and the 32dp touch
                // area are circular.
                Box(
                    modifier = Modifier
                        .size(32.dp)
                        .clip(CircleShape)
                        .background(colors.alphaContainer1)
                        .clickable(onClick = onAccept),
                    contentAlignment = Alignment.Center,
                ) {
                    // The accept icon carries its own content description because the box around
                    // it has no text label.
                    Icon(
                        imageVector = DaldaroIcons.Add,
                        contentDescription = stringResource(
                            Res.string.inclusive_speech_accept_content_description,
                        ),
                        modifier = Modifier.size(24.dp),
                        tint = originalTextColor,
                    )
                }
            }

            // The suggestion is drawn as plain text. Only the original sentence above shows which
            // words change.
            TitleSmall(title)
        }
    }
}
