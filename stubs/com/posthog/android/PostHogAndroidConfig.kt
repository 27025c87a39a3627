// Stand-in for com.posthog.android.PostHogAndroidConfig of the PostHog Android client: the registry serves that
// client only at a version built against an older core than the one whose options the project sets
// (reuseAnonymousId). It is the served core's PostHogConfig with the three switches the project passes.
package com.posthog.android

import com.posthog.PostHogConfig

public class PostHogAndroidConfig(
    apiKey: String,
    host: String,
    public val captureApplicationLifecycleEvents: Boolean,
    public val captureDeepLinks: Boolean,
    public val captureScreenViews: Boolean,
) : PostHogConfig(apiKey, host)
