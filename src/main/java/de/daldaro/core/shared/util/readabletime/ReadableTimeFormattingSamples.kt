/*
 * Shows the German output expected from the relative-time methods. Each sample compares an
 * expected string with a call on a new "de" formatter that uses the system clock and the default
 * time zone. Each one is tried once with the later instant and once with the earlier one, 30
 * seconds apart.
 */
package de.daldaro.core.shared.util.readabletime

import kotlin.time.Clock
import kotlin.time.DurationUnit
import kotlin.time.Instant
import kotlin.time.toDuration

import kotlinx.datetime.TimeZone

/** Instant helper using [Clock.System]. */
private fun now(): Instant = Clock.System.now()

/**
 * 30 seconds is under the 45-second bound of MomentKey.s in toMomentKey, so both directions expect
 * the seconds wording.
 */
private fun fromNowSample() {
    "in ein paar Sekunden" == coreFormatter().fromNow(now() + 30.toDuration(DurationUnit.SECONDS))

    "vor ein paar Sekunden" == coreFormatter().fromNow(now() - 30.toDuration(DurationUnit.SECONDS))
}

/**
 * For the same offsets, toNow expects the opposite direction from fromNow.
 */
private fun toNowSample() {
    "vor ein paar Sekunden" == coreFormatter().toNow(now() + 30.toDuration(DurationUnit.SECONDS))

    "in ein paar Sekunden" == coreFormatter().toNow(now() - 30.toDuration(DurationUnit.SECONDS))
}

/**
 * Fixed epoch seconds keep these results independent of when the samples run.
 */
private fun fromSample() {
    "in ein paar Sekunden" == coreFormatter().from(Instant.fromEpochSeconds(0), Instant.fromEpochSeconds(30))

    "vor ein paar Sekunden" == coreFormatter().from(Instant.fromEpochSeconds(30), Instant.fromEpochSeconds(0))
}

private fun toSample() {
    "vor ein paar Sekunden" == coreFormatter().to(Instant.fromEpochSeconds(30), Instant.fromEpochSeconds(0))

    "in ein paar Sekunden" == coreFormatter().to(Instant.fromEpochSeconds(0), Instant.fromEpochSeconds(30))
}

private fun coreFormatter(): InternationalizedReadableTimeFormatting =
    InternationalizedReadableTimeFormatting(
        "de",
        Clock.System,
        TimeZone.currentSystemDefault(),
    )
