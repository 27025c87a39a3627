package de.daldaro.modelinference.truecasing

import kotlinx.serialization.Serializable

/**
 *  *TrueCasingTransformerConfig* holds the configuration for the transformer model.
 */
@Serializable
sealed class TrueCasingTransformerConfig {
    /**
     * Sealed, so kotlinx.serialization encodes subclasses polymorphically with a type
     * discriminator.
     */
    abstract val labels: List<String>
    abstract val lowercase: Boolean
    abstract val maxLength: Int
}
