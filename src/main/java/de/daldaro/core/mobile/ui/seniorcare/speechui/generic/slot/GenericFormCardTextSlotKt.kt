/*
 * Shows one text slot of a form card in one of two layouts, chosen by
 * config.outlinedTextInputEnabled. The outlined layout shows only the editor, with a shimmer while
 * the slot is filling. The compact layout puts a small label, coloured by the error flag, above
 * the editor. Both layouts send each edit to config.onUpdate and each final speech result through
 * config.runFinalResultPipeline. A preview drives the slot from local state, with checkboxes that
 * switch the three flags.
 */
@file:JvmName("GenericFormCardTextSlotKt")

package de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import de.daldaro.core.mobile.generated.resources.Res
import de.daldaro.core.mobile.generated.resources.speech_ui_generic_text_slot_outlined_placeholder
import de.daldaro.core.mobile.generated.resources.speech_ui_generic_text_slot_placeholder
import de.daldaro.core.mobile.speech.editor.LocalSpeechTextEditorNativeEditing
import de.daldaro.core.mobile.speech.editor.SpeechTextEditor
import de.daldaro.core.mobile.speech.editor.SpeechTextEditorDefaults
import de.daldaro.core.mobile.speech.editor.utils.DummySpeechTextEditorCompositionLocalProvider
import de.daldaro.core.mobile.ui.AppTheme
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.colors.daldaroColors
import de.daldaro.core.mobile.ui.components.DaldaroSurface
import de.daldaro.core.mobile.ui.components.shimmer.shimmer
import de.daldaro.core.mobile.ui.previewutils.PreviewControlRow
import de.daldaro.core.mobile.ui.previewutils.PreviewControls
import de.daldaro.core.mobile.ui.seniorcare.speechui.DummySeniorCareSpeechUiContextCompositionLocalProvider
import de.daldaro.core.mobile.ui.typography.LabelSmall
import de.daldaro.core.mobile.ui.uitext.toUiText
import de.daldaro.core.mobile.util.daldaroTestTag

@Composable
fun GenericFormCardTextSlot(
  config: GenericFormCardTextSlotConfig,
  modifier: Modifier = Modifier,
) {
  // The outlined branch returns early, so it never shows the separate label below. In that layout
  // the error state reaches the editor through isError.
  if (config.outlinedTextInputEnabled) {
    // The clip keeps the shimmer inside rounded corners that match the field. When the slot is not
    // filling, the bare Modifier adds nothing to the chain in then().
    val shimmerModifier =
      if (config.isFilling) {
        Modifier.clip(RoundedCornerShape(Space.s12))
          .shimmer()
      } else {
        Modifier
      }

    // Here the caller's modifier goes straight onto the editor, followed by the shimmer. Both
    // branches build the same test tag: a label of "Kommentar" gives
    // "slot-value-input-Kommentar-input".
    SpeechTextEditor(
      modifier = modifier.then(shimmerModifier).daldaroTestTag(
          "slot-value-input-${config.label}-input",
        ),
      outsideText = config.value,
      formKey =
        config.analyticsFormKey,
      slotKey =
        config.analyticsSlotKey,
      onUpdate = { value -> config.onUpdate(value) },
      finalResultTextPipeline = { value -> config.runFinalResultPipeline(value) },
      isError = config.isErroneous,
      editorLayout = SpeechTextEditorDefaults.outlinedSeparatedLayout(),
      onFocusChange = {},
    )
    return
  }

  // In the compact layout the caller's modifier sizes the Column, not the editor. The editor gets
  // only its test tag, and isErroneous shows only in the label colour because no isError is
  // passed.
  Column(
    modifier = modifier,
    verticalArrangement = Arrangement.spacedBy(Space.s4),
    horizontalAlignment = Alignment.Start,
  ) {
    // The label is indented 16 dp from the start. The editor below uses a content padding with a
    // start of zero.
    LabelSmall(
      modifier = Modifier.padding(start = Space.s16),
      text = config.label,
      color =
        if (config.isErroneous) {
          MaterialTheme.daldaroColors.error
        } else {
          MaterialTheme.daldaroColors.onSurfaceLowerEmphasis
        },
    )

    // The compact layout has no start padding and 12 dp at the end. The same analytics keys and
    // callbacks are passed as in the outlined branch.
    SpeechTextEditor(
      outsideText = config.value,
      formKey =
        config.analyticsFormKey,
      slotKey =
        config.analyticsSlotKey,
      onUpdate = { value -> config.onUpdate(value) },
      finalResultTextPipeline = { value -> config.runFinalResultPipeline(value) },
      editorLayout =
        SpeechTextEditorDefaults.compactLayout(
          contentPadding = PaddingValues(start = 0.dp, end = 12.dp),
        ),
      onFocusChange = {},
      modifier =
        Modifier.daldaroTestTag(
          "slot-value-input-${config.label}-input",
        ),
    )
  }
}

@Composable
private fun GenericFormCardTextSlotPreview() {
  // The preview state is remembered across recompositions. The value starts empty, and the
  // onUpdate lambda writes each edit back into it.
  var isFilling by remember { mutableStateOf(false) }
  var isErroneous by remember { mutableStateOf(false) }
  var outlinedTextInputEnabled by remember { mutableStateOf(true) }
  var value by remember { mutableStateOf("") }

  AppTheme {
    DaldaroSurface(color = MaterialTheme.daldaroColors.surfaceContainer) {
      Column {
        PreviewControls {
          PreviewControlRow("Filling") {
            Checkbox(checked = isFilling, onCheckedChange = { isFilling = it })
          }
          PreviewControlRow("Erroneous") {
            Checkbox(checked = isErroneous, onCheckedChange = { isErroneous = it })
          }
          PreviewControlRow("Outlined text input enabled") {
            Checkbox(
              checked = outlinedTextInputEnabled,
              onCheckedChange = { outlinedTextInputEnabled = it },
            )
          }
        }
        DaldaroSurface {
          // Both dummy providers wrap the slot so that the preview renders without the real speech
          // context.
          DummySeniorCareSpeechUiContextCompositionLocalProvider {
            DummySpeechTextEditorCompositionLocalProvider {
              // The config arguments are positional, in this order: label, value, update callback,
              // form key, slot key, error flag, filling flag, outlined flag, and pipeline. The
              // identity pipeline `{ it }` returns each final speech result unchanged.
              GenericFormCardTextSlot(
                GenericFormCardTextSlotConfig(
                  "Kommentar",
                  value,
                  { value = it },
                  "formKey",
                  "slotKey",
                  isErroneous,
                  isFilling,
                  outlinedTextInputEnabled,
                  { it },
                ),
              )
            }
          }
        }
      }
    }
  }
}

/**
 * This placeholder and the outlined one are turned into UiText once, when the file's top-level
 * values are first initialized.
 */
private val PlaceholderText = Res.string.speech_ui_generic_text_slot_placeholder.toUiText()

private val OutlinedPlaceholderText =
  Res.string.speech_ui_generic_text_slot_outlined_placeholder.toUiText()
