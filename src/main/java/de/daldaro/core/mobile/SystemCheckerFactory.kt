package de.daldaro.core.mobile

import de.daldaro.core.shared.systemcheck.SystemChecker
import de.daldaro.core.shared.tracing.Tracer
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import unnamed.VectorPathOps

/**
 * Wraps the Tracer resolved through VectorPathOps.getKoinInstance. A failed cast stops SystemChecker from
 * being created.
 */
val SystemCheckerFactory: Function2<Scope, ParametersHolder, SystemChecker> =
  { scope, holder ->
    val tracer = VectorPathOps.getKoinInstance(scope, holder, Tracer::class.java, null, null) as Tracer
    SystemChecker(tracer)
  }
