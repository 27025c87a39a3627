/*
 * Limits analytics metadata to strings, numbers and booleans, each wrapped in an inline class. The
 * of overloads pick the wrapper from the argument's static type, and value exposes the raw value.
 */
package de.daldaro.core.shared.analytics

import kotlin.jvm.JvmInline

public sealed interface KtorAnalyticsValue {

  public val value: Any

  @JvmInline
  value class String(override val value: kotlin.String) : KtorAnalyticsValue

  @JvmInline
  value class Number(override val value: kotlin.Number) : KtorAnalyticsValue

  @JvmInline
  value class Boolean(override val value: kotlin.Boolean) : KtorAnalyticsValue

  public companion object {
    public fun of(value: kotlin.String): String = String(value)
    public fun of(value: kotlin.Number): Number = Number(value)
    public fun of(value: kotlin.Boolean): Boolean = Boolean(value)
  }
}
