/*
 * Holds a plural resource, the quantity that selects its form, and positional format arguments.
 * Both resolve paths pass a copy of the arguments through a resolver and spread the result into
 * the plural lookup. Equality and hashing cover all three fields and compare the array by content.
 */
package de.daldaro.core.mobile.ui.uitext

import androidx.compose.runtime.Composable
import org.jetbrains.compose.resources.PluralStringResource
import org.jetbrains.compose.resources.getPluralString
import org.jetbrains.compose.resources.pluralStringResource

public class ResourcePluralFormatted(
  public val resource: PluralStringResource,
  public val quantity: Int,
  vararg public val formatArgs: Any,
) : UiText {
  @Composable
  override fun resolve(): String {
    // Copying keeps the stored formatArgs unchanged by anything the resolver does to its input
    // array.
    val resolved = formatArgs.copyOf().resolveUiTextFormatArgs()
    return pluralStringResource(resource, quantity, *resolved)
  }

  override suspend fun resolveAsync(): String {
    val resolved = formatArgs.copyOf().resolveUiTextFormatArgsAsync()
    return getPluralString(resource, quantity, *resolved)
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ResourcePluralFormatted) return false
    if (quantity != other.quantity) return false
    if (resource != other.resource) return false
    if (!formatArgs.contentEquals(other.formatArgs)) return false
    return true
  }

  override fun hashCode(): Int {
    // For example, quantity 2 with resource hash h and argument hash a gives 31*(31*2+h)+a.
    var result = quantity
    result = 31 * result + resource.hashCode()
    result = 31 * result + formatArgs.contentHashCode()
    return result
  }

  override fun toString(): String = "ResourcePluralFormatted(resource=$resource, quantity=$quantity, formatArgs=${formatArgs.contentToString()})"
}
