package de.daldaro.core.mobile.inspection.catalogs

private const val endpointServiceUrl = "https://endpoint.ml.api.example"
