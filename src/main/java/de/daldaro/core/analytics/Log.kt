/*
 * Holds one row of the log table; every column is a non-null string.
 */
package de.daldaro.core.analytics

public data class Log(
  public val id: String,
  public val timestamp: String,
  public val logType: String,
  public val keys: String,
  public val `values`: String,
)
