/*
 * Stores the auth screen's composable content blocks as fields of one object, so each block is
 * created once and shared by every caller. Two blocks render screen text: a title for new users
 * and a forgot-PIN label. The rest come in pairs: an inner block builds one
 * AuthScreenViewState.Content and passes it to AuthScreenContentState with a no-op callback, and
 * an outer block hosts that inner block in DaldaroSurface. Each inner block varies a few
 * constructor arguments from one base state, so the previews show the screen side by side under
 * different inputs.
 */
package de.daldaro.core.mobile.auth

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import de.daldaro.core.mobile.generated.resources.Res
import de.daldaro.core.mobile.generated.resources.auth_screen_forgot_pin
import de.daldaro.core.mobile.generated.resources.auth_screen_new_user
import de.daldaro.core.mobile.generated.resources.auth_screen_pin_rate_limited
import de.daldaro.core.mobile.ui.Space
import de.daldaro.core.mobile.ui.colors.daldaroColors
import de.daldaro.core.mobile.ui.components.DaldaroSurface
import de.daldaro.core.mobile.ui.typography.TitleSmall
import de.daldaro.core.mobile.ui.uitext.toUiText

// Composable lambdas of the auth screen content and its previews; each preview pair is
// an outer surface lambda that hosts an inner lambda rendering one preview state.
public object ComposableSingletonsAuthScreenContentStateKt {
  /**
   * The new-user title takes the UiText directly, in the lower-emphasis color, padded by Space.S12
   * horizontally and Space.S8 vertically.
   */
  internal val `lambda$-3651889`: @Composable () -> Unit = @Composable {
    TitleSmall(
      Res.string.auth_screen_new_user.toUiText(),
      Modifier.padding(horizontal = Space.S12, vertical = Space.S8),
      MaterialTheme.daldaroColors.onSurfaceLowerEmphasis
    )
  }

  /**
   * Typed as a RowScope extension, so it can only serve as a row's content. resolve() turns the
   * UiText into a String because Text takes plain text, unlike TitleSmall above.
   */
  internal val `lambda$-1566564287`: @Composable RowScope.() -> Unit = @Composable {
    Text(
      text = Res.string.auth_screen_forgot_pin.toUiText().resolve(),
      color = MaterialTheme.daldaroColors.onSurfaceLowerEmphasis
    )
  }

  /**
   * Base preview state: the other inner blocks are best read by which positional arguments they
   * change from this one.
   */
  internal val `lambda$994539678`: @Composable () -> Unit = @Composable {
    AuthScreenContentState(
      AuthScreenViewState.Content(
        false,
        "Senior Care GmbH".toUiText(),
        "Altenheim Musterstadt".toUiText(),
        "Max Mustermann",
        null,
        AuthAppUserId("1"),
        true,
        true,
        false,
        2,
        4,
        false,
        false,
        true
      ),
      {}
    )
  }

  /**
   * Each outer lambda draws one preview state inside DaldaroSurface.
   */
  internal val `lambda$-221192348`: @Composable () -> Unit = @Composable {
    DaldaroSurface(content = `lambda$994539678`)
  }

  /**
   * Differs from the base by passing null as the fourth and sixth arguments, which drops both the
   * name and the AuthAppUserId, and true as the ninth.
   */
  internal val `lambda$1047524778`: @Composable () -> Unit = @Composable {
    AuthScreenContentState(
      AuthScreenViewState.Content(
        false,
        "Senior Care GmbH".toUiText(),
        "Altenheim Musterstadt".toUiText(),
        null,
        null,
        null,
        true,
        true,
        true,
        2,
        4,
        false,
        false,
        true
      ),
      {}
    )
  }

  internal val `lambda$283553776`: @Composable () -> Unit = @Composable {
    DaldaroSurface(content = `lambda$1047524778`)
  }

  /**
   * Same as the base state except that the twelfth argument is true.
   */
  internal val `lambda$324997471`: @Composable () -> Unit = @Composable {
    AuthScreenContentState(
      AuthScreenViewState.Content(
        false,
        "Senior Care GmbH".toUiText(),
        "Altenheim Musterstadt".toUiText(),
        "Max Mustermann",
        null,
        AuthAppUserId("1"),
        true,
        true,
        false,
        2,
        4,
        true,
        false,
        true
      ),
      {}
    )
  }

  internal val `lambda$-1303028647`: @Composable () -> Unit = @Composable {
    DaldaroSurface(content = `lambda$324997471`)
  }

  /**
   * Differs from the base in four places: the fifth argument is the rate-limited message formatted
   * with the text 1:23, the ninth is true, the tenth is 0 instead of 2, and the fourteenth is
   * false.
   */
  internal val `lambda$1320949194`: @Composable () -> Unit = @Composable {
    AuthScreenContentState(
      AuthScreenViewState.Content(
        false,
        "Senior Care GmbH".toUiText(),
        "Altenheim Musterstadt".toUiText(),
        "Max Mustermann",
        Res.string.auth_screen_pin_rate_limited.toUiText("1:23"),
        AuthAppUserId("1"),
        true,
        true,
        true,
        0,
        4,
        false,
        false,
        false
      ),
      {}
    )
  }

  internal val `lambda$1927075652`: @Composable () -> Unit = @Composable {
    DaldaroSurface(content = `lambda$1320949194`)
  }

  /**
   * Same as the base state except that the ninth argument is true.
   */
  internal val `lambda$1578613886`: @Composable () -> Unit = @Composable {
    AuthScreenContentState(
      AuthScreenViewState.Content(
        false,
        "Senior Care GmbH".toUiText(),
        "Altenheim Musterstadt".toUiText(),
        "Max Mustermann",
        null,
        AuthAppUserId("1"),
        true,
        true,
        true,
        2,
        4,
        false,
        false,
        true
      ),
      {}
    )
  }

  internal val `lambda$-49412232`: @Composable () -> Unit = @Composable {
    DaldaroSurface(content = `lambda$1578613886`)
  }

  /**
   * Same as the base state except that the eighth argument is false.
   */
  internal val `lambda$1778669716`: @Composable () -> Unit = @Composable {
    AuthScreenContentState(
      AuthScreenViewState.Content(
        false,
        "Senior Care GmbH".toUiText(),
        "Altenheim Musterstadt".toUiText(),
        "Max Mustermann",
        null,
        AuthAppUserId("1"),
        true,
        false,
        false,
        2,
        4,
        false,
        false,
        true
      ),
      {}
    )
  }

  internal val `lambda$23294810`: @Composable () -> Unit = @Composable {
    DaldaroSurface(content = `lambda$1778669716`)
  }
}
