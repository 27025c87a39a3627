/*
 * Res groups this module's Compose resources into empty kind objects; both helpers prefix a
 * relative path with the module's composeResources folder before passing it to the Compose
 * resource loader.
 */
package de.daldaro.app.seniorcare.forms.ui.generated.resources

import java.net.URISyntaxException
import org.jetbrains.compose.resources.getResourceUri
import org.jetbrains.compose.resources.readResourceBytes

@OptIn(org.jetbrains.compose.resources.InternalResourceApi::class)
internal object Res {
  public object drawable

  public object string

  public object plurals

  public object array

  public object font

  /**
   * Declared to throw URISyntaxException when the prefixed path cannot form a valid URI.
   */
  @Throws(URISyntaxException::class)
  public fun getUri(path: String): String =
      getResourceUri("composeResources/de.daldaro.app.seniorcare.forms.ui.generated.resources/$path")

  /**
   * @return byte array with contents of the resource at [path]
   */
  public suspend fun readBytes(path: String): ByteArray =
      readResourceBytes("composeResources/de.daldaro.app.seniorcare.forms.ui.generated.resources/$path")
}
