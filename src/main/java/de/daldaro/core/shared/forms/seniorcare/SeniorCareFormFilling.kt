/*
 * Entry point for filling senior-care forms from recognised text. fillFormsWithFocusPoints runs a
 * FocusPointFormFillingProducer inside a channelFlow and conflates its output, so a slow collector
 * sees only the latest map of per-form slot states. The helpers below build the slot results the
 * error handlers emit: a corrected-text Result with correction metadata, or a RetryableError that
 * falls back to raw text. It also gathers group-offering option lists from a FormConfig and maps
 * resident gender onto the grammar-correction type.
 */
package de.daldaro.core.shared.forms.seniorcare

import de.daldaro.core.shared.analytics.Analytics
import de.daldaro.core.shared.deviceproperties.DevicePropertiesManager
import de.daldaro.core.shared.forms.FormConfig
import de.daldaro.core.shared.forms.FormId
import de.daldaro.core.shared.forms.SlotId
import de.daldaro.core.shared.forms.filling.FormFillingResult
import de.daldaro.core.shared.forms.promptconfig.PromptConfiguration
import de.daldaro.core.shared.forms.seniorcare.datamodel.Resident
import de.daldaro.core.shared.modelmanager.ModelManager
import de.daldaro.core.shared.tracing.Tracer
import de.daldaro.modelinference.focuspoint.FocusPoint
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.conflate
import kotlinx.datetime.LocalDateTime
import de.daldaro.core.shared.forms.assertMultiDictionary
import de.daldaro.core.shared.forms.filling.CorrectionMetadata
import de.daldaro.core.shared.forms.grammarcorrection.GrammarCorrectionRunner

class SeniorCareFormFilling(
    internal val modelManager: ModelManager,
    internal val devicePropertiesManager: DevicePropertiesManager,
    internal val analytics: Analytics,
    internal val tracer: Tracer,
) {
  fun fillFormsWithFocusPoints(
      text: List<String>,
      formConfig: FormConfig,
      focusPoints: Map<FormId, List<FocusPoint?>>,
      resident: Resident?,
      now: LocalDateTime,
      groupOfferingPrompts: PromptConfiguration.GroupOfferings,
  ): Flow<Map<FormId, List<Map<SlotId, FormFillingResult.SlotState>?>>> = channelFlow {
    // The producer receives this instance, which gives it the model manager, analytics and tracer,
    // and sends into this channelFlow scope. Because of conflate, intermediate maps are dropped
    // while the collector lags, and only the newest is delivered.
    FocusPointFormFillingProducer(this@SeniorCareFormFilling, text, formConfig, focusPoints, now, groupOfferingPrompts, resident).produce(this)
  }.conflate()
}

/**
 * Wraps corrected text as a successful slot result. The value is the corrected version, while the
 * metadata keeps the raw recognised text as originalText, so both stay available.
 */
internal fun createCorrectedTextResult(
    correctedText: String,
    originalText: String,
    grammarCorrected: Boolean,
    inclusiveSpeechCorrected: Boolean,
    grammarCorrectedText: String?,
    isFilling: Boolean,
) = FormFillingResult.SlotState.Result(
    slot = FormFillingResult.Slot.Text(
        value = correctedText,
        metadata = CorrectionMetadata(
            grammarCorrected = grammarCorrected,
            inclusiveSpeechCorrected = inclusiveSpeechCorrected,
            originalText = originalText,
            grammarCorrectedText = grammarCorrectedText,
        ),
    ),
    isFilling = isFilling,
)

/**
 * Wraps the given text as the fallback slot of a RetryableError. Unlike createCorrectedTextResult,
 * it passes no correction metadata.
 */
internal fun createRetryableErrorWithFallback(fallbackText: String) =
    FormFillingResult.SlotState.RetryableError(
        fallback = FormFillingResult.Slot.Text(fallbackText),
    )

/**
 * Groups all slots with a group offering filling strategy by their strategy id and
 * collects the option values of the offers, participants and additional participants slots.
 */
fun FormConfig.extractGroupOfferingInfos(
    groupOfferingsStrings: PromptConfiguration.GroupOfferings,
): Map<String, GroupOfferingInfo> {
    // Slots from all forms are flattened first, so slots that share a strategy id across different
    // forms land in one group. Within a group, each role is matched by exact prompt equality, and
    // find takes the first match. A role with no matching slot yields a null list.
    return forms.values
        .flatMap { it.slots.values }
        .filter { it.fillingStrategy is GroupOfferingFillingStrategy }
        .groupBy { (it.fillingStrategy as GroupOfferingFillingStrategy).id }
        .mapValues { (_, slots) ->
            val offeringsSlot =
                slots.find { it.prompt == groupOfferingsStrings.slotOffersPrompt }
            val participantsSlot =
                slots.find { it.prompt == groupOfferingsStrings.slotParticipantsPrompt }
            val additionalParticipantsSlot =
                slots.find { it.prompt == groupOfferingsStrings.slotAdditionalParticipantsPrompt }
            // assertMultiDictionary is applied only to slots that matched. Option values are
            // turned into a list in the iteration order of the options map.
            GroupOfferingInfo(
                offerings = offeringsSlot?.assertMultiDictionary()?.options?.values?.toList(),
                participantNames =
                    participantsSlot?.assertMultiDictionary()?.options?.values?.toList(),
                additionalParticipantNames =
                    additionalParticipantsSlot?.assertMultiDictionary()?.options?.values?.toList(),
            )
        }
}

@Suppress("ComplexMethod")
internal fun Resident.Gender?.toGrammarCorrectionGender(): GrammarCorrectionRunner.Resident.Gender? {
    // The when is exhaustive without an else branch, so adding a Resident.Gender value stops this
    // from compiling until the new value is mapped. A null gender stays null.
    return when (this) {
        null -> null
        Resident.Gender.FEMALE -> GrammarCorrectionRunner.Resident.Gender.FEMALE
        Resident.Gender.MALE -> GrammarCorrectionRunner.Resident.Gender.MALE
        Resident.Gender.OTHER -> GrammarCorrectionRunner.Resident.Gender.OTHER
    }
}
