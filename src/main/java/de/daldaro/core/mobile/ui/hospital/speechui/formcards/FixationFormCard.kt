/*
 * Renders the speech-UI form card for documenting a freedom-restricting measure (fixation) for a
 * hospital patient, plus an interactive preview. FixationFormCard loads the selected patient's
 * matchable fixation types through the callbacks, resolves the patient from the active list and
 * builds dictionary, text and date-time slots. Those slots go to GenericFormCard inside a
 * FormCardScaffold. Every edit is reported as a partial UpdateUserState.UserFixationForm through
 * onFixationChanged, so the caller owns and merges the form state. Validation flags are read as
 * "field is valid" and negated into each slot's error state.
 */
package de.daldaro.core.mobile.ui.hospital.speechui.formcards

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import de.daldaro.core.mobile.speech.editor.utils.DummySpeechTextEditorCompositionLocalProvider
import de.daldaro.core.mobile.ui.AppTheme
import de.daldaro.core.mobile.ui.colors.daldaroColors
import de.daldaro.core.mobile.ui.components.DaldaroSurface
import de.daldaro.core.mobile.ui.components.WarningBox
import de.daldaro.core.mobile.ui.hospital.speechui.DummyHospitalSpeechUiContextCompositionLocalProvider
import de.daldaro.core.mobile.ui.hospital.speechui.HospitalSpeechUiCallbacks
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.validation.toSeniorCareDateTimeRange
import de.daldaro.core.mobile.ui.hospital.speechui.preview.PatientPreviewProvider
import de.daldaro.core.mobile.ui.previewutils.PreviewControlRow
import de.daldaro.core.mobile.ui.previewutils.PreviewControls
import de.daldaro.core.mobile.ui.seniorcare.speechui.LocalSeniorCareSpeechUiContext
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.GenericFormCard
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardDateTimeSlotConfig
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardSingleDictionarySlotConfig
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardTextSlotConfig
import de.daldaro.core.mobile.ui.typography.TitleSmall
import de.daldaro.core.mobile.util.launchAsyncValue
import de.daldaro.core.shared.forms.DictionarySlotValue
import de.daldaro.core.shared.forms.hospital.datamodel.FakeHospitalFormConfig
import de.daldaro.core.shared.forms.hospital.datamodel.FixationTypeConfig
import de.daldaro.core.shared.forms.hospital.datamodel.FluidIntake
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalForm
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalFormConfig
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalFormValidation
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalNamingConfig
import de.daldaro.core.shared.forms.hospital.datamodel.Patient
import de.daldaro.core.shared.forms.hospital.datamodel.Positioning
import de.daldaro.core.shared.forms.hospital.datamodel.TypesafeVitalAccessor
import de.daldaro.core.shared.forms.hospital.datamodel.UpdateUserState
import de.daldaro.core.shared.forms.hospital.datamodel.Vital
import de.daldaro.core.shared.forms.hospital.datamodel.VitalEntry
import de.daldaro.core.shared.forms.hospital.datamodel.VitalValue
import de.daldaro.core.shared.forms.hospital.datamodel.VitalWarning
import de.daldaro.core.shared.forms.hospital.datamodel.formTypeIdentifier
import kotlin.time.Clock
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

/**
 * Stateless apart from remembered derivations: the form value and validation come from the caller,
 * and nothing is written back except through onFixationChanged and onCancel.
 */
