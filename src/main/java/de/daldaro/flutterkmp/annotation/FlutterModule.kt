/*
 * Marks classes and requires a name; SOURCE retention keeps it out of compiled classes.
 */
package de.daldaro.flutterkmp.annotation

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.SOURCE)
annotation class FlutterModule(val name: String)
