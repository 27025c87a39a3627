/*
 * Marks properties; SOURCE retention keeps it out of compiled classes, so only source-level
 * tooling sees it.
 */
package de.daldaro.flutterkmp.annotation

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

@Target(AnnotationTarget.PROPERTY)
@Retention(AnnotationRetention.SOURCE)
annotation class FlutterFlow