@Composable
fun FixationFormCard(
    form: HospitalForm.FixationForm,
    fixation: HospitalFormConfig.Fixation,
    callbacks: HospitalSpeechUiCallbacks,
    isPatientSelected: Boolean,
    selectedPatientId: String?,
    activePatients: List<Patient>,
    validation: HospitalFormValidation.FixationValidation,
    config: HospitalNamingConfig,
    documentedAtHidden: Boolean,
    onFixationChanged: (UpdateUserState.UserFixationForm) -> Unit,
    onCancel: () -> Unit,
    readOnly: Boolean,
    modifier: Modifier = Modifier,
) {
    // Starts with an empty list and is passed selectedPatientId and callbacks as keys, so a
    // different patient or a new callbacks object leads to a fresh lookup.
    val patientFixationTypes = launchAsyncValue(
        selectedPatientId,
        callbacks,
        emptyList()
    ) {
        // With no patient selected there is nothing to query, so the result stays an empty list.
        selectedPatientId?.let {
            callbacks.getMatchableFixationForPatient(it)
        } ?: emptyList()
    }

    // Throws during composition if the selected ID is not among activePatients, so callers must
    // keep both inputs consistent; a null ID yields a null patient.
    val patient = remember(selectedPatientId, activePatients) {
        selectedPatientId?.let { patientId ->
            activePatients.find { it.id == patientId }
                ?: error("Patient with ID $patientId not found")
        }
    }

    // Maps fixationId to measureName for the dropdown; if two entries share a fixationId,
    // associate keeps the later one.
    val fixationOptions = remember(patientFixationTypes) {
        patientFixationTypes.associate {
            it.fixationId to it.measureName
        }
    }

    // The keys must equal HospitalForm.FixationForm.ActionType constant names because the
    // action-type onUpdate feeds them to valueOf, which throws for unknown names. buildMap keeps
    // insertion order, so options appear as START, CHECK, END, or START, END when the check option
    // is disabled.
    val fixationActionTypeOptions = remember(fixation.isActionTypeOptionCheckEnabled) {
        buildMap {
            put("START", config.forms.fixation.actionTypeOptions.start)
            if (fixation.isActionTypeOptionCheckEnabled) {
                put("CHECK", config.forms.fixation.actionTypeOptions.check)
            }
            put("END", config.forms.fixation.actionTypeOptions.end)
        }
    }

    FormCardScaffold(
        isClosable = readOnly,
        onClose = onCancel,
        formTypeIdentifier = form.formTypeIdentifier,
        namingConfig = config,
        isSubForm = documentedAtHidden,
        modifier = modifier
    ) {
        // Read here inside the scaffold content because the comment slot below needs its
        // runFinalResultPipeline for dictated text.
        val seniorCareSpeechUiContext = LocalSeniorCareSpeechUiContext.current

        // The fixation-type picker is shown only when a patient resolved; without one, a warning
        // asks the user to select a patient first. The action-type, comment and date slots below
        // still render in every case.
        if (patient == null) {
            WarningBox(
                text = "Bitte wähle einen Bewohner aus, damit hinterlegte Beschränkungen geladen werden können."
            )
        } else {
            // A resolved patient with no stored restrictions gets a warning naming the patient's
            // short name instead of an empty picker.
            if (patientFixationTypes.isEmpty()) {
                WarningBox("Für ${patient.shortName} sind keine Freiheitsbeschränkungen hinterlegt.")
            } else {
                // The value is the ID of the fixation currently held in the form; a selection
                // sends only fixationId wrapped as DictionarySlotValue.Single, leaving other
                // fields untouched in the partial update.
                val fixationSlot = GenericFormCardSingleDictionarySlotConfig(
                    label = config.forms.fixation.fixationType,
                    options = fixationOptions,
                    value = form.fixation?.fixationId,
                    isErroneous = !validation.fixationType,
                    onUpdate = { newFixationId ->
                        onFixationChanged(
                            UpdateUserState.UserFixationForm(fixationId = DictionarySlotValue.Single(newFixationId))
                        )
                    },
                    isRequired = true
                )

                // Kept as a separate card so the optional caption below sits between the
                // fixation-type picker and the remaining slots.
                GenericFormCard(
                    items = listOf(
                        fixationSlot
                    ),
                )

                // This is the comment stored with the chosen fixation type, not the user's own
                // comment (form.comment), and it is shown read-only as a caption.
                val comment = form.fixation?.comment
                // Both null and empty comments are skipped, so no blank caption line is drawn.
                if (comment != null && comment.isNotEmpty()) {
                    TitleSmall(
                        text = comment,
                        color = MaterialTheme.daldaroColors.onSurfaceLowerEmphasis
                    )
                }
            }
        }

        // The list always starts with the action-type slot; the comment and documentation-time
        // slots are appended only when the configuration enables them.
        val slots = buildList {
            // The form stores the enum, so its name is used as the dictionary key. A selected key
            // is converted back with valueOf, and a null selection passes null through as the new
            // action type.
            add(
                GenericFormCardSingleDictionarySlotConfig(
                    label = config.forms.fixation.actionType,
                    options = fixationActionTypeOptions,
                    value = form.actionType?.name,
                    isErroneous = !validation.actionType,
                    onUpdate = { actionType ->
                        onFixationChanged(
                            UpdateUserState.UserFixationForm(
                                actionType = actionType?.let { HospitalForm.FixationForm.ActionType.valueOf(it) }
                            )
                        )
                    },
                    isRequired = true
                )
            )

            // A missing user comment is shown as an empty string; each text update sends only the
            // comment field, and the analytics keys tag this slot for the fixation form.
            if (fixation.isCommentEnabled) {
                add(
                    GenericFormCardTextSlotConfig(
                        label = config.forms.fixation.comment,
                        value = form.comment ?: "",
                        onUpdate = { comment ->
                            onFixationChanged(UpdateUserState.UserFixationForm(comment = comment))
                        },
                        analyticsFormKey = "FIXATION",
                        analyticsSlotKey = "FIXATION_COMMENT",
                        isErroneous = !validation.comment,
                        runFinalResultPipeline = seniorCareSpeechUiContext::runFinalResultPipeline
                    )
                )
            }

            // Shown only when the configuration defines a documentedAt field and the caller has
            // not hidden it. The non-null assertion relies on this same check.
            if (fixation.documentedAt != null && !documentedAtHidden) {
                // The allowed range comes from configuration; now is read on every recomposition
                // in the device's default time zone.
                add(
                    GenericFormCardDateTimeSlotConfig(
                        label = config.forms.fixation.documentedAt,
                        value = form.documentedAt,
                        onUpdate = { newDateTime ->
                            onFixationChanged(UpdateUserState.UserFixationForm(documentedAt = newDateTime))
                        },
                        range = fixation.documentedAt!!.range.toSeniorCareDateTimeRange(),
                        isErroneous = !validation.documentedAt,
                        now = Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault())
                    )
                )
            }
        }

        // Rendered for every branch above, including when no patient is selected.
        GenericFormCard(
            items = slots,
        )
    }
}

