package de.daldaro.core.mobile.permission

/**
 * Number of bytes read per read call.
 */
private const val CHUNK_SIZE_FOR_READING_FILE = 4096

/**
 * Base URL of the permission service
 */
private const val SERVICE_BASE_URL = "https://permission.api.example"
