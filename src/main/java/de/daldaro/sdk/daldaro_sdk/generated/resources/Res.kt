/*
 * Res is the root that resource extension properties hang from, and its functions turn a path
 * relative to this package's resource folder into a URI or into the file's bytes.
 */
@file:OptIn(InternalResourceApi::class)

package de.daldaro.sdk.daldaro_sdk.generated.resources

import java.net.URISyntaxException
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.getResourceUri
import org.jetbrains.compose.resources.readResourceBytes

public object Res {
  /**
   * These nested objects only serve as receivers for extension properties such as
   * Res.drawable.daldaro_logo.
   */
  public object drawable
  public object string
  public object font
  public object array
  public object plurals

  @Throws(URISyntaxException::class)
  public fun getUri(path: String): String = getResourceUri(
      "composeResources/de.daldaro.sdk.daldaro_sdk.generated.resources/$path"
  )

  /**
   * Suspends while readResourceBytes loads the file; for example "drawable/daldaro_logo.png"
   * returns the logo's bytes.
   */
  public suspend fun readBytes(path: String): ByteArray =
      readResourceBytes("composeResources/de.daldaro.sdk.daldaro_sdk.generated.resources/$path")
}
