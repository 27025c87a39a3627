/*
 * Serializable two-way choice, include or exclude, read by notExcludedOrIncluded.
 */
package de.daldaro.core.shared.forms

import kotlinx.serialization.Serializable

@Serializable
enum class UserFormFilter {
    INCLUDE, EXCLUDE
}
