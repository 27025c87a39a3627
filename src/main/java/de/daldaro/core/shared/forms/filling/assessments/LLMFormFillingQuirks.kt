/*
 * Rewrites a form config before a single prediction call so slots reach the model in easier
 * shapes, then undoes those rewrites on the returned results. withQuirks walks every slot and lets
 * each selected quirk turn the current slot config into a new one through applyQuirk. For each
 * slot it collects a list of reverse functions and an optional schema style override. Slot ids
 * made only of digits can then be renamed to "slot-N" across the form. After predictFn runs once,
 * each slot's reverses run last-first and renamed ids are mapped back, so callers see the original
 * slot ids and option keys.
 */
package de.daldaro.core.shared.forms.filling.assessments

import de.daldaro.core.shared.forms.LLMFormFillingQuirk
import de.daldaro.core.shared.nlp.levenshteinDistance
import de.daldaro.modelinference.llm.forms.LLMFormConfig
import de.daldaro.modelinference.llm.forms.LLMSlotConfig
import de.daldaro.modelinference.llm.forms.LLMSlotResult
import de.daldaro.modelinference.llm.forms.SingleMultiSchemaStyle
import de.daldaro.modelinference.llm.forms.SlotId

// ============= CONFIGURATION HELPERS =============

/**
 * Default list of quirks for LLM form filling.
 */
val GLOBAL_DEFAULT_QUIRKS: List<LLMFormFillingQuirk> = listOf(
    LLMFormFillingQuirk.BooleanConversion,
    LLMFormFillingQuirk.PrefixStripping,
    LLMFormFillingQuirk.OptionKeyNormalization,
    LLMFormFillingQuirk.SlotIdNormalization,
)

// ============= QUIRK APPLICATION (FORWARD TRANSFORM) =============

/**
 * Apply a single quirk forward to a slot config.
 */
private fun applyQuirk(quirk: LLMFormFillingQuirk, slotConfig: LLMSlotConfig): Applied? {
    // Each forward helper returns null when its quirk does not fit the slot's type or options, and
    // withQuirks then skips it without adding a reverse step. SlotIdNormalization maps to null
    // because it renames slots across the whole form rather than rewriting one slot config, and
    // withQuirks filters it out before this point. Because this when expression has no else
    // branch, it must cover every quirk subtype.
    return when (quirk) {
        is LLMFormFillingQuirk.BooleanConversion -> booleanConversionForward(slotConfig)
        is LLMFormFillingQuirk.PrefixStripping -> prefixStrippingForward(slotConfig)
        is LLMFormFillingQuirk.OptionKeyNormalization -> optionKeyNormalizationForward(slotConfig)
        is LLMFormFillingQuirk.SlotIdNormalization -> null
        is LLMFormFillingQuirk.OptionValuesAsEnum -> optionValuesAsEnumForward(slotConfig)
        is LLMFormFillingQuirk.FuzzyOptionMatching -> fuzzyOptionMatchingForward(quirk, slotConfig)
    }
}

/**
 * Convert binary single-select slot with ja/nein options to BooleanSlot.
 * Reverse maps the result back to the original option key.
 */
private fun booleanConversionForward(slotConfig: LLMSlotConfig): Applied? {
    // Only single-select slots with exactly two options qualify; a slot with three options, or a
    // multi-select, returns null and is left alone.
    if (slotConfig !is LLMSlotConfig.SingleSelect) return null
    if (slotConfig.options.size != 2) return null

    // First and last follow the map's iteration order, so the order of the options decides which
    // pair check below can match.
    val keys = slotConfig.options.keys.toList()
    val k1 = keys.first()
    val k2 = keys.last()
    val v1 = slotConfig.options[k1]!!
    val v2 = slotConfig.options[k2]!!

    // Check keys first, then values; true when the "nein" option comes first
    val isNeinFirst = booleanMatch(k1, k2) ?: (booleanMatch(v1, v2) ?: return null)

    // Picks whichever key belongs to the "ja" side. For keys "1 | nein" and "2 | ja", isNeinFirst
    // is true, so trueKey is "2 | ja" and falseKey is "1 | nein". When only the values match, the
    // mapped keys are still the original keys.
    val (trueKey, falseKey) = if (isNeinFirst) k2 to k1 else k1 to k2
    // The prompt info and the null allowance carry over; the option map is dropped because the
    // reverse step restores the key.
    val convertedConfig = LLMSlotConfig.BooleanSlot(
        promptInfo = slotConfig.promptInfo,
        isNullPredictionAllowed = slotConfig.isNullPredictionAllowed,
    )

    return Applied(
        config = convertedConfig,
        schemaStyleOverride = null,
        reverse = { result -> convertBooleanResult(trueKey, falseKey, result) },
    )
}

