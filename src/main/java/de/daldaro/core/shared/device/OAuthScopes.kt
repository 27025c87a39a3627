/*
 * Holds the OAuth scope strings as compile-time constants visible only inside this module. Each
 * value has the form "<service host>/<action>:<resource>", and the group comments sort them by the
 * service they reach.
 */
package de.daldaro.core.shared.device

/**
 * OAuth scopes used for device-to-service authentication.
 */
internal object OAuthScopes {
    /**
     * The four scopes from here down all go to the device-registration host and differ only in
     * their action and resource, so a token for heartbeats gives no access to metadata, properties
     * or intercom JWTs.
     */
    const val DEVICE_METADATA_WRITE = "device-registration.api.daldaro.de/write:device-metadata"
    const val DEVICE_HEARTBEATS_WRITE = "device-registration.api.daldaro.de/write:device-heartbeats"
    const val DEVICE_PROPERTIES_READ = "device-registration.api.daldaro.de/read:device-properties"
    const val DEVICE_INTERCOM_JWT_READ = "device-registration.api.daldaro.de/read:device-intercom-jwt"

    // Senior care (user profiles)
    const val SENIOR_CARE_USERS_READ = "senior-care.api.daldaro.de/read:device-users"
    /**
     * Write and delete share the device-users resource with the read scope above, so each action
     * must be granted on its own.
     */
    const val SENIOR_CARE_USERS_WRITE = "senior-care.api.daldaro.de/write:device-users"
    const val SENIOR_CARE_USERS_DELETE = "senior-care.api.daldaro.de/delete:device-users"

    // Inference
    const val INFERENCES_RUN = "inference.ml.api.daldaro.de/run:inferences"

    // Inference models
    const val MODELS_READ = "modelprovider.api.daldaro.de/read:models"

    // Recordings
    const val RECORDINGS_UPLOAD = "recording.ml.api.daldaro.de/upload:recordings"
    /**
     * This scope and the five below share the endpoint.ml host and the upload action and differ
     * only in resource, while RECORDINGS_UPLOAD above sits on a different host and is granted
     * separately.
     */
    const val NAME_RECORDINGS_UPLOAD = "endpoint.ml.api.daldaro.de/upload:name-recordings"
    const val GENERIC_RECORDINGS_UPLOAD = "endpoint.ml.api.daldaro.de/upload:generic-recordings"
    const val AGENT_DATA_UPLOAD = "endpoint.ml.api.daldaro.de/upload:agent-data"
    const val AD_HOC_MEASURES_UPLOAD = "endpoint.ml.api.daldaro.de/upload:ad-hoc-measures"
    const val RAW_FORM_ENTRIES_UPLOAD = "endpoint.ml.api.daldaro.de/upload:raw-form-entries"
    const val TEMP_US_LAUNCH_RECORDINGS_UPLOAD = "endpoint.ml.api.daldaro.de/upload:temp-us-launch-recordings"

    // Contracts
    const val CONTRACTS_READ = "permission.api.daldaro.de/read:device-contracts"
    /**
     * Reading and uploading device contracts are separate scopes on the same permission host.
     */
    const val CONTRACTS_UPLOAD = "permission.api.daldaro.de/upload:device-contracts"

    // Conversation consents
    const val CONVERSATION_CONSENTS_UPLOAD = "permission.api.daldaro.de/upload:device-conversation-consents"

    // Analytics
    const val ANALYTICS_PUSH = "analytics.api.daldaro.de/push:analytics"

    // Catalogs
    const val TIC_CATALOGS_READ = "endpoint.ml.api.daldaro.de/read:tic-catalogs"

    // OTel Collector device log export
    const val OTEL_LOGS_WRITE = "device-otel-collector.api.daldaro.de/write:logs"

    // OTel Collector device metric export
    const val OTEL_METRICS_WRITE = "device-otel-collector.api.daldaro.de/write:metrics"

    // OTel Collector device trace export
    const val OTEL_TRACES_WRITE = "device-otel-collector.api.daldaro.de/write:traces"
}
