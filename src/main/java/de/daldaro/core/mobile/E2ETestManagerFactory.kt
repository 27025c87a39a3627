/*
 * Creates an E2ETestManager for Koin with no lookups; the scope and parameters go unused.
 */
package de.daldaro.core.mobile

import de.daldaro.core.mobile.util.E2ETestManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val E2ETestManagerFactory: Function2<Scope, ParametersHolder, E2ETestManager> =
  { _, _ -> E2ETestManager() }
