/*
 * Builds the core init context from the SDK context; requireNonNull throws NullPointerException if
 * the application context is null.
 */
package de.daldaro.sdk.util

import de.daldaro.core.mobile.DaldaroInitContext
import de.daldaro.sdk.api.DaldaroSDKInitContext
import java.util.Objects

internal fun DaldaroSDKInitContext.convertContext(): DaldaroInitContext {
    return DaldaroInitContext(
        androidContext = Objects.requireNonNull(application.applicationContext),
        application = application
    )
}
