/*
 * Converts strings to slot ids and derives new ids by appending suffixes.
 */
@file:JvmName("SlotIdKt")

package de.daldaro.core.shared.forms

fun String.asSlotId() = SlotId(this)

fun SlotId.withSuffix(suffix: String) = SlotId(this.value + suffix)
