package de.daldaro.core.mobile

import de.daldaro.core.shared.analytics.Analytics
import de.daldaro.core.shared.analytics.AnalyticsHeartbeat
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import unnamed.VectorPathOps

/**
 * The single Analytics dependency is obtained through VectorPathOps.getKoinInstance and cast. A resolved
 * object of another type throws.
 */
val AnalyticsHeartbeatFactory: Function2<Scope, ParametersHolder, AnalyticsHeartbeat> =
  { scope, holder ->
    val analytics = VectorPathOps.getKoinInstance(scope, holder, Analytics::class.java, null, null) as Analytics
    AnalyticsHeartbeat(analytics)
  }
