/*
 * Wraps a client websocket session in an analytics-logging decorator and passes a client session
 * built from the same call and the wrapped session to a non-suspending block.
 */
@file:JvmName("DefaultWebSocketSessionWithAnalyticsKt")

package de.daldaro.core.shared.util

import de.daldaro.core.shared.analytics.Analytics

import io.ktor.client.plugins.websocket.DefaultClientWebSocketSession

fun DefaultClientWebSocketSession.withAnalytics(
  analytics: Analytics,
  connectionName: String,
  block: (DefaultClientWebSocketSession) -> Unit,
) {
  val analyticsSession =
    DefaultWebSocketSessionWithAnalytics(original = this, analytics = analytics, connectionName = connectionName)
  block(DefaultClientWebSocketSession(call, analyticsSession))
}
