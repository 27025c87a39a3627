/*
 * Holds two consent flags, one for the speaker and one for the organization.
 */
package de.daldaro.core.mobile.permission

data class ConsentInfo(
    val speakerConsent: Boolean,
    val organizationAllowed: Boolean
)
