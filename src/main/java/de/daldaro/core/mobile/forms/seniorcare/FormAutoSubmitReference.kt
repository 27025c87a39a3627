/*
 * Exposes the AI's submit function as a bound, argument-less suspend function.
 */
package de.daldaro.core.mobile.forms.seniorcare

import kotlin.Unit

internal fun SeniorCareSpeechAndFormAI.formAutoSubmitReference(): suspend () -> Unit = this::submit
