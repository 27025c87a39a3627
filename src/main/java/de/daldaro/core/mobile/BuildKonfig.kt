/*
 * Holds a single build flag, isE2E, which is hard-set to false.
 */
package de.daldaro.core.mobile

object BuildKonfig {
    val isE2E: Boolean = false
}
