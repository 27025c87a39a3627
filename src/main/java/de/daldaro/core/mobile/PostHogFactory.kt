package de.daldaro.core.mobile

import de.daldaro.core.mobile.util.PostHog
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import unnamed.VectorPathOps

/**
 * Builds PostHog from the DaldaroInitContext resolved with the call's parameters.
 */
val PostHogFactory: Function2<Scope, ParametersHolder, PostHog> =
  { scope, holder ->
    val context = VectorPathOps.getKoinInstance(scope, holder, DaldaroInitContext::class.java, null, null) as DaldaroInitContext
    PostHog(context)
  }
