/*
 * Turns a consistent FormAI state into a FormEntryDataV2 record, and builds one extra label that
 * describes the models in use. getFormEntry keeps only the forms that have at least one Match
 * result. It then turns each matched instance's slot states into SDK slots through toSlot. It also
 * attaches diagnostic labels, each a JSON string built by one of the private helpers. The helpers
 * read formConfig, formMatchingResults and result from the same state, and they force-unwrap the
 * last two, so those must be non-null before any call. Most helpers key their maps by form prompt,
 * but getFocusPoints keys by form id.
 */
package de.daldaro.core.shared.forms

import de.daldaro.core.shared.data.form.FormEntryDataV2
import de.daldaro.core.shared.data.form.InstanceIncludeExclude
import de.daldaro.core.shared.data.form.InstanceSource
import de.daldaro.core.shared.data.form.TopicClassificationResult
import de.daldaro.core.shared.data.form.TopicClassificationSource
import de.daldaro.core.shared.modelmanager.ModelInfo
import de.daldaro.core.shared.modelmanager.ModelManager
import de.daldaro.core.shared.modelmanager.ModelTypeIdentifier
import de.daldaro.modelinference.focuspoint.FocusPoint
import de.daldaro.modelinference.focuspoint.toLegacyFocusPointString
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import de.daldaro.core.shared.util.logger

/**
 * Needs formMatchingResults and result to be set, and needs result to hold an entry for every
 * shown form, or getValue throws. The labels given by the caller are merged first, so on a key
 * clash the raw-form-entries-v2 values override them.
 */
fun FormAIImpl.ConsistentState<*>.getFormEntry(
  wasCanceled: Boolean,
  labels: Map<String, String>,
): FormEntryDataV2 {
  // A form stays only if its results hold at least one Match. For example, results [Suggestion,
  // Exclude] drop the form, and a form with no entry in formMatchingResults is dropped as well.
  val formsToShow = formConfig.forms
    .filter { (id, _) ->
      formMatchingResults!![id]?.any { res ->
        when (res.result) {
          is FormMatchingResult.Result.Match -> true
          is FormMatchingResult.Result.Suggestion -> false
          is FormMatchingResult.Result.Exclude -> false
        }
      } ?: false
    }
  // The forms map is re-keyed to plain strings, so mapValues sees the string id and wraps it back
  // into FormId to look up result.
  return FormEntryDataV2(
    speakerId = speakerId,
    context = speechText,
    wasCanceled = wasCanceled,
    forms = formsToShow.mapKeys { (formId, _) -> formId.value }.mapValues { (formId, form) ->
      val instances: List<FormEntryDataV2.Form.Instance?> =
        result!!.getValue(FormId(formId)).map { instance ->
          when (val formState = instance.state) {
            // Excluded and suggested instances become null here and are filtered out at the Form
            // build below, so a form can list fewer instances than result holds.
            FormState.Exclude -> null
            is FormState.Match -> {
              // Every slot in the config must have a state in formState.slots; a missing one makes
              // getValue throw NoSuchElementException.
              val slots = form.slots.mapValues { (slotId, slot) ->
                val slotState = formState.slots.getValue(slotId)
                val mmSlot = when (slotState) {
                  is SlotState.Result -> slotState.slot
                  is SlotState.RetryableError -> {
                    // A retryable error with no fallback is shown as an empty slot whose source is
                    // NONE, rather than dropping the slot.
                    slotState.fallback ?: Slot(
                      value = null,
                      valueSource = Slot.ValueSource.NONE,
                    )
                  }
                }
                // A one-to-one mapping from the internal value source onto the SDK enum of the
                // same names.
                val sdkSource = when (mmSlot.valueSource) {
                  Slot.ValueSource.USER -> FormEntryDataV2.Form.Instance.Slot.ValueSource.USER
                  Slot.ValueSource.MODEL -> FormEntryDataV2.Form.Instance.Slot.ValueSource.MODEL
                  Slot.ValueSource.DEFAULT -> FormEntryDataV2.Form.Instance.Slot.ValueSource.DEFAULT
                  Slot.ValueSource.NONE -> FormEntryDataV2.Form.Instance.Slot.ValueSource.NONE
                }
                // toSlot returns null when the stored value type does not fit the slot type, so
                // the slot map can hold null values.
                toSlot(slot, sdkSource, mmSlot)
              }
              // The focus point is rendered against speechTextTokens into the legacy string form.
              FormEntryDataV2.Form.Instance(
                focusPoint = formState.focusPoint.toLegacyFocusPointString(speechTextTokens),
                slots = slots.mapKeys { (slotId, _) -> slotId.value },
              )
            }

            is FormState.Suggestion -> null
          }
        }
      FormEntryDataV2.Form(
        prompt = form.prompt,
        instances = instances.filterNotNull(),
      )
    },
    labels = labels + mapOf(
      "raw-form-entries-v2/focus-points" to Json.encodeToString(
        MapSerializer(
          String.serializer(),
          ListSerializer(FocusPoint.serializer()),
        ),
        getFocusPoints(),
      ),
      "raw-form-entries-v2/topic-classification/sources" to Json.encodeToString(
        MapSerializer(
          String.serializer(),
          TopicClassificationSource.serializer(),
        ),
        getTopicClassificationSources(),
      ),
      "raw-form-entries-v2/topic-classification/results" to Json.encodeToString(
        MapSerializer(
          String.serializer(),
          TopicClassificationResult.serializer(),
        ),
        getTopicClassificationResults(),
      ),
      "raw-form-entries-v2/instances/sources" to Json.encodeToString(
        MapSerializer(
          String.serializer(),
          ListSerializer(InstanceSource.serializer()),
        ),
        getInstanceSources(),
      ),
      "raw-form-entries-v2/instances/include-exclude" to Json.encodeToString(
        MapSerializer(
          String.serializer(),
          ListSerializer(InstanceIncludeExclude.serializer()),
        ),
        getInstanceIncludeExcludes(),
      ),

      "raw-form-entries-v2/instances/focus-points-v2" to Json.encodeToString(
        MapSerializer(
          String.serializer(),
          ListSerializer(FocusPoint.serializer().nullable),
        ),
        getInstanceFocusPoints(),
      ),
      "raw-form-entries-v2/focus-points-v2/model-predictions" to Json.encodeToString(
        MapSerializer(
          String.serializer(),
          ListSerializer(FocusPoint.serializer()),
        ),
        getModelPredictedFocusPoints(),
      ),
      "raw-form-entries-v2/form-matching-running" to isMatchingRunning.toString(),
      "raw-form-entries-v2/form-filling-running" to isFillingRunning.toString(),
    ),
  )
}

