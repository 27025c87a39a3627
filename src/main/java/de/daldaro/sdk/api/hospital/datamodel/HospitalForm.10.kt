package de.daldaro.sdk.api.hospital.datamodel

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every form type must be a serializable subtype here, because kotlinx.serialization picks the
 * subtype by the serial name in the class discriminator ("GENERIC" for Generic). Renaming a serial
 * name breaks decoding of existing data. Generic's constructor is private, so outside code obtains
 * instances through deserialization, not by constructing them.
 */
@Serializable sealed interface HospitalForm  {

    /** A form whose content is a map of named groups.
     *
     * ## Answer types
     *
     * The following answer types exist:
     *
     * * [FieldAnswer.Dictionary] — One answer item out of a given list of items.
     * * [FieldAnswer.MultiDictionary] — Multiple answer items out of a given list of items.
     * * [FieldAnswer.LargeText] — A text consisting of multiple lines.
     *
     * */
    @Serializable @SerialName("GENERIC")
    data class Generic private constructor(
        val groups: Map<String, Group>
    ): HospitalForm {

        /** A marker interface for all available field types. */
        @Serializable sealed interface FieldAnswer  {

            /** The picked item of a "single selection" list. */
            @Serializable @SerialName("DICTIONARY")
            data class Dictionary(
                /** The value of the picked item, or null if none has been picked. */
                val value: String?,
            ): FieldAnswer

            /** A free text field.
             *
             * Allows to enter any text.
             *
             * */
            @Serializable @SerialName("LARGE_TEXT")
            data class LargeText(
                val value: String,
            ): FieldAnswer

            /** The picked items of a "multiple selection" list. */
            @Serializable @SerialName("MULTI_DICTIONARY")
            data class MultiDictionary(
                /** The values of the picked items. */
                val value: List<String>,
            ): FieldAnswer
        }
    }
}
