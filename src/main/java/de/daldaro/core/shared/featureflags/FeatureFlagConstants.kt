@file:JvmName("FeatureFlagKt")

package de.daldaro.core.shared.featureflags

/**
 * Prefix of feature flag properties.
 */
const val FEATURE_FLAG_PROPERTY_PREFIX = "\$feature/"
