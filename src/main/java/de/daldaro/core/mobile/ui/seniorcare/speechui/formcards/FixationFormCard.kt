/*
 * Renders the card for documenting a fixation form, plus an interactive preview that drives it
 * through checkbox toggles. The card fetches the selected resident's matchable fixations through
 * SeniorCareSpeechUiCallbacks and turns them into a fixationId-to-measureName option map. It shows
 * that map as a picker, a fixed action-type picker and an optional comment field inside
 * FormCardScaffold. Every edit is reported through onChange as an UpdateUserState.UserFixationForm
 * with only the edited field set. The card keeps no form input of its own, so the caller must feed
 * the updated form back in. Validation flags are true for a valid field and are negated to mark
 * errors.
 */
package de.daldaro.core.mobile.ui.seniorcare.speechui.formcards

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

import de.daldaro.core.mobile.speech.editor.utils.DummySpeechTextEditorCompositionLocalProvider
import de.daldaro.core.mobile.ui.AppTheme
import de.daldaro.core.mobile.ui.colors.daldaroColors
import de.daldaro.core.mobile.ui.components.DaldaroSurface
import de.daldaro.core.mobile.ui.components.WarningBox
import de.daldaro.core.mobile.ui.previewutils.PreviewControlRow
import de.daldaro.core.mobile.ui.previewutils.PreviewControls
import de.daldaro.core.mobile.ui.seniorcare.speechui.DummySeniorCareSpeechUiContextCompositionLocalProvider
import de.daldaro.core.mobile.ui.seniorcare.speechui.SeniorCareSpeechUiCallbacks
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.GenericFormCard
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardSingleDictionarySlotConfig
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.seniorCareFormCardTextSlotConfig
import de.daldaro.core.mobile.ui.seniorcare.speechui.views.DateTimePill
import de.daldaro.core.mobile.ui.seniorcare.speechui.views.DateTimeValidationMessage
import de.daldaro.core.mobile.ui.typography.TitleSmall
import de.daldaro.core.mobile.util.launchAsyncValue
import de.daldaro.core.shared.forms.DictionarySlotValue
import de.daldaro.core.shared.forms.seniorcare.datamodel.CareGiver
import de.daldaro.core.shared.forms.seniorcare.datamodel.FakeSeniorCareFormConfig
import de.daldaro.core.shared.forms.seniorcare.datamodel.FixationActionType
import de.daldaro.core.shared.forms.seniorcare.datamodel.FixationTypeConfig
import de.daldaro.core.shared.forms.seniorcare.datamodel.FluidIntake
import de.daldaro.core.shared.forms.seniorcare.datamodel.Positioning
import de.daldaro.core.shared.forms.seniorcare.datamodel.Resident
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormConfig
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormValidation
import de.daldaro.core.shared.forms.seniorcare.datamodel.TypesafeVitalAccessor
import de.daldaro.core.shared.forms.seniorcare.datamodel.UpdateUserState
import de.daldaro.core.shared.forms.seniorcare.datamodel.Vital
import de.daldaro.core.shared.forms.seniorcare.datamodel.VitalEntry
import de.daldaro.core.shared.forms.seniorcare.datamodel.VitalValue
import de.daldaro.core.shared.forms.seniorcare.datamodel.VitalWarning
import de.daldaro.core.shared.forms.seniorcare.datamodel.formTypeIdentifier
import de.daldaro.core.shared.seniorcare.SeniorCareNamingConfig

import kotlin.time.Clock

import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

/**
 * The form holds the current user input. The fixation configuration switches the documentedAt
 * pill, the CHECK option and the comment slot on or off. now is the reference time for the
 * documentedAt range checks.
 */
