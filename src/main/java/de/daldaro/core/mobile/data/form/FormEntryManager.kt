/*
 * Stores form entries in a local database and later uploads them in batches to a remote endpoint.
 * `createV2` turns entry data plus device properties and metadata into a row whose forms and
 * labels are JSON strings. `upload` takes a mutex and reads all rows. It drops rows whose
 * organization differs from the device's. It converts the rest to `FormEntryV2Dto`, optionally
 * anonymizes them, posts each batch of up to 100, and deletes a batch's rows only after its post
 * returns. Anonymization gathers every text of an entry into one ordered batch, sends it to the
 * anonymizer once, and redistributes the results by position into replaced texts and extra JSON
 * labels.
 */
package de.daldaro.core.mobile.data.form

import app.cash.sqldelight.coroutines.asFlow
import app.cash.sqldelight.coroutines.mapToOne
import de.daldaro.anonymization.textanonymizer.AnonymizationResult
import de.daldaro.anonymization.textanonymizer.TextAnonymizer
import de.daldaro.anonymization.textanonymizer.toLabels
import de.daldaro.core.DaldaroCoreDatabase
import de.daldaro.core.formentries.FormEntryV2
import de.daldaro.core.mobile.data.commonDeviceMetadataLabels
import de.daldaro.core.mobile.util.logWarning
import de.daldaro.core.shared.anonymization.AnonymizationContextManager
import de.daldaro.core.shared.anonymization.ModelPersonDetectionProvider
import de.daldaro.core.shared.anonymization.getTextAnonymizer
import de.daldaro.core.shared.auth.AuthenticationManager
import de.daldaro.core.shared.data.form.FormEntryDataV2
import de.daldaro.core.shared.data.form.FormEntryFactory
import de.daldaro.core.shared.device.DeviceManager
import de.daldaro.core.shared.device.metadata.DeviceMetadataManager
import de.daldaro.core.shared.deviceproperties.DevicePropertiesManager
import de.daldaro.core.shared.deviceproperties.getBooleanDeviceProperty
import de.daldaro.core.shared.deviceproperties.industry
import de.daldaro.core.shared.deviceproperties.language
import de.daldaro.core.shared.deviceproperties.source
import de.daldaro.core.shared.util.HttpClientProvider
import de.daldaro.core.shared.util.applyJsonFeature
import de.daldaro.core.shared.util.logger
import de.daldaro.core.shared.util.uuid
import de.daldaro.core.shared.util.withAccessToken
import de.daldaro.modelinference.focuspoint.FocusPoint
import de.daldaro.tokenization.PreTokenizer
import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.URLBuilder
import io.ktor.http.appendPathSegments
import io.ktor.http.contentType
import io.ktor.http.takeFrom
import kotlin.time.Clock
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.Serializable
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

private const val ENDPOINT_SERVICE_URL = "https://endpoint.ml.api.example"


/**
 * Implements `FormEntryFactory` by writing rows, and also owns the upload, counting and deletion
 * of those rows.
 */
