package de.daldaro.inferenceservice.models.agent

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 *  Content of an attachment
 */
@Serializable
sealed interface AttachmentContentV1 {
    /**
     * The content of the attachment is plain text already
     */
    @Serializable
    @SerialName("plain_text")
    data class PlainText(val text: String) : AttachmentContentV1 {
        // Only the length is printed, not the content
        override fun toString(): String = "PlainText(length=${text.length})"
    }

    /**
     * The content of the attachment is binary data
     */
    sealed interface Binary : AttachmentContentV1 {
        /**
         * The content of the attachment is binary data as Base64 string
         */
        @Serializable
        @SerialName("binary_base64")
        data class Base64(val base64: String) : Binary {
            // Only the length is printed, not the content
            override fun toString(): String = "Base64(length=${base64.length})"
        }

        /**
         * The content of the attachment is binary data as bytes
         */
        @Serializable
        @SerialName("binary_bytes")
        data class Bytes(
            @Serializable(with = ByteArrayAsBase64SerializerV1::class)
            val data: ByteArray,
        ) : Binary {
            /**
             * A data class would compare the ByteArray by reference, so two Bytes with the same
             * content would be unequal. This compares element by element instead.
             */
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Bytes) return false

                return data.contentEquals(other.data)
            }

            /**
             * Must agree with equals. contentHashCode gives equal hashes for equal contents, so
             * Bytes work as keys in hash-based sets and maps.
             */
            override fun hashCode(): Int = data.contentHashCode()

            // Only the length is printed, not the content
            override fun toString(): String = "Bytes(length=${data.size})"
        }
    }

    /**
     * The content of the attachment is an URL
     */
    @Serializable
    @SerialName("url")
    data class URL(val url: String) : AttachmentContentV1
}