@Composable
internal fun FixationFormCard(
    form: SeniorCareForm.FixationForm,
    fixation: SeniorCareFormConfig.Fixation,
    speechUiCallbacks: SeniorCareSpeechUiCallbacks,
    hideDocumentedAt: Boolean,
    selectedResidentId: String?,
    residents: List<Resident>,
    validation: SeniorCareFormValidation.FixationValidation,
    config: SeniorCareNamingConfig,
    isEditable: Boolean,
    onChange: (UpdateUserState.UserFixationForm) -> Unit,
    onClose: () -> Unit,
    isOpen: Boolean,
    now: LocalDateTime,
    modifier: Modifier = Modifier,
) {
    // Looks up the resident's fixations asynchronously, keyed on the resident ID and the
    // callbacks, with an empty list passed as the starting value. A null resident and a null
    // callback result both yield an empty list, so later code only has to test isNotEmpty.
    val matchableFixations = launchAsyncValue(
        selectedResidentId,
        speechUiCallbacks,
        emptyList(),
    ) {
        if (selectedResidentId == null) emptyList() else
            speechUiCallbacks.getMatchableFixationForResident(selectedResidentId) ?: emptyList()
    }
    // Resolves the selected ID to its Resident. A non-null ID that is not in residents throws
    // IllegalStateException during composition, so callers must keep the selected ID within the
    // passed list. A null ID gives null, which shows the select-a-resident warning below.
    val resident = remember(selectedResidentId, residents) {
        when (selectedResidentId) {
            null -> {
                null
            }

            else -> {
                residents.firstOrNull { it.id == selectedResidentId }
                    ?: error("Resident with ID $selectedResidentId not found")
            }
        }
    }
    // Builds the option map for the fixation picker, keyed by fixationId with the measure name as
    // label. For example, the preview's first entry becomes fixation-1 mapped to Bettgitter. If
    // two entries share a fixationId, the later one wins.
    val measureNames = remember(matchableFixations) {
        matchableFixations.associateBy({ it.fixationId }, { it.measureName })
    }
    // Taken from the form itself rather than looked up in matchableFixations, so the comment hint
    // below reflects what the form stores.
    val currentFixation = form.fixation
    // Keys must equal FixationActionType constant names, because the action-type slot converts a
    // selection back with valueOf, which throws IllegalArgumentException for an unknown name.
    // buildMap keeps insertion order, so options read START, CHECK, END, or START, END when the
    // check option is disabled.
    val actionTypeOptions = remember(fixation.isActionTypeOptionCheckEnabled) {
        buildMap {
            put("START", config.forms.fixation.actionTypeOptions.start)
            if (fixation.isActionTypeOptionCheckEnabled) {
                put("CHECK", config.forms.fixation.actionTypeOptions.check)
            }
            put("END", config.forms.fixation.actionTypeOptions.end)
        }
    }
    // The header shows a DateTimePill only when the configuration defines documentedAt and the
    // caller has not hidden it. The pill's past and future limits come from that configuration's
    // range.
    FormCardScaffold(
        isOpen,
        onClose,
        form.formTypeIdentifier,
        config,
        isEditable,
        modifier,
        headerActions = {
            fixation.documentedAt?.let { documentedAt ->
                if (!hideDocumentedAt) {
                    DateTimePill(
                        value = form.documentedAt,
                        now = now,
                        isErroneous = !validation.documentedAt,
                        pastRange = documentedAt.range.past,
                        futureRange = documentedAt.range.future,
                        label = config.forms.fixation.documentedAt,
                        onUpdate = remember(onChange) {
                            {
                                // Only documentedAt is set in this update object; the other
                                // parameters keep their defaults.
                                onChange(
                                    UpdateUserState.UserFixationForm(documentedAt = it)
                                )
                            }
                        }
                    )
                }
            }
        }
    ) {
        // The validation message appears under the same two conditions as the pill, so a hidden or
        // unconfigured documentedAt produces neither.
        fixation.documentedAt?.let { documentedAt ->
            if (!hideDocumentedAt) {
                DateTimeValidationMessage(
                    dateTime = form.documentedAt,
                    referenceDateTime = now,
                    range = documentedAt.range,
                    label = config.forms.fixation.documentedAt,
                )
            }
        }
        // Without a resident no fixations can be loaded, so a warning replaces the fixation
        // picker. The action-type block below still renders.
        if (resident == null) {
            WarningBox(
                text = "Bitte wähle einen Bewohner aus, damit hinterlegte Beschränkungen geladen werden können.",
            )
        } else {
            // Empty covers both a resident with no stored fixations and the starting empty list,
            // so the no-fixations warning may show until the lookup returns.
            if (matchableFixations.isNotEmpty()) {
                // The picked ID is sent wrapped as DictionarySlotValue.Single in fixationId. The
                // slot is required and marked erroneous when validation.fixationType is false.
                GenericFormCard(
                    items = listOf(
                        GenericFormCardSingleDictionarySlotConfig(
                            label = config.forms.fixation.fixationType,
                            value = currentFixation?.fixationId,
                            onUpdate = remember(onChange) {
                                { selectedId ->
                                    onChange(
                                        UpdateUserState.UserFixationForm(
                                            fixationId = DictionarySlotValue.Single(selectedId)
                                        )
                                    )
                                }
                            },
                            options = measureNames,
                            isRequired = true,
                            isErroneous = !validation.fixationType,
                        )
                    )
                )
                // Shows the chosen fixation's stored comment as a lower-emphasis hint. A null
                // fixation or an empty comment shows nothing.
                if (currentFixation != null && currentFixation.comment != "") {
                    TitleSmall(
                        text = currentFixation.comment,
                        color = MaterialTheme.daldaroColors.onSurfaceLowerEmphasis,
                    )
                }
            } else {
                // Names the resident by shortName in the warning that no fixations are stored.
                WarningBox(
                    text = "Für ${resident.shortName} sind keine Freiheitsbeschränkungen hinterlegt.",
                )
            }
        }
        // Action type and comment are rendered in one GenericFormCard whatever the resident and
        // fixation state.
        GenericFormCard(
            items = buildList {
                // A null selection clears actionType. Any other key is mapped back through
                // FixationActionType.valueOf; for example, the key START selects the constant
                // named START.
                add(
                    GenericFormCardSingleDictionarySlotConfig(
                        label = config.forms.fixation.actionType,
                        value = form.actionType?.name,
                        onUpdate = remember(onChange) {
                            { selected: String? ->
                                onChange(
                                    UpdateUserState.UserFixationForm(
                                        actionType = selected?.let { FixationActionType.valueOf(it) }
                                    )
                                )
                            }
                        },
                        options = actionTypeOptions,
                        isRequired = true,
                        isErroneous = !validation.actionType,
                    )
                )
                // The comment slot exists only when the configuration enables it. A null comment
                // is shown as an empty field, and the analytics keys tag this slot.
                if (fixation.isCommentEnabled) {
                    add(
                        seniorCareFormCardTextSlotConfig(
                            label = config.forms.fixation.comment,
                            value = form.comment ?: "",
                            onUpdate = remember(onChange) {
                                { comment ->
                                    onChange(
                                        UpdateUserState.UserFixationForm(
                                            comment = comment
                                        )
                                    )
                                }
                            },
                            analyticsFormKey = "FIXATION",
                            analyticsSlotKey = "FIXATION_COMMENT",
                            isErroneous = !validation.comment,
                        )
                    )
                }
            }
        )
    }
}