/**
 * Check whether two options form a ja/nein pair.
 * Returns false for "ja" first, true for "nein" first, null if not ja/nein.
 */
private fun booleanMatch(k1: String, k2: String): Boolean? {
    // Only these exact strings match, including the numeric prefix and the spacing around the bar,
    // so "ja" alone or "1|ja" returns null. For that reason, this check must see keys before
    // PrefixStripping strips them, and GLOBAL_DEFAULT_QUIRKS lists BooleanConversion first.
    if (k1 == "1 | ja" && k2 == "2 | nein") return false
    if (k1 == "1 | nein" && k2 == "2 | ja") return true
    return null
}

/** Convert BooleanSlot(true/false) result back to a SingleSelect with the mapped option key. */
private fun convertBooleanResult(trueKey: String, falseKey: String, result: LLMSlotResult): LLMSlotResult {
    // Failures and results of any other type pass through unchanged.
    if (result !is LLMSlotResult.Success) return result
    val value = result.value
    if (value !is LLMSlotResult.LLMSlotResultValue.BooleanSlot) return result
    // true maps to the "ja" key and false to the "nein" key, which turns the boolean back into the
    // original single-select answer.
    val mappedKey = if (value.value) trueKey else falseKey
    return LLMSlotResult.Success(LLMSlotResult.LLMSlotResultValue.SingleSelect(mappedKey))
}

/**
 * Convert select config to use option values as keys.
 * Duplicate values keep only their first key.
 */
private fun optionValuesAsEnumForward(slotConfig: LLMSlotConfig): Applied? {
    return when (slotConfig) {
        is LLMSlotConfig.SingleSelect -> {
            // Both select kinds build their keys the same way. The BASIC style is recorded as this
            // slot's override, and in withQuirks the last quirk that sets an override wins.
            val (newOptions, valueToKey) = buildValueKeyedOptions(slotConfig.options)
            Applied(
                config = slotConfig.copy(options = newOptions),
                schemaStyleOverride = SingleMultiSchemaStyle.BASIC,
                reverse = { result -> reverseSingleSelectMapping(result, valueToKey) },
            )
        }
        is LLMSlotConfig.MultiSelect -> {
            val (newOptions, valueToKey) = buildValueKeyedOptions(slotConfig.options)
            Applied(
                config = slotConfig.copy(options = newOptions),
                schemaStyleOverride = SingleMultiSchemaStyle.BASIC,
                reverse = { result -> reverseMultiSelectMapping(result, valueToKey) },
            )
        }
        else -> null
    }
}

/** Build value-keyed options from (key, value) pairs. Returns (newOptions, valueToKey mapping). */
private fun buildValueKeyedOptions(
    options: Map<String, String>,
): Pair<Map<String, String>, Map<String, String>> {
    val newOptions = mutableMapOf<String, String>()
    val valueToKey = mutableMapOf<String, String>()

    // Example: {"a":"Yes","b":"No","c":"Yes"} gives newOptions {"Yes":"Yes","No":"No"} and
    // valueToKey {"Yes":"a","No":"b"}, so a prediction of "Yes" maps back to "a" and key "c" is
    // never returned.
    for ((key, value) in options) {
        if (value !in valueToKey) {
            newOptions[value] = value
            valueToKey[value] = key
        }
    }
    return newOptions to valueToKey
}

