/*
 * Builds a SentryAnalytics for Koin, taking its sentry dependency from the definitions visible in
 * the calling scope.
 */
package de.daldaro.core.mobile

import de.daldaro.core.mobile.analytics.sentry.SentryAnalytics
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class SentryAnalyticsFactory : Function2<Scope, ParametersHolder, SentryAnalytics> {
    /**
     * Each call constructs a new instance.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): SentryAnalytics = SentryAnalytics(
      sentry = p1.get(),
    )
}
