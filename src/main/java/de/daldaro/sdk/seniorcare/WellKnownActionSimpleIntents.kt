/*
 * Gathers all five intent constants into one list; the JvmName makes Java callers reach it through
 * the WellKnownActionSimpleIntentKt class.
 */
@file:JvmName("WellKnownActionSimpleIntentKt")

package de.daldaro.sdk.seniorcare

public val wellKnownActionSimpleIntents: List<String> =
    listOf(
        WellKnownActionSimpleIntent.ACTIVATE_HANDSFREE_MODE,
        WellKnownActionSimpleIntent.DEACTIVATE_HANDSFREE_MODE,
        WellKnownActionSimpleIntent.OPEN_HELP_CHAT,
        WellKnownActionSimpleIntent.OPEN_USER_PROFILE,
        WellKnownActionSimpleIntent.OPEN_SIS_CONVERSATION,
    )
