/*
 * Builds a PostHogSystemCheck around an HttpClientProvider, its single dependency.
 */
package de.daldaro.core.mobile

import de.daldaro.core.mobile.util.PostHogSystemCheck
import de.daldaro.core.shared.util.HttpClientProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import unnamed.VectorPathOps

/**
 * The provider comes through VectorPathOps.getKoinInstance with the holder; the cast throws
 * ClassCastException if another type is returned.
 */
val PostHogSystemCheckFactory: Function2<Scope, ParametersHolder, PostHogSystemCheck> =
  { scope, holder ->
    val httpClientProvider =
      VectorPathOps.getKoinInstance(scope, holder, HttpClientProvider::class.java, null, null) as HttpClientProvider
    PostHogSystemCheck(httpClientProvider)
  }
