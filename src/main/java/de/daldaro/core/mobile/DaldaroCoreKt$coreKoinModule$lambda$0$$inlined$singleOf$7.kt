/*
 * Constructs UserAnalyticsImpl for Koin from seven collaborators resolved out of the scope, among
 * them analytics, postHog, consent and connectivity managers.
 */
package de.daldaro.core.mobile

import de.daldaro.core.mobile.analytics.UserAnalyticsImpl
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

@Suppress(names = ["RedundantVisibilityModifier", "USELESS_CAST", "UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN"])
class UserAnalyticsImplFactory : Function2<Scope, ParametersHolder, UserAnalyticsImpl> {
    /**
     * Because get infers each type from the named parameter, the argument list must stay in step
     * with the constructor's signature.
     */
    override fun invoke(p1: Scope, p2: ParametersHolder): UserAnalyticsImpl = UserAnalyticsImpl(
      analytics = p1.get(),
      postHog = p1.get(),
      consentManager = p1.get(),
      devicePropertiesManager = p1.get(),
      userProvider = p1.get(),
      connectivityManager = p1.get(),
      coroutineScope = p1.get(),
    )
}
