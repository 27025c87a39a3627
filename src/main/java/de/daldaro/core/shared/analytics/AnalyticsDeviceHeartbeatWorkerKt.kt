/*
 * Declares the device heartbeat key as a top-level string constant.
 */
@file:JvmName("AnalyticsDeviceHeartbeatWorkerKt")

package de.daldaro.core.shared.analytics

const val ANALYTICS_DEVICE_HEARTH_BEAT = "de.daldaro.core.analyticsDeviceHeartbeat"
