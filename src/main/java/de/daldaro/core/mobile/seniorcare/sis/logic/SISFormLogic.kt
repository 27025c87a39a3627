/*
 * Builds the single-form configuration for one SIS extraction run and later turns that form's
 * filled slots back into a semantic-information result. getFormConfig makes seven fields, each
 * with a summary text slot, a confidence dictionary and a coverage dictionary. All 21 slots share
 * one LLM filling strategy whose variables carry the resident name, the existing report as JSON
 * and the per-topic questions. getFormStates finds the form again under the FormId derived from
 * the same sisType and reads each field back through getExtractedSISField and fromOptionKey. Slot
 * ids are always a base id plus a suffix, so building, defaulting and reading must all use the
 * same SISSlotIds constants.
 */
package de.daldaro.core.mobile.seniorcare.sis.logic

import de.daldaro.core.mobile.seniorcare.sis.formai.SISFormAI
import de.daldaro.core.mobile.seniorcare.sis.formai.SISFormConfig
import de.daldaro.core.mobile.seniorcare.sis.formai.SISType
import de.daldaro.core.mobile.seniorcare.sis.formai.toFormId
import de.daldaro.core.shared.forms.FormAI.ConsistentResult
import de.daldaro.core.shared.forms.FormConfig.Form
import de.daldaro.core.shared.forms.FormConfig.Form.Slot
import de.daldaro.core.shared.forms.FormId
import de.daldaro.core.shared.forms.LLMFormFillingStrategy
import de.daldaro.core.shared.forms.SlotId
import de.daldaro.core.shared.forms.SlotState
import de.daldaro.core.shared.forms.Value
import de.daldaro.core.shared.forms.getSingleDictionary
import de.daldaro.core.shared.forms.getText
import de.daldaro.core.shared.forms.withSuffix
import de.daldaro.core.shared.forms.seniorcare.getFormMatchAtIndexOrThrow
import de.daldaro.core.shared.forms.seniorcare.datamodel.Resident
import de.daldaro.core.shared.forms.slotgroup.SlotGroup
import de.daldaro.modelinference.llm.forms.PromptInfo
import de.daldaro.modelinference.sis.SISExtractionModelOutputSemanticInformation
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject

class SISFormLogic {

    /**
     * Base ids combined with the three suffixes give every slot id used by this class; the option
     * keys are what the dictionary slots store and what fromOptionKey parses, while the option
     * values are only the labels shown for them.
     */
    object SISSlotIds {
        // Base ids per field
        val INTRO = SlotId("intro")
        val COGNITIVE_COMMUNICATIVE = SlotId("cognitive_communicative")
        val MOBILITY = SlotId("mobility")
        val CHALLENGES = SlotId("challenges")
        val SELF_SUFFICIENCY = SlotId("self_sufficiency")
        val SOCIAL = SlotId("social")
        val TOPIC_6 = SlotId("topic-6")

        // Suffixes
        const val SUMMARY_SUFFIX = "-summary"
        const val CONFIDENCE_SUFFIX = "-confidence"
        const val COVERAGE_SUFFIX = "-coverage"

        // Common Low/Med/High option keys/values
        const val LOW_OPTION_KEY = "low"
        const val MEDIUM_OPTION_KEY = "medium"
        const val HIGH_OPTION_KEY = "high"

        const val LOW_OPTION_VALUE = "Low"
        const val MEDIUM_OPTION_VALUE = "Medium"
        const val HIGH_OPTION_VALUE = "High"
    }

