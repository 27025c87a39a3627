package de.daldaro.core.shared.forms

import de.daldaro.textprocessing.UnitConfig
import kotlin.time.Duration
import kotlinx.serialization.Serializable

/**
 * One Form per FormId, since forms is a map. Equality is structural, so two configs with equal
 * maps compare equal even when built separately. In the nested Form, isModelMatchingEnabled has a
 * default but sits before the required supportsMultipleInstances. A caller that leaves it out must
 * therefore pass supportsMultipleInstances by name.
 */
data class FormConfig(
    val forms: Map<FormId, Form>,
) {
    /**
     * Represents the definition of a form.
     *
     * @property prompt A prompt for the whole form, e.g. "Wochenbericht"
     * @property slots A map of slot ids to slot definitions.
     * @property isModelMatchingEnabled Whether the form can be used for model matching.
     * @property supportsMultipleInstances Whether the form can be used multiple times in a session.
     */
    data class Form(
        val prompt: String,
        val slots: Map<SlotId, Slot>,
        val isModelMatchingEnabled: Boolean = true,
        val supportsMultipleInstances: Boolean,
    ) {
        /**
         * Sealed, so a `when` over slot kinds can be exhaustive without an else branch. Adding a
         * subclass makes every such exhaustive `when` fail to compile until it handles the new
         * kind. The nested classes Number and Boolean shadow kotlin.Number and kotlin.Boolean
         * inside this class body. A member declared here as Boolean would be typed as the slot
         * class, so write kotlin.Boolean for a plain flag. Time, Date and DateTime each declare
         * their own Range with the same fields, but they are distinct types. A Time.Range cannot
         * be passed where a Date.Range is expected.
         */
        sealed class Slot {
            /**
             * Shared by every kind, so callers can read the prompt from any slot without checking
             * which subclass it is.
             */
            abstract val prompt: String
            /**
             * Every subclass takes this as a required constructor parameter with no default, so no
             * slot exists without a filling strategy.
             */
            abstract val fillingStrategy: FillingStrategy

            /**
             * A slot that can be filled with a free text
             *
             * @property prompt Prompt for the slot, e.g. "Name des Klienten"
             * @property fillingStrategy Strategy to fill the slot
             */
            data class Text(
                override val prompt: String,
                override val fillingStrategy: FillingStrategy,
            ) : Slot()

            /**
             * A slot that can be filled with a number
             *
             * @property prompt Prompt for the slot, e.g. "Alter"
             * @property fillingStrategy Strategy to fill the slot
             * @property unit Unit configuration for the slot. If not set, no unit is used.
             * @property decimalPlaces Number of decimal places for the number.
             * If decimalPlaces is 0, the number is treated as integer
             */
            data class Number(
                override val prompt: String,
                override val fillingStrategy: FillingStrategy,
                val unit: UnitConfig = UnitConfig(),
                val decimalPlaces: Int = 0,
            ) : Slot()

            /**
             * A slot that can be filled with a time
             *
             * @property prompt Prompt for the slot, e.g. "Aufnahmezeit"
             * @property fillingStrategy Strategy to fill the slot
             * @property range Listing limits on the time (null for None)
             */
            data class Time(
                override val prompt: String,
                override val fillingStrategy: FillingStrategy,
                val range: Range?,
            ) : Slot() {
                /**
                 * Range configuration for the time slot to limit the time in the past and future
                 * relative to now.
                 *
                 * If limit is set to a non-null value, the time is limited to the given duration.
                 * If limit is set to null, there is no limit.
                 *
                 * @property past Limit on the time in the past relative to now
                 * @property future Limit on the time in the future relative to now
                 */
                @Serializable
                data class Range(
                    val past: Duration?,
                    val future: Duration?,
                )
            }

            /**
             * A slot that can be filled with a date
             *
             * @property prompt Prompt for the slot, e.g. "Tag der Behandlung"
             * @property fillingStrategy Strategy to fill the slot
             * @property range Listing limits on the date (null for None)
             */
            data class Date(
                override val prompt: String,
                override val fillingStrategy: FillingStrategy,
                val range: Range?,
            ) : Slot() {
                /**
                 * Range configuration for the date slot to limit the date in the past and future
                 * relative to now.
                 *
                 * If limit is set to a non-null value, the date is limited to the given duration.
                 * If limit is set to null, there is no limit.
                 *
                 * @property past Limit on the date in the past relative to now
                 * @property future Limit on the date in the future relative to now
                 */
                @Serializable
                data class Range(
                    val past: Duration?,
                    val future: Duration?,
                )
            }

            /**
             * A slot that can be filled with a datetime
             *
             * @property prompt Prompt for the slot, e.g. "Datum und Uhrzeit der Behandlung"
             * @property fillingStrategy Strategy to fill the slot
             * @property range Listing limits on the datetime (null for None)
             */
            data class DateTime(
                override val prompt: String,
                override val fillingStrategy: FillingStrategy,
                val range: Range?,
            ) : Slot() {
                /**
                 * Range configuration for the datetime slot to limit the datetime in the past and future
                 * relative to now.
                 *
                 * If limit is set to a non-null value, the datetime is limited to the given duration.
                 * If limit is set to null, there is no limit.
                 *
                 * @property past Limit on the datetime in the past relative to now
                 * @property future Limit on the datetime in the future relative to now
                 */
                @Serializable
                data class Range(
                    val past: Duration?,
                    val future: Duration?,
                )
            }

            /**
             * A slot that can be filled with a predefined set of options.
             *
             * @property prompt Prompt for the slot, e.g. "Ausbildungsverhältnisse"
             * @property options Map of readable names to slot values
             * @property fillingStrategy Strategy to fill the slot
             */
            data class Dictionary(
                override val prompt: String,
                override val fillingStrategy: FillingStrategy,
                val options: Map<String, String>,
            ) : Slot()

            /**
             * A slot that can be filled with a predefined set of options based on a dictionary.
             *
             * @property prompt Prompt for the slot, e.g. "Diagnose"
             * @property fillingStrategy Strategy to fill the slot
             * @property optionsName Name of the options, e.g. "icd_10_diagnoses"
             * @property subsets Optional set of subsets used to filter the dictionary.
             * @property topN How many of the most likely options are considered. The default is 10.
             */
            data class HugeDictionary(
                override val prompt: String,
                override val fillingStrategy: FillingStrategy,
                val optionsName: String,
                val subsets: Set<String>? = null,
                val topN: Int = 10,
            ) : Slot()

            /**
             * A slot that can be filled with multiple options from a predefined set.
             *
             * @property prompt Prompt for the slot, e.g. "Ausbildungsverhältnisse"
             * @property options Map of readable names to slot values
             * @property fillingStrategy Strategy to fill the slot
             * @property minModelFilling The minimum number of fillings the model should return. The default is 0.
             * @property maxModelFilling The maximum number of fillings the model can return.
             */
            data class MultiDictionary(
                override val prompt: String,
                override val fillingStrategy: FillingStrategy,
                val options: Map<String, String>,
                val minModelFilling: Int = 0,
                val maxModelFilling: Int? = null,
            ) : Slot()

            /**
             * A slot that can be filled with a boolean value.
             *
             * @property prompt Prompt for the slot, e.g. "Betrübt"
             * @property fillingStrategy Strategy to fill the slot
             */
            data class Boolean(
                override val prompt: String,
                override val fillingStrategy: FillingStrategy,
            ) : Slot()
        }
    }
}
