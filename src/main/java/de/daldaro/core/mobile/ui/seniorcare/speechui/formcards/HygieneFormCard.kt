/*
 * Renders the editable card for one hygiene form entry. It narrows the configured hygiene-type
 * options to the form's fine-grained type and looks up the characteristic options for the selected
 * hygiene type. It then hands FormCardScaffold two lambdas: a header with the documented-at pill
 * and a body with the validation message and the slot list. Each edit calls onChange with an
 * UpdateUserState.UserHygieneForm that carries only the edited field plus the form's
 * fineGrainedType. A preview builds a sample form from the fake config and validates it against
 * the current time.
 */
package de.daldaro.core.mobile.ui.seniorcare.speechui.formcards

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import de.daldaro.core.mobile.speech.editor.utils.DummySpeechTextEditorCompositionLocalProvider
import de.daldaro.core.mobile.ui.AppTheme
import de.daldaro.core.mobile.ui.components.DaldaroSurface
import de.daldaro.core.mobile.ui.typography.DaldaroPreview
import de.daldaro.core.mobile.ui.seniorcare.speechui.DummySeniorCareSpeechUiContextCompositionLocalProvider
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.GenericFormCard
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardSingleDictionarySlotConfig
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.seniorCareFormCardTextSlotConfig
import de.daldaro.core.mobile.ui.seniorcare.speechui.views.DateTimePill
import de.daldaro.core.mobile.ui.seniorcare.speechui.views.DateTimeValidationMessage
import de.daldaro.core.shared.forms.DictionarySlotValue
import de.daldaro.core.shared.forms.seniorcare.datamodel.FakeSeniorCareFormConfig
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormConfig
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormValidation
import de.daldaro.core.shared.forms.seniorcare.datamodel.UpdateUserState
import de.daldaro.core.shared.forms.seniorcare.datamodel.formTypeIdentifier
import de.daldaro.core.shared.seniorcare.SeniorCareNamingConfig

import kotlin.time.Clock

import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

/**
 * Form card for a hygiene entry. The offered hygiene types depend on the form's fine-grained type:
 * hygiene, defecation, washing, grooming, vomiting, or chore.
 *
 * @param form The HygieneForm to display
 * @param validation Validation result for the form
 * @param hygiene Hygiene configuration
 * @param onChange Callback when the user edits a field
 * @param onAction Callback handed to [FormCardScaffold]
 * @param expanded Flag handed to [FormCardScaffold]
 * @param config SeniorCare naming configuration
 * @param readOnly Whether the slots are read-only
 * @param isSubForm Whether the card is shown as a sub form; the documented-at time is then only shown
 *   if enabled for sub forms
 * @param time Current time
 * @param modifier Modifier for the card
 */
