/*
 * Renders an action form as a card holding a single dictionary slot in which the user picks one
 * intent from the configured intent options. FormCardScaffold supplies the dismiss click and the
 * form's type identifier, and the slot config built inside it links the form's current intent, the
 * option map and the validation result. Choosing or clearing a value reports back only through
 * onUpdate as a SimpleIntent action update. The private previews render the card with no intent
 * and with a chosen intent.
 */
package de.daldaro.core.mobile.ui.seniorcare.speechui.formcards

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import de.daldaro.core.mobile.generated.resources.Res
import de.daldaro.core.mobile.generated.resources.speech_ui_formcard_intent_slot_label
import de.daldaro.core.mobile.ui.AppTheme
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardSingleDictionarySlotConfig
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardSingleDictionarySlotValueButton
import de.daldaro.core.mobile.ui.uitext.Resource
import de.daldaro.core.mobile.ui.uitext.toUiText
import de.daldaro.core.shared.forms.DictionarySlotValue
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormConfig
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormTypeIdentifier
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormValidation
import de.daldaro.core.shared.forms.seniorcare.datamodel.UpdateUserState
import de.daldaro.core.shared.forms.seniorcare.datamodel.formTypeIdentifier
import de.daldaro.core.shared.seniorcare.SeniorCareNamingConfig

/**
 * Created once at file level; the text itself is looked up on each composition through resolve().
 */
private val IntentSlotLabel: Resource = Res.string.speech_ui_formcard_intent_slot_label.toUiText()

/**
 * Displays an [SeniorCareForm.ActionSimpleIntentForm].
 *
 * That means that it displays any form with an [SeniorCareFormTypeIdentifier] that requires a
 * simple "intent" value chosen from the configured intent options.
 */
@Composable
fun ActionSpeechFormCard(
  form: SeniorCareForm.ActionSimpleIntentForm,
  intent: SeniorCareFormConfig.Action.SimpleIntent,
  validation: SeniorCareFormValidation.SimpleIntentValidation,
  isEnabled: Boolean,
  onUpdate: (UpdateUserState.UserActionForm) -> Unit,
  onDismiss: () -> Unit,
  isRestartEnabled: Boolean,
  config: SeniorCareNamingConfig,
  modifier: Modifier = Modifier,
) {

  // The identifier comes from the form's own type, not from the intent config, and is what the
  // scaffold receives as identifier.
  val formIdentifier = form.formTypeIdentifier

  // The scaffold's enabled state follows isRestartEnabled, while the slot's filling state follows
  // isEnabled, so the two flags act independently.
  FormCardScaffold(
    enabled = isRestartEnabled,
    onClick = onDismiss,
    identifier = formIdentifier,
    config = config,
    false,
    modifier = modifier
  ) {

    val elementModifier = Modifier.fillMaxWidth()

    // Both callbacks are remembered with onUpdate as key, so they are rebuilt only when the caller
    // passes a new onUpdate and the config stays stable across recompositions. The slot shows as
    // filling while isEnabled is set, and is marked in error whenever validation.intent is false.
    val genericFormCardConfig = GenericFormCardSingleDictionarySlotConfig(
      label = IntentSlotLabel.resolve(),
      form.intent,
      onUpdate = remember(onUpdate) {{
          // A chosen value is wrapped in DictionarySlotValue.Single before it is sent as a
          // SimpleIntent update.
          value -> onUpdate(
            UpdateUserState.UserActionForm(
              action = UpdateUserState.UserActionForm.ActionUpdate.SimpleIntent(
                DictionarySlotValue.Single(value)
              )
            )
          )
      }},
      onReset = remember(onUpdate) {{
          // Reset reuses the same update path and sends Single(null), so clearing the intent
          // reaches the caller the same way as choosing one.
          onUpdate(
            UpdateUserState.UserActionForm(
              action = UpdateUserState.UserActionForm.ActionUpdate.SimpleIntent(
                DictionarySlotValue.Single(null)
              )
            )
          )
      }},
      options = intent.intentOptions.mapValues {
        // Keeps each map key and replaces the option with its intent property, so a map of two
        // SimpleIntentOption entries becomes a map of two intent values under the same two keys.
        it.value.intent
      },
      isRequired = true,
      isFilling = isEnabled,
      isErroneous = !validation.intent,
    )

    GenericFormCardSingleDictionarySlotValueButton(
      config = genericFormCardConfig,
      modifier = elementModifier,
    )
  }
}

/**
 * Shows the card with no selected intent.
 */
@Composable
private fun ActionSpeechFormCardEmptyPreview() {
  AppTheme {
    previewNullForm()
  }
}

/**
 * Shows the card with "intent-1" selected.
 */
@Composable
private fun ActionSpeechFormCardPreview() {
  AppTheme {
    previewIntentForm()
  }
}

/**
 * Two intent options, neither needing a resident; [intent] is the selected option id or null.
 */
@Composable
private fun previewForm(intent: String?) {
  // Validation sets intent to intent != null, so the null preview draws the slot as erroneous and
  // the "intent-1" preview does not; isEnabled is false, so neither shows as filling.
  ActionSpeechFormCard(
    form = SeniorCareForm.ActionSimpleIntentForm(intent),
    intent = SeniorCareFormConfig.Action.SimpleIntent(
      isEnabled = true,
      intentOptions = mapOf(
        "intent-1" to SeniorCareFormConfig.Action.SimpleIntent.SimpleIntentOption("intent-1", false, false),
        "intent-2" to SeniorCareFormConfig.Action.SimpleIntent.SimpleIntentOption("intent-2", false, false),
      ),
    ),
    validation = SeniorCareFormValidation.SimpleIntentValidation(
      isResidentSelected = true,
      isEnabled = true,
      intent = intent != null,
    ),
    isEnabled = false,
    onUpdate = {},
    onDismiss = {},
    isRestartEnabled = true,
    config = SeniorCareNamingConfig.default,
  )
}

/**
 * Passes null as the selected intent id.
 */
@Composable
private fun previewNullForm() = previewForm(null)

/**
 * Passes "intent-1", one of the two option keys.
 */
@Composable
private fun previewIntentForm() = previewForm("intent-1")