/**
 * Only forms with an entry in modelPredictedFormFocusPoints appear. Keys are prompts, so when two
 * forms share a prompt, toMap keeps the later one.
 */
private fun FormAIImpl.ConsistentState<*>.getModelPredictedFocusPoints(): Map<String, List<FocusPoint>> =
  formConfig.forms.mapValues { (_, form) -> form.prompt }
    .mapNotNull { (formId, prompt) ->
      modelPredictedFormFocusPoints!![formId]?.let { prompt to it }
    }.toMap()

/**
 * Every configured form appears. A form without matching results gets an empty list, and each
 * non-Match result contributes a null, which keeps the list aligned index-by-index with the
 * results.
 */
private fun FormAIImpl.ConsistentState<*>.getInstanceFocusPoints(): Map<String, List<FocusPoint?>> =
  formConfig.forms.mapValues { (_, form) -> form.prompt }
    .map { (formId, prompt) ->
      prompt to (formMatchingResults!![formId] ?: emptyList()).map { result ->
        getMatchFocusPoint(result.result)
      }
    }.toMap()

/**
 * Priority is USER, then DEFAULT, then MODEL, then NONE. For example, a form with a USER
 * Suggestion and a CUSTOM Match is DEFAULT, because USER counts only for a Match, while CUSTOM
 * counts for any result kind.
 */
