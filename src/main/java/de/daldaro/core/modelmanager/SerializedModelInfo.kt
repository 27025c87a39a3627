/*
 * Immutable row holding a model's name, version and files string.
 */
package de.daldaro.core.modelmanager

public data class SerializedModelInfo(
  public val name: String,
  public val version: String,
  public val files: String,
)