    companion object {
        // Every known summary slot defaults to empty text, every confidence/coverage slot to "low".
        fun defaultValueForSlotId(slotId: SlotId): Value =
            when (slotId) {
                // The 21 branches mirror the slots getFormConfig creates, so adding a field there
                // needs three matching branches here; otherwise error() throws
                // IllegalStateException for its ids, and so does any bare base id without a
                // suffix.
                SISSlotIds.INTRO.withSuffix(SISSlotIds.SUMMARY_SUFFIX) -> Value.Text("")
                SISSlotIds.INTRO.withSuffix(SISSlotIds.CONFIDENCE_SUFFIX) -> Value.SingleDictionary(SISSlotIds.LOW_OPTION_KEY)
                SISSlotIds.INTRO.withSuffix(SISSlotIds.COVERAGE_SUFFIX) -> Value.SingleDictionary(SISSlotIds.LOW_OPTION_KEY)
                SISSlotIds.COGNITIVE_COMMUNICATIVE.withSuffix(SISSlotIds.SUMMARY_SUFFIX) -> Value.Text("")
                SISSlotIds.COGNITIVE_COMMUNICATIVE.withSuffix(SISSlotIds.CONFIDENCE_SUFFIX) -> Value.SingleDictionary(SISSlotIds.LOW_OPTION_KEY)
                SISSlotIds.COGNITIVE_COMMUNICATIVE.withSuffix(SISSlotIds.COVERAGE_SUFFIX) -> Value.SingleDictionary(SISSlotIds.LOW_OPTION_KEY)
                SISSlotIds.MOBILITY.withSuffix(SISSlotIds.SUMMARY_SUFFIX) -> Value.Text("")
                SISSlotIds.MOBILITY.withSuffix(SISSlotIds.CONFIDENCE_SUFFIX) -> Value.SingleDictionary(SISSlotIds.LOW_OPTION_KEY)
                SISSlotIds.MOBILITY.withSuffix(SISSlotIds.COVERAGE_SUFFIX) -> Value.SingleDictionary(SISSlotIds.LOW_OPTION_KEY)
                SISSlotIds.CHALLENGES.withSuffix(SISSlotIds.SUMMARY_SUFFIX) -> Value.Text("")
                SISSlotIds.CHALLENGES.withSuffix(SISSlotIds.CONFIDENCE_SUFFIX) -> Value.SingleDictionary(SISSlotIds.LOW_OPTION_KEY)
                SISSlotIds.CHALLENGES.withSuffix(SISSlotIds.COVERAGE_SUFFIX) -> Value.SingleDictionary(SISSlotIds.LOW_OPTION_KEY)
                SISSlotIds.SELF_SUFFICIENCY.withSuffix(SISSlotIds.SUMMARY_SUFFIX) -> Value.Text("")
                SISSlotIds.SELF_SUFFICIENCY.withSuffix(SISSlotIds.CONFIDENCE_SUFFIX) -> Value.SingleDictionary(SISSlotIds.LOW_OPTION_KEY)
                SISSlotIds.SELF_SUFFICIENCY.withSuffix(SISSlotIds.COVERAGE_SUFFIX) -> Value.SingleDictionary(SISSlotIds.LOW_OPTION_KEY)
                SISSlotIds.SOCIAL.withSuffix(SISSlotIds.SUMMARY_SUFFIX) -> Value.Text("")
                SISSlotIds.SOCIAL.withSuffix(SISSlotIds.CONFIDENCE_SUFFIX) -> Value.SingleDictionary(SISSlotIds.LOW_OPTION_KEY)
                SISSlotIds.SOCIAL.withSuffix(SISSlotIds.COVERAGE_SUFFIX) -> Value.SingleDictionary(SISSlotIds.LOW_OPTION_KEY)
                SISSlotIds.TOPIC_6.withSuffix(SISSlotIds.SUMMARY_SUFFIX) -> Value.Text("")
                SISSlotIds.TOPIC_6.withSuffix(SISSlotIds.CONFIDENCE_SUFFIX) -> Value.SingleDictionary(SISSlotIds.LOW_OPTION_KEY)
                SISSlotIds.TOPIC_6.withSuffix(SISSlotIds.COVERAGE_SUFFIX) -> Value.SingleDictionary(SISSlotIds.LOW_OPTION_KEY)
                else -> error("Unknown slotId: $slotId")
            }
    }