/**
 * In the interactive preview, four checkboxes toggle the comment slot, the CHECK option, resident
 * selection and whether the fake callbacks return fixations.
 */
@Preview
@Composable
private fun FixationFormCardPreview() {
    // Each toggle starts enabled, so the first render shows the fullest card.
    var isCommentEnabled by remember { mutableStateOf(true) }
    var isCheckOptionEnabled by remember { mutableStateOf(true) }
    var hasSelectedResident by remember { mutableStateOf(true) }
    var fixationsAvailable by remember { mutableStateOf(true) }
    // Keyed on fixationsAvailable, so toggling it builds a new callbacks object. That changes a
    // key of the async lookup in FixationFormCard and makes the fixation list load again.
    val callbacks = remember(
        fixationsAvailable
    ) {
        object : SeniorCareSpeechUiCallbacks {
            /**
             * Lookups unrelated to fixations return empty or null. The card itself calls only
             * getMatchableFixationForResident.
             */
            override suspend fun getCareGiversForResident(residentId: String): List<CareGiver> =
                emptyList()

            override suspend fun getPositioningsForResident(residentId: String): List<Positioning> =
                emptyList()

            override suspend fun getFluidIntakeForResident(residentId: String): FluidIntake? = null
            override suspend fun getBodyHeightForResident(residentId: String): Double? = null

            override suspend fun <Vital : VitalValue> getVitalForResident(
                residentId: String,
                vitalType: TypesafeVitalAccessor<Vital>
            ): List<VitalEntry> = emptyList()

            override suspend fun getVitalWarningOfTypeForResident(
                residentId: String,
                type: Vital
            ): VitalWarning? = null

            /**
             * Returns two fixations for resident-1 when enabled, which fills the picker, or an
             * empty list, which shows the no-fixations warning. The residentId argument is
             * ignored.
             */
            override suspend fun getMatchableFixationForResident(residentId: String): List<FixationTypeConfig> {
                return when {
                    fixationsAvailable -> listOf(
                        FixationTypeConfig(
                            fixationId = "fixation-1",
                            residentId = "resident-1",
                            comment = "Kommentar",
                            measureName = "Bettgitter",
                        ),
                        FixationTypeConfig(
                            fixationId = "fixation-2",
                            residentId = "resident-1",
                            comment = "Kommentar 2",
                            measureName = "Freiheitsentziehende Maßnahme 2",
                        )
                    )

                    else -> emptyList()
                }
            }
        }
    }
    AppTheme {
        DaldaroSurface(
            color = MaterialTheme.daldaroColors.surfaceContainer
        ) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The controls sit above the card, so each toggle recomposes the card with the new
                // configuration and selection.
                PreviewControls {
                    PreviewControlRow("Comment enabled") {
                        Checkbox(
                            checked = isCommentEnabled,
                            onCheckedChange = { isCommentEnabled = it },
                        )
                    }
                    PreviewControlRow("Check option enabled") {
                        Checkbox(
                            checked = isCheckOptionEnabled,
                            onCheckedChange = { isCheckOptionEnabled = it },
                        )
                    }
                    PreviewControlRow(
                        "Resident selected",
                    ) {
                        Checkbox(
                            checked = hasSelectedResident,
                            onCheckedChange = { hasSelectedResident = it },
                        )
                    }
                    PreviewControlRow("Fixations available") {
                        Checkbox(
                            checked = fixationsAvailable,
                            onCheckedChange = { fixationsAvailable = it },
                        )
                    }
                }
                DummySeniorCareSpeechUiContextCompositionLocalProvider {
                    DummySpeechTextEditorCompositionLocalProvider {
                        // Read from the system clock in the default time zone on each
                        // recomposition and used as the form's documentedAt, which keeps the pill
                        // inside its valid range.
                        val now = Clock.System.now().toLocalDateTime(
                            TimeZone.currentSystemDefault()
                        )
                        // The form starts with fixation-1 selected, so with fixations available
                        // the picker shows Bettgitter and the hint shows Kommentar. actionType and
                        // comment start empty. validation.fixationType follows
                        // hasSelectedResident, every other flag is valid, and isEditable is false.
                        FixationFormCard(
                            form = SeniorCareForm.FixationForm(
                                fixation = FixationTypeConfig(
                                    fixationId = "fixation-1",
                                    residentId = "resident-1",
                                    comment = "Kommentar",
                                    measureName = "Bettgitter"
                                ),
                                actionType = null,
                                comment = null,
                                documentedAt = now,
                            ),
                            fixation = FakeSeniorCareFormConfig.fixation.copy(
                                isCommentEnabled = isCommentEnabled,
                                isActionTypeOptionCheckEnabled = isCheckOptionEnabled,
                            ),
                            speechUiCallbacks = callbacks,
                            selectedResidentId = if (hasSelectedResident) "resident-1" else null,
                            residents = listOf(
                                Resident(
                                    "resident-1",
                                    null,
                                    null,
                                    "Herr",
                                    "Max",
                                    "Mustermann",
                                    null,
                                )
                            ),
                            validation = SeniorCareFormValidation.FixationValidation(
                                fixationType = hasSelectedResident,
                                comment = true,
                                actionType = true,
                                documentedAt = true,
                                isResidentSelected = true,
                            ),
                            config = SeniorCareNamingConfig.default,
                            isEditable = false,
                            onChange = { /* No-op */ },
                            now = Clock.System.now().toLocalDateTime(
                                TimeZone.currentSystemDefault()
                            ),
                            isOpen = true,
                            onClose = { /* No-op */ },
                            hideDocumentedAt = false,
                        )
                    }
                }
            }
        }
    }
}