/**
 * Keep the slot config unchanged and fuzzy-match the predicted option keys on the way back.
 */
private fun fuzzyOptionMatchingForward(
    quirk: LLMFormFillingQuirk.FuzzyOptionMatching,
    slotConfig: LLMSlotConfig,
): Applied? {
    // The config passes through unchanged. The closure captures it as it stands at this point in
    // the quirk chain, and since reverses run last-first, results reach it already mapped back to
    // these keys.
    return when (slotConfig) {
        is LLMSlotConfig.SingleSelect -> Applied(
            config = slotConfig,
            schemaStyleOverride = null,
            reverse = { result -> fuzzyOptionMatchingSingleSelect(slotConfig, quirk, result) },
        )
        is LLMSlotConfig.MultiSelect -> Applied(
            config = slotConfig,
            schemaStyleOverride = null,
            reverse = { result -> fuzzyOptionMatchingMultiSelect(slotConfig, quirk, result) },
        )
        else -> null
    }
}

/**
 * Fuzzy-match the result to the closest known option key.
 */
private fun fuzzyOptionMatchingSingleSelect(
    config: LLMSlotConfig.SingleSelect,
    matching: LLMFormFillingQuirk.FuzzyOptionMatching,
    result: LLMSlotResult,
): LLMSlotResult {
    if (result !is LLMSlotResult.Success) return result
    val value = result.value
    if (value !is LLMSlotResult.LLMSlotResultValue.SingleSelect) return result
    // A null selection means no option was picked, so it is returned as is.
    val chosenKey = value.value ?: return result
    // A key with no option within maxDistance keeps the model's text rather than being dropped.
    val bestMatch = fuzzyMatch(chosenKey, config.options.keys, matching.maxDistance)
    return LLMSlotResult.Success(LLMSlotResult.LLMSlotResultValue.SingleSelect(bestMatch ?: chosenKey))
}

/**
 * Fuzzy-match each result value to the closest known option key.
 */
private fun fuzzyOptionMatchingMultiSelect(
    config: LLMSlotConfig.MultiSelect,
    matching: LLMFormFillingQuirk.FuzzyOptionMatching,
    result: LLMSlotResult,
): LLMSlotResult {
    if (result !is LLMSlotResult.Success) return result
    val value = result.value
    if (value !is LLMSlotResult.LLMSlotResultValue.MultiSelect) return result
    // Unmatched entries are kept as they are. distinct then removes repeats, so "nien" and "nein"
    // both mapping to "nein" yield a single entry.
    val matched = value.value.map { chosenKey ->
        fuzzyMatch(chosenKey, config.options.keys, matching.maxDistance) ?: chosenKey
    }.distinct()
    return LLMSlotResult.Success(LLMSlotResult.LLMSlotResultValue.MultiSelect(matched))
}

/**
 * Find the closest matching key using Levenshtein distance.
 * Returns null if no match is within maxDistance.
 */
private fun fuzzyMatch(candidate: String, keys: Set<String>, maxDistance: Int): String? {
    if (candidate in keys) return candidate
    // An empty key set yields null. On ties, minByOrNull keeps the first key in the set's
    // iteration order.
    val best = keys.minByOrNull { levenshteinDistance(candidate, it) } ?: return null
    // Example: the candidate "nien" against {"ja","nein"} is two edits from "nein", so it matches
    // when maxDistance is 2 or more and returns null at 1.
    return if (levenshteinDistance(candidate, best) <= maxDistance) best else null
}

/**
 * Group 2 takes everything after the first bar, so "1 | ja" gives "ja" and "12|a | b" gives "a |
 * b". Keys without a leading number and bar do not match.
 */
private val prefixRegex = Regex("""^(\d+)\s*\|\s*(.+)$""")

/**
 * Strip numeric prefixes ("1 | ja" -> "ja") from option keys.
 */
