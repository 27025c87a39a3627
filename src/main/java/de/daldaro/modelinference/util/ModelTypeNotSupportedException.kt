/*
 * Rejects a model type, naming both the given type and the only accepted one.
 */
package de.daldaro.modelinference.util

internal class ModelTypeNotSupportedException(
  modelType: String,
  expectedModelType: String,
) : IllegalArgumentException("Model type $modelType is not supported. Only $expectedModelType is supported.")
