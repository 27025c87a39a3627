/*
 * Shared HTTP client defaults, held as object constants so all callers read one value.
 */
package de.daldaro.core.shared.util

import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

public object HttpClientDefaults {
    /**
     * 10 seconds ping interval
     */
    public val PingInterval: Duration = 10.toDuration(DurationUnit.SECONDS)
}
