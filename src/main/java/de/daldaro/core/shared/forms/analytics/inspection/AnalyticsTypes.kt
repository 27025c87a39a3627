package de.daldaro.core.shared.forms.analytics.inspection

/**
 * Values must stay distinct, since events sharing a string cannot be told apart.
 */
object AnalyticsTypes {

    /** OBSOLETE, use FEATURE_SUBMIT_TIC_SPEECH_FORM_ENTRY in all cases */
    @Deprecated("Use FEATURE_SUBMIT_TIC_SPEECH_FORM_ENTRY instead")
    const val FEATURE_SUBMIT_PENDING_HANDSFREE_ITEM = "FEATURE_SUBMIT_PENDING_HANDSFREE_ITEM"

    /** OBSOLETE, use FEATURE_DISCARD_TIC_SPEECH_FORM_ENTRY in all cases */
    @Deprecated("Use FEATURE_DISCARD_TIC_SPEECH_FORM_ENTRY instead")
    const val FEATURE_DISCARD_PENDING_HANDSFREE_ITEM = "FEATURE_DISCARD_PENDING_HANDSFREE_ITEM"

    /** OBSOLETE, use FEATURE_SUBMIT_TIC_SPEECH_FORM_ENTRY in all cases */
    @Deprecated("Use FEATURE_SUBMIT_TIC_SPEECH_FORM_ENTRY instead")
    const val FEATURE_SUBMIT_SPEECH_MODAL = "FEATURE_SUBMIT_SPEECH_MODAL"

    /** OBSOLETE, use FEATURE_DISCARD_TIC_SPEECH_FORM_ENTRY in all cases */
    @Deprecated("Use FEATURE_DISCARD_TIC_SPEECH_FORM_ENTRY instead")
    const val FEATURE_DISCARD_SPEECH_MODAL = "FEATURE_DISCARD_SPEECH_MODAL"

    /** A form entry produced by TIC speech was submitted */
    const val FEATURE_SUBMIT_TIC_SPEECH_FORM_ENTRY = "FEATURE_SUBMIT_TIC_SPEECH_FORM_ENTRY"

    /** A form entry produced by TIC speech was discarded */
    const val FEATURE_DISCARD_TIC_SPEECH_FORM_ENTRY = "FEATURE_DISCARD_TIC_SPEECH_FORM_ENTRY"

    /** Source of the speech data of a TIC speech form entry */
    enum class TicSpeechFormEntrySource {
        SPEECH_MODAL,
        HANDSFREE,
    }

    /**
     * The value includes ITEM, which the name omits. The string, not the constant name, is what
     * identifies the event.
     */
    const val INDUSTRY_SERVICES_INSPECTION_DATA_DUMP =
        "INDUSTRY_SERVICES_INSPECTION_ITEM_DATA_DUMP"

    /**
     * The value lacks the VEHICLE prefix in the name. Only the string is sent, so renaming the
     * constant is harmless, but editing the string changes the event type.
     */
    const val VEHICLE_INSPECTION_DATA_DUMP = "INSPECTION_ITEM_DATA_DUMP"

    const val DEVICE_INSPECTION_DATA_DUMP = "DEVICE_INSPECTION_ITEM_DATA_DUMP"

    /** A defect similarity result was submitted */
    const val DEFECT_SIMILARITY_RESULT_SUBMIT = "DEFECT_SIMILARITY_RESULT_SUBMIT"

    /** A defect similarity result was discarded */
    const val DEFECT_SIMILARITY_RESULT_DISCARD = "DEFECT_SIMILARITY_RESULT_DISCARD"
}
