/*
 * Shows the Medifox stationary pain form as a card, picking its layout from the state of the form
 * data: a retryable error box when filling failed, otherwise a generic form card with six slots.
 * The online flag comes from the speech UI context and decides which error message is shown. Each
 * edit in the card goes out through onValueChanged as a partial update that sets only the changed
 * field. The validation passed in must match the data branch, because the values branch casts it.
 * Two previews render both branches, using file-private fixtures for config, values and
 * validation.
 */
package de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.pain

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import de.daldaro.core.mobile.generated.resources.Res
import de.daldaro.core.mobile.generated.resources.speech_ui_formcard_mfs_pain_comment_label
import de.daldaro.core.mobile.generated.resources.speech_ui_formcard_mfs_pain_filling_failed
import de.daldaro.core.mobile.generated.resources.speech_ui_formcard_mfs_pain_filling_failed_offline
import de.daldaro.core.mobile.generated.resources.speech_ui_formcard_mfs_pain_level_label
import de.daldaro.core.mobile.generated.resources.speech_ui_formcard_mfs_pain_load_label
import de.daldaro.core.mobile.generated.resources.speech_ui_formcard_mfs_pain_painfree_through_medication_label
import de.daldaro.core.mobile.generated.resources.speech_ui_formcard_mfs_pain_quality_label
import de.daldaro.core.mobile.generated.resources.speech_ui_formcard_mfs_pain_quantity_label
import de.daldaro.core.mobile.ui.AppTheme
import de.daldaro.core.mobile.ui.seniorcare.speechui.LocalSeniorCareSpeechUiContext
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.GenericFormCard
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardBooleanSlotConfig
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardNumberSlotConfig
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.GenericFormCardSingleDictionarySlotConfig
import de.daldaro.core.mobile.ui.seniorcare.speechui.generic.slot.seniorCareFormCardTextSlotConfig
import de.daldaro.core.mobile.ui.speechui.views.RetryableFormErrorBox
import de.daldaro.core.shared.forms.DictionarySlotValue
import de.daldaro.core.shared.forms.seniorcare.datamodel.NumberSlotConfig
import de.daldaro.core.shared.forms.seniorcare.datamodel.DictionarySlotConfig
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormConfig
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormValidation
import de.daldaro.core.shared.forms.seniorcare.datamodel.UpdateUserState
import de.daldaro.core.shared.forms.seniorcare.logic.NumberValidation

import org.jetbrains.compose.resources.stringResource
import org.jetbrains.compose.ui.tooling.preview.Preview

/**
 * Renders one pain form and sends every user edit or reset to onValueChanged instead of changing
 * state itself, so the caller owns the state. When stationaer.data is Values, validation must be
 * the Values variant of MedifoxStationaerPainValidation, or the cast below throws a
 * ClassCastException. The modifier is applied only in the error branch.
 */
