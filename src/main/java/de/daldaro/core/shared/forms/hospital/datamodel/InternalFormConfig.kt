/*
 * Holds the per-form slot configuration for the hospital forms and derives two views from it: the
 * model-facing FormConfig, and per-form extra-value state for slots the model does not fill. It
 * also looks up a slot's default value. Each Config subtype is handled by exhaustive `when`
 * branches in all three companion functions, so a new subtype must be placed in each of them.
 * Seven subtypes (Boolean, Dictionary, HugeDictionary, MultiDictionary, Number, Text, DateTime)
 * belong to model state. The other five are extra values. The functions are pure mappings with no
 * shared state.
 */
package de.daldaro.core.shared.forms.hospital.datamodel

import de.daldaro.core.shared.forms.FillingStrategy
import de.daldaro.core.shared.forms.FormConfig
import de.daldaro.core.shared.forms.FormId
import de.daldaro.core.shared.forms.SlotId
import de.daldaro.core.shared.forms.UserStateManagement
import de.daldaro.core.shared.forms.Value
import de.daldaro.core.shared.forms.ValueIdentifier
import de.daldaro.core.shared.util.filterValuesNotNull
import de.daldaro.textprocessing.UnitConfig

/**
 * Forms are keyed by FormId, and every companion function keeps that key unchanged in its result
 * map.
 */
