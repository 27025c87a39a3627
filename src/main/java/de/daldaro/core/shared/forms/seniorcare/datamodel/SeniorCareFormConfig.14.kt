package de.daldaro.core.shared.forms.seniorcare.datamodel

import kotlinx.serialization.Serializable

@Serializable
public class SeniorCareFormConfig(
    private val fingertest: Fingertest,
) {
    @Serializable
    public class CareReport {
        @Serializable
        public enum class GrammarCorrectionStrategy {
            DISABLED,
            LOCAL,
            REMOTE_V2,
        }

        @Serializable
        public enum class InclusiveSpeechStrategy {
            DISABLED,
            REMOTE,
        }
    }

    @Serializable
    public data class Fingertest(
        val isStandaloneMatchingEnabled: Boolean,
        val bodyRegions: DictionarySlotConfig.Multi,
        val resultOptions: DictionarySlotConfig.Single,
        val isCommentEnabled: Boolean,
    )

    public companion object {
        public enum class MedifoxDanNutritionAmount(
            public val id: String,
            public val option: String,
        ) {
            NONE("1", "keine Nahrungsaufnahme"),
            LESS_THAN_HALF("2", "weniger als die Hälfte"),
            HALF("3", "halbe Mahlzeit"),
            THREE_QUARTERS("4", "dreiviertel Mahlzeit"),
            ALL("5", "ganze Mahlzeit"),
            ;

            public companion object {
                /**
                 * Rebuilt as a new map on every read. Keys keep declaration order, so iteration
                 * runs from NONE at "1" to ALL at "5".
                 */
                public val options: Map<String, String>
                    get() = entries.associate { it.id to it.option }

                /**
                 * Throws NoSuchElementException for an id no entry carries, such as "6"; callers
                 * must pass one of "1" to "5".
                 */
                public fun valueOfId(id: String): MedifoxDanNutritionAmount =
                    entries.first { it.id == id }
            }
        }
    }
}
