/*
 * Creates a SpeechButtonRouting for Koin with no dependencies; the scope and parameters are
 * ignored.
 */
package de.daldaro.core.mobile

import de.daldaro.core.mobile.speech.routing.SpeechButtonRouting
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val SpeechButtonRoutingFactory: Function2<Scope, ParametersHolder, SpeechButtonRouting> =
  { _, _ -> SpeechButtonRouting() }