data class InternalFormConfig(
    val forms: Map<FormId, Form>
) {

    /**
     * isModelMatchingEnabled defaults to true, while supportsMultipleInstances has no default and
     * must be given; both are copied as-is by toFormConfig.
     */
    @Suppress("LongParameterList", "DataClassShouldBeImmutable")
    data class Form(
        val prompt: String,
        val slots: Map<SlotId, Slot>,
        val isModelMatchingEnabled: Boolean = true,
        val supportsMultipleInstances: Boolean
    ) {

        /**
         * isRequired is not passed on by toFormConfig, so it only exists in this internal model.
         */
        @Suppress("DataClassShouldBeImmutable")
        data class Slot(
            val prompt: String,
            val isRequired: Boolean = false,
            val fillingStrategy: FillingStrategy,
            val config: Config
        ) {

            /**
             * The subtype decides which view a slot appears in: a model-state subtype becomes a
             * FormConfig slot and has a Value default, and an extra subtype becomes an ExtraValue
             * slot and makes getDefaultValue throw.
             */
            @Suppress("LongParameterList")
            sealed class Config {

                data object FullText : Config()

                data class Text(
                    val defaultValue: Value.Text? = null
                ) : Config()

                /**
                 * The options map is handed unchanged to FormConfig.Form.Slot.Dictionary;
                 * defaultValue is used only by getDefaultValue.
                 */
                data class Dictionary(
                    val options: Map<String, String>,
                    val defaultValue: Value.SingleDictionary? = null
                ) : Config()

                /**
                 * optionsName, subsets (null when unset) and topN (10 when unset) are all copied
                 * into FormConfig.Form.Slot.HugeDictionary.
                 */
                data class HugeDictionary(
                    val optionsName: String,
                    val subsets: Set<String>? = null,
                    val topN: Int = 10,
                    val defaultValue: Value.HugeDictionary? = null
                ) : Config()

                /**
                 * The default is an empty MultiDictionary rather than null, so getDefaultValue
                 * returns a non-null value for these slots unless the form or slot is missing.
                 */
                data class MultiDictionary(
                    val options: Map<String, String>,
                    val defaultValue: Value.MultiDictionary = Value.MultiDictionary(emptyList()),
                    val minModelFilling: Int = 0
                ) : Config()

                /**
                 * Only unit and decimalPlaces reach FormConfig; defaultValue is read by
                 * getDefaultValue, and range is not used by the shown functions.
                 */
                @Suppress("DataClassShouldBeImmutable")
                data class Number(
                    val unit: UnitConfig = UnitConfig(),
                    val decimalPlaces: Int = 0,
                    val defaultValue: Value.Number? = null,
                    val range: Range? = null
                ) : Config() {

                    /**
                     * The shown code does not check that from is at most to.
                     */
                    data class Range(
                        val from: Double,
                        val to: Double,
                    )
                }

                /**
                 * range has no default value, so callers must pass it, even if only as null; its
                 * past and future fields are copied into FormConfig.Form.Slot.DateTime.Range.
                 */
                data class DateTime(
                    val defaultValue: Value.DateTime? = null,
                    val range: DateTimeSlotConfig.Range?
                ) : Config()

                data object Photos : Config()

                data object IsGroupCareReportManuallyAdded : Config()
                /**
                 * The default text is only used when the speech text passed to toExtraFormConfig
                 * is empty.
                 */
                data class NutritionDescription(val defaultValue: String? = null) : Config()

                /**
                 * The default is already an ExtraValue, so toExtraFormConfig uses it directly as
                 * the slot's initial value.
                 */
                @Deprecated("Only used for dosage until it is computed in native code")
                data class ComputedNumber(
                    val unit: UnitConfig = UnitConfig(),
                    val defaultValue: ExtraValue.ComputedNumber? = null
                ) : Config()

                data class Boolean(
                    val defaultValue: Value.Boolean? = null
                ) : Config()
            }
        }
    }

    companion object {

        /**
         * Extra-value subtypes map to null and are then dropped by filterValuesNotNull, so a form
         * with only extra slots still appears, with an empty slot map.
         */
        fun Map<FormId, Form>.toFormConfig(): Map<FormId, FormConfig.Form> {
            return mapValues { (_, form) ->
                FormConfig.Form(
                    prompt = form.prompt,
                    slots = form.slots.mapValues { (_, slot) ->
                        when (val config = slot.config) {
                            is Form.Slot.Config.Boolean -> {
                                FormConfig.Form.Slot.Boolean(
                                    prompt = slot.prompt,
                                    fillingStrategy = slot.fillingStrategy,
                                )
                            }

                            is Form.Slot.Config.Dictionary -> {
                                FormConfig.Form.Slot.Dictionary(
                                    prompt = slot.prompt,
                                    fillingStrategy = slot.fillingStrategy,
                                    options = config.options,
                                )
                            }

                            is Form.Slot.Config.HugeDictionary -> {
                                FormConfig.Form.Slot.HugeDictionary(
                                    prompt = slot.prompt,
                                    fillingStrategy =  slot.fillingStrategy,
                                    optionsName = config.optionsName,
                                    subsets = config.subsets,
                                    topN = config.topN,
                                )
                            }

                            is Form.Slot.Config.MultiDictionary -> {
                                FormConfig.Form.Slot.MultiDictionary(
                                    prompt = slot.prompt,
                                    fillingStrategy = slot.fillingStrategy,
                                    options = config.options,
                                    minModelFilling = config.minModelFilling
                                )
                            }

                            is Form.Slot.Config.Number -> {
                                FormConfig.Form.Slot.Number(
                                    prompt = slot.prompt,
                                    fillingStrategy = slot.fillingStrategy,
                                    unit = config.unit,
                                    decimalPlaces = config.decimalPlaces,
                                )
                            }

                            is Form.Slot.Config.Text -> {
                                FormConfig.Form.Slot.Text(
                                    prompt = slot.prompt,
                                    fillingStrategy = slot.fillingStrategy,
                                )
                            }

                            is Form.Slot.Config.DateTime -> {
                                FormConfig.Form.Slot.DateTime(
                                    prompt = slot.prompt,
                                    fillingStrategy = slot.fillingStrategy,
                                    range = config.range?.let {
                                        // A null range stays null, and a present range is rebuilt
                                        // field by field into the FormConfig type.
                                        FormConfig.Form.Slot.DateTime.Range(
                                            past = it.past,
                                            future = it.future,
                                        )
                                    }
                                )
                            }

                            is Form.Slot.Config.NutritionDescription,
                            Form.Slot.Config.FullText,
                            Form.Slot.Config.IsGroupCareReportManuallyAdded,
                            Form.Slot.Config.Photos,
                            is Form.Slot.Config.ComputedNumber -> null
                        }
                    }.filterValuesNotNull(),
                    isModelMatchingEnabled = form.isModelMatchingEnabled,
                    supportsMultipleInstances = form.supportsMultipleInstances
                )
            }
        }

        /**
         * This is the mirror of toFormConfig: model-state slots are dropped and the rest get an
         * initial ExtraValue. Every form keeps an entry, possibly wrapping an empty slot map.
         */
        fun Map<FormId, Form>.toExtraFormConfig(speechText: String): Map<FormId, UserStateManagement.FormConfig<ExtraValue>> {
            return mapValues { (_, form) ->
                form.slots.mapValues { (_, slot) ->
                    when (val config = slot.config) {
                        is Form.Slot.Config.Boolean,
                        is Form.Slot.Config.Dictionary,
                        is Form.Slot.Config.HugeDictionary,
                        is Form.Slot.Config.MultiDictionary,
                        is Form.Slot.Config.Number,
                        is Form.Slot.Config.Text,
                        is Form.Slot.Config.DateTime -> null

                        is Form.Slot.Config.NutritionDescription -> {
                            // Speech text takes priority. With speechText "abc" the slot starts as
                            // "abc" whatever the default is. With "" and a null default, orEmpty
                            // gives "".
                            val defaultValue = if (speechText.isNotEmpty()) speechText else config.defaultValue.orEmpty()
                            UserStateManagement.FormConfig.SlotConfig<ExtraValue>(ExtraValue.FullText(defaultValue))
                        }

                        is Form.Slot.Config.FullText -> {
                            // Unlike NutritionDescription, the speech text is used even when it is
                            // empty.
                            UserStateManagement.FormConfig.SlotConfig<ExtraValue>(ExtraValue.FullText(speechText))
                        }

                        is Form.Slot.Config.IsGroupCareReportManuallyAdded -> {
                            // The flag starts as null, meaning no value has been set yet.
                            UserStateManagement.FormConfig.SlotConfig<ExtraValue>(ExtraValue.IsGroupCareReportManuallyAdded(null))
                        }

                        // Photos is a data object, so it is matched by equality without `is`; the
                        // slot starts with no photos.
                        Form.Slot.Config.Photos -> {
                            UserStateManagement.FormConfig.SlotConfig<ExtraValue>(ExtraValue.Photos(emptyList()))
                        }

                        is Form.Slot.Config.ComputedNumber -> {
                            // Without a default the slot holds no extra value and is left out.
                            config.defaultValue?.let { UserStateManagement.FormConfig.SlotConfig<ExtraValue>(it) }
                        }
                    }
                }.filterValuesNotNull().let { UserStateManagement.FormConfig(it) }
            }
        }

        /**
         * Returns null when the form or the slot does not exist, and also when a model-state
         * config has no default. For the five extra-value subtypes, error() throws
         * IllegalStateException instead.
         */
        fun Map<FormId, Form>.getDefaultValue(identifier: ValueIdentifier): Value? {
            return when (val config = this[identifier.formId]?.slots?.get(identifier.slot)?.config) {
                is Form.Slot.Config.Boolean -> config.defaultValue
                is Form.Slot.Config.Dictionary -> config.defaultValue
                is Form.Slot.Config.HugeDictionary -> config.defaultValue
                is Form.Slot.Config.MultiDictionary -> config.defaultValue
                is Form.Slot.Config.Number -> config.defaultValue
                is Form.Slot.Config.Text -> config.defaultValue
                is Form.Slot.Config.DateTime -> config.defaultValue

                is Form.Slot.Config.NutritionDescription -> error("NutritionDescription is not supported via model state")
                Form.Slot.Config.FullText -> error("FullText is not supported via model state")
                Form.Slot.Config.IsGroupCareReportManuallyAdded -> error("IsGroupCareReportManuallyAdded is not supported via model state")
                Form.Slot.Config.Photos -> error("Photos is not supported via model state")
                is Form.Slot.Config.ComputedNumber -> error("ComputedNumber is not supported via model state")

                // This is reached when the form or the slot is missing, because the safe-call
                // chain above yields null.
                null -> null
            }
        }
    }
}
