/*
 * First name, last name and gender of one resident; OnboardingConfig holds a list of these.
 */
package de.daldaro.sdk.api.seniorcare.onboarding

import de.daldaro.sdk.api.seniorcare.datamodel.DaldaroResidentGender

data class ResidentData(
    val firstName: String,
    val lastName: String,
    val gender: DaldaroResidentGender
)
