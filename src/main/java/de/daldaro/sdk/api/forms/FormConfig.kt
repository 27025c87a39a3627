package de.daldaro.sdk.api.forms

/**
 * Configuration for the daldaro Form AI, containing all available forms and their slots.
 *
 * Example:
 * ```
 * val config = FormConfig(
 *     forms = mapOf(
 *         "vital_signs" to Form(
 *             prompt = "Extract vital signs from the conversation",
 *             slots = mapOf(
 *                 "temperature" to Slot.Number(
 *                     prompt = "Body temperature",
 *                     unit = UnitConfig(type = UnitType.TEMPERATURE)
 *                 ),
 *                 "pain_level" to Slot.Number(
 *                     prompt = "Pain level on 0-10 scale"
 *                 )
 *             )
 *         )
 *     )
 * )
 * ```
 */
@Deprecated("The Form AI API is deprecated. Please contact daldaro support to discuss your use case, so we can evaluate and iterate on the API")
data class FormConfig(
    val forms: Map<String, Form>,
) {
    /**
     * Represents a single form that the Form AI can populate.
     *
     * @property prompt Instructions for the AI on how to fill this form
     * @property slots Map of slot IDs to their configurations
     */
    data class Form(
        val prompt: String,
        val slots: Map<String, Slot>,
    ) {
        /**
         * Represents a field within a form.
         *
         * Slots can be of different types (Boolean, Dictionary, Number, Text).
         */
        sealed class Slot {
            /**
             * Abstract, so every slot kind must supply instructions, and a when over Slot must
             * handle Boolean, Dictionary, Text and Number. Inside Slot, Boolean and Number name
             * these classes, not the kotlin types.
             */
            abstract val prompt: String
            
            /**
             * Boolean slot for true/false values.
             *
             * @property prompt Description of what this boolean represents
             */
            data class Boolean(
                override val prompt: String,
            ) : Slot()

            /**
             * Slot whose value is chosen from a map of options.
             *
             * @property prompt Description of what this slot represents
             * @property options Map of option keys to their descriptions
             */
            data class Dictionary(
                override val prompt: String,
                val options: Map<String, String>,
            ) : Slot()
            
            /**
             * Text slot for free-form text input.
             *
             * @property prompt Instructions for extracting text
             */
            data class Text(
                override val prompt: String,
            ) : Slot()

            /**
             * Numeric slot with an optional unit configuration.
             *
             * @property prompt Description of what this number represents
             * @property unit Unit configuration of the number
             */
            data class Number(
                override val prompt: String,
                val unit: UnitConfig = UnitConfig(),
            ) : Slot() {
                /**
                 * Configuration for unit handling in number slots.
                 *
                 * @property type The category of measurement unit
                 * @property target Optional target unit (e.g., use [Unit.weight] constants)
                 */
                data class UnitConfig(
                    val type: UnitType = UnitType.NONE,
                    val target: kotlin.String? = null,
                )

                /**
                 * Categories of units supported by the SDK.
                 *
                 * The unit strings of each type are listed in [Unit].
                 */
                enum class UnitType {
                    /** No unit - the field contains only a plain number (e.g., "2.5", "100") */
                    NONE,

                    /** Weight measurements (kg, g, mg, µg) */
                    WEIGHT,

                    /** Distance measurements (km, m, dm, cm, mm) */
                    DISTANCE,

                    /** Volume measurements (L, ml) */
                    VOLUME,

                    /** Volume with container references (L, ml, mug/Tasse, cup/Becher, glas/Glas, bottle/Flasche) */
                    VOLUME_WITH_CONTAINERS,

                    /** Blood pressure measurements (mmHg) */
                    BLOOD_PRESSURE,

                    /** Concentration measurements (mg/dl, mmol/l) */
                    CONCENTRATION,

                    /** Percentage values (%) */
                    PERCENTAGE,

                    /** Temperature measurements (°C) */
                    TEMPERATURE,

                    /** Frequency measurements (/ Min) */
                    FREQUENCY,

                    /** Area measurements (m², cm², mm²) */
                    AREA,

                    /** Dosage units (I.E.) */
                    DOSAGE,
                }

// ==================================================================================
// UNIT CONSTANTS
// ==================================================================================

                /**
                 * Predefined unit strings organized by measurement type.
                 *
                 * Example usage:
                 * ```
                 * Slot.Number(
                 *     prompt = "Weight",
                 *     unit = UnitConfig(
                 *         type = UnitType.WEIGHT,
                 *         target = Unit.weight.kg
                 *     )
                 * )
                 * ```
                 */
                object Unit {

                    /**
                     * Each object groups the strings for one UnitType. Unit here shadows
                     * kotlin.Unit inside Number, so code there must write kotlin.Unit. The
                     * microgram value uses the non-ASCII µ sign.
                     */
                    object weight {
                        /** Kilogram */
                        val kg    = "kg"

                        /** Gram */
                        val g     = "g"

                        /** Milligram */
                        val mg    = "mg"

                        /** Microgram */
                        val mikrog = "µg"
                    }

                    /**
                     * Strings for UnitType.DISTANCE; all are lowercase ASCII symbols.
                     */
                    object distance {
                        /** Kilometer */
                        val km   = "km"

                        /** Meter */
                        val m    = "m"

                        /** Decimeter */
                        val dm   = "dm"

                        /** Centimeter */
                        val cm   = "cm"

                        /** Millimeter */
                        val mm   = "mm"
                    }

                    /**
                     * Liter is an uppercase L here, while concentration uses a lowercase l in
                     * mmol/l; the values are kept exactly as written.
                     */
                    object volume {
                        /** Liter */
                        val L    = "L"

                        /** Milliliter */
                        val ml   = "ml"
                    }

                    /**
                     * Repeats the volume values so that one object covers VOLUME_WITH_CONTAINERS;
                     * L and ml must stay equal to volume.L and volume.ml.
                     */
                    object volumeWithContainers {
                        // Volume measurements (same as volume)
                        val L    = "L"
                        val ml   = "ml"

                        // Container references
                        val mug    = "Tasse"
                        /**
                         * Container values are capitalized German nouns, not the English property
                         * names; target receives the value, so Unit.volumeWithContainers.mug gives
                         * Tasse.
                         */
                        val cup    = "Becher"
                        val glas   = "Glas"
                        val bottle = "Flasche"
                    }

                    /**
                     * The only unit string for BLOOD_PRESSURE.
                     */
                    object bloodPressure {
                        /** Millimeters of mercury */
                        val mmHg = "mmHg"
                    }

                    /**
                     * Both values have a slash with no spaces around it.
                     */
                    object concentration {
                        /** Milligrams per deciliter */
                        val mgdl  = "mg/dl"

                        /** Millimoles per liter */
                        val mmoll = "mmol/l"
                    }

                    /**
                     * The value is the bare percent sign with no number or space.
                     */
                    object percentage {
                        /** Percent */
                        val percent = "%"
                    }

                    /**
                     * The value uses the degree sign before C, not a letter o.
                     */
                    object temperature {
                        /** Degrees Celsius */
                        val celsius = "°C"
                    }

                    /**
                     * The value has a space after the slash and a capitalized Min, unlike the
                     * compact concentration strings.
                     */
                    object frequency {
                        /** Per minute */
                        val perMinute = "/ Min"
                    }

                    /**
                     * The values use the Unicode superscript two, not the digit 2.
                     */
                    object area {
                        /** Square meter */
                        val m2   = "m²"

                        /** Square centimeter */
                        val cm2  = "cm²"

                        /** Square millimeter */
                        val mm2  = "mm²"
                    }

                    /**
                     * Reached as Unit.dosage.unit; the value is the I.E. abbreviation with both
                     * periods.
                     */
                    object dosage {
                        /** International unit */
                        val unit    = "I.E."
                    }
                }
            }

        }
    }

}
