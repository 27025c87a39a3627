/*
 * Maps two capability flags to three levels that decide which fix-related fields a card shows.
 */
package de.daldaro.core.mobile.forms.inspection.ui.formcards.mobility.mobilityDefectCard

enum class SupportedFixedFields {
    COMPLETE,
    WAS_FIXED_ONLY,
    NONE,
    ;

    companion object {
        /**
         * The fixedAt flag counts only together with wasFixed, so create(false, true) returns
         * NONE.
         */
        fun create(
            supportsWasFixed: Boolean,
            supportsFixedAt: Boolean,
        ): SupportedFixedFields = when {
            supportsWasFixed && supportsFixedAt -> COMPLETE
            supportsWasFixed -> WAS_FIXED_ONLY
            else -> NONE
        }
    }

    val showFixedAtField get() = this == COMPLETE
    val showWasFixedField get() = this != NONE
}
