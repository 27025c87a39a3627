/*
 * Adds an HTTP breadcrumb holding the given URL and method to Sentry.
 */
package de.daldaro.core.shared.util

import io.sentry.kotlin.multiplatform.Sentry
import io.sentry.kotlin.multiplatform.protocol.Breadcrumb

internal fun addSentryKtorBreadcrumb(url: String, method: String) {
    Sentry.addBreadcrumb(Breadcrumb.http(url, method))
}
