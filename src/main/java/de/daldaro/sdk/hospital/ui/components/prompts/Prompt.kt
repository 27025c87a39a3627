/*
 * Picks the input composable that matches a form field's configuration and turns each edit back
 * into a typed answer for the caller. Prompt chooses a branch by the config subtype and asks
 * getAnswer for the current state, narrowed to that branch's answer type. It then renders the
 * prompt with the enabled flag and a callback that wraps the raw new value in that same answer
 * type before passing it to promptResultHandler. A retryable error state is shown as the field's
 * default answer, and a state of any other wrong type renders nothing and is logged.
 */
package de.daldaro.sdk.hospital.ui.components.prompts

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import de.daldaro.sdk.hospital.datamodel.HospitalForm.GenericHospitalForm.Group.FieldState
import de.daldaro.sdk.hospital.datamodel.HospitalForm.GenericHospitalForm.Group.FieldState.FieldAnswer
import de.daldaro.sdk.hospital.datamodel.HospitalForm.GenericHospitalForm.Group.FieldState.RetryableError
import de.daldaro.sdk.hospital.datamodel.InternalGenericHospitalFormConfig.HospitalFormConfigField
import de.daldaro.sdk.hospital.logic.GenericHospitalFormLogic
import de.daldaro.core.shared.util.logger

/**
 * This composable is a generic consumer of different types of prompts.
 * It implements the following:
 *
 * Boolean, UnspecifiableBoolean, Date, DateTime, Dictionary, DictionaryMulti, Number, LargeText, Text, Time
 *
 * @param fieldConfig Field Configurations
 * @param fieldState Field State
 * @param enabled if true prompt should be enabled
 * @param promptResultHandler Prompt Result Handler
 * @param modifier Modifier
 *
 */
@Composable
fun Prompt(
    fieldConfig: HospitalFormConfigField,
    fieldState: FieldState,
    enabled: Boolean,
    promptResultHandler: (FieldAnswer) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Each config subtype has its own branch, and every branch follows the same three steps: read
    // the typed answer, render, and wrap the result. A new field kind therefore needs a branch
    // here with a matching answer type.
    when (fieldConfig) {
        is HospitalFormConfigField.Boolean -> {
            // The type argument of getAnswer is inferred from the declared variable type. On a
            // mismatch the early return makes this composable emit nothing on this composition,
            // and the mismatch is logged inside getAnswer.
            val answer: FieldAnswer.Boolean = getAnswer(fieldState, fieldConfig) ?: return

            // The callback wraps the raw value from BooleanPrompt in a new FieldAnswer.Boolean, so
            // the handler receives the same answer type that this branch read.
            BooleanPrompt(
                answer = answer,
                enabled = enabled,
                onChange = { promptResultHandler(FieldAnswer.Boolean(it)) },
                modifier = modifier,
            )
        }
        is HospitalFormConfigField.UnspecifiableBoolean -> {
            val answer: FieldAnswer.UnspecifiableBoolean = getAnswer(fieldState, fieldConfig) ?: return

            UnspecifiableBooleanPrompt(
                ub = answer,
                enabled = enabled,
                onValueChange = { promptResultHandler(FieldAnswer.UnspecifiableBoolean(it)) },
                modifier = modifier,
            )
        }
        is HospitalFormConfigField.Date -> {
            val answer: FieldAnswer.Date = getAnswer(fieldState, fieldConfig) ?: return

            DatePrompt(
                date = answer,
                enabled = enabled,
                onDateSelected = { promptResultHandler(FieldAnswer.Date(it)) },
                modifier = modifier,
            )
        }
        is HospitalFormConfigField.DateTime -> {
            val answer: FieldAnswer.DateTime = getAnswer(fieldState, fieldConfig) ?: return

            DateTimePrompt(
                time = answer,
                enabled = enabled,
                onChanged = { promptResultHandler(FieldAnswer.DateTime(it)) },
                modifier = modifier,
            )
        }
        is HospitalFormConfigField.Dictionary -> {
            val answer: FieldAnswer.Dictionary = getAnswer(fieldState, fieldConfig) ?: return

            // DictionaryPrompt receives the whole config, while the multi-select branch below
            // passes only its options.
            DictionaryPrompt(
                answer = answer,
                config = fieldConfig,
                enabled = enabled,
                onSelected = { promptResultHandler(FieldAnswer.Dictionary(it)) },
                modifier = modifier,
            )
        }
        is HospitalFormConfigField.DictionaryMulti -> {
            val answer: FieldAnswer.MultiDictionary = getAnswer(fieldState, fieldConfig) ?: return

            // The enabled flag is passed here under the name editable, as it is for
            // LargeTextPrompt.
            MultiDictionaryPrompt(
                dictionary = answer,
                options = fieldConfig.options,
                editable = enabled,
                onSelectionChanged = { promptResultHandler(FieldAnswer.MultiDictionary(it)) },
                modifier = modifier,
            )
        }
        is HospitalFormConfigField.Number -> {
            val answer: FieldAnswer.Number = getAnswer(fieldState, fieldConfig) ?: return

            // Range, steps and labels come from the Number config, not from the stored answer.
            NumberPrompt(
                number = answer,
                range = fieldConfig.range,
                enabled = enabled,
                onValueChange = { promptResultHandler(FieldAnswer.Number(it)) },
                modifier = modifier,
                steps = fieldConfig.steps,
                labels = fieldConfig.labels,
            )
        }
        is HospitalFormConfigField.LargeText -> {
            val answer: FieldAnswer.LargeText = getAnswer(fieldState, fieldConfig) ?: return

            LargeTextPrompt(
                text = answer,
                editable = enabled,
                onTextChanged = { promptResultHandler(FieldAnswer.LargeText(it)) },
                modifier = modifier,
            )
        }
        is HospitalFormConfigField.Text -> {
            val answer: FieldAnswer.Text = getAnswer(fieldState, fieldConfig) ?: return

            TextPrompt(
                text = answer,
                enabled = enabled,
                onValueChange = { promptResultHandler(FieldAnswer.Text(it)) },
                modifier = modifier,
            )
        }
        is HospitalFormConfigField.Time -> {
            val answer: FieldAnswer.Time = getAnswer(fieldState, fieldConfig) ?: return

            TimePrompt(
                time = answer,
                enabled = enabled,
                onResult = { promptResultHandler(FieldAnswer.Time(it)) },
                modifier = modifier,
            )
        }
    }
}

/**
 * Returns the answer of the expected type, falling back to the field's default answer
 * when the state is a retryable error. Reports the mismatch and returns null otherwise.
 */
private inline fun <reified T : FieldAnswer> getAnswer(fieldState: FieldState, fieldConfig: HospitalFormConfigField): T? {
    // For a RetryableError, the shown value is the default answer that GenericHospitalFormLogic
    // derives from the config, and the with block brings getDefaultAnswer into scope. Any other
    // state is tested as it stands.
    val answer = when (fieldState) {
        is RetryableError ->
            with(GenericHospitalFormLogic) { fieldConfig.getDefaultAnswer() }
        else -> fieldState
    }
    // Because T is reified, this check runs against the concrete answer class at runtime. For
    // example, a Text config whose state is a FieldAnswer.Number fails here, and so does a default
    // answer of the wrong class.
    if (answer is T) return answer
    logger("Prompt").e { "Expected type ${T::class.simpleName} but was $answer" }
    // A null result tells Prompt to render nothing for this field.
    return null
}
