/*
 * Extension functions that chain a test-tag modifier element onto a Modifier; the optional variant
 * returns the Modifier unchanged when the tag is null.
 */
package de.daldaro.core.mobile.util

import androidx.compose.ui.Modifier

fun Modifier.optionalDaldaroTestTag(tag: String?) = if (tag != null) this then DaldaroTestTagElement(tag) else this

fun Modifier.daldaroTestTag(tag: String) = this then DaldaroTestTagElement(tag)