    /**
     * Returns a map with exactly one entry, keyed by the FormId of config.sisType; getFormStates
     * must look the form up under that same key.
     */
    internal fun getFormConfig(config: SISFormConfig, resident: Resident): Map<FormId, Form> {
        // A null sisType yields "unknown". The same identifier serves as both prompt and prompt
        // identifier of the form prompt.
        val sisType = config.sisType.toPromptIdentifier()
        // One strategy instance is shared by all slots, with an empty slot group. In the variables
        // map, the topic pairs are added after the fixed entries, and Map.plus lets later pairs
        // replace earlier ones. The topic keys are "topic-0" to "topic-6", so they never replace
        // "resident-name" or "existing-report". If sisTopics lists the same topic twice, the last
        // question wins.
        val llmFormFillingStrategy =
            LLMFormFillingStrategy(
                taskName = "sis-extract",
                overrideFormPrompt = PromptInfo(prompt = sisType, promptIdentifier = sisType),
                slotGroup = SlotGroup(""),
                additionalVariables =
                    mapOf<String, String>(
                        "resident-name" to resident.fullName,
                        "existing-report" to config.sisEntry.toExistingReportJson(),
                    ) +
                        config.sisTopics.map { it.topic.toPromptIdentifier() to it.question },
            )

        // Gives a three-option dictionary labelled with the field name; for "Mobilität" the label
        // is "Mobilität Confidence", with keys low, medium and high.
        fun confidenceSlot(
            strategy: LLMFormFillingStrategy,
            displayName: String,
        ): Slot.Dictionary =
            Slot.Dictionary(
                "$displayName Confidence",
                strategy,
                mapOf(
                    SISSlotIds.LOW_OPTION_KEY to SISSlotIds.LOW_OPTION_VALUE,
                    SISSlotIds.MEDIUM_OPTION_KEY to SISSlotIds.MEDIUM_OPTION_VALUE,
                    SISSlotIds.HIGH_OPTION_KEY to SISSlotIds.HIGH_OPTION_VALUE,
                ),
            )

        // Same options as confidenceSlot, but the label ends in " Coverage"; the two differ only
        // in label and in the slot id they are stored under.
        fun coverageSlot(
            strategy: LLMFormFillingStrategy,
            displayName: String,
        ): Slot.Dictionary =
            Slot.Dictionary(
                "$displayName Coverage",
                strategy,
                mapOf(
                    SISSlotIds.LOW_OPTION_KEY to SISSlotIds.LOW_OPTION_VALUE,
                    SISSlotIds.MEDIUM_OPTION_KEY to SISSlotIds.MEDIUM_OPTION_VALUE,
                    SISSlotIds.HIGH_OPTION_KEY to SISSlotIds.HIGH_OPTION_VALUE,
                ),
            )

        // Returns three pairs for one field, in summary, confidence and coverage order, all filled
        // by the given strategy.
        fun sisFieldSlots(
            strategy: LLMFormFillingStrategy,
            baseSlotId: SlotId,
            displayName: String,
        ): List<Pair<SlotId, Slot>> {
            return listOf(
                baseSlotId.withSuffix(SISSlotIds.SUMMARY_SUFFIX) to Slot.Text(displayName, strategy),
                baseSlotId.withSuffix(SISSlotIds.CONFIDENCE_SUFFIX) to confidenceSlot(strategy, displayName),
                baseSlotId.withSuffix(SISSlotIds.COVERAGE_SUFFIX) to coverageSlot(strategy, displayName),
            )
        }

        // Seven fields times three slots gives 21 pairs after flatten. toMap keeps the last value
        // for a repeated key, so the base ids must stay distinct or slots would silently vanish.
        val allSisFormState =
            listOf(
                sisFieldSlots(llmFormFillingStrategy, SISSlotIds.INTRO, "Intro"),
                sisFieldSlots(llmFormFillingStrategy, SISSlotIds.COGNITIVE_COMMUNICATIVE, "Kognitive Fähigkeiten"),
                sisFieldSlots(llmFormFillingStrategy, SISSlotIds.MOBILITY, "Mobilität"),
                sisFieldSlots(llmFormFillingStrategy, SISSlotIds.CHALLENGES, "Krankheitsbezogene Anforderungen"),
                sisFieldSlots(llmFormFillingStrategy, SISSlotIds.SELF_SUFFICIENCY, "Selbstversorgung"),
                sisFieldSlots(llmFormFillingStrategy, SISSlotIds.SOCIAL, "Soziales"),
                sisFieldSlots(llmFormFillingStrategy, SISSlotIds.TOPIC_6, "Themenfeld 6"),
            ).flatten().toMap()

        // The form allows no multiple instances, which is why getFormStates only ever reads match
        // index 0.
        return mapOf(
            config.sisType.toFormId() to
                Form(
                    "SIS",
                    allSisFormState,
                    supportsMultipleInstances = false,
                ),
        )
    }

