/*
 * A non-null filter overrides the receiver boolean; null keeps it.
 */
@file:JvmName("UserFormFilterKt")

package de.daldaro.core.shared.forms

fun Boolean.notExcludedOrIncluded(
    filter: UserFormFilter?,
): Boolean {
    if (filter == null) return this
    // Example: false with INCLUDE gives true; true with EXCLUDE gives false.
    return when (filter) {
        UserFormFilter.INCLUDE -> true
        UserFormFilter.EXCLUDE -> false
    }
}
