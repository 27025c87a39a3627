/*
 * Renders a hospital action form as a card holding one required dictionary slot for choosing an
 * intent. FormCardScaffold supplies the closable frame, and a generic single-value slot button
 * fills its body. The slot takes its options from the intent config and its error state from the
 * validation. Two private helpers turn the slot's select and reset events into
 * UpdateUserState.UserActionForm values, which are passed to onUpdate. Two previews render the
 * card with and without a selected intent.
 */
package de.daldaro.core.mobile.ui.hospital.speechui.formcards

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import de.daldaro.core.mobile.generated.resources.Res
import de.daldaro.core.mobile.generated.resources.speech_ui_formcard_intent_slot_label
import de.daldaro.core.mobile.ui.AppTheme
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardSingleDictionarySlotConfig
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardSingleDictionarySlotValueButton
import de.daldaro.core.mobile.ui.uitext.toUiText
import de.daldaro.core.shared.forms.DictionarySlotValue
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalForm
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalFormConfig
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalFormValidation
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalNamingConfig
import de.daldaro.core.shared.forms.hospital.datamodel.UpdateUserState
import de.daldaro.core.shared.forms.hospital.datamodel.formTypeIdentifier

/**
 * Scaffold code to render a [HospitalForm.ActionSimpleIntentForm]
 */
@Composable
fun ActionSpeechFormCard(
    form: HospitalForm.ActionSimpleIntentForm,
    intent: HospitalFormConfig.Action.SimpleIntent,
    validation: HospitalFormValidation.SimpleIntentValidation,
    enabled: Boolean,
    onUpdate: (UpdateUserState.UserActionForm) -> Unit,
    onClose: () -> Unit,
    isInteractive: Boolean,
    config: HospitalNamingConfig,
    modifier: Modifier = Modifier,
) {
    // Closability follows isInteractive, while the slot's filling state follows enabled, so a card
    // can be closable even when its slot is not filling.
    FormCardScaffold(
        isClosable = isInteractive,
        onClose = onClose,
        formTypeIdentifier = form.formTypeIdentifier,
        namingConfig = config,
        isSubForm = false,
        modifier = modifier,
    ) {
        // The options keep the config map's keys but replace each option object with its intent
        // string. isErroneous is true exactly when validation.intent is false, and readOnly is
        // fixed to false.
        GenericFormCardSingleDictionarySlotValueButton(
            modifier = Modifier.fillMaxWidth(),
            config =
                GenericFormCardSingleDictionarySlotConfig(
                    label = IntentSlotLabel.resolve(),
                    value = form.intent,
                    onUpdate = { selectIntent(it, onUpdate) },
                    onReset = { clearIntentSlot(onUpdate) },
                    options = intent.intentOptions.mapValues { it.value.intent },
                    isRequired = true,
                    isFilling = enabled,
                    isErroneous = !validation.intent,
                ),
            readOnly = false,
        )
    }
}

/**
 * A reset is sent as the same SimpleIntent update that a selection uses, carrying
 * DictionarySlotValue.Single(null) in place of a value.
 */
private fun clearIntentSlot(onUpdate: (UpdateUserState.UserActionForm) -> Unit) {
    onUpdate(
        UpdateUserState.UserActionForm(
            UpdateUserState.UserActionForm.ActionUpdate.SimpleIntent(
                intent = DictionarySlotValue.Single(null),
            ),
        ),
    )
}

/**
 * Wraps the chosen string unchanged, so selecting "intent-2" sends SimpleIntent(intent =
 * Single("intent-2")) through onUpdate.
 */
private fun selectIntent(
    intent: String,
    onUpdate: (UpdateUserState.UserActionForm) -> Unit,
) {
    onUpdate(
        UpdateUserState.UserActionForm(
            UpdateUserState.UserActionForm.ActionUpdate.SimpleIntent(
                intent = DictionarySlotValue.Single(intent),
            ),
        ),
    )
}

/**
 * Created once at file level and resolved inside the composable each time the card composes.
 */
private val IntentSlotLabel = Res.string.speech_ui_formcard_intent_slot_label.toUiText()

/**
 * Previews the card with the default "intent-1" already chosen.
 */
@Preview
@Composable
private fun ActionSpeechFormCardPreview() {
    AppTheme {
        composeIntentPreview()
    }
}

/**
 * Previews the card with a null intent, so no option shows as selected.
 */
@Preview
@Composable
private fun ActionSpeechFormCardEmptyPreview() {
    AppTheme {
        composeNullIdIntentPreview()
    }
}

// Card with "intent-1" already selected (or, given null, none). Arguments are positional, so their
// order must follow ActionSpeechFormCard's parameter list; map keys repeat each option's id.
@Composable
private fun composeIntentPreview(selectedIntent: String? = "intent-1") {
    // The previews pass enabled as false, so the slot is not in its filling state, while
    // isInteractive is true, so the card stays closable. The update and close callbacks do
    // nothing.
    ActionSpeechFormCard(
        HospitalForm.ActionSimpleIntentForm(selectedIntent),
        HospitalFormConfig.Action.SimpleIntent(
            true,
            mapOf(
                "intent-1" to HospitalFormConfig.Action.SimpleIntent.SimpleIntentOption("intent-1", false, false),
                "intent-2" to HospitalFormConfig.Action.SimpleIntent.SimpleIntentOption("intent-2", false, false),
            ),
        ),
        HospitalFormValidation.SimpleIntentValidation(true, true, true),
        false,
        { _: UpdateUserState.UserActionForm -> },
        {},
        true,
        HospitalNamingConfig.default,
    )
}

// Same card without a selected intent.
@Composable
private fun composeNullIdIntentPreview() = composeIntentPreview(null)