@Deprecated("Old")
private fun FormAIImpl.ConsistentState<*>.getTopicClassificationSources(): Map<String, TopicClassificationSource> {
  val defaultFormIds = formMatchingResults!!.filterValues { res ->
    res.isNotEmpty() && res.any { fMRes -> fMRes.source == Form.Source.CUSTOM }
  }.keys
  // The model set comes from the config flag alone, so a model-enabled form with no results still
  // reports MODEL.
  val modelFormIds = formConfig.forms.filter { (_, form) ->
    form.isModelMatchingEnabled
  }.keys
  val userFormIds = formMatchingResults!!.filterValues { res ->
    res.isNotEmpty() && res.any { fMRes ->
      when (fMRes.result) {
        is FormMatchingResult.Result.Match ->
          fMRes.source == Form.Source.USER
        is FormMatchingResult.Result.Exclude -> false
        is FormMatchingResult.Result.Suggestion -> false
      }
    }
  }.keys

  return formConfig.forms.mapValues { (_, form) -> form.prompt }
    .map { (formId, prompt) ->
      prompt to when (formId) {
        in userFormIds -> TopicClassificationSource.USER
        in defaultFormIds -> TopicClassificationSource.DEFAULT
        in modelFormIds -> TopicClassificationSource.MODEL
        else -> TopicClassificationSource.NONE
      }
    }.toMap()
}

/**
 * Walks formMatchingResults rather than the config, so every form id there must exist in
 * formConfig.forms or getValue throws. Any non-empty list counts as INCLUDED, even when all of its
 * entries are Excludes.
 */
@Deprecated("Old")
private fun FormAIImpl.ConsistentState<*>.getTopicClassificationResults(): Map<String, TopicClassificationResult> =
  formMatchingResults!!
    .mapValues { (formId, v) ->
      formConfig.forms.getValue(formId).prompt to when {
        v.isNotEmpty() -> TopicClassificationResult.INCLUDED
        v.isEmpty() -> TopicClassificationResult.EXCLUDED
        else -> throw NoWhenBranchMatchedException()
      }
    }
    .values
    .toMap()

/**
 * Lists one source per matching result, in result order, for every configured form.
 */
private fun FormAIImpl.ConsistentState<*>.getInstanceSources() =
  formConfig.forms.mapValues { (_, form) -> form.prompt }
    .map { (formId, prompt) ->
      prompt to (formMatchingResults!![formId] ?: emptyList()).map { res ->
        when (res.source) {
          Form.Source.USER -> InstanceSource.USER
          Form.Source.MODEL -> InstanceSource.MODEL
          // CUSTOM is reported as DEFAULT.
          Form.Source.CUSTOM -> InstanceSource.DEFAULT
          // NONE is reported as MODEL, not as a separate value.
          Form.Source.NONE -> InstanceSource.MODEL
        }
      }
    }.toMap()

/**
 * Only a Match counts as INCLUDED; both Exclude and Suggestion are reported as EXCLUDED, one entry
 * per result.
 */
private fun FormAIImpl.ConsistentState<*>.getInstanceIncludeExcludes() =
  formConfig.forms.mapValues { (_, form) -> form.prompt }
    .map { (formId, prompt) ->
      prompt to (formMatchingResults!![formId] ?: emptyList()).map { res ->
        when (res.result) {
          is FormMatchingResult.Result.Match -> InstanceIncludeExclude.INCLUDED
          is FormMatchingResult.Result.Exclude -> InstanceIncludeExclude.EXCLUDED
          is FormMatchingResult.Result.Suggestion -> InstanceIncludeExclude.EXCLUDED
        }
      }
    }.toMap()

/**
 * Unlike the other helpers, this one is keyed by the form id string, not the prompt. Only Match
 * results give focus points, and the others are dropped, so list positions do not line up with the
 * results.
 */
private fun FormAIImpl.ConsistentState<*>.getFocusPoints(): Map<String, List<FocusPoint>> =
  formMatchingResults!!.mapValues { (k, v) ->
    v.mapNotNull { f ->
      getMatchFocusPoint(f.result)
    }
  }.mapKeys { (k, v) -> k.value }


/**
 * Only a Match carries a focus point; the other result kinds yield null.
 */
private fun getMatchFocusPoint(r: FormMatchingResult.Result) = when (r) {
  is FormMatchingResult.Result.Exclude -> null
  is FormMatchingResult.Result.Match -> r.focusPoint
  is FormMatchingResult.Result.Suggestion -> null
}

