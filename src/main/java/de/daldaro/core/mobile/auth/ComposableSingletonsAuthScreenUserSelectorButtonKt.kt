/*
 * Holds the user selector button's composable blocks: one animated-content block that shows an
 * italic hint only for a true target state, and three previews of AuthScreenUserSelectorButton.
 * The previews cover a named user, a null name, and a named user with the second argument set to
 * true.
 */
package de.daldaro.core.mobile.auth

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontStyle

import de.daldaro.core.mobile.generated.resources.Res
import de.daldaro.core.mobile.generated.resources.auth_screen_not_you
import de.daldaro.core.mobile.ui.typography.BodySmall
import de.daldaro.core.mobile.ui.uitext.toUiText

// Composable lambdas of the user selector button and its previews.
public object ComposableSingletonsAuthScreenUserSelectorButtonKt {
  /**
   * For a false targetState the block emits nothing, so that state of the animated content has an
   * empty slot.
   */
  internal val `lambda$1803036298`: @Composable AnimatedContentScope.(Boolean) -> Unit = @Composable { targetState ->
    if (targetState) {
      BodySmall(
        Res.string.auth_screen_not_you.toUiText(),
        fontStyle = FontStyle.Italic
      )
    }
  }

  internal val `lambda$-65119900`: @Composable () -> Unit = @Composable {
    AuthScreenUserSelectorButton("John Doe", false, {})
  }

  internal val `lambda$-262622673`: @Composable () -> Unit = @Composable {
    AuthScreenUserSelectorButton(null, false, {})
  }

  internal val `lambda$-1951996519`: @Composable () -> Unit = @Composable {
    AuthScreenUserSelectorButton("John Doe", true, {})
  }
}
