/*
 * Marks functions; SOURCE retention drops it at compile time, so reflection cannot read it.
 */
package de.daldaro.flutterkmp.annotation

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.FUNCTION)
annotation class FlutterMethod
