/*
 * Records an analytics event for each HTTP call made through a Ktor client. Installing the plugin
 * hooks two pipelines. The send stage catches calls that throw, logs them as cancelled, failed or
 * retryable, then rethrows. The receive stage logs each response with a result taken from its
 * status code. Both paths go through logRequest, which strips the URL's query and fragment, merges
 * caller metadata stored in request attributes by addAnalyticsValues, and hands the event to
 * Analytics.
 */
package de.daldaro.core.shared.analytics

import co.touchlab.kermit.Logger
import de.daldaro.core.shared.util.allMessages
import de.daldaro.core.shared.util.isFailure
import de.daldaro.core.shared.util.logger
import io.ktor.client.HttpClient
import io.ktor.client.plugins.HttpClientPlugin
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.HttpSendPipeline
import io.ktor.client.statement.HttpReceivePipeline
import io.ktor.client.statement.request
import io.ktor.http.HttpStatusCode
import io.ktor.http.URLBuilder
import io.ktor.http.Url
import io.ktor.http.contentLength
import io.ktor.util.AttributeKey
import io.ktor.util.Attributes
import java.util.concurrent.CancellationException
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.measureTimedValue
import kotlin.time.toDuration

public class KtorAnalyticsPlugin(
  private val analytics: Analytics,
) : HttpClientPlugin<Unit, KtorAnalyticsPlugin> {

  override val key: AttributeKey<KtorAnalyticsPlugin> = AttributeKey("AnalyticsFeature")

  /**
   * The plugin instance is its own configuration, so the block is ignored and the same object is
   * installed.
   */
  override fun prepare(block: Unit.() -> Unit): KtorAnalyticsPlugin = this

  override fun install(plugin: KtorAnalyticsPlugin, scope: HttpClient) {
    // Logs requests that fail with an exception, then rethrows it
    scope.sendPipeline.intercept(HttpSendPipeline.Monitoring) {
      // Timing wraps the rest of the send chain, so the duration covers the attempt up to the
      // throw.
      val (error, duration) = measureTimedValue {
        runCatching { proceed() }
      }
      // Calls that complete normally are not logged here; their response reaches the receive
      // interceptor instead, so each call is logged once.
      val exception = error.exceptionOrNull() ?: return@intercept

      val status = when {
        // Checked first so that a cancellation is never reported as a failure or as retryable.
        exception is CancellationException -> {
          Result.Cancelled(exception.allMessages())
        }

        exception.isFailure() -> {
          Result.Failure(exception.allMessages())
        }

        else -> {
          // Is retryable
          val message = exception.allMessages().take(30)
          Result.Retryable(message)
        }
      }

      logRequest(
        analytics = plugin.analytics,
        duration = duration,
        result = status,
        url = context.url.build(),
        contentLength = context.contentLength() ?: 0,
        attributes = context.attributes,
      )

      // Rethrowing leaves the client's error behaviour unchanged, so this interceptor only
      // observes.
      throw exception
    }

    // Logs every received response with a result derived from its status code
    scope.receivePipeline.intercept(HttpReceivePipeline.Before) { response ->
      val duration = response.responseTime.timestamp.minus(response.requestTime.timestamp).toDuration(DurationUnit.MILLISECONDS)
      val status = response.status.toResult()

      logRequest(
        analytics = plugin.analytics,
        duration = duration,
        result = status,
        url = response.request.url,
        contentLength = response.contentLength() ?: 0,
        attributes = response.request.attributes,
      )

      proceed()
    }
  }
}

private val analyticsLogger: Logger = logger("DaldaroAnalytics")

private suspend fun logRequest(
  analytics: Analytics,
  duration: Duration,
  result: Result,
  url: Url,
  contentLength: Long,
  attributes: Attributes,
) {
  // Query parameters and fragment are dropped, so a path ending in "?id=7#top" is keyed by the
  // bare path and the url key carries no per-request values.
  val newUrl = URLBuilder(url).apply {
    parameters.clear()
    fragment = ""
  }

  val statusDetail = when (result) {
    is Result.Success -> emptyMap()

    is Result.Cancelled -> mapOf(
      "message" to result.message,
    )

    is Result.Failure -> mapOf(
      "message" to result.message,
    )

    is Result.Retryable -> mapOf(
      "message" to result.message,
    )
  }

  val map = mapOf(
    "duration" to duration.toInt(DurationUnit.MILLISECONDS),
    "result" to result.result,
    "contentLength" to contentLength,
  ) + statusDetail

  val extraValues = attributes.getOrNull(KtorAnalyticsAttributes.extraValues).orEmpty().mapValues { (_, value) -> value.value }
  if (map.keys.intersect(extraValues.keys).isNotEmpty()) {
    analyticsLogger.w {
      "Analytics extra metadata shadowed by primary metadata: ${map.keys.intersect(extraValues.keys)}"
    }
  }

  // Because map is on the right of the plus, primary metadata overrides an extra value with the
  // same name.
  analytics.log(
    logType = "NATIVE_REQUEST",
    values = extraValues + map,
    keys = mapOf(
      "result" to result.result,
      "url" to newUrl.buildString(),
    ),
  )
}

/**
 * For example, 200 and 302 give Success, 503 gives Retryable("Http Error: 503"), and 404 gives
 * Failure("Http Status Code: 404").
 */
private fun HttpStatusCode.toResult(): Result = when (value) {
  in 0..399 -> {
    Result.Success
  }

  429, 502, 503, 504 -> {
    Result.Retryable("Http Error: $value")
  }

  else -> {
    Result.Failure("Http Status Code: $value")
  }
}

public fun <T : KtorAnalyticsValue> HttpRequestBuilder.addAnalyticsValues(
  values: Map<KtorAnalyticsKey<T>, T>,
) {
  // Merges with values added earlier; a repeated key name replaces the earlier value.
  attributes.put(KtorAnalyticsAttributes.extraValues, attributes.getOrNull(KtorAnalyticsAttributes.extraValues).orEmpty() + values.mapKeys { (key, _) -> key.name })
}

public fun <T : KtorAnalyticsValue> HttpRequestBuilder.addAnalyticsValues(
  vararg pairs: Pair<KtorAnalyticsKey<T>, T>,
) {
  addAnalyticsValues(pairs.toMap())
}
