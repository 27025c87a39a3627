package de.daldaro.core.mobile.data.form

/**
 * Private to this file, so other files in the package cannot read it.
 */
private const val ENDPOINT_SERVICE_URL = "https://endpoint.ml.api.example"