    /**
     * Yields at most one SISFormState: none when no form config is present, otherwise one built
     * from the first match of the SIS form.
     */
    fun getFormStates(formAIState: ConsistentResult<SISFormAI.ConsistentState>): List<SISFormAI.SISFormState> {
        // Stops before any lookup when externalState has no formConfig, so forms is never read in
        // that case.
        val formState = formAIState.externalState.formConfig ?: return listOf()

        // getValue throws NoSuchElementException if no form exists under the FormId of this
        // sisType, so the sisType must equal the one passed to getFormConfig.
        val sisFormState =
            formAIState.forms.getValue(formState.sisType.toFormId()).getFormMatchAtIndexOrThrow(0)

        // additional is always EMPTY, since getFormConfig builds no slots for it.
        return listOf(
            SISFormAI.SISFormState(
                SISExtractionModelOutputSemanticInformation(
                    intro = sisFormState.slots.getExtractedSISField(SISSlotIds.INTRO),
                    cognitiveCommunicative = sisFormState.slots.getExtractedSISField(SISSlotIds.COGNITIVE_COMMUNICATIVE),
                    mobility = sisFormState.slots.getExtractedSISField(SISSlotIds.MOBILITY),
                    challenges = sisFormState.slots.getExtractedSISField(SISSlotIds.CHALLENGES),
                    selfSufficiency = sisFormState.slots.getExtractedSISField(SISSlotIds.SELF_SUFFICIENCY),
                    social = sisFormState.slots.getExtractedSISField(SISSlotIds.SOCIAL),
                    living = sisFormState.slots.getExtractedSISField(SISSlotIds.TOPIC_6),
                    additional = SISExtractionModelOutputSemanticInformation.ExtractedSISField.EMPTY,
                ),
                isFilling = sisFormState.isFilling,
            ),
        )
    }

    /**
     * Only the lowercase keys match; a display value such as "Low" or any unexpected model output
     * makes error() throw IllegalStateException.
     */
    private fun fromOptionKey(option: String): SISExtractionModelOutputSemanticInformation.LowMediumHigh =
        when (option) {
            SISSlotIds.LOW_OPTION_KEY -> SISExtractionModelOutputSemanticInformation.LowMediumHigh.LOW
            SISSlotIds.MEDIUM_OPTION_KEY -> SISExtractionModelOutputSemanticInformation.LowMediumHigh.MEDIUM
            SISSlotIds.HIGH_OPTION_KEY -> SISExtractionModelOutputSemanticInformation.LowMediumHigh.HIGH
            else -> error("Unknown option: $option")
        }

    /**
     * Reads the three slots of one field by suffixing the base id. The arguments are positional,
     * in the order summary, coverage, confidence, so they must stay aligned with
     * ExtractedSISField's constructor parameters.
     */
    private fun Map<SlotId, SlotState>.getExtractedSISField(
        prefix: SlotId,
    ): SISExtractionModelOutputSemanticInformation.ExtractedSISField =
        SISExtractionModelOutputSemanticInformation.ExtractedSISField(
            getText(prefix.withSuffix(SISSlotIds.SUMMARY_SUFFIX)),
            fromOptionKey(getSingleDictionary(prefix.withSuffix(SISSlotIds.COVERAGE_SUFFIX))),
            fromOptionKey(getSingleDictionary(prefix.withSuffix(SISSlotIds.CONFIDENCE_SUFFIX))),
        )

