/*
 * Defines a serializable catalog of care measures sorted into titled groups, where each measure is
 * either a standard one with a duration range or a complex one that refers to other measures by
 * id.
 */
package de.daldaro.core.shared.forms.seniorcare.datamodel

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlin.jvm.JvmInline

@Serializable
data class CoreMeasureCatalog(val groups: List<CatalogGroup>) {
    companion object {
        val EMPTY = CoreMeasureCatalog(emptyList())
    }

    @JvmInline @Serializable value class MeasureId(val value: String)

    @Serializable
    data class CatalogGroup(val id: Id, val title: String, val measures: List<CatalogMeasure>) {
        @JvmInline @Serializable value class Id(val value: String)
    }

    @Serializable
    sealed class CatalogMeasure {
        abstract val id: MeasureId
        abstract val name: String

        /**
         * The SerialName value marks this subtype in the serialized form, so renaming it breaks
         * reading stored catalogs.
         */
        @Serializable @SerialName("STANDARD")
        data class Standard(
            override val id: MeasureId,
            override val name: String,
            val durationStart: Int,
            val durationEndInclusive: Int,
        ) : CatalogMeasure() {
            /**
             * Midpoint of the range using integer division, which rounds down: 10 to 15 gives 12.
             */
            val approximateMeasureDuration: Int
                get() = (durationEndInclusive + durationStart) / 2
        }

        @Serializable @SerialName("COMPLEX")
        data class Complex(
            override val id: MeasureId,
            override val name: String,
            val subMeasureIds: List<MeasureId>,
        ) : CatalogMeasure()
    }
}
