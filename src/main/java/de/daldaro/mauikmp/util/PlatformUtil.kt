/*
 * Returns a new random version 4 UUID in its standard hyphenated string form.
 */
package de.daldaro.mauikmp.util

import java.util.UUID

fun uuid() = UUID.randomUUID().toString()
