/*
 * Names the two display modes a generic hospital form can use.
 */
package de.daldaro.sdk.hospital.ui.components

public enum class GenericHospitalFormUIMode {
    OVERVIEW,
    FORM,
}
