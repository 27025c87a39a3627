/*
 * Renders the editable card for one hospital hygiene entry, turning a form, its validation result
 * and the hygiene configuration into a list of generic slot configs. HygieneFormCard narrows the
 * type dropdown to the form's fine-grained category and looks up characteristics for the selected
 * type. It hands both to buildHygieneFormSlots inside a FormCardScaffold. Each slot edit is turned
 * by a small extension into an UpdateUserState.UserHygieneForm and passed to onUpdate, so the card
 * never mutates the form itself. A preview builds a sample form from the fake configuration.
 */
package de.daldaro.core.mobile.ui.hospital.speechui.formcards

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import de.daldaro.core.mobile.speech.editor.utils.DummySpeechTextEditorCompositionLocalProvider
import de.daldaro.core.mobile.ui.AppTheme
import de.daldaro.core.mobile.ui.components.DaldaroSurface
import de.daldaro.core.mobile.ui.hospital.speechui.DummyHospitalSpeechUiContextCompositionLocalProvider
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.validation.toSeniorCareDateTimeRange
import de.daldaro.core.mobile.ui.seniorcare.speechui.LocalSeniorCareSpeechUiContext
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.GenericFormCard
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardDateTimeSlotConfig
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardSingleDictionarySlotConfig
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardTextSlotConfig
import de.daldaro.core.shared.forms.DictionarySlotValue
import de.daldaro.core.shared.forms.hospital.datamodel.FakeHospitalFormConfig
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalForm
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalFormConfig
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalFormValidation
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalNamingConfig
import de.daldaro.core.shared.forms.hospital.datamodel.UpdateUserState
import de.daldaro.core.shared.forms.hospital.datamodel.formTypeIdentifier

import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import kotlin.time.Clock

/**
 * Entry point for the card; time is forwarded as the date-time slot's current moment, and expanded
 * decides whether the scaffold offers a close action wired to onDismiss.
 */
@Composable
fun HygieneFormCard(
    form: HospitalForm.HygieneForm,
    validation: HospitalFormValidation.HygieneValidation,
    hygiene: HospitalFormConfig.Hygiene,
    onUpdate: (updatedForm: UpdateUserState.UserHygieneForm) -> Unit,
    onDismiss: () -> Unit,
    expanded: Boolean,
    config: HospitalNamingConfig,
    enabled: Boolean,
    isSubForm: Boolean,
    time: LocalDateTime,
    modifier: Modifier = Modifier,
) {
    // Narrows the configured type options to the form's category and is recomputed only when form
    // or hygiene changes; for DEFECATION, options {a, b, c} with defecationTypes [b, c] leave {b,
    // c}, while HYGIENE keeps every option.
    val typeOptions = remember(form, hygiene) {
        val options = hygiene.hygieneType.options

        when (form.fineGrainedType) {
            HospitalForm.HygieneForm.FineGrainedType.HYGIENE -> {
                options
            }

            HospitalForm.HygieneForm.FineGrainedType.DEFECATION -> {
                options.filterKeys { hygiene.defecationTypes.contains(it) }
            }

            HospitalForm.HygieneForm.FineGrainedType.WASHING -> {
                options.filterKeys { hygiene.washingTypes.contains(it) }
            }

            HospitalForm.HygieneForm.FineGrainedType.GROOMING -> {
                options.filterKeys { hygiene.groomingTypes.contains(it) }
            }

            HospitalForm.HygieneForm.FineGrainedType.VOMITING -> {
                // VOMITING and CHORE each map to one configured key, so the result holds at most
                // that single entry, or nothing if the key is absent from options.
                options.filterKeys { it == hygiene.vomitingType }
            }

            HospitalForm.HygieneForm.FineGrainedType.CHORE -> {
                options.filterKeys { it == hygiene.choreType }
            }
        }
    }

    val characteristicOptions: Map<String, String> =
        remember(form, hygiene) {
            // Characteristics are keyed by the currently selected hygiene type; a null
            // characteristics map or a type without an entry yields an empty map, which suppresses
            // the characteristic slot below.
            hygiene.characteristics?.get(form.hygieneType) ?: emptyMap()
        }

    FormCardScaffold(
        isClosable = expanded,
        onClose = onDismiss,
        formTypeIdentifier = form.formTypeIdentifier,
        namingConfig = config,
        isSubForm = isSubForm,
        modifier = modifier,
    ) {
        buildHygieneFormSlots(
            config,
            form,
            validation,
            hygiene,
            onUpdate,
            typeOptions,
            enabled,
            characteristicOptions,
            isSubForm,
            time,
        )
    }
}

/**
 * Builds the ordered slot list for the scaffold's column; the type slot is always present and the
 * other three depend on configuration flags.
 */
