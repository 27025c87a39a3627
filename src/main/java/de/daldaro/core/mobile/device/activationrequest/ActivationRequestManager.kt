package de.daldaro.core.mobile.device.activationrequest

private const val PERSISTENT_CONFIG_DEVICE_ACTIVATION_REQUEST_STATE_KEY = "de.daldaro.core.device.activationrequest.device-activation-request-state"
