package de.daldaro.core.shared.featureflags

/**
 * Centralized registry of all feature flags used in the application.
 *
 * All feature flags are instances of [FeatureFlag.Multivariate] and passed to
 * [FeatureFlagManager.getFeatureFlagAsFlow] or [FeatureFlagManager.getFeatureFlagPayloadAsFlow]
 * as parameters, rather than having separate functions for each flag.
 *
 * Boolean flag values are derived from their variants by checking membership in
 * the relevant `_ACTIVE_VARIANTS` set declared alongside the flag.
 */
object FeatureFlagKeys {

    /**
     * AA test feature flag (multivariate).
     */
    val AA_TEST = FeatureFlag.Multivariate(FeatureFlagId("aa-test"))

    /**
     * Onboarding speech exercise feature flag (multivariate).
     */
    val ONBOARDING_SPEECH_EXERCISE = FeatureFlag.Multivariate(FeatureFlagId("onboarding-speech-exercise"))

    /**
     * Adaptive-stream test (multivariate).
     *
     * Variants in [ADAPTIVE_STREAM_TEST_ACTIVE_VARIANTS] count as active.
     */
    val ADAPTIVE_STREAM_TEST_ACTIVE_VARIANTS: Set<String> = setOf("adaptive-stream")
    /**
     * Only variants listed in ADAPTIVE_STREAM_TEST_ACTIVE_VARIANTS count as active; any other
     * variant string reads as inactive.
     */
    val ADAPTIVE_STREAM_TEST = FeatureFlag.Multivariate(FeatureFlagId("adaptive-stream-test"))

    /**
     * Every flag declared above is listed here; add new flags to this set too so ALL stays
     * complete.
     */
    val ALL: Set<FeatureFlag> = setOf(
        AA_TEST,
        ONBOARDING_SPEECH_EXERCISE,
        ADAPTIVE_STREAM_TEST,
    )
}
