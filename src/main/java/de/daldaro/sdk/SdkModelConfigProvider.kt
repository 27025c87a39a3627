/*
 * Supplies the fixed model lists for each industry. Local entries map a model type's identifier to
 * a model name and version range, and remote entries map a type identifier to a ModelSelector.
 * Both flows come from flowOf with one value chosen at construction, so the lists do not change
 * during an SDK instance's lifetime. Local entries are built by ModelEntries.modelEntry and keyed
 * by type identifier, so if a type appeared twice in one list, mapOf would keep only the last
 * entry.
 */
package de.daldaro.sdk

import de.daldaro.core.shared.modelmanager.ProductModelConfigProvider
import de.daldaro.core.shared.modelmanager.RemoteModelConfig
import de.daldaro.core.shared.modelmanager.DaldaroModelConfig
import de.daldaro.core.shared.modelmanager.DaldaroModelType
import de.daldaro.core.mobile.modelmanager.DaldaroModelType as TranscribeModelType
import de.daldaro.inferenceservice.models.ModelSelector
import de.daldaro.sdk.api.DaldaroSDKIndustry
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import de.daldaro.core.shared.modelmanager.ModelType

class SdkModelConfigProvider(industry: DaldaroSDKIndustry) : ProductModelConfigProvider {
	/**
	 * Example: SENIOR_CARE's punctuation line becomes PUNCTUATION's identifier mapped to
	 * Model("de_daldaro-senior-care_punctuation", "^0.4.1").
	 */
	override val local: Flow<DaldaroModelConfig> = flowOf(
		when (industry) {
			// Mixes shared DaldaroModelType entries with mobile TranscribeModelType ones; this
			// compiles because modelEntry accepts any ModelType.
			DaldaroSDKIndustry.SENIOR_CARE -> DaldaroModelConfig(
				mapOf(
					ModelEntries.modelEntry("de_daldaro-senior-care_punctuation", "^0.4.1", DaldaroModelType.PUNCTUATION),
					ModelEntries.modelEntry("de_daldaro-senior-care_truecasing", "^0.4.1", DaldaroModelType.TRUECASING),
					ModelEntries.modelEntry("de_daldaro-senior-care_qa", "^0.10.0", DaldaroModelType.QA),
					ModelEntries.modelEntry("de_daldaro-senior-care_topic-classification", "^0.2.0", DaldaroModelType.TOPIC_CLASSIFICATION),
					ModelEntries.modelEntry("de_daldaro-senior-care_similarity", "^0.7.0", DaldaroModelType.SIMILARITY),
					ModelEntries.modelEntry("de_daldaro-senior-care_contextual-classifier", "^0.2.0", DaldaroModelType.CONTEXTUAL_CLASSIFIER),
					ModelEntries.modelEntry("de_daldaro-industry-agnostic_vad", "^0.1.0", DaldaroModelType.VAD),
					ModelEntries.modelEntry("de_daldaro-industry-agnostic_wakeword", "^0.2.0", DaldaroModelType.WAKEWORD),
					ModelEntries.modelEntry("de_daldaro-senior-care_emformer-clap", "^0.2.0", TranscribeModelType.EMFORMER_CLAP),
					ModelEntries.modelEntry("de_daldaro-senior-care_whisper-mobile", "^0.4.0", TranscribeModelType.WHISPER),
					ModelEntries.modelEntry("de_daldaro-senior-care_aligner-encoder", "^0.2.0", TranscribeModelType.ALIGNER_ENCODER),
					ModelEntries.modelEntry("de_daldaro-senior-care_remote-group-offering-extract", "^0.1.0", DaldaroModelType.LLM_GROUP_OFFERINGS),
					ModelEntries.modelEntry("de_daldaro-senior-care_llm-form-filling", "^0.1.0", DaldaroModelType.LLM_FORM_FILLING),
					ModelEntries.modelEntry("de_daldaro-senior-care_remote-sis-extract-dynamic", "^0.2.1", DaldaroModelType.LLM_SIS_CONVERSATION_V2),
				)
			)
			// Shares only the industry-agnostic VAD and wakeword models with the other lists; its
			// transcriber is the plain EMFORMER type, the one registerIndustryModelFactories loads
			// for this industry.
			DaldaroSDKIndustry.VEHICLE_INSPECTION -> DaldaroModelConfig(
				mapOf(
					ModelEntries.modelEntry("de_daldaro-tuev-kfz_punctuation", "^0.4.0", DaldaroModelType.PUNCTUATION),
					ModelEntries.modelEntry("de_daldaro-tuev-kfz_truecasing", "^0.4.0", DaldaroModelType.TRUECASING),
					ModelEntries.modelEntry("de_daldaro-tuev-kfz_qa", "^0.7.0", DaldaroModelType.QA),
					ModelEntries.modelEntry("de_daldaro-tuev-kfz_topic-classification", "^0.2.0", DaldaroModelType.TOPIC_CLASSIFICATION),
					ModelEntries.modelEntry("de_daldaro-tuev-kfz_similarity", "^0.15.0", DaldaroModelType.SIMILARITY),
					ModelEntries.modelEntry("de_daldaro-industry-agnostic_vad", "^0.1.0", DaldaroModelType.VAD),
					ModelEntries.modelEntry("de_daldaro-industry-agnostic_wakeword", "^0.2.0", DaldaroModelType.WAKEWORD),
					ModelEntries.modelEntry("de_daldaro-tuev-kfz_emformer", "^0.2.1", TranscribeModelType.EMFORMER),
				)
			)
			// Reuses senior-care names for most text models, with lower range floors for QA and
			// similarity, adds its own form-filling model and has no wakeword entry.
			DaldaroSDKIndustry.HOSPITAL -> DaldaroModelConfig(
				mapOf(
					ModelEntries.modelEntry("de_daldaro-senior-care_punctuation", "^0.4.1", DaldaroModelType.PUNCTUATION),
					ModelEntries.modelEntry("de_daldaro-senior-care_truecasing", "^0.4.1", DaldaroModelType.TRUECASING),
					ModelEntries.modelEntry("de_daldaro-senior-care_qa", "^0.9.0", DaldaroModelType.QA),
					ModelEntries.modelEntry("de_daldaro-senior-care_topic-classification", "^0.2.0", DaldaroModelType.TOPIC_CLASSIFICATION),
					ModelEntries.modelEntry("de_daldaro-senior-care_similarity", "^0.6.0", DaldaroModelType.SIMILARITY),
					ModelEntries.modelEntry("de_daldaro-senior-care_emformer-clap", "^0.2.0", TranscribeModelType.EMFORMER_CLAP),
					ModelEntries.modelEntry("de_daldaro-industry-agnostic_vad", "^0.1.0", DaldaroModelType.VAD),
					ModelEntries.modelEntry("de_daldaro-hospital_llm-form-filling", "^0.2.0", DaldaroModelType.LLM_FORM_FILLING),
					ModelEntries.modelEntry("de_daldaro-industry-agnostic_whisper-medium-fast", "^0.3.0", TranscribeModelType.WHISPER),
				)
			)
		}
	)