@Composable
fun MedifoxStationaerPainFormCardContent(
    stationaer: SeniorCareForm.PainForm.Value.MedifoxStationaer,
    pain: SeniorCareFormConfig.Pain.Config.MedifoxStationaerPain,
    validation: SeniorCareFormValidation.PainFormValidation.InnerPainFormValidation.MedifoxStationaerPainValidation,
    enabled: Boolean,
    onValueChanged: (UpdateUserState.UserPainForm.Value.MedifoxStationaer) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Until the isOnline flow emits, the initial value true is used, so a freshly shown error box
    // starts with the normal failure message rather than the offline one.
    val isOnline by LocalSeniorCareSpeechUiContext.current.isOnline.collectAsState(initial = true)
    // The branch is chosen from the form data: RetryableError shows the error box, and Values
    // shows the editable card.
    when (val data = stationaer.data) {
        is SeniorCareForm.PainForm.Value.MedifoxStationaer.Data.RetryableError -> {
            // The caller's modifier comes first, then full width and 16 dp padding, with 8 dp
            // between children aligned to the start.
            Column(
                modifier = modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                // The first callback is a bound reference to manuallyRerunFormAI on the current
                // speech UI context, so retrying reruns the AI fill. The second callback builds a
                // complete update whose final flag is true. While offline, the box receives the
                // separate offline message together with isOnline.
                RetryableFormErrorBox(
                    message = stringResource(resource = Res.string.speech_ui_formcard_mfs_pain_filling_failed),
                    LocalSeniorCareSpeechUiContext.current::manuallyRerunFormAI,
                    {
                        // Clears every value and marks the form for a full reset
                        onValueChanged(
                            UpdateUserState.UserPainForm.Value.MedifoxStationaer(
                                null,
                                false,
                                DictionarySlotValue.Single(null),
                                DictionarySlotValue.Single(null),
                                DictionarySlotValue.Single(null),
                                "",
                                true,
                            ),
                        )
                    },
                    isOnline = isOnline,
                    offlineMessage = stringResource(
                        resource = Res.string.speech_ui_formcard_mfs_pain_filling_failed_offline,
                    ),
                )
            }
        }

        is SeniorCareForm.PainForm.Value.MedifoxStationaer.Data.Values -> {
            // The validation fields for the catalog slots are booleans where true means valid, so
            // each slot below negates them into isErroneous. For example, loadCatalogId = false
            // marks the load slot as erroneous.
            val values =
                validation as SeniorCareFormValidation.PainFormValidation.InnerPainFormValidation.MedifoxStationaerPainValidation.Values
            // Each slot's onUpdate builds an update with a single named argument, so the other
            // constructor parameters keep their defaults and each edit carries only one field. The
            // level slot accepts 0.0 to 10.0 with a picker step of 1, which gives the eleven whole
            // values 0 to 10, and it is checked against values.intensityLevel. The options and
            // isRequired of the three catalog slots come from the pain config. The medication
            // toggle is never marked erroneous. The comment text slot receives the literal keys
            // "PAIN" and "PAIN_COMMENT". Every slot is editable only while enabled is true.
            GenericFormCard(
                items = listOf(
                    GenericFormCardNumberSlotConfig(
                        label = stringResource(resource = Res.string.speech_ui_formcard_mfs_pain_level_label),
                        value = data.level,
                        onUpdate = { onValueChanged(UpdateUserState.UserPainForm.Value.MedifoxStationaer(intensityLevel = it)) },
                        null,
                        0,
                        isFilling = enabled,
                        range = NumberSlotConfig.Range(from = 0.0, to = 10.0),
                        validation = values.intensityLevel,
                        pickerConfig = GenericFormCardNumberSlotConfig.PickerConfig(
                            step = 1,
                            0,
                            null,
                        ),
                    ),
                    GenericFormCardSingleDictionarySlotConfig(
                        label = stringResource(resource = Res.string.speech_ui_formcard_mfs_pain_load_label),
                        value = data.loadCatalogId,
                        options = pain.loadCatalog.options,
                        onUpdate = {
                            onValueChanged(
                                UpdateUserState.UserPainForm.Value.MedifoxStationaer(
                                    loadCatalogId = DictionarySlotValue.Single(
                                        it,
                                    ),
                                ),
                            )
                        },
                        isRequired = pain.loadCatalog.isRequired,
                        isErroneous = !values.loadCatalogId,
                        isFilling = enabled,
                    ),
                    GenericFormCardSingleDictionarySlotConfig(
                        label = stringResource(resource = Res.string.speech_ui_formcard_mfs_pain_quality_label),
                        value = data.qualityCatalogId,
                        options = pain.qualityCatalog.options,
                        onUpdate = {
                            onValueChanged(
                                UpdateUserState.UserPainForm.Value.MedifoxStationaer(
                                    qualityCatalogId = DictionarySlotValue.Single(
                                        it,
                                    ),
                                ),
                            )
                        },
                        isRequired = pain.qualityCatalog.isRequired,
                        isErroneous = !values.qualityCatalogId,
                        isFilling = enabled,
                    ),
                    GenericFormCardSingleDictionarySlotConfig(
                        label = stringResource(resource = Res.string.speech_ui_formcard_mfs_pain_quantity_label),
                        value = data.quantityCatalogId,
                        options = pain.quantityCatalog.options,
                        onUpdate = {
                            onValueChanged(
                                UpdateUserState.UserPainForm.Value.MedifoxStationaer(
                                    quantityCatalogId = DictionarySlotValue.Single(
                                        it,
                                    ),
                                ),
                            )
                        },
                        isRequired = pain.quantityCatalog.isRequired,
                        isErroneous = !values.quantityCatalogId,
                        isFilling = enabled,
                    ),
                    GenericFormCardBooleanSlotConfig(
                        label = stringResource(
                            resource = Res.string.speech_ui_formcard_mfs_pain_painfree_through_medication_label,
                        ),
                        value = data.isPainFreeThroughMedication,
                        onUpdate = {
                            onValueChanged(
                                UpdateUserState.UserPainForm.Value.MedifoxStationaer(
                                    isPainFreeThroughMedication = it,
                                ),
                            )
                        },
                        isErroneous = false,
                        isFilling = enabled,
                    ),
                    seniorCareFormCardTextSlotConfig(
                        label = stringResource(resource = Res.string.speech_ui_formcard_mfs_pain_comment_label),
                        value = data.comment,
                        onUpdate = {
                            onValueChanged(
                                UpdateUserState.UserPainForm.Value.MedifoxStationaer(
                                    comment = it,
                                ),
                            )
                        },
                        "PAIN",
                        "PAIN_COMMENT",
                        false,
                        isFilling = enabled,
                    ),
                ),
            )
        }
    }
}

