package de.daldaro.core.shared.forms.hospital.datamodel

/**
 * Sealed set of slot value kinds; getters throw when a slot holds another kind.
 */
sealed class ExtraValue {
    /** Only used for dosage until it is computed in native code */
    @Deprecated("Only used for dosage until it is computed in native code")
    data class ComputedNumber(val value: Double) : ExtraValue()
    data class FullText(val value: String) : ExtraValue()
    data class Photos(val value: List<String>) : ExtraValue()
    data class IsGroupCareReportManuallyAdded(val value: Boolean?) : ExtraValue()
}
