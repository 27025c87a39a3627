package de.daldaro.sdk.hospital.ui

/**
 * Internal layout specifications for groups,
 * e.g. [StaggeredGridLayoutSpecs] which provides the actual grid cells.
 */
sealed interface InternalGroupLayoutSpecs
