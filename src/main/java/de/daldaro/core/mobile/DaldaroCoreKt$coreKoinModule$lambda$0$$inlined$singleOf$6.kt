/*
 * Builds FeatureFlagManagerImpl for Koin from postHog, user provider, user analytics, clock and
 * coroutine scope, each obtained from the scope by its declared type.
 */
package de.daldaro.core.mobile

import de.daldaro.core.mobile.featureflags.FeatureFlagManagerImpl
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

@Suppress(names = ["RedundantVisibilityModifier", "USELESS_CAST", "UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN"])
class FeatureFlagManagerImplFactory : Function2<Scope, ParametersHolder, FeatureFlagManagerImpl> {
    /**
     * Changing a constructor parameter's type changes which definition get looks up.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): FeatureFlagManagerImpl = FeatureFlagManagerImpl(
      postHog = p1.get(),
      userProvider = p1.get(),
      userAnalytics = p1.get(),
      clock = p1.get(),
      coroutineScope = p1.get(),
    )
}
