/*
 * Groups the user analytics, analytics, tracer and coroutine dispatcher that a user action works
 * with into one value.
 */
package de.daldaro.core.shared.ui

import de.daldaro.core.shared.analytics.Analytics
import de.daldaro.core.shared.analytics.UserAnalytics
import de.daldaro.core.shared.tracing.Tracer

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

data class UserActionContext(
    val userAnalytics: UserAnalytics,
    val analytics: Analytics,
    val tracer: Tracer,
    val dispatcher: CoroutineDispatcher = Dispatchers.Default,
)