    /**
     * A null entry yields "{}". Otherwise each entry becomes one JSON property named after the
     * topic's summary slot; for example, a TOPIC_2 entry becomes a property named
     * "mobility-summary" that holds its value.
     */
    private fun SISFormConfig.SISEntry?.toExistingReportJson(): String {
        val reportJson =
            this
                ?.let {
                    buildJsonObject {
                        for ((topicType, summaryValue) in it.entries) {
                            put(topicType.toSummarySlotKey(), JsonPrimitive(summaryValue))
                        }
                    }
                }
                ?: JsonObject(emptyMap())

        // Encodes with the default Json instance and the explicit JsonObject serializer, giving
        // compact single-line JSON for the "existing-report" prompt variable.
        return Json.encodeToString(JsonObject.serializer(), reportJson)
    }

    /**
     * The when has no else, so a new enum constant fails compilation until it is mapped. For
     * example, TOPIC_1 gives "cognitive_communicative" + "-summary" =
     * "cognitive_communicative-summary". This joins value and suffix by plain concatenation, so
     * the keys match the slot ids only as long as withSuffix forms ids the same way.
     */
    private fun SISFormConfig.SISTopic.Type.toSummarySlotKey(): String {
        val slotBase =
            when (this) {
                SISFormConfig.SISTopic.Type.TOPIC_0 -> SISSlotIds.INTRO
                SISFormConfig.SISTopic.Type.TOPIC_1 -> SISSlotIds.COGNITIVE_COMMUNICATIVE
                SISFormConfig.SISTopic.Type.TOPIC_2 -> SISSlotIds.MOBILITY
                SISFormConfig.SISTopic.Type.TOPIC_3 -> SISSlotIds.CHALLENGES
                SISFormConfig.SISTopic.Type.TOPIC_4 -> SISSlotIds.SELF_SUFFICIENCY
                SISFormConfig.SISTopic.Type.TOPIC_5 -> SISSlotIds.SOCIAL
                SISFormConfig.SISTopic.Type.TOPIC_6 -> SISSlotIds.TOPIC_6
            }

        return slotBase.value + SISSlotIds.SUMMARY_SUFFIX
    }
}

/**
 * These strings become the keys of the topic questions in the strategy's variables. They are
 * distinct from "resident-name" and "existing-report", so no topic question overwrites those
 * entries.
 */
private fun SISFormConfig.SISTopic.Type.toPromptIdentifier(): String =
    when (this) {
        SISFormConfig.SISTopic.Type.TOPIC_0 -> "topic-0"
        SISFormConfig.SISTopic.Type.TOPIC_1 -> "topic-1"
        SISFormConfig.SISTopic.Type.TOPIC_2 -> "topic-2"
        SISFormConfig.SISTopic.Type.TOPIC_3 -> "topic-3"
        SISFormConfig.SISTopic.Type.TOPIC_4 -> "topic-4"
        SISFormConfig.SISTopic.Type.TOPIC_5 -> "topic-5"
        SISFormConfig.SISTopic.Type.TOPIC_6 -> "topic-6"
    }

/**
 * The when covers every SISType constant and null without an else, so a new care type must be
 * mapped here before this compiles; the result serves as both prompt and prompt identifier in
 * getFormConfig.
 */
fun SISType?.toPromptIdentifier(): String =
    when (this) {
        SISType.DAY_CARE -> "day-care"
        SISType.SHORT_TIME_CARE -> "short-time-care"
        SISType.INPATIENT_CARE -> "inpatient-care"
        SISType.OUTPATIENT_CARE -> "outpatient-care"
        null -> "unknown"
    }
