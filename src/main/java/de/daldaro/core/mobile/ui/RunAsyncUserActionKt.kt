package de.daldaro.core.mobile.ui

import de.daldaro.core.mobile.DaldaroCore
import de.daldaro.core.shared.analytics.Analytics
import de.daldaro.core.shared.analytics.UserAnalytics
import de.daldaro.core.shared.tracing.Tracer
import de.daldaro.core.shared.tracing.withSpan
import de.daldaro.core.shared.ui.UserActionContext
import de.daldaro.core.shared.util.logIfFailure
import de.daldaro.core.shared.util.withContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Launches the given [action] in this CoroutineScope.
 *
 * Additionally inserts a span and an user analytics event. Catches all exceptions and logs them.
 */
@Deprecated("Use a view model to dispatch view actions instead")
fun CoroutineScope.launchUserAction(
    name: String,
    analytics: Analytics = DaldaroCore.instance.analytics,
    userAnalytics: UserAnalytics = DaldaroCore.instance.userAnalytics,
    tracer: Tracer = DaldaroCore.instance.tracer,
    action: suspend () -> Unit,
) {
    // Defaults are read from DaldaroCore.instance on each call, then bundled into a
    // UserActionContext for the overload below.
    launchUserAction(
        name = name,
        userActionContext = UserActionContext(
            userAnalytics = userAnalytics,
            analytics = analytics,
            tracer = tracer,
        ),
        action = action,
    )
}

/**
 * Launches the given [action] in this CoroutineScope.
 *
 * Additionally inserts a span and an user analytics event. Catches all exceptions and logs them.
 */
@Deprecated("use dispatch of view model action instead")
fun CoroutineScope.launchUserAction(
    name: String,
    userActionContext: UserActionContext,
    action: suspend () -> Unit,
) {
    // Returns at once without handing back the Job, so the action can only be cancelled through
    // this scope.
    launch(userActionContext.dispatcher) {
        try {
            // Logged before the span starts, so the event is recorded even when the action throws.
            userActionContext.userAnalytics.log(
                event = "launchUserAction",
                properties = mapOf(
                    "actionName" to name,
                ),
            )
            userActionContext.tracer.withSpan(
                name = "launchUserAction",
                configureSpan = { setAttribute("action.name", name) },
            ) {
                action()
            }
        } catch (e: Throwable) {
            // The failure is logged with the action name and not rethrown, so it never cancels
            // this scope or its other children.
            userActionContext.analytics.logIfFailure(e.withContext("User action '$name' failed"))
        }
    }
}
