/*
 * Models a chosen image as either raw bytes or a URI string; toCoilModel returns the bare value,
 * which Coil accepts as an image model.
 */
package de.daldaro.core.mobile.ui.hospital.speechui.formcards.wound

sealed interface ImageSelection {

    data class Raw(val bytes: ByteArray) : ImageSelection {
        /**
         * Compares byte contents, because the data class default would compare array references,
         * so two copies of the same image would be unequal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false
            other as Raw
            return bytes.contentEquals(other.bytes)
        }
        /**
         * Hashes the contents to stay consistent with equals.
         */
        override fun hashCode(): Int {
            return bytes.contentHashCode()
        }

        override fun toCoilModel(): Any {
            return bytes
        }
    }

    data class Uri(val uri: String) : ImageSelection {

        override fun toCoilModel(): Any{
            return uri
        }
    }

    fun toCoilModel(): Any
}