class FormEntryManager(
    private val devicePropertiesManager: DevicePropertiesManager,
    private val deviceManager: DeviceManager,
    private val authenticationManager: AuthenticationManager,
    httpClient: HttpClientProvider,
    private val database: DaldaroCoreDatabase,
    private val modelPersonDetectionProvider: ModelPersonDetectionProvider,
    private val anonymizationContextManager: AnonymizationContextManager,
    private val deviceMetadataManager: DeviceMetadataManager,
    private val clock: Clock,
) : FormEntryFactory {

    /**
     * The client is configured with the JSON feature, so the list passed to `setBody` in
     * `uploadV2` is sent as a JSON body.
     */
    private val httpClient =
        httpClient.config {
            applyJsonFeature()
        }

    private val logger = logger("FormEntryManager")

    /**
     * Held for the whole of `uploadV2`, so overlapping `upload` calls run one after another
     * instead of reading and posting the same rows together.
     */
    private val mutex = Mutex()
    /**
     * Number of rows posted per request; for example, 250 matching rows are sent as chunks of 100,
     * 100 and 50.
     */
    private val uploadBatchSize = 100

    /**
     * Re-runs the count query whenever the table is notified as changed, on `Dispatchers.Default`,
     * and narrows the `Long` count to `Int`.
     */
    val count: Flow<Int> =
        database.formEntryV2Queries
            .count()
            .asFlow()
            .mapToOne(Dispatchers.Default)
            .map { it.toInt() }

    /**
     * Inside `FormEntryManager`, including `FormEntryV2Dto` and its companion, this nested type
     * and the three below take precedence over the top-level types of the same names in this
     * package.
     */
    private data class AnonymizationTarget(
        val formKey: String,
        val instance: Int,
        val slotKey: String,
        val text: String,
    )

    private data class DictionaryOptionAnonymizationTarget(
        val formKey: String,
        val instance: Int,
        val slotKey: String,
        val optionKey: String,
        val optionLabel: String,
    )

    private data class FocusPointAnonymizationTarget(
        val formKey: String,
        val instance: Int,
        val focusPoint: String,
    )

    private data class FocusPointLabelAnonymizationTarget(
        val id: String,
        val instance: Int,
        val focusPoint: FocusPoint,
    )

    /**
     * Shape of one entry as it is posted; `forms` and `labels` are the decoded forms of the JSON
     * strings kept in the database row.
     */
    @Serializable
    data class FormEntryV2Dto(
        val context: String,
        val forms: Map<String, FormEntryDataV2.Form>,
        val language: String,
        val industry: String,
        val source: String,
        val organization: String,
        val labels: Map<String, String>,
    ) {
        /**
         * Returns a copy in which the context, every non-null text slot, every instance focus
         * point and the semantic context values of three focus point labels are anonymized.
         * Dictionary options are also anonymized when the flag is set. Token and range data for
         * each group are added as JSON labels. All texts go to the anonymizer in a single call.
         * The results are then read back by position, so the order of the `next` calls must match
         * the order in which `textsToAnonymize` is concatenated.
         */
        internal suspend fun anonymizeV2(
            textAnonymizer: TextAnonymizer,
            isDictionaryAnonymizationEnabled: Boolean,
        ): FormEntryV2Dto {
            val json = Json

            val contextTarget = context
            // One target per text slot whose value is non-null; slots with a null value get no
            // target and keep their value later.
            val slotT = forms.entries.flatMap { (formKey, form) ->
                form.instances.flatMapIndexed { instanceIdx, instance ->
                    instance.slots.mapNotNull { (slotKey, slot) ->
                        (slot as? FormEntryDataV2.Form.Instance.Slot.Text)?.value?.let {
                            AnonymizationTarget(formKey, instanceIdx, slotKey, it)
                        }
                    }
                }
            }

            // One target per option of every single or multi dictionary slot. They are always sent
            // to the anonymizer, and `isDictionaryAnonymizationEnabled` only decides whether their
            // results are used.
            val slotD = forms.entries.flatMap { (formKey, form) ->
                form.instances.flatMapIndexed { instanceIdx, instance ->
                    instance.slots.flatMap { (slotKey, slot) ->
                        when (slot) {
                            is FormEntryDataV2.Form.Instance.Slot.Dictionary -> slot.options.map { (optionKey, optionLabel) ->
                                DictionaryOptionAnonymizationTarget(
                                    formKey,
                                    instanceIdx,
                                    slotKey,
                                    optionKey,
                                    optionLabel
                                )
                            }

                            is FormEntryDataV2.Form.Instance.Slot.MultiDictionary -> slot.options.map { (optionKey, optionLabel) ->
                                DictionaryOptionAnonymizationTarget(
                                    formKey,
                                    instanceIdx,
                                    slotKey,
                                    optionKey,
                                    optionLabel
                                )
                            }

                            else -> emptyList()
                        }
                    }
                }
            }

            // Exactly one target per instance, which `focusPointAnonymization` and the `single`
            // lookup in the copy rely on.
            val focusT = forms.entries.flatMap { (formKey, form) ->
                form.instances.mapIndexed { instanceIdx, instance ->
                    FocusPointAnonymizationTarget(formKey, instanceIdx, instance.focusPoint)
                }
            }

            // Targets for this label come from a parse that decodes lists with non-null elements;
            // the two labels below use the nullable parse and skip null entries.
            val getFormT =
                getFocusPointLabelTargetsNotNull(this, "raw-form-entries-v2/focus-points")
            val anonRes = getFocusPointLabelTargets(
                this,
                "raw-form-entries-v2/instances/focus-points-v2"
            )
            val idk =
                getFocusPointLabelTargets(
                    this,
                    "raw-form-entries-v2/focus-points-v2/model-predictions"
                )

            // All texts are anonymized in one batch; the results are consumed below in the same order
            val textsToAnonymize =
                listOf(contextTarget) + slotT.map { it.text } + slotD.map { it.optionLabel } + focusT.map { it.focusPoint } + getFormT.flatMap { it.focusPoint.semantic.context.values } + anonRes.flatMap { element ->
                    element.focusPoint.semantic.context.values
                } + idk.flatMap { element -> element.focusPoint.semantic.context.values }

            // For example, context plus 2 text slots, 3 options, 2 focus points and one label
            // target with 2 context keys gives a batch of 1+2+3+2+2 = 10 texts.
            val anonymizationResults = textAnonymizer.anonymize(
                batch = textsToAnonymize
            )

            val remainingAnonymizationResults = BatchIterator(anonymizationResults)

            // The first result always belongs to the context, since the context is the head of the
            // batch.
            val contextResult = remainingAnonymizationResults.next(1).single()

            // Each `zip` pairs targets with the same number of following results, so the targets
            // and results stay aligned by position.
            val slotAnonymizationResults = slotT.zip(remainingAnonymizationResults.next(slotT.size))
            val slotDAnonymizationResults =
                slotD.zip(remainingAnonymizationResults.next(slotD.size))
            val focusPointAnonymizationResults =
                focusT.zip(remainingAnonymizationResults.next(focusT.size))
            // These three calls must follow the order of the three label groups in the batch:
            // `focus-points`, then `instances/focus-points-v2`, then `model-predictions`.
            val getFormLabelAnonymizationResults =
                extractAnonymizationResults(getFormT, remainingAnonymizationResults)
            val anonResult =
                extractAnonymizationResults(anonRes, remainingAnonymizationResults)
            val idkResult = extractAnonymizationResults(idk, remainingAnonymizationResults)

            // Context token and range labels are added only when the anonymizer made at least one
            // replacement.
            val contextLabels =
                (if (contextResult.replacements.isEmpty()) emptyMap() else contextResult.toLabels(
                    "raw-form-entries-v2/anonymized-tokens-context",
                    "raw-form-entries-v2/anonymized-ranges-context"
                ))

            // Builds form key → list indexed by instance → slot key → token and range labels.
            // Forms without any text targets are absent. Instances without targets get an empty
            // map: for example, form `a` with two instances where only instance 1 has text slot
            // `x` gives `{a: [{}, {x: …}]}`.
            val slotAnonymization =
                slotAnonymizationResults.groupBy {
                    it.first.formKey
                }.mapValues { (formKey, value) ->
                    val instancesMap =
                        value.groupBy {
                            it.first.instance
                        }.mapValues { (_, value) ->
                            value.associateBy { it.first.slotKey }
                                .mapValues { (_, value) -> value.second.toLabels("tokens", "ranges") }
                        }

                    (0..<forms.getValue(formKey).instances.size).map { instanceIdx ->
                        instancesMap[instanceIdx] ?: emptyMap()
                    }
                }

            val slotAnonymizationLabels =
                mapOf(
                    "raw-form-entries-v2/slot-anonymization" to json.encodeToString(slotAnonymization)
                )

            // Placeholder ids ("option-<n>") for the option keys of each dictionary slot, by form, instance and slot
            val instanceOptionsMap =
                mutableMapOf<String, MutableMap<Int, MutableMap<String, Map<String, String>>>>()
            // Option keys are numbered in the options map's iteration order; for example, `{red:
            // Red, blue: Blue}` gives `{red: option-0, blue: option-1}`.
            forms.forEach { (formKey, form) ->
                form.instances.forEachIndexed { instanceIdx, instance ->
                    instance.slots.forEach { (slotKey, slot) ->
                        if (slot is FormEntryDataV2.Form.Instance.Slot.Dictionary || slot is FormEntryDataV2.Form.Instance.Slot.MultiDictionary) {
                            val options = when (slot) {
                                is FormEntryDataV2.Form.Instance.Slot.Dictionary -> slot.options
                                is FormEntryDataV2.Form.Instance.Slot.MultiDictionary -> slot.options
                                else -> emptyMap()
                            }.keys.withIndex().associate {
                                it.value to "option-${it.index}"
                            }

                            instanceOptionsMap
                                .getOrPut(formKey) { mutableMapOf() }
                                .getOrPut(instanceIdx) { mutableMapOf() }[slotKey] = options
                        }
                    }
                }
            }

            // When the flag is off, no dictionary label is added, even though the options were
            // anonymized.
            val dictionaryOptionsAnonymizationLabels =
                if (isDictionaryAnonymizationEnabled) {
                    // Same form → instance list → slot nesting as the text slots, but each slot's
                    // labels are keyed by the option's placeholder id instead of the original
                    // option key.
                    slotDAnonymizationResults.groupBy {
                        it.first.formKey
                    }.mapValues { (formKey, value) ->
                        val instancesMap =
                            value.groupBy {
                                it.first.instance
                            }.mapValues { (_, value) ->
                                value.groupBy { it.first.slotKey }
                                    .mapValues { (_, value) ->
                                        value.associate {
                                            instanceOptionsMap.getValue(it.first.formKey).getValue(it.first.instance).getValue(it.first.slotKey).getValue(it.first.optionKey) to
                                                    it.second.toLabels("tokens", "ranges")
                                        }
                                    }
                            }

                        (0..<forms.getValue(formKey).instances.size).map { instanceIdx ->
                            instancesMap[instanceIdx] ?: emptyMap()
                        }
                    }.let {
                        mapOf("raw-form-entries-v2/dictionary-options-anonymization" to json.encodeToString(it))
                    }
                } else {
                    emptyMap()
                }

            // Each instance has exactly one focus target, so `getValue` finds an entry for every
            // instance index of each form.
            val focusPointAnonymization =
                focusPointAnonymizationResults.groupBy {
                    it.first.formKey
                }.mapValues { (formKey, value) ->
                    val instancesMap =
                        value.associateBy {
                            it.first.instance
                        }

                    (0..<forms.getValue(formKey).instances.size).map { instanceIdx ->
                        val (_, anonymizationResult) = instancesMap.getValue(instanceIdx)

                        anonymizationResult.toLabels("tokens", "ranges")
                    }
                }

            val focusPointAnonymizationLabels =
                mapOf(
                    "raw-form-entries-v2/focus-point-anonymization" to json.encodeToString(
                        focusPointAnonymization
                    )
                )

            // Groups the `focus-points` label results by label id. `forms.getValue(id)` and
            // `instancesMap.getValue(instanceIdx)` throw unless each id is a form key and the
            // label lists one focus point for every instance of that form.
            val focusPointLabelAnonymization = getFormLabelAnonymizationResults
                .entries
                .groupBy { it.key.id }
                .mapValues { (id, value) ->
                    val instancesMap =
                        value.associateBy { it.key.instance }

                    (0..forms.getValue(id).instances.size - 1).map { instanceIdx ->
                        instancesMap.getValue(instanceIdx).value.mapValues { idk ->
                            idk.value.toLabels(
                                "tokens",
                                "ranges"
                            )
                        }
                    }
                }

            val focusPointLabelAnonymizationLabels =
                mapOf(
                    "raw-form-entries-v2/focus-point-anonymization-v2" to json.encodeToString(
                        focusPointLabelAnonymization
                    )
                )

            // Re-encodes only the focus point labels that are present, with their semantic context
            // values replaced by the anonymized texts.
            val anonymizedFocusPointLabels =
                buildMap {
                    if (labels.containsKey("raw-form-entries-v2/focus-points")) {
                        put(
                            "raw-form-entries-v2/focus-points",
                            getAnonymizedFocusPointLabel(
                                dto = this@FormEntryV2Dto,
                                label = "raw-form-entries-v2/focus-points",
                                getFormLabelAnonymizationResults
                            )
                        )
                    }
                    if (labels.containsKey("raw-form-entries-v2/instances/focus-points-v2")) {
                        put(
                            "raw-form-entries-v2/instances/focus-points-v2",
                            getAnonymizedFocusPointLabel(
                                dto = this@FormEntryV2Dto,
                                label = "raw-form-entries-v2/instances/focus-points-v2",
                                anonymizationResults = anonResult
                            )
                        )
                    }
                    if (labels.containsKey("raw-form-entries-v2/focus-points-v2/model-predictions")) {
                        put(
                            "raw-form-entries-v2/focus-points-v2/model-predictions",
                            getAnonymizedFocusPointLabel(
                                dto = this@FormEntryV2Dto,
                                label = "raw-form-entries-v2/focus-points-v2/model-predictions",
                                anonymizationResults = idkResult
                            )
                        )
                    }
                }

            // In the `labels` sum, later maps win on equal keys, so the re-encoded focus point
            // labels replace the original ones taken from `this.labels`.
            return this.copy(
                context = PreTokenizer.decode(contextResult.anonymizedText),
                forms = forms.mapValues { (formKey, form) ->
                    form.copy(
                        instances =
                            form.instances.mapIndexed { idx, instance ->
                                instance.copy(
                                    focusPoint = focusPointAnonymizationResults.single {
                                        it.first.formKey == formKey && it.first.instance == idx
                                    }.second.anonymizedText
                                        .let(PreTokenizer::decode),
                                    slots = instance.slots.mapValues { (slotKey, slot) ->
                                        when (slot) {
                                            is FormEntryDataV2.Form.Instance.Slot.Text -> {
                                                // Text slots whose value was null had no target, so
                                                // `find` returns null and the original value is
                                                // kept.
                                                slot.copy(
                                                    value = slotAnonymizationResults
                                                        .find {
                                                            it.first.formKey == formKey
                                                                    && it.first.instance == idx
                                                                    && it.first.slotKey == slotKey
                                                        }
                                                        ?.second?.anonymizedText?.let(
                                                            PreTokenizer::decode
                                                        ) ?: slot.value)
                                            }

                                            is FormEntryDataV2.Form.Instance.Slot.Dictionary -> {
                                                // The value is mapped to its option's placeholder
                                                // id, and the options become placeholder id →
                                                // anonymized label. A value that is not among the
                                                // option keys becomes null.
                                                if (isDictionaryAnonymizationEnabled) {
                                                    val (replacementMap, options) = anonymizeDictionaryOptions(
                                                        instanceOptionsMap,
                                                        slotDAnonymizationResults,
                                                        slot.options,
                                                        formKey,
                                                        idx,
                                                        slotKey
                                                    )

                                                    slot.copy(
                                                        value = slot.value?.let(replacementMap::get),
                                                        options = options
                                                    )
                                                } else {
                                                    slot
                                                }
                                            }

                                            is FormEntryDataV2.Form.Instance.Slot.MultiDictionary -> {
                                                // Unlike the single dictionary, values not found
                                                // among the option keys are kept unchanged instead
                                                // of becoming null.
                                                if (isDictionaryAnonymizationEnabled) {
                                                    val (replacementMap, options) = anonymizeDictionaryOptions(
                                                        instanceOptionsMap,
                                                        slotDAnonymizationResults,
                                                        slot.options,
                                                        formKey,
                                                        idx,
                                                        slotKey
                                                    )

                                                    slot.copy(
                                                        value = slot.value?.map { key ->
                                                            replacementMap[key] ?: key
                                                        },
                                                        options = options
                                                    )
                                                } else {
                                                    slot
                                                }
                                            }

                                            else -> slot
                                        }
                                    }
                                )
                            }
                    )
                },
                labels = this.labels + contextLabels + slotAnonymizationLabels + dictionaryOptionsAnonymizationLabels + focusPointAnonymizationLabels + focusPointLabelAnonymizationLabels + anonymizedFocusPointLabels,
            )
        }

        companion object {

            /**
             * Returns a pair of option key → placeholder id and placeholder id → anonymized label.
             * The second map falls back to the original label when no result is found. Example:
             * options `{red: Red}` with anonymized text `[X]` gives `({red: option-0}, {option-0:
             * [X]})`.
             */
            private fun anonymizeDictionaryOptions(
                instanceOptionsMap: Map<String, Map<Int, Map<String, Map<String, String>>>>,
                slotDAnonymizationResults: List<Pair<DictionaryOptionAnonymizationTarget, AnonymizationResult>>,
                options: Map<String, String>,
                formKey: String,
                idx: Int,
                slotKey: String
            ): Pair<Map<String, String>, Map<String, String>> {
                val optionsIndexToKeyMap =
                    instanceOptionsMap.getValue(formKey).getValue(idx).getValue(slotKey)

                val replacementMap = buildMap {
                    options.forEach { (option, _) ->
                        val idk =
                            slotDAnonymizationResults.find {
                                it.first.formKey == formKey && it.first.instance == idx && it.first.slotKey == slotKey && it.first.optionKey == option
                            }?.second?.anonymizedText?.let(
                                PreTokenizer::decode
                            ) ?: options.getValue(option)

                        put(
                            optionsIndexToKeyMap.getValue(option),
                            idk
                        )
                    }
                }

                return (optionsIndexToKeyMap to replacementMap)
            }

            /**
             * Takes from the iterator, for each target in list order, as many results as its
             * semantic context has keys, and pairs them key by key. This mirrors the
             * `context.values` flattening in the batch.
             */
            private fun extractAnonymizationResults(
                targets: List<FocusPointLabelAnonymizationTarget>,
                iterator: BatchIterator<AnonymizationResult>,
            ): Map<FocusPointLabelAnonymizationTarget, Map<String, AnonymizationResult>> =
                targets.associateWith { target ->
                    val keys = target.focusPoint.semantic.context.keys
                    keys.zip(iterator.next(keys.size)).toMap()
                }

            /**
             * Re-parses the label, looks up each non-null focus point's results by an equal
             * `FocusPointLabelAnonymizationTarget(id, index, focusPoint)`, and keeps its
             * positional part. It swaps the semantic context for the decoded anonymized texts.
             * Null elements stay null. `getValue` requires the same targets to have been extracted
             * before.
             */
            private fun getAnonymizedFocusPointLabel(
                dto: FormEntryV2Dto,
                label: String,
                anonymizationResults: Map<FocusPointLabelAnonymizationTarget, Map<String, AnonymizationResult>>,
            ): String {
                val json = Json

                return parseFocusPointLabel(dto, label)
                    .mapValues { (id, focusPoints) ->
                        focusPoints.mapIndexed { index, focusPoint ->
                            if (focusPoint == null) return@mapIndexed null

                            val result =
                                anonymizationResults
                                    .getValue(FocusPointLabelAnonymizationTarget(id, index, focusPoint))

                            FocusPoint(
                                positional = focusPoint.positional,
                                semantic =
                                    FocusPoint.Semantic(
                                        result
                                            .mapValues { (_, anonymizationResult) ->
                                                anonymizationResult.anonymizedText.let(
                                                    PreTokenizer::decode
                                                )
                                            }
                                    )
                            )
                        }
                    }
                    .let {
                        json.encodeToString(it)
                    }
            }

            /**
             * Skips null elements but keeps each focus point's original list index, so the index
             * matches the position used when the label is re-encoded.
             */
            private fun getFocusPointLabelTargets(
                dto: FormEntryV2Dto,
                label: String,
            ): List<FocusPointLabelAnonymizationTarget> =
                parseFocusPointLabel(dto, label)
                    .flatMap { (id, focusPoints) ->
                        focusPoints.mapIndexedNotNull { index, focusPoint ->
                            focusPoint ?: return@mapIndexedNotNull null

                            FocusPointLabelAnonymizationTarget(id, index, focusPoint)
                        }
                    }

            /**
             * Used for the `focus-points` label; every index becomes a target, and a null element
             * in the JSON fails decoding into the non-null list type.
             */
            private fun getFocusPointLabelTargetsNotNull(
                dto: FormEntryV2Dto,
                label: String,
            ): List<FocusPointLabelAnonymizationTarget> =
                parseFocusPointLabelNotNull(dto, label)
                    .flatMap { (id, focusPoints) ->
                        focusPoints.mapIndexed { index, focusPoint ->
                            FocusPointLabelAnonymizationTarget(id, index, focusPoint)
                        }
                    }

            /**
             * Returns an empty map both when the label is missing and when its JSON is `null`.
             */
            private fun parseFocusPointLabel(
                dto: FormEntryV2Dto,
                label: String,
            ): Map<String, List<FocusPoint?>> {
                val json = Json

                return dto
                    .labels[label]
                    ?.let {
                        json
                            .decodeFromString<Map<String, List<FocusPoint?>>?>(it)
                    }
                    ?: emptyMap()
            }

            private fun parseFocusPointLabelNotNull(
                dto: FormEntryV2Dto,
                label: String,
            ):  Map<String, List<FocusPoint>> {
                val json = Json

                return dto
                    .labels[label]
                    ?.let {
                        json
                            .decodeFromString<Map<String, List<FocusPoint>>?>(it)
                    }
                    ?: emptyMap()
            }

        }
    }

    /**
     * Builds a row with a fresh id, stored as JSON strings. In the labels, later `put` and
     * `putAll` calls overwrite equal keys, so device metadata takes precedence over the common
     * device labels, the created-at, speaker and canceled labels, and the caller's own labels.
     */
    private suspend fun toDatabaseEntry(
        formEntryData: FormEntryDataV2,
        language: String,
        industry: String,
        source: String,
        organization: String,
        deviceId: String,
    ): FormEntryV2 {
        val metadata = deviceMetadataManager.getMetadata()

        return FormEntryV2(
            id = uuid(),
            context = formEntryData.context,
            forms =
                Json.encodeToString<Map<String, FormEntryDataV2.Form>>(
                    formEntryData.forms
                ),
            organization = organization,
            language = language,
            industry = industry,
            source = source,
            labels =
                Json.encodeToString<Map<String, String>>(
                    buildMap {
                        putAll(formEntryData.labels)
                        put(
                            "raw-form-entries-v2/created-at",
                            clock.now().toString()
                        )
                        put("raw-form-entries-v2/speaker-id", formEntryData.speakerId.value)
                        put("raw-form-entries-v2/canceled", formEntryData.wasCanceled.toString())
                        putAll(commonDeviceMetadataLabels(deviceId))
                        putAll(metadata)
                    }
                ),
        )
    }

    /**
     * Reverses the string encoding of `toDatabaseEntry`; the row id is not carried, so `uploadV2`
     * deletes rows through the chunk's entries.
     */
    private fun toDto(entry: FormEntryV2): FormEntryV2Dto =
        FormEntryV2Dto(
            context = entry.context,
            forms =
                Json.decodeFromString<Map<String, FormEntryDataV2.Form>>(
                    entry.forms
                ),
            language = entry.language,
            industry = entry.industry,
            source = entry.source,
            organization = entry.organization,
            labels =
                entry.labels.let {
                    Json.decodeFromString<Map<String, String>>(it)
                }
        )

    /**
     * A failed post or response throws out of this method before the chunk's rows are deleted.
     * That chunk and every later one stay stored for the next run, while chunks already posted are
     * gone.
     */
    private suspend fun uploadV2() {
        logger.i { "Started form entry v2 upload process" }

        val textAnonymizer =
            getTextAnonymizer(
                modelPersonDetectionProvider,
                devicePropertiesManager,
                anonymizationContextManager
            )

        val url =
            URLBuilder("https://endpoint.ml.api.example")
                .appendPathSegments("v1", "upload-raw-form-entries")
                .build()

        // Anonymization defaults to on, while dictionary option anonymization defaults to off
        // unless the device property says otherwise.
        val isRawFormEntryAnonymizationEnabled =
            devicePropertiesManager.getBooleanDeviceProperty(
                key = "IS_RAW_FORM_ENTRY_ANONYMIZATION_ENABLED",
                defaultValue = true
            )

        val isRawFormEntryDictionaryAnonymizationEnabled =
            devicePropertiesManager.getBooleanDeviceProperty(
                key = "IS_RAW_FORM_ENTRY_DICTIONARY_SLOT_ANONYMIZATION_ENABLED",
                defaultValue = false
            )

        // A snapshot of the rows at this point; rows inserted by `createV2` during the upload are
        // not part of this run.
        val entries =
            database
                .formEntryV2Queries
                .selectAll()
                .executeAsList()

        val organization = deviceManager.getOrganization()

        // Entries of another organization are reported and dropped without upload
        entries
            .filter { it.organization != organization }
            .forEach {
                logWarning(
                    name = "FORM_ENTRY_WRONG_ORGANIZATION",
                    warning = "Form entry with id ${it.id} has wrong organization ${it.organization}, expected $organization"
                )
                database.formEntryV2Queries.deleteById(it.id)
            }

        // Each chunk is anonymized entry by entry and then sent as one JSON array in a single
        // request.
        entries
            .filter { it.organization == organization }
            .chunked(uploadBatchSize)
            .forEach { chunk ->
                chunk.map { entry ->
                    var dto = toDto(entry)

                    if (isRawFormEntryAnonymizationEnabled) {
                        dto =
                            dto.anonymizeV2(textAnonymizer, isRawFormEntryDictionaryAnonymizationEnabled)
                    }

                    dto
                }.let { dtos ->
                    httpClient
                        .getClient()
                        .post {
                            url {
                                takeFrom(url)
                            }

                            withAccessToken(
                                authenticationManager = authenticationManager
                            )

                            contentType(ContentType.Application.Json)
                            setBody(dtos)
                        }.body<Unit>()
                }

                logger.i { "Uploaded chunk of ${chunk.size} form entries" }

                // Rows are deleted only after the response body has been read without error.
                chunk.forEach {
                    database.formEntryV2Queries.deleteById(it.id)
                }
            }

        // The total counts every row read, including those deleted for another organization.
        logger.i { "Uploaded total of ${entries.size} form entries" }
    }

    /**
     * Organization, device id, language, industry and source are captured when the entry is
     * created; the stored organization is compared with the device's at upload time.
     */
    override suspend fun createV2(formEntryData: FormEntryDataV2) {
        val organization = deviceManager.getOrganization()
        val deviceId = deviceManager.getDeviceId()
        val language = devicePropertiesManager.language
        val industry = devicePropertiesManager.industry
        val source = devicePropertiesManager.source

        val entry =
            toDatabaseEntry(
                formEntryData = formEntryData,
                language = language,
                industry = industry,
                source = source,
                organization = organization,
                deviceId = deviceId
            )

        database.formEntryV2Queries.insert(entry)
    }

    fun deleteAll() {
        database.formEntryV2Queries.deleteAll()
    }

    /**
     * Same effect as `deleteAll`: it removes every stored entry, uploaded or not.
     */
    fun reset() = deleteAll()

    suspend fun upload() {
        mutex.withLock {
            uploadV2()
        }
    }
}
