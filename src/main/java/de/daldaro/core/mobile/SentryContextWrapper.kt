package de.daldaro.core.mobile

import android.content.Context

/**
 * Wrapper for the sentry context.
 */
class SentryContextWrapper(context: DaldaroInitContext) {
    /**
     * Only the Android context is kept; the init context itself is not retained.
     */
    val sentryContext: Context = context.androidContext
}