/**
 * Previews the error branch. The validation fixture is passed only to fill the parameter, because
 * the error branch never reads it.
 */
@Preview
@Composable
private fun MedifoxStationaerPainFormCardContentRetryableErrorPreview() {
    // AppTheme supplies the theme so the preview renders with the app's styling.
    AppTheme {
        MedifoxStationaerPainFormCardContent(
            stationaer = SeniorCareForm.PainForm.Value.MedifoxStationaer(
                data = SeniorCareForm.PainForm.Value.MedifoxStationaer.Data.RetryableError,
            ),
            pain = PreviewPainConfig,
            validation = PreviewValuesValidation,
            enabled = true,
            onValueChanged = { },
        )
    }
}

/**
 * Previews the values branch with every field empty and valid. Because the catalogs have no
 * options, the three dictionary slots have nothing to pick from.
 */
@Preview
@Composable
private fun MedifoxStationaerPainFormCardContentValuesPreview() {
    AppTheme {
        // stationaer wraps PreviewValues, so the when in the content takes the Values branch and
        // casts PreviewValuesValidation successfully.
        MedifoxStationaerPainFormCardContent(
            stationaer = SeniorCareForm.PainForm.Value.MedifoxStationaer(
                data = PreviewValues,
            ),
            pain = PreviewPainConfig,
            validation = PreviewValuesValidation,
            enabled = true,
            onValueChanged = { },
        )
    }
}

// Defaults of the previews: empty catalogs, no values entered and every field valid.
private val PreviewPainConfig = SeniorCareFormConfig.Pain.Config.MedifoxStationaerPain(
    loadCatalog = DictionarySlotConfig.Single(options = emptyMap(), isRequired = false),
    qualityCatalog = DictionarySlotConfig.Single(options = emptyMap(), isRequired = false),
    quantityCatalog = DictionarySlotConfig.Single(options = emptyMap(), isRequired = false),
)

/**
 * Every field of the preview values is null, false or an empty comment, so the card renders in its
 * unfilled state.
 */
private val PreviewValues = SeniorCareForm.PainForm.Value.MedifoxStationaer.Data.Values(
    level = null,
    isPainFreeThroughMedication = false,
    loadCatalogId = null,
    qualityCatalogId = null,
    quantityCatalogId = null,
    comment = "",
)

/**
 * This is the Values variant, so it satisfies the cast in the values branch. Every flag is true
 * and the number validation reports in range and present, so no slot shows an error.
 */
private val PreviewValuesValidation =
    SeniorCareFormValidation.PainFormValidation.InnerPainFormValidation.MedifoxStationaerPainValidation.Values(
        intensityLevel = NumberValidation(isInRange = true, isPresentIfRequired = true),
        loadCatalogId = true,
        qualityCatalogId = true,
        quantityCatalogId = true,
    )
