package de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.wound

sealed interface ImageSelection {
    /** Value type that Coil accepts as an image model. */
    fun toCoilModel(): Any

    /** A URI as a string. */
    data class Uri(val uri: String) : ImageSelection {
        override fun toCoilModel(): Any = uri
    }

    /** Directly including the image bytes. */
    data class Raw(val bytes: ByteArray) : ImageSelection {
        override fun toCoilModel(): Any = bytes

        /**
         * ByteArray equality compares references, so two selections holding the same image bytes
         * would differ without a content comparison.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Raw) return false

            return bytes.contentEquals(other.bytes)
        }

        /**
         * Content-based hash keeps this consistent with equals.
         */
        override fun hashCode(): Int {
            return bytes.contentHashCode()
        }
    }
}
