/*
 * Defines the SDK's OAuth client IDs and its scope strings. Each scope pairs an API host with an
 * action such as read, write, upload, push or run.
 */
package de.daldaro.sdk.device

/**
 * Holds the same client-ID literal that SdkDeviceManagerImpl passes directly, so the two must be
 * changed together.
 */
private const val sdkSelfRegistrationOAuthClientId = "YOUR_SELF_REGISTRATION_CLIENT_ID"

const val sdkOAuthClientId = "YOUR_SDK_CLIENT_ID"

/**
 * The entries are grouped by API host, and each one names the host followed by an action:resource
 * pair after the slash.
 */
val SCOPES: List<String> =
  listOf(
    "device-registration.api.daldaro.de/read:device-properties",
    "device-registration.api.daldaro.de/write:device-heartbeats",
    "device-registration.api.daldaro.de/write:device-metadata",
    "device-registration.api.daldaro.de/read:device-intercom-jwt",
    "modelprovider.api.daldaro.de/read:models",
    "analytics.api.daldaro.de/push:analytics",
    "recording.ml.api.daldaro.de/upload:recordings",
    "endpoint.ml.api.daldaro.de/upload:generic-recordings",
    "endpoint.ml.api.daldaro.de/upload:name-recordings",
    "endpoint.ml.api.daldaro.de/upload:raw-form-entries",
    "endpoint.ml.api.daldaro.de/read:tic-catalogs",
    "inference.ml.api.daldaro.de/run:inferences",
    "permission.api.daldaro.de/read:device-contracts",
    "permission.api.daldaro.de/upload:device-contracts",
    "permission.api.daldaro.de/upload:device-conversation-consents",
    "device-otel-collector.api.daldaro.de/write:traces",
    "device-otel-collector.api.daldaro.de/write:logs",
    "device-otel-collector.api.daldaro.de/write:metrics",
  )