/**
 * Preview with four checkboxes driving comment support, the CHECK action option, patient selection
 * and whether fixation types exist.
 */
@Preview
@Composable
private fun FixationFormCardPreview() {
    // Each toggle is remembered state, so flipping a checkbox recomposes the card with the changed
    // flag.
    var commentEnabled by remember { mutableStateOf(true) }
    var checkOptionEnabled by remember { mutableStateOf(true) }
    var patientSelected by remember { mutableStateOf(true) }
    var fixationsAvailable by remember { mutableStateOf(true) }

    // Keyed on fixationsAvailable so toggling it builds a new callbacks object. Because callbacks
    // is a key of the async lookup, this forces the fixation types to be reloaded.
    val callbacks = remember(fixationsAvailable) {
        object : HospitalSpeechUiCallbacks {

            /**
             * Every callback except the fixation lookup returns null or an empty list, since this
             * card only queries fixation types.
             */
            override suspend fun getBodyHeightForPatient(patientId: String): Double? {
                return null
            }

            override suspend fun getFluidIntakeForPatient(patientId: String): FluidIntake? {
                return null
            }

            /**
             * Returns two fixation types for any patient ID when enabled, or an empty list to show
             * the "no restrictions" warning.
             */
            override suspend fun getMatchableFixationForPatient(patientId: String): List<FixationTypeConfig> {
                return if (fixationsAvailable) {
                    listOf(
                        FixationTypeConfig("fixation-1", "patient-1", "Kommentar", "Bettgitter"),
                        FixationTypeConfig(
                            "fixation-2",
                            "patient-1",
                            "Kommentar 2",
                            "Freiheitsentziehende Maßnahme 2"
                        ),
                    )
                } else {
                    emptyList()
                }
            }

            override suspend fun getPositioningsForPatient(patientId: String): List<Positioning> {
                return emptyList()
            }

            override suspend fun <Vital : VitalValue> getVitalForPatient(
                patientId: String,
                vitalType: TypesafeVitalAccessor<Vital>
            ): List<VitalEntry> {
                return emptyList()
            }

            override suspend fun getVitalWarningOfTypeForPatient(
                patientId: String,
                type: Vital
            ): VitalWarning? {
                return null
            }
        }
    }

    AppTheme {
        DaldaroSurface(
            color = MaterialTheme.daldaroColors.surfaceContainer
        ) {
            Column {
                // Controls are laid out above the card so their effect is visible immediately
                // below.
                PreviewControls {
                    PreviewControlRow("Comment enabled") {
                        Checkbox(
                            checked = commentEnabled,
                            onCheckedChange = { commentEnabled = it }
                        )
                    }
                    PreviewControlRow("Check option enabled") {
                        Checkbox(
                            checked = checkOptionEnabled,
                            onCheckedChange = { checkOptionEnabled = it }
                        )
                    }
                    PreviewControlRow("Patient selected") {
                        Checkbox(
                            checked = patientSelected,
                            onCheckedChange = { patientSelected = it }
                        )
                    }
                    PreviewControlRow("Fixations available") {
                        Checkbox(
                            checked = fixationsAvailable,
                            onCheckedChange = { fixationsAvailable = it }
                        )
                    }
                }

                // Supplies dummy composition locals; the card reads
                // LocalSeniorCareSpeechUiContext, and its text slot appears to depend on the
                // editor providers.
                DummyHospitalSpeechUiContextCompositionLocalProvider {
                    DummySpeechTextEditorCompositionLocalProvider {
                        // The form is pre-filled with the first fixation type so the
                        // stored-comment caption appears. The selected ID must match the ID of the
                        // patient in activePatients, or the patient lookup throws. readOnly is
                        // true, so the scaffold is built as closable.
                        FixationFormCard(
                            form = HospitalForm.FixationForm(
                                FixationTypeConfig("fixation-1", "patient-1", "Kommentar", "Bettgitter"),
                                null,
                                null,
                                Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault())
                            ),
                            fixation = FakeHospitalFormConfig.fixation.copy(
                                isCommentEnabled = commentEnabled,
                                isActionTypeOptionCheckEnabled = checkOptionEnabled
                            ),
                            callbacks = callbacks,
                            isPatientSelected = false,
                            selectedPatientId = if (patientSelected) "patient-1" else null,
                            activePatients = listOf(PatientPreviewProvider.maxMustermann),
                            validation = HospitalFormValidation.FixationValidation(
                                patientSelected,
                                true,
                                true,
                                true,
                                true
                            ),
                            config = HospitalNamingConfig.default,
                            documentedAtHidden = false,
                            onFixationChanged = {},
                            onCancel = {},
                            readOnly = true
                        )
                    }
                }
            }
        }
    }
}
