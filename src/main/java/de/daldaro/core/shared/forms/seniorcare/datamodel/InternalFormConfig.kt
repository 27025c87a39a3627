/*
 * Holds the deserialized description of every form, keyed by FormId, and converts it for two
 * consumers. Each slot's Config subclass is chosen by its SerialName when decoding, and that
 * subclass decides which side the slot lands on. toFormConfig keeps only the seven kinds the model
 * can fill, and getDefaultValue reads their defaults. toExtraFormConfig builds starting values
 * from the speech text for the other kinds. The three when expressions are exhaustive over the
 * sealed Config, so adding a subclass means adding a branch to each of them.
 */
package de.daldaro.core.shared.forms.seniorcare.datamodel

import de.daldaro.core.shared.forms.FillingStrategy
import de.daldaro.core.shared.forms.FormConfig
import de.daldaro.core.shared.forms.FormId
import de.daldaro.core.shared.forms.SlotId
import de.daldaro.core.shared.forms.UserStateManagement
import de.daldaro.core.shared.forms.Value
import de.daldaro.core.shared.forms.ValueIdentifier
import de.daldaro.core.shared.util.filterValuesNotNull
import de.daldaro.textprocessing.UnitConfig
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class InternalFormConfig(
    val forms: Map<FormId, Form>
) {

    /**
     * supportsMultipleInstances has no default, so serialized input must carry it, while
     * isModelMatchingEnabled falls back to true; toFormConfig passes both flags on unchanged.
     */
    @Serializable
    data class Form(
        val prompt: String,
        val slots: Map<SlotId, Slot>,
        val isModelMatchingEnabled: Boolean = true,
        val supportsMultipleInstances: Boolean,
    ) {

        /**
         * isRequired defaults to false, and neither conversion in this file reads it; only prompt,
         * fillingStrategy and config reach FormConfig.
         */
        @Serializable
        data class Slot(
            val prompt: String,
            val isRequired: Boolean = false,
            val fillingStrategy: FillingStrategy,
            val config: Config
        ) {

            /**
             * The SerialName on each subclass is the discriminator value that selects it when
             * decoding.
             */
            @Serializable
            sealed class Config {

                @Serializable
                @SerialName("text")
                data class Text(val defaultValue: Value.Text? = null) : Config()

                /**
                 * toFormConfig forwards only unit and decimalPlaces; range and defaultValue stay
                 * here, and defaultValue is reached through getDefaultValue.
                 */
                @Serializable
                @SerialName("number")
                data class Number(
                    val unit: UnitConfig = UnitConfig(),
                    val decimalPlaces: Int = 0,
                    val defaultValue: Value.Number? = null,
                    val range: Range? = null,
                ) : Config() {

                    /**
                     * Nothing here checks that from is at most to.
                     */
                    @Serializable
                    data class Range(
                        val from: Double,
                        val to: Double,
                    )
                }

                /**
                 * range has no default value, unlike defaultValue; toFormConfig copies its past
                 * and future fields into FormConfig's own DateTime range.
                 */
                @Serializable
                @SerialName("date-time")
                data class DateTime(
                    val defaultValue: Value.DateTime? = null,
                    val range: DateTimeSlotConfig.Range?
                ) : Config()

                /**
                 * Inside Config an unqualified Boolean names this class, not kotlin.Boolean.
                 */
                @Serializable
                @SerialName("boolean")
                data class Boolean(
                    val defaultValue: Value.Boolean? = null,
                ) : Config()

                /**
                 * The default is a plain String, not a Value, and toExtraFormConfig uses it only
                 * when the speech text is empty.
                 */
                @Serializable
                @SerialName("nutrition-description")
                data class NutritionDescription(
                    val defaultValue: String? = null,
                ) : Config()

                /**
                 * options is forwarded as is to FormConfig's Dictionary slot.
                 */
                @Serializable
                @SerialName("dictionary")
                data class Dictionary(
                    val options: Map<String, String>,
                    val defaultValue: Value.SingleDictionary? = null,
                ) : Config()

                /**
                 * Options are referenced by optionsName plus an optional subsets filter rather
                 * than listed inline; a null subsets is passed through to FormConfig unchanged.
                 */
                @Serializable
                @SerialName("huge-dictionary")
                data class HugeDictionary(
                    val optionsName: String,
                    val subsets: Set<String>? = null,
                    /**
                     * The number of options to choose from.
                     */
                    val topN: Int = 10,
                    val defaultValue: Value.HugeDictionary? = null,
                ) : Config()

                /**
                 * Because defaultValue is an empty list rather than null, getDefaultValue returns
                 * a non-null value for every multi-dictionary slot; a null maxModelFilling is
                 * forwarded as null.
                 */
                @Serializable
                @SerialName("multi-dictionary")
                data class MultiDictionary(
                    val options: Map<String, String>,
                    val defaultValue: Value.MultiDictionary = Value.MultiDictionary(emptyList()),
                    val minModelFilling: Int = 0,
                    val maxModelFilling: Int? = null,
                ) : Config()

                // These configs are not an instantiation of a form slot

                @Serializable
                @SerialName("is-group-care-report-manually-added")
                data object IsGroupCareReportManuallyAdded : Config()

                /**
                 * toExtraFormConfig seeds this slot with the note that cleanNoteFromSpeechText
                 * derives from the speech text and the selected resident.
                 */
                @Serializable
                @SerialName("note")
                data object Note : Config()

                /**
                 * toExtraFormConfig seeds this slot with an empty photo list.
                 */
                @Serializable
                @SerialName("photos")
                data object Photos : Config()

                /**
                 * toExtraFormConfig seeds this slot with the raw speech text, even when it is
                 * empty.
                 */
                @Serializable
                @SerialName("full-text")
                data object FullText : Config()

                /**
                 * Its default is an ExtraValue, not a Value, so it never reaches the model side,
                 * and toExtraFormConfig includes the slot only when a default is set.
                 */
                @Deprecated("Only used for dosage until it is computed in native code")
                @Serializable
                @SerialName("computed-number")
                data class ComputedNumber(
                    val unit: UnitConfig = UnitConfig(),
                    val defaultValue: ExtraValue.ComputedNumber? = null,
                ) : Config()
            }
        }
    }

    /**
     * The conversions are extension functions on the forms map, usable once the companion's
     * members are in scope.
     */
    companion object {

        /**
         * Returns the configured default for a model-filled slot, null when the form or slot is
         * unknown or no default is set, and throws IllegalStateException through error for the six
         * non-model kinds. For example, a multi-dictionary slot whose JSON omits defaultValue
         * yields Value.MultiDictionary(emptyList()).
         */
        fun Map<FormId, Form>.getDefaultValue(identifier: ValueIdentifier): Value? {
            // The safe-call chain turns a missing form or missing slot into a null config, which
            // falls into the null branch instead of throwing.
            return when (val config = this[identifier.formId]?.slots?.get(identifier.slot)?.config) {
                is InternalFormConfig.Form.Slot.Config.Boolean -> config.defaultValue
                is InternalFormConfig.Form.Slot.Config.Dictionary -> config.defaultValue
                is InternalFormConfig.Form.Slot.Config.HugeDictionary -> config.defaultValue
                is InternalFormConfig.Form.Slot.Config.MultiDictionary -> config.defaultValue
                is InternalFormConfig.Form.Slot.Config.Number -> config.defaultValue
                is InternalFormConfig.Form.Slot.Config.Text -> config.defaultValue
                is InternalFormConfig.Form.Slot.Config.DateTime -> config.defaultValue
                is InternalFormConfig.Form.Slot.Config.NutritionDescription -> error("NutritionDescription is not supported via model state")
                // The data-object configs have a single instance each, so they are matched by
                // equality without is.
                InternalFormConfig.Form.Slot.Config.FullText -> error("FullText is not supported via model state")
                InternalFormConfig.Form.Slot.Config.IsGroupCareReportManuallyAdded -> error("IsGroupCareReportManuallyAdded is not supported via model state")
                InternalFormConfig.Form.Slot.Config.Photos -> error("Photos is not supported via model state")
                InternalFormConfig.Form.Slot.Config.Note -> error("Note is not supported via model state")
                is InternalFormConfig.Form.Slot.Config.ComputedNumber -> error("ComputedNumber is not supported via model state")
                // An unknown form or slot is not an error here; callers get null just as for a
                // slot without a default.
                null -> null
            }
        }

        /**
         * Every form key is kept, so a form with only model-filled slots maps to a FormConfig with
         * an empty slots map. Model-filled kinds map to null, and those entries are removed by
         * filterValuesNotNull, as are ComputedNumber slots without a default.
         */
        fun Map<FormId, Form>.toExtraFormConfig(
            speechText: String,
            selectedResident: Resident?,
        ): Map<FormId, UserStateManagement.FormConfig<ExtraValue>> = mapValues { (_, form) ->
            UserStateManagement.FormConfig(
                slots = form.slots.mapValues { (_, slot) ->
                    when (slot.config) {
                        is Form.Slot.Config.Boolean,
                        is Form.Slot.Config.Dictionary,
                        is Form.Slot.Config.HugeDictionary,
                        is Form.Slot.Config.MultiDictionary,
                        is Form.Slot.Config.Number,
                        is Form.Slot.Config.Text,
                        is Form.Slot.Config.DateTime -> null

                        is Form.Slot.Config.NutritionDescription -> UserStateManagement.FormConfig.SlotConfig(
                            when {
                                // With speechText "" and no default the value is FullText("");
                                // with speechText "ate soup" it is FullText("ate soup"), whatever
                                // the default says.
                                speechText.isEmpty() -> ExtraValue.FullText(value = slot.config.defaultValue.orEmpty())
                                else -> ExtraValue.FullText(value = speechText)
                            }
                        )

                        // Unlike NutritionDescription, there is no fallback, so an empty speech
                        // text gives an empty FullText.
                        Form.Slot.Config.FullText -> UserStateManagement.FormConfig.SlotConfig(
                            ExtraValue.FullText(value = speechText)
                        )

                        // The flag starts as null, so it is neither true nor false until something
                        // sets it.
                        Form.Slot.Config.IsGroupCareReportManuallyAdded -> {
                            UserStateManagement.FormConfig.SlotConfig(
                                ExtraValue.IsGroupCareReportManuallyAdded(value = null)
                            )
                        }

                        // Photos start empty; speech text has no effect on them.
                        Form.Slot.Config.Photos -> UserStateManagement.FormConfig.SlotConfig(
                            ExtraValue.Photos(value = listOf())
                        )

                        // The same speechText and selectedResident are used for every Note slot
                        // across all forms.
                        Form.Slot.Config.Note -> UserStateManagement.FormConfig.SlotConfig(
                            ExtraValue.Note(
                                value = ExtraValue.Note.cleanNoteFromSpeechText(
                                    speechText,
                                    selectedResident
                                )
                            )
                        )

                        // Without a default the slot holds no extra value and is left out.
                        is Form.Slot.Config.ComputedNumber -> slot.config.defaultValue?.let { UserStateManagement.FormConfig.SlotConfig(it) }
                    }
                }.filterValuesNotNull()
            )
        }

        /**
         * This is the complement of toExtraFormConfig: only Boolean, Dictionary, HugeDictionary,
         * MultiDictionary, Number, Text and DateTime slots survive, and each receives prompt,
         * fillingStrategy and its type-specific settings. Forms whose slots are all dropped still
         * appear, with an empty slot map.
         */
        fun Map<FormId, Form>.toFormConfig(): Map<FormId, FormConfig.Form> {
            return mapValues { (_, form) ->
                FormConfig.Form(
                    form.prompt,
                    form.slots.mapValues { (_, slot) ->
                        when (slot.config) {
                            is Form.Slot.Config.Boolean -> {
                                FormConfig.Form.Slot.Boolean(
                                    slot.prompt,
                                    slot.fillingStrategy,
                                )
                            }
                            is Form.Slot.Config.Dictionary -> {
                                FormConfig.Form.Slot.Dictionary(
                                    slot.prompt,
                                    slot.fillingStrategy,
                                    slot.config.options
                                )
                            }
                            is Form.Slot.Config.HugeDictionary -> {
                                // subsets and topN are passed positionally, so their order must
                                // match FormConfig's HugeDictionary constructor.
                                FormConfig.Form.Slot.HugeDictionary(
                                    slot.prompt,
                                    slot.fillingStrategy,
                                    slot.config.optionsName,
                                    slot.config.subsets,
                                    slot.config.topN
                                )
                            }
                            is Form.Slot.Config.MultiDictionary -> {
                                // minModelFilling and maxModelFilling bound how many options the
                                // model may pick and are passed through without validation.
                                FormConfig.Form.Slot.MultiDictionary(
                                    slot.prompt, slot.fillingStrategy,
                                    slot.config.options,
                                    slot.config.minModelFilling,
                                    slot.config.maxModelFilling
                                )
                            }
                            is Form.Slot.Config.Number -> {
                                // The Number range is not part of FormConfig's Number slot and is
                                // dropped here.
                                FormConfig.Form.Slot.Number(
                                    slot.prompt,
                                    slot.fillingStrategy,
                                    slot.config.unit,
                                    slot.config.decimalPlaces,
                                )
                            }
                            is Form.Slot.Config.Text -> {
                                FormConfig.Form.Slot.Text(
                                    slot.prompt,
                                    slot.fillingStrategy,
                                )
                            }

                            is Form.Slot.Config.NutritionDescription -> null

                            is Form.Slot.Config.DateTime -> FormConfig.Form.Slot.DateTime(
                                slot.prompt,
                                slot.fillingStrategy,
                                slot.config.range?.let {
                                    // A null DateTime range stays null through the let.
                                    FormConfig.Form.Slot.DateTime.Range(
                                        it.past,
                                        it.future
                                    )
                                }
                            )

                            // These kinds carry no model-facing slot; they become null and are
                            // filtered out below.
                            Form.Slot.Config.FullText,
                            Form.Slot.Config.IsGroupCareReportManuallyAdded,
                            Form.Slot.Config.Note,
                            Form.Slot.Config.Photos,
                            is Form.Slot.Config.ComputedNumber,
                            -> null
                        }
                    }.filterValuesNotNull(),
                    form.isModelMatchingEnabled,
                    form.supportsMultipleInstances,
                )
            }
        }
    }
}
