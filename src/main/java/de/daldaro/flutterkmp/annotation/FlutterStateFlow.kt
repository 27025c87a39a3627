package de.daldaro.flutterkmp.annotation

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

/**
 * Annotate [StateFlow]s or functions returning [StateFlow]s with this annotation to observe them
 * in Dart
 */
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.PROPERTY, AnnotationTarget.FUNCTION)
annotation class FlutterStateFlow
