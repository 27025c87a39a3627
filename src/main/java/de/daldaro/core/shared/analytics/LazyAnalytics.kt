/*
 * Defers building the real Analytics until the first log call, then forwards every call to it
 * unchanged. Because lazy defaults to synchronized mode, concurrent first calls share one
 * instance.
 */
package de.daldaro.core.shared.analytics

public class LazyAnalytics(
  analyticsFactory: () -> Analytics,
) : Analytics {
  private val analytics by lazy(analyticsFactory)

  @DelicateAnalyticsLogApi
  override suspend fun log(throwable: Throwable, values: Map<String, Any>) {
    analytics.log(throwable = throwable, values = values)
  }

  override suspend fun log(
    logType: String,
    values: Map<String, Any>,
    keys: Map<String, String>,
  ) {
    analytics.log(logType = logType, values = values, keys = keys)
  }

  override suspend fun logWarning(name: String, warning: String) {
    analytics.logWarning(name = name, warning = warning)
  }
}
