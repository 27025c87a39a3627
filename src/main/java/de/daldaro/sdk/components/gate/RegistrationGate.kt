/*
 * Chains two Gates so that the caller's content sits inside both. The outer gate takes the
 * inverted notActivated flag, and its content is an inner gate that takes the inverted
 * needsReactivation flag. Each gate has its own German title and description, while both share the
 * same modifier and button bar.
 */
package de.daldaro.sdk.components.gate

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun RegistrationGate(
  notActivated: Boolean,
  needsReactivation: Boolean,
  modifier: Modifier = Modifier,
  bar: GateButtonBar? = null,
  content: @Composable () -> Unit,
) = Gate(
  modifier = modifier,
  title = "Diktio wurde noch nicht aktiviert",
  embedded = !notActivated,
  content = {
    Gate(
      modifier = modifier,
      title = "Diktio muss neu aktiviert werden",
      embedded = !needsReactivation,
      buttonBar = bar,
      content = content,
    ) {
      GateDescription(
        explanation = "Deine Spracherkennung ist aktuell pausiert. " +
          "Bitte aktiviere Diktio bei der App mittels deines PINs, " +
          "um weiterhin Spracherkennung nutzen zu können.",
      )
    }
  },
  buttonBar = bar,
) {
  GateDescription(
    explanation = "Um deine Spracherkennung zu aktivieren, benötigst du einen PIN von der Diktio Webseite.<br/>" +
      "<br/>" +
      "Melde dich auf <b>diktio.example</b> an und klicke auf \"Installation\", " +
      "um Schritt für Schritt zu erfahren, was zu tun ist.",
  )
}
