package de.daldaro.sdk.seniorcare

/**
 * Keys for device properties used to get or set device-specific properties.
 */
public object SeniorCareDeviceProperty {
    /**
     * Key for setting/getting the SDK resident named entities prompt style.
     */
    public const val SDK_RESIDENT_NAMED_ENTITIES_PROMPT_STYLE: String = "SDK_RESIDENT_NAMED_ENTITIES_PROMPT_STYLE"

    /**
     * Configuration of the form filling strategy for Medifox Dan Excretion.
     */
    public const val MEDIFOX_DAN_EXCRETION_FORM_FILLING_STRATEGY: String = "MEDIFOX_DAN_EXCRETION_FORM_FILLING_STRATEGY"

    /**
     * Key for setting/getting the SDK Senior Care Measure speech use contextual classifier.
     */
    public const val SDK_SENIOR_CARE_MEASURE_SPEECH_USE_CONTEXTUAL_CLASSIFIER: String =
        "SDK_SENIOR_CARE_MEASURE_SPEECH_USE_CONTEXTUAL_CLASSIFIER"

    /**
     * Key for setting/getting the SDK Senior Care UI overwrites. As with the other keys, its
     * string equals the constant's name.
     */
    public const val SDK_SENIOR_CARE_UI_OVERWRITES: String = "SDK_SENIOR_CARE_UI_OVERWRITES"
}
