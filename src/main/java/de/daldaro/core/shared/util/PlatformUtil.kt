package de.daldaro.core.shared.util

import unnamed.PathAndStringHelpers

/**
 * @return UUID as a string
 */
fun uuid(): String = PathAndStringHelpers.randomUuid()
