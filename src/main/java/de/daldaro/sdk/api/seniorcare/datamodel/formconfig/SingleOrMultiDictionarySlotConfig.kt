/*
 * Sealed serializable base type; kotlinx.serialization encodes its subclasses polymorphically,
 * tagged with a type discriminator.
 */
package de.daldaro.sdk.api.seniorcare.datamodel.formconfig

import kotlinx.serialization.Serializable

@Serializable
sealed class SingleOrMultiDictionarySlotConfig {
    public companion object
}
