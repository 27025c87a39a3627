/*
 * Builds the Sentry object for Koin from four scope-resolved dependencies: device properties,
 * device manager, context and coroutine scope.
 */
package de.daldaro.core.mobile

import de.daldaro.core.mobile.analytics.Sentry
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

@Suppress(names = ["RedundantVisibilityModifier", "USELESS_CAST", "UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN"])
class SentryFactory : Function2<Scope, ParametersHolder, Sentry> {
    /**
     * Each get resolves by the argument's declared type, so one missing definition makes the whole
     * construction throw.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): Sentry = Sentry(
      devicePropertiesManager = p1.get(),
      deviceManager = p1.get(),
      context = p1.get(),
      coroutineScope = p1.get(),
    )
}
