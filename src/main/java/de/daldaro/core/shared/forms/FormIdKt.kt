/*
 * Builds, prefixes and prefix-checks FormId values, so hasPrefix holds after withPrefix with the
 * same prefix.
 */
@file:JvmName("FormIdKt")

package de.daldaro.core.shared.forms

fun String.asFormId(): FormId {
	return FormId(this)
}

fun FormId.withPrefix(prefix: String): FormId {
	return FormId("$prefix$value")
}

fun FormId.hasPrefix(prefix: String): Boolean {
	return this.value.startsWith(prefix)
}
