/*
 * Fixed set of gender values that a DaldaroResident must carry.
 */
package de.daldaro.sdk.api.seniorcare.datamodel

import kotlinx.serialization.Serializable

/**
 * Each value is encoded as its constant name.
 */
@Serializable
public enum class DaldaroResidentGender {
    MALE,
    FEMALE,
    OTHER,
}