@Composable
private fun ColumnScope.buildHygieneFormSlots(
    config: HospitalNamingConfig,
    form: HospitalForm.HygieneForm,
    validation: HospitalFormValidation.HygieneValidation,
    hygiene: HospitalFormConfig.Hygiene,
    onUpdate: (updatedForm: UpdateUserState.UserHygieneForm) -> Unit,
    typeOptions: Map<String, String>,
    enabled: Boolean,
    characteristicOptions: Map<String, String>,
    isSubForm: Boolean,
    time: LocalDateTime,
) {
    // CompositionLocal values can only be read during composition, so the context is captured here
    // for the runFinalResultPipeline reference used below.
    val speechUiContext = LocalSeniorCareSpeechUiContext.current

    // Slots are appended in a fixed sequence (type, characteristic, comment, documentedAt) and the
    // finished list goes to GenericFormCard in that sequence.
    val slots =
        buildList {
            // Each slot reports an error when its validation flag is false, and is in filling
            // state only while enabled is true.
            add(
                GenericFormCardSingleDictionarySlotConfig(
                    label = config.forms.hygiene.hygieneType,
                    value = form.hygieneType,
                    onUpdate = { onUpdate(form.updateHygieneType(it)) },
                    options = typeOptions,
                    isRequired = hygiene.hygieneType.isRequired,
                    isFilling = enabled,
                    isErroneous = !validation.hygieneType,
                ),
            )

            // The null check is separate from the emptiness check because characteristicOptions is
            // already an empty map when characteristics is null.
            if (hygiene.characteristics != null && characteristicOptions.isNotEmpty()) {
                // use selected hygiene type's characteristic options
                add(
                    GenericFormCardSingleDictionarySlotConfig(
                        label = config.forms.hygiene.characteristic,
                        value =
                            form.characteristic?.takeIf { characteristicOptions.keys.contains(it) },
                        onUpdate = { onUpdate(form.updateCharacteristic(it)) },
                        options = characteristicOptions,
                        isRequired = false,
                        isFilling = enabled,
                        isErroneous = !validation.characteristic,
                    ),
                )
            }

            // A null comment is shown as an empty string; the comment slot also receives the
            // speech context's final-result pipeline captured above.
            if (hygiene.isCommentEnabled) {
                add(
                    GenericFormCardTextSlotConfig(
                        label = config.forms.hygiene.comment,
                        value = form.comment ?: "",
                        onUpdate = { onUpdate(form.updateComment(it)) },
                        analyticsFormKey = "HYGIENE",
                        analyticsSlotKey = "HYGIENE_COMMENT",
                        isErroneous = !validation.comment,
                        isFilling = enabled,
                        runFinalResultPipeline = speechUiContext::runFinalResultPipeline,
                    ),
                )
            }

            // A top-level form needs only isDocumentedAtEnabled; a sub-form additionally needs
            // isDocumentedAtInSubFormEnabled, so with isSubForm = true and that flag false the
            // slot is omitted.
            if (hygiene.isDocumentedAtEnabled && (!isSubForm || hygiene.isDocumentedAtInSubFormEnabled)) {
                add(
                    GenericFormCardDateTimeSlotConfig(
                        label = config.forms.hygiene.documentedAt,
                        value = form.documentedAt,
                        onUpdate = { onUpdate(form.updateDocumentedAt(it)) },
                        range = hygiene.documentedAt.range.toSeniorCareDateTimeRange(),
                        isErroneous = !validation.documentedAt,
                        isFilling = enabled,
                        now = time,
                    ),
                )
            }
        }

    GenericFormCard(items = slots)
}

/**
 * Each update helper fills in only the changed field plus the form's fineGrainedType and leaves
 * every other constructor parameter at its default, so the receiver must interpret the object as a
 * partial change.
 */
private fun HospitalForm.HygieneForm.updateHygieneType(value: String?) =
    UpdateUserState.UserHygieneForm(
        hygieneType = DictionarySlotValue.Single(value),
        fineGrainedType = fineGrainedType,
    )

/**
 * Wraps the chosen key, or null when cleared, as a single dictionary value, the same way as the
 * type update.
 */
private fun HospitalForm.HygieneForm.updateCharacteristic(value: String?) =
    UpdateUserState.UserHygieneForm(
        characteristic = DictionarySlotValue.Single(value),
        fineGrainedType = fineGrainedType,
    )

private fun HospitalForm.HygieneForm.updateComment(value: String) =
    UpdateUserState.UserHygieneForm(
        comment = value,
        fineGrainedType = fineGrainedType,
    )

/**
 * Receives the date-time chosen in the slot, which is offered within the configured documentedAt
 * range.
 */
private fun HospitalForm.HygieneForm.updateDocumentedAt(value: LocalDateTime) =
    UpdateUserState.UserHygieneForm(
        documentedAt = value,
        fineGrainedType = fineGrainedType,
    )

/**
 * Preview sample form: takes the first type key and the first characteristic key of the first
 * characteristics entry, so the fake configuration must have at least one type option and, if
 * characteristics is non-null, a non-empty entry, or first() throws.
 */
@Composable
@Preview
private fun HygieneFormCardPreview() {
    // Remembered so the same moment is used for the form, its validation and the card across
    // recompositions.
    val time = remember { Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault()) }
    val type = HospitalForm.HygieneForm.FineGrainedType.HYGIENE
    val config = FakeHospitalFormConfig
    val form =
        HospitalForm.HygieneForm(
            hygieneType =
                config.hygiene.hygieneType.options.keys
                    .first(),
            comment = "Test comment",
            fineGrainedType = type,
            characteristic =
                config.hygiene.characteristics
                    ?.values
                    ?.first()
                    ?.keys
                    ?.first(),
            documentedAt = time,
        )
    // Runs validation against the full fake configuration so the card's error flags reflect a real
    // check of the sample form.
    val validation = form.validate(config.full, "resident-1", time)

    AppTheme {
        DaldaroSurface {
            DummyHospitalSpeechUiContextCompositionLocalProvider {
                DummySpeechTextEditorCompositionLocalProvider {
                    // enabled is false here, so every slot is rendered outside its filling state.
                    HygieneFormCard(
                        form = form,
                        validation = validation,
                        hygiene = FakeHospitalFormConfig.hygiene,
                        config = HospitalNamingConfig.default,
                        onUpdate = {},
                        onDismiss = {},
                        expanded = true,
                        enabled = false,
                        isSubForm = false,
                        time = time,
                    )
                }
            }
        }
    }
}
