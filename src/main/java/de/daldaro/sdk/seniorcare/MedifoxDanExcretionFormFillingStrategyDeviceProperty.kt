/*
 * Converts the serializable device-property choice for Medifox Dan Excretion form filling into the
 * core config's matching FillingStrategy.
 */
package de.daldaro.sdk.seniorcare

import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormConfig
import kotlinx.serialization.Serializable

/**
 * Configuration of the form filling strategy for Medifox Dan Excretion.
 */
@Serializable
public enum class MedifoxDanExcretionFormFillingStrategyDeviceProperty {
    /**
     * kotlinx.serialization stores these constants by name, so renaming one changes the stored
     * value.
     */
    NONE,
    HOSTED,
    ON_DEVICE;

    /**
     * Each constant maps to the core constant of the same name.
     */
    public fun toCoreFillingStrategy(): SeniorCareFormConfig.MedifoxDanExcretion.FillingStrategy =
        when (this) {
            NONE -> SeniorCareFormConfig.MedifoxDanExcretion.FillingStrategy.NONE
            HOSTED -> SeniorCareFormConfig.MedifoxDanExcretion.FillingStrategy.HOSTED
            ON_DEVICE -> SeniorCareFormConfig.MedifoxDanExcretion.FillingStrategy.ON_DEVICE
        }
}