private fun prefixStrippingForward(slotConfig: LLMSlotConfig): Applied? {
    return when (slotConfig) {
        is LLMSlotConfig.SingleSelect -> {
            val (newOptions, strippedToOriginal) = stripPrefixes(slotConfig.options)
            // If no key had a prefix, the quirk is skipped instead of adding a reverse step that
            // changes nothing.
            if (strippedToOriginal.isEmpty()) return null
            Applied(
                config = slotConfig.copy(options = newOptions),
                schemaStyleOverride = null,
                reverse = { result -> reverseSingleSelectMapping(result, strippedToOriginal) },
            )
        }
        is LLMSlotConfig.MultiSelect -> {
            val (newOptions, strippedToOriginal) = stripPrefixes(slotConfig.options)
            if (strippedToOriginal.isEmpty()) return null
            Applied(
                config = slotConfig.copy(options = newOptions),
                schemaStyleOverride = null,
                reverse = { result -> reverseMultiSelectMapping(result, strippedToOriginal) },
            )
        }
        else -> null
    }
}

/** Strip prefixes from all option keys. Returns (newOptions, strippedKey -> originalKey). */
private fun stripPrefixes(options: Map<String, String>): Pair<Map<String, String>, Map<String, String>> {
    val newOptions = mutableMapOf<String, String>()
    val strippedToOriginal = mutableMapOf<String, String>()

    for ((key, value) in options) {
        val match = prefixRegex.find(key)
        if (match != null) {
            // A key such as "1 |  " can still match with whitespace in group 2, which trims to
            // blank. Such keys fall through and keep their original form.
            val strippedKey = match.groupValues[2].trim()
            if (strippedKey.isNotBlank()) {
                newOptions[strippedKey] = value
                strippedToOriginal[strippedKey] = key
                continue
            }
        }
        // Unprefixed keys stay as they are and get no reverse entry, so the reverse mapping passes
        // them through by its default.
        newOptions[key] = value
    }
    return newOptions to strippedToOriginal
}

/**
 * Rename numeric option keys ("1", "2-3") to "option-1", "option-2".
 */
private fun optionKeyNormalizationForward(slotConfig: LLMSlotConfig): Applied? {
    return when (slotConfig) {
        is LLMSlotConfig.SingleSelect -> {
            if (slotConfig.options.isEmpty()) return null
            // The quirk applies only when every key is numeric, like "1" or "2-3"; a single key
            // such as "ja" leaves the whole slot unchanged. The empty check is needed because
            // all() returns true on an empty set.
            if (!slotConfig.options.keys.all { it matches numericKeyRegex }) return null
            val (newOptions, newToOld) = normalizeOptionKeys(slotConfig.options)
            Applied(
                config = slotConfig.copy(options = newOptions),
                schemaStyleOverride = null,
                reverse = { result -> reverseSingleSelectMapping(result, newToOld) },
            )
        }
        is LLMSlotConfig.MultiSelect -> {
            if (slotConfig.options.isEmpty()) return null
            if (!slotConfig.options.keys.all { it matches numericKeyRegex }) return null
            val (newOptions, newToOld) = normalizeOptionKeys(slotConfig.options)
            Applied(
                config = slotConfig.copy(options = newOptions),
                schemaStyleOverride = null,
                reverse = { result -> reverseMultiSelectMapping(result, newToOld) },
            )
        }
        else -> null
    }
}

/**
 * Shared by option key normalization and slot id renaming: digits, optionally followed by a hyphen
 * and more digits, and nothing else.
 */
private val numericKeyRegex = Regex("^\\d+(-\\d+)?$")

