@file:OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)

package de.daldaro.core.mobile.generated.resources

internal object Res {
  /**
   * Paths are relative to the same prefix the MD constants hold.
   */
  fun getUri(path: String): String = org.jetbrains.compose.resources.getResourceUri("composeResources/de.daldaro.core.mobile.generated.resources/$path")

  suspend fun readBytes(path: String): ByteArray = org.jetbrains.compose.resources.readResourceBytes("composeResources/de.daldaro.core.mobile.generated.resources/$path")

  /**
   * Empty namespaces that extension properties attach to.
   */
  object array
  object drawable
  object font
  object plurals
  object string
}
