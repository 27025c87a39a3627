/*
 * Gives a plain string its own distinct type through an inline value class.
 */
package de.daldaro.core.mobile.ui.components.patient

@JvmInline value class QuickInfo(
    val value: String,
)