/** Rename option keys to "option-N". Returns (newOptions, newKey -> oldKey). */
private fun normalizeOptionKeys(
    options: Map<String, String>,
): Pair<Map<String, String>, Map<String, String>> {
    val newOptions = mutableMapOf<String, String>()
    val newToOld = mutableMapOf<String, String>()

    // Numbers come from iteration order, not from the old key. For example, {"1":"A","2-3":"B"}
    // becomes {"option-1":"A","option-2":"B"} with newToOld {"option-1":"1","option-2":"2-3"}.
    for ((index, entry) in options.entries.withIndex()) {
        val newKey = "option-${index + 1}"
        newOptions[newKey] = entry.value
        newToOld[newKey] = entry.key
    }
    return newOptions to newToOld
}

// ============= REVERSE MAPPING HELPERS =============

/** Reverse single-select mapping: replace result value using mapping. */
private fun reverseSingleSelectMapping(
    result: LLMSlotResult,
    mapping: Map<String, String>,
): LLMSlotResult {
    if (result !is LLMSlotResult.Success) return result
    val value = result.value
    if (value !is LLMSlotResult.LLMSlotResultValue.SingleSelect) return result
    val chosenKey = value.value
    // Keys absent from the mapping pass through, so unchanged options and unexpected model output
    // survive; null stays null.
    val mappedKey = chosenKey?.let { mapping[chosenKey] ?: chosenKey }
    return LLMSlotResult.Success(LLMSlotResult.LLMSlotResultValue.SingleSelect(mappedKey))
}

/** Reverse multi-select mapping: replace each result value using mapping. */
private fun reverseMultiSelectMapping(
    result: LLMSlotResult,
    mapping: Map<String, String>,
): LLMSlotResult {
    if (result !is LLMSlotResult.Success) return result
    val value = result.value
    if (value !is LLMSlotResult.LLMSlotResultValue.MultiSelect) return result
    // Each entry is mapped on its own and list order is kept; unlike the fuzzy path, no
    // deduplication happens here.
    val mappedKeys = value.value.map { mapping[it] ?: it }
    return LLMSlotResult.Success(LLMSlotResult.LLMSlotResultValue.MultiSelect(mappedKeys))
}

/**
 * Apply the quirk reverse mappings in reverse order.
 */
private fun applyQuirkChain(
    reverseMappings: List<(LLMSlotResult) -> LLMSlotResult>,
    result: LLMSlotResult,
): LLMSlotResult =
    reverseMappings.foldRight(result) { transform, acc -> transform(acc) }

// ============= TRANSFORMING API =============

/**
 * Runs [predictFn] once on the config with quirks applied and maps the results back
 * to the original slot ids and option keys.
 */
