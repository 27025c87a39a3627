/*
 * Holds hospital form settings: GenericForms maps each GenericFormId, a serializable String
 * wrapper, to its InternalGenericHospitalFormConfig.
 */
package de.daldaro.sdk.hospital.formai

import de.daldaro.sdk.hospital.datamodel.InternalGenericHospitalFormConfig
import kotlin.jvm.JvmInline
import kotlinx.serialization.Serializable

/**
 * Configuration for hospital forms.
 */
public data class HospitalFormConfig(
    /**
     * Forms defined by ID
     */
    public val genericForms: GenericForms
) {

    public data class GenericForms(
        public val forms: Map<GenericFormId, InternalGenericHospitalFormConfig>,
    ) {
        /**
         * Being an inline value class, the id is usually passed as a bare String at runtime while
         * staying a separate type from other strings.
         */
        @JvmInline
        @Serializable
        public value class GenericFormId(public val id: String)
    }
}