/**
 * Builds the SDK slot from the config slot type. Time, Date and DateTime have no SDK type of their
 * own and become Text slots holding the value's toString. The casts are nullable, so a null value
 * yields a slot with a null value, not an exception.
 */
private fun toSlot(
  slot: FormConfig.Form.Slot,
  valueSource: FormEntryDataV2.Form.Instance.Slot.ValueSource,
  slotResult: Slot,
): FormEntryDataV2.Form.Instance.Slot? {
  // A stored ResultValue of a different subtype than the config slot expects makes the cast throw
  // ClassCastException, which is caught below.
  try {
    return when (slot) {
      is FormConfig.Form.Slot.Boolean -> FormEntryDataV2.Form.Instance.Slot.Boolean(
        prompt = slot.prompt,
        valueSource = valueSource,
        value = (slotResult.value as ResultValue.Boolean?)?.value,
      )

      is FormConfig.Form.Slot.Dictionary -> FormEntryDataV2.Form.Instance.Slot.Dictionary(
        prompt = slot.prompt,
        valueSource = valueSource,
        value = (slotResult.value as ResultValue.SingleDictionary?)?.value,
        options = slot.options,
      )

      is FormConfig.Form.Slot.MultiDictionary -> FormEntryDataV2.Form.Instance.Slot.MultiDictionary(
        prompt = slot.prompt,
        valueSource = valueSource,
        value = (slotResult.value as ResultValue.MultiDictionary?)?.value,
        options = slot.options,
      )

      is FormConfig.Form.Slot.HugeDictionary -> FormEntryDataV2.Form.Instance.Slot.HugeDictionaryV2(
        prompt = slot.prompt,
        valueSource = valueSource,
        value = (slotResult.value as ResultValue.HugeDictionary?)?.value,
        optionsName = slot.optionsName,
        subsets = slot.subsets,
      )

      is FormConfig.Form.Slot.Number -> FormEntryDataV2.Form.Instance.Slot.Number(
        prompt = slot.prompt,
        valueSource = valueSource,
        value = (slotResult.value as ResultValue.Number?)?.value,
      )

      is FormConfig.Form.Slot.Text -> FormEntryDataV2.Form.Instance.Slot.Text(
        prompt = slot.prompt,
        valueSource = valueSource,
        value = (slotResult.value as ResultValue.Text?)?.value,
      )

      is FormConfig.Form.Slot.Time -> FormEntryDataV2.Form.Instance.Slot.Text(
        prompt = slot.prompt,
        valueSource = valueSource,
        value = (slotResult.value as ResultValue.Time?)?.value?.toString(),
      )

      is FormConfig.Form.Slot.Date -> FormEntryDataV2.Form.Instance.Slot.Text(
        prompt = slot.prompt,
        valueSource = valueSource,
        value = (slotResult.value as ResultValue.Date?)?.value?.toString(),
      )

      is FormConfig.Form.Slot.DateTime -> FormEntryDataV2.Form.Instance.Slot.Text(
        prompt = slot.prompt,
        valueSource = valueSource,
        value = (slotResult.value as ResultValue.DateTime?)?.value?.toString(),
      )
    }
  } catch (e: ClassCastException) {
    // The stored value type does not match the slot type of the form config; log and skip the slot.
    logger("FormEntryUtil").w(
      "Got a ${slotResult.value?.let { it::class.simpleName }} for " +
        "${slot::class.simpleName}. " +
        "Could be a mismatch between form config and what the UI saves [VZ-22075].",
      e,
    )
    // The caller keeps this null as the slot's entry instead of failing the whole form entry.
    return null
  }
}

/**
 * Fetches ModelInfo for each type one after another, suspending on each call. Because
 * associateWith builds a map, duplicate types in the list collapse to a single entry, and the
 * later lookup wins.
 */
suspend fun ModelManager.getFormAIModelLabels(modelTypes: List<ModelTypeIdentifier>): Map<String, String> {
  val models = modelTypes.associateWith { modelType -> getModelInfo(modelType) }

  return mapOf(
    "raw-form-entries-v2/form-ai-models" to Json.encodeToString(
      MapSerializer(ModelTypeIdentifier.serializer(), ModelInfo.serializer()),
      models,
    ),
  )
}
