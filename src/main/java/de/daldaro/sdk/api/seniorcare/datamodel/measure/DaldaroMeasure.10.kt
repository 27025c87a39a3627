package de.daldaro.sdk.api.seniorcare.datamodel.measure

import kotlinx.serialization.Serializable

@Serializable
public class DaldaroMeasure(public val id: String) {

    /**
     * Serialized by constant name, so renaming a value breaks existing data.
     */
    @Serializable
    public enum class MeasureAction {
        DONE,
        NOT_DONE,
        DEVIATION,
        POSTPONEMENT,
    }

    @Serializable
    public data class SubMeasure(public val id: String, public val name: String)
}
