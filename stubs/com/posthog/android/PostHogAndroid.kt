// Stand-in for com.posthog.android.PostHogAndroid of the PostHog Android client (see PostHogAndroidConfig):
// it hands the client on to the served core, queueing its events in the app's cache folder.
package com.posthog.android

import android.content.Context
import com.posthog.PostHog
import com.posthog.PostHogInterface
import java.io.File

public object PostHogAndroid {
    public fun with(context: Context, config: PostHogAndroidConfig): PostHogInterface {
        config.storagePrefix = File(context.cacheDir, "posthog-disk-queue").absolutePath
        return PostHog.with(config)
    }
}
