package de.daldaro.sdk

/**
 * File-private, so only code in this file can read it.
 */
private const val postHogToken = "YOUR_POSTHOG_TOKEN"
private const val sentryDSN = "YOUR_SENTRY_DSN"
