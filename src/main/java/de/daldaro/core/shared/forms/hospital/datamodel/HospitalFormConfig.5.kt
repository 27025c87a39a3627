package de.daldaro.core.shared.forms.hospital.datamodel

class HospitalFormConfig(
    val fingertest: Fingertest,
    val defecation: Defecation,
) {

    data class Defecation(
        val amount: NumberSlotConfig?,
        val categories: DictionarySlotConfig.Multi?,
        val documentedAt: DateTimeSlotConfig,
    )

    data class Fingertest(
        val isStandaloneMatchingEnabled: Boolean,
        val bodyRegions: DictionarySlotConfig.Multi,
        val resultOptions: DictionarySlotConfig.Single,
        val isCommentEnabled: Boolean,
    )

    data class CareReport(
        val categories: DictionarySlotConfig,
        val isImportantForShiftTransitionEnabled: Boolean,
        val isImportantForEmergencyEnabled: Boolean,
        val isDocumentedAtEnabled: Boolean,
        val isDocumentedAtInSubFormEnabled: Boolean,
        val documentedAt: DateTimeSlotConfig,
        val grammarCorrectionStrategy: GrammarCorrectionStrategy = GrammarCorrectionStrategy.REMOTE_V2,
    ) {
        /**
         * Only DISABLED turns correction off; LOCAL and the default REMOTE_V2 both count as
         * enabled.
         */
        val isGrammarCorrectionEnabled get() = grammarCorrectionStrategy != GrammarCorrectionStrategy.DISABLED

        enum class GrammarCorrectionStrategy {
            DISABLED,
            LOCAL,
            REMOTE_V2,
        }
    }

    companion object {
        enum class MedifoxDanNutritionAmount(val id: String, val option: String) {
            NONE("1", "keine Nahrungsaufnahme"),
            LESS_THAN_HALF("2", "weniger als die Hälfte"),
            HALF("3", "halbe Mahlzeit"),
            THREE_QUARTERS("4", "dreiviertel Mahlzeit"),
            ALL("5", "ganze Mahlzeit"),
            ;

            companion object {
                /**
                 * Rebuilt on every access and keeps declaration order, mapping ids "1" to "5" to
                 * their labels, e.g. "3" to "halbe Mahlzeit".
                 */
                val options get() = entries.associate { it.id to it.option }
                /**
                 * Throws NoSuchElementException when no entry has the given id, so an unknown id
                 * fails instead of yielding null.
                 */
                fun valueOfId(id: String) = entries.first { it.id == id }
            }
        }
    }
}