	/**
	 * Keys are type identifiers, as in the local map, and each value is either a Selector of two
	 * strings or a named VersionRange.
	 */
	override val remote: Flow<RemoteModelConfig> = flowOf(
		when (industry) {
			// The grammar-correction entry uses a Selector built from two strings rather than a
			// model name and range.
			DaldaroSDKIndustry.SENIOR_CARE -> RemoteModelConfig(
				mapOf(
					DaldaroModelType.LLM_GRAMMAR_CORRECTION_V2_REMOTE.identifier to ModelSelector.Selector(
						"de",
						"daldaro-senior-care",
					),
					DaldaroModelType.LLM_GROUP_OFFERINGS.identifier to
							ModelSelector.VersionRange("de_daldaro-senior-care_remote-group-offering-extract", "^0.1.0"),
					DaldaroModelType.TRANSCRIBE_REMOTE_FOR_ADAPTIVE_STREAM.identifier to
							ModelSelector.VersionRange("de_daldaro-industry-agnostic_whisper-large-v3", "^0.2.1"),
				),
			)
			// An empty map, so vehicle inspection names no remote models.
			DaldaroSDKIndustry.VEHICLE_INSPECTION -> RemoteModelConfig(
				mapOf()
			)
			// Both transcription keys point at the same whisper-large-v3 name with range ^0.2.0.
			DaldaroSDKIndustry.HOSPITAL -> RemoteModelConfig(
				mapOf(
					DaldaroModelType.TRANSCRIBE_REMOTE.identifier to
							ModelSelector.VersionRange("de_daldaro-industry-agnostic_whisper-large-v3", "^0.2.0"),
					DaldaroModelType.TRANSCRIBE_REMOTE_FOR_ADAPTIVE_STREAM.identifier to
							ModelSelector.VersionRange("de_daldaro-industry-agnostic_whisper-large-v3", "^0.2.0"),
				)
			)
		}
	)
}

/**
 * One entry of a local model list: the model type keyed to the model name and its version range.
 */
private object ModelEntries {
	/**
	 * Returns a Pair, so each call can go straight into mapOf. The star-projected parameter lets
	 * both shared and mobile model types through.
	 */
	fun modelEntry(name: String, semVersionRange: String, type: ModelType<*>) =
		type.identifier to DaldaroModelConfig.Model(name, semVersionRange)
}
