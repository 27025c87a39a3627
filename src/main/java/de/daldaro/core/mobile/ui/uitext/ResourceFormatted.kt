/*
 * Wraps a string resource and its positional format arguments as UiText. It resolves either in
 * composition through stringResource or from a coroutine through getString. Equality and hashing
 * compare the arguments by content.
 */
package de.daldaro.core.mobile.ui.uitext

import androidx.compose.runtime.Composable
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.getString
import org.jetbrains.compose.resources.stringResource

public class ResourceFormatted(
  public val resource: StringResource,
  vararg public val formatArgs: Any,
) : UiText {
  @Composable
  override fun resolve(): String {
    // The resolver gets a fresh copy, so nothing it does to that array can alter the stored
    // formatArgs that equals and hashCode read.
    val resolved = formatArgs.copyOf().resolveUiTextFormatArgs()
    return stringResource(resource, *resolved)
  }

  override suspend fun resolveAsync(): String {
    val resolved = formatArgs.copyOf().resolveUiTextFormatArgsAsync()
    return getString(resource, *resolved)
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ResourceFormatted) return false
    if (resource != other.resource) return false
    // Arrays compare by identity by default, so contentEquals is needed for equal arguments to
    // match.
    if (!formatArgs.contentEquals(other.formatArgs)) return false
    return true
  }

  override fun hashCode(): Int {
    var result = resource.hashCode()
    result = 31 * result + formatArgs.contentHashCode()
    return result
  }

  override fun toString(): String = "ResourceFormatted(resource=$resource, formatArgs=${formatArgs.contentToString()})"
}