suspend fun LLMFormConfig.withQuirks(
    globalQuirks: List<LLMFormFillingQuirk> = emptyList(),
    slotQuirks: List<LLMFormFillingQuirk> = emptyList(),
    predictFn: suspend (LLMFormConfig) -> Map<SlotId, LLMSlotResult>,
): Map<SlotId, LLMSlotResult> {
    // With no quirks, the config goes to predictFn untouched and the results come back unmodified.
    if (globalQuirks.isEmpty() && slotQuirks.isEmpty()) {
        return predictFn(this)
    }

    val reverseMappings = mutableMapOf<SlotId, List<(LLMSlotResult) -> LLMSlotResult>>()
    // Starts from the form's existing schema style overrides, so quirks add per-slot entries
    // rather than replacing the whole map.
    val overrides: MutableMap<SlotId, SingleMultiSchemaStyle> = slotSchemaStyleOverrides.toMutableMap()
    val modifiedSlotConfigs = mutableMapOf<SlotId, LLMSlotConfig>()

    for ((slotId, config) in slotConfigs) {
        var currentConfig = config
        val reverses = mutableListOf<(LLMSlotResult) -> LLMSlotResult>()
        var overrideSchemaStyle: SingleMultiSchemaStyle? = null
        // The same list is used for every slot: a non-empty slotQuirks replaces globalQuirks
        // entirely instead of being merged with it.
        val quirksToApply = slotQuirks.ifEmpty { globalQuirks }
        // SlotIdNormalization is removed here and handled below, and only when it appears in
        // globalQuirks; listing it in slotQuirks has no effect.
        val classificationQuirks = quirksToApply.filter { it !is LLMFormFillingQuirk.SlotIdNormalization }

        for (quirk in classificationQuirks) {
            // Quirks run in list order, each on the config left by the one before. With the
            // defaults, a ja/nein slot becomes a BooleanSlot first, after which the select-only
            // quirks return null.
            val applied = applyQuirk(quirk, currentConfig) ?: continue
            currentConfig = applied.config
            reverses.add(applied.reverse)
            // An override from a later quirk replaces one from an earlier quirk.
            if (applied.schemaStyleOverride != null) {
                overrideSchemaStyle = applied.schemaStyleOverride
            }
        }

        if (reverses.isNotEmpty()) {
            reverseMappings[slotId] = reverses
        }
        if (overrideSchemaStyle != null) {
            overrides[slotId] = overrideSchemaStyle
        }
        modifiedSlotConfigs[slotId] = currentConfig
    }

    val slotIdReverse: Map<SlotId, SlotId>
    val finalSlotConfigs: Map<SlotId, LLMSlotConfig>

    // Example: slots "3", "name", "7" become "slot-1", "name", "slot-2", numbered in iteration
    // order, with newToOld {"slot-1":"3","slot-2":"7"}.
    if (LLMFormFillingQuirk.SlotIdNormalization in globalQuirks) {
        val renamedConfigs = mutableMapOf<SlotId, LLMSlotConfig>()
        val newToOld = mutableMapOf<SlotId, SlotId>()

        var counter = 1
        for ((slotId, config) in modifiedSlotConfigs) {
            if (slotId.value matches numericKeyRegex) {
                val newId = SlotId("slot-$counter")
                renamedConfigs[newId] = config
                newToOld[newId] = slotId
                counter++
            } else {
                renamedConfigs[slotId] = config
            }
        }

        finalSlotConfigs = renamedConfigs
        slotIdReverse = newToOld
    } else {
        finalSlotConfigs = modifiedSlotConfigs
        slotIdReverse = emptyMap()
    }

    // The reverse steps and overrides were stored under the original ids, so they are rekeyed to
    // the new ids that the prompt config and the results will use.
    val newToOldReverse = slotIdReverse.entries.associate { (newId, oldId) -> oldId to newId }
    val mappedReverseMappings =
        if (newToOldReverse.isNotEmpty()) {
            reverseMappings.mapKeys { entry -> newToOldReverse[entry.key] ?: entry.key }
        } else {
            reverseMappings
        }
    val mappedOverrides =
        if (newToOldReverse.isNotEmpty()) {
            overrides.mapKeys { entry -> newToOldReverse[entry.key] ?: entry.key }
        } else {
            overrides
        }

    val modifiedConfig = this.copy(
        slotConfigs = finalSlotConfigs,
        slotSchemaStyleOverrides = mappedOverrides,
    )

    // predictFn is called once for the whole form.
    val modifiedResults = predictFn(modifiedConfig)

    val reversedResults = mutableMapOf<SlotId, LLMSlotResult>()
    // Only slots present in the results are reversed; a slot the model left out stays missing.
    for ((slotId, result) in modifiedResults) {
        val quirkReverses = mappedReverseMappings[slotId]
        reversedResults[slotId] = if (quirkReverses != null) {
            // applyQuirkChain folds from the right, so with reverses [r1, r2, r3] the result
            // becomes r1(r2(r3(result))), which undoes the last forward rewrite first.
            applyQuirkChain(quirkReverses, result)
        } else {
            result
        }
    }

    // Slot ids are restored only after the option-level reverses, because those were looked up by
    // the renamed ids. Ids that were never renamed map to themselves.
    if (slotIdReverse.isNotEmpty()) {
        val finalResults = mutableMapOf<SlotId, LLMSlotResult>()
        for ((modifiedId, result) in reversedResults) {
            val originalId = slotIdReverse[modifiedId] ?: modifiedId
            finalResults[originalId] = result
        }
        return finalResults
    }

    return reversedResults
}