@Composable
fun HygieneFormCard(
    form: SeniorCareForm.HygieneForm,
    validation: SeniorCareFormValidation.HygieneValidation,
    hygiene: SeniorCareFormConfig.Hygiene,
    onChange: (UpdateUserState.UserHygieneForm) -> Unit,
    onAction: () -> Unit,
    expanded: Boolean,
    config: SeniorCareNamingConfig,
    readOnly: Boolean,
    isSubForm: Boolean,
    time: LocalDateTime,
    modifier: Modifier = Modifier,
) {
    // Recomputed only when form or hygiene changes. For example, with options {a, b, c} and
    // defecationTypes {b, c, x}, a DEFECATION form gets {b, c}; x is dropped because filterKeys
    // only keeps keys already in the options.
    val filteredOptions =
        remember(form, hygiene) {
            val allOptions = hygiene.hygieneType.options
            // The when is the value of the remember block, so it must cover every FineGrainedType;
            // adding an enum constant will not compile until it gets a branch here.
            when (form.fineGrainedType) {
                SeniorCareForm.HygieneForm.FineGrainedType.HYGIENE -> allOptions
                SeniorCareForm.HygieneForm.FineGrainedType.DEFECATION ->
                    allOptions.filterKeys { it in hygiene.defecationTypes }
                SeniorCareForm.HygieneForm.FineGrainedType.WASHING ->
                    allOptions.filterKeys { it in hygiene.washingTypes }
                SeniorCareForm.HygieneForm.FineGrainedType.GROOMING ->
                    allOptions.filterKeys { it in hygiene.groomingTypes }
                // VOMITING and CHORE compare against one configured key, so the result has at most
                // one entry, and none if that key is missing from the options.
                SeniorCareForm.HygieneForm.FineGrainedType.VOMITING ->
                    allOptions.filterKeys { it == hygiene.vomitingType }
                SeniorCareForm.HygieneForm.FineGrainedType.CHORE ->
                    allOptions.filterKeys { it == hygiene.choreType }
            }
        }

    // Characteristics are keyed by the currently selected hygiene type. A null characteristics
    // config or a type with no entry gives an empty map, which hides the characteristic slot in
    // renderFormSlots.
    val characteristicOptions =
        remember(form, hygiene) { hygiene.characteristics?.get(form.hygieneType) ?: emptyMap() }

    val formTitle = form.formTypeIdentifier

    // The header and body lambdas close over the values computed above, so both see the same
    // filtered options for a given composition.
    FormCardScaffold(
        expanded,
        onAction,
        formTitle,
        config,
        isSubForm,
        modifier,
        headerActions = { renderDocumentedAtRow(hygiene, isSubForm, form, config, validation, time, onChange) },
        bodyContent = { renderFormSlots(hygiene, isSubForm, form, time, config, validation, onChange, filteredOptions, readOnly, characteristicOptions) },
    )
}

@Composable
private fun RowScope.renderDocumentedAtRow(
    hygiene: SeniorCareFormConfig.Hygiene,
    isSubForm: Boolean,
    form: SeniorCareForm.HygieneForm,
    config: SeniorCareNamingConfig,
    validation: SeniorCareFormValidation.HygieneValidation,
    time: LocalDateTime,
    onChange: (UpdateUserState.UserHygieneForm) -> Unit,
) {
    // The pill shows when documented-at is enabled and the card is either not a sub form or
    // sub-form display is also enabled. This condition is repeated in renderFormSlots and must
    // stay identical there, so the validation message never appears without its pill.
    if (hygiene.isDocumentedAtEnabled && !(isSubForm && !hygiene.isDocumentedAtInSubFormEnabled)) {
        // The validation flags are true when a field is valid, so each isErroneous negates its
        // flag.
        DateTimePill(
            value = form.documentedAt,
            now = time,
            isErroneous = !validation.documentedAt,
            pastRange = hygiene.documentedAt.range.past,
            futureRange = hygiene.documentedAt.range.future,
            label = config.forms.hygiene.documentedAt,
            onUpdate = { documentedAt -> onChange(UpdateUserState.UserHygieneForm(documentedAt = documentedAt, fineGrainedType = form.fineGrainedType)) },
        )
    }
}

