/*
 * Wraps one PostHog Android client. initialize builds a config for the fixed host with the API
 * key, a reused anonymous id and no preloaded feature flags, then stores the client. Every other
 * method passes its call straight to that stored client: events, screens, identity, groups,
 * opt-out and flag lookups.
 */
package de.daldaro.core.mobile.util

import com.posthog.PostHogInterface
import com.posthog.android.PostHogAndroid
import com.posthog.android.PostHogAndroidConfig
import de.daldaro.core.mobile.DaldaroInitContext
import de.daldaro.core.shared.util.toJsonElement
import kotlinx.serialization.json.JsonElement

class PostHog(private val context: DaldaroInitContext) {
  /**
   * Only initialize sets this, so calling any other method first throws
   * UninitializedPropertyAccessException.
   */
  private lateinit var instance: PostHogInterface

  fun initialize(apiKey: String) {
    val config = PostHogAndroidConfig(apiKey, POST_HOG_HOST, true, false, false)
    config.reuseAnonymousId = true
    config.preloadFeatureFlags = false
    // Calling initialize again replaces the stored client.
    instance = PostHogAndroid.with(context.androidContext, config)
  }

  fun capture(event: String, properties: Map<String, Any>? = null) {
    instance.capture(event, properties = properties)
  }

  fun identify(distinctId: String, properties: Map<String, Any>? = null) {
    instance.identify(distinctId, properties)
  }

  fun screen(event: String, properties: Map<String, Any>? = null) {
    instance.screen(event, properties)
  }

  fun optOut(optOut: Boolean) {
    if (optOut) {
      instance.optOut()
    } else {
      instance.optIn()
    }
  }

  fun reset() {
    instance.reset()
  }

  fun getFeatureFlag(key: String): Any? {
    return instance.getFeatureFlag(key)
  }

  fun reloadFeatureFlags(onLoaded: () -> Unit) {
    instance.reloadFeatureFlags { onLoaded() }
  }

  fun group(type: String, key: String, groupProperties: Map<String, Any>? = null) {
    instance.group(type, key, groupProperties)
  }

  fun getFeatureFlagPayload(key: String): JsonElement? {
    // A null payload stays null, and any other payload is converted with toJsonElement.
    return instance.getFeatureFlagPayload(key)?.toJsonElement()
  }
}
