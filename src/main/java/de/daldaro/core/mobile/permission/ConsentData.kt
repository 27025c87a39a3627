/*
 * Module-internal holder of the consent purpose key string.
 */
package de.daldaro.core.mobile.permission

internal object ConsentData {
    const val CONSENT_PURPOSE = "consent/purpose"
}