@Composable
private fun ColumnScope.renderFormSlots(
    hygiene: SeniorCareFormConfig.Hygiene,
    isSubForm: Boolean,
    form: SeniorCareForm.HygieneForm,
    time: LocalDateTime,
    config: SeniorCareNamingConfig,
    validation: SeniorCareFormValidation.HygieneValidation,
    onChange: (UpdateUserState.UserHygieneForm) -> Unit,
    filteredOptions: Map<String, String>,
    readOnly: Boolean,
    characteristicOptions: Map<String, String>,
) {
    // Same visibility rule as the header pill; the message checks form.documentedAt against time
    // and the full configured past/future range.
    if (hygiene.isDocumentedAtEnabled && !(isSubForm && !hygiene.isDocumentedAtInSubFormEnabled)) {
        DateTimeValidationMessage(
            dateTime = form.documentedAt,
            referenceDateTime = time,
            range = hygiene.documentedAt.range,
            label = config.forms.hygiene.documentedAt,
        )
    }

    // The order of the add calls fixes the order of slots on the card; the finished list is passed
    // straight to GenericFormCard.
    buildList {
        // The hygiene-type slot is always present; it only offers the options already filtered by
        // fine-grained type.
        add(
            GenericFormCardSingleDictionarySlotConfig(
                label = config.forms.hygiene.hygieneType,
                value = form.hygieneType,
                onUpdate = { key -> onChange(UpdateUserState.UserHygieneForm(hygieneType = DictionarySlotValue.Single(key), fineGrainedType = form.fineGrainedType)) },
                options = filteredOptions,
                isRequired = hygiene.hygieneType.isRequired,
                isErroneous = !validation.hygieneType,
            ),
        )

        // Checking characteristics for null as well as the map for emptiness keeps the slot away
        // when the config has no characteristics at all.
        if (hygiene.characteristics != null && characteristicOptions.isNotEmpty()) {
            // A stored characteristic that is not among the current type's keys, for example one
            // left over after the hygiene type changed, is shown as no selection instead of an
            // unknown key.
            add(
                GenericFormCardSingleDictionarySlotConfig(
                    label = config.forms.hygiene.characteristic,
                    value = form.characteristic?.takeIf { it in characteristicOptions.keys },
                    onUpdate = { key -> onChange(UpdateUserState.UserHygieneForm(characteristic = DictionarySlotValue.Single(key), fineGrainedType = form.fineGrainedType)) },
                    options = characteristicOptions,
                    isRequired = false,
                    isErroneous = !validation.characteristic,
                ),
            )
        }

        // A null comment is shown as an empty text; the analytics keys are fixed strings for this
        // form and slot.
        if (hygiene.isCommentEnabled) {
            add(
                seniorCareFormCardTextSlotConfig(
                    label = config.forms.hygiene.comment,
                    value = form.comment ?: "",
                    onUpdate = { value -> onChange(UpdateUserState.UserHygieneForm(comment = value, fineGrainedType = form.fineGrainedType)) },
                    analyticsFormKey = "HYGIENE",
                    analyticsSlotKey = "HYGIENE_COMMENT",
                    isErroneous = !validation.comment,
                ),
            )
        }
    }.also { GenericFormCard(it) }
}

@DaldaroPreview
@Composable
private fun HygieneFormCardPreview() {
    // Remembered so the form, its validation and the pills all use one instant across
    // recompositions.
    val time = remember { Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault()) }
    val type = SeniorCareForm.HygieneForm.FineGrainedType.HYGIENE
    val config = FakeSeniorCareFormConfig
    // The sample takes the first hygiene-type key and the first characteristic key of the first
    // characteristics entry. These need not belong together, in which case the card shows the
    // characteristic as unselected.
    val form =
        SeniorCareForm.HygieneForm(
            config.hygiene.hygieneType.options.keys.first(),
            "Test comment",
            type,
            config.hygiene.characteristics?.values?.first()?.keys?.first(),
            time,
        )
    // The validation runs against the full fake config, so the preview's error states match what
    // validate reports for this sample.
    val validation = form.validate(config.full, "resident-1", time)
    AppTheme {
        DaldaroSurface {
            // Supplies dummy composition locals so the card can compose outside the running app.
            DummySeniorCareSpeechUiContextCompositionLocalProvider {
                DummySpeechTextEditorCompositionLocalProvider {
                    // Positional arguments: the callbacks do nothing, and the card is expanded,
                    // editable and not a sub form.
                    HygieneFormCard(
                        form,
                        validation,
                        FakeSeniorCareFormConfig.hygiene,
                        {},
                        {},
                        true,
                        SeniorCareNamingConfig.default,
                        false,
                        false,
                        time,
                    )
                }
            }
        }
    }
}
