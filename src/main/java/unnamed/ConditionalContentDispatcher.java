/*
 * Bundles one captured boolean with an index into a three-argument function and forwards the
 * boolean, as the first argument, to one of five targets. Index 0 is an HTTP retry predicate fed a
 * retry context, the request and the thrown cause. The other variants are composable bodies that
 * receive a layout or interaction scope, the Composer and the changed flags.
 */
package unnamed;

import androidx.compose.foundation.interaction.InteractionSource;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;

import de.daldaro.core.mobile.deviceregistration.manualregistration.ManualRegistrationContentKt;
import de.daldaro.core.mobile.settings.subscreens.models.ModelsContentKt;
import de.daldaro.core.mobile.speech.editor.SpeechTextEditorKt;
import de.daldaro.core.mobile.ui.speechui.views.SpeechUiResultButtonsKt;

import io.ktor.client.plugins.HttpRequestRetryConfig;
import io.ktor.client.plugins.HttpRetryShouldRetryContext;
import io.ktor.client.request.HttpRequestBuilder;

import kotlin.jvm.functions.Function3;

// Three-argument lambdas that capture a single boolean, selected by index
public final class ConditionalContentDispatcher implements Function3
{
  public final int index;
  /**
   * Fixed at construction and passed ahead of the three call arguments to every target.
   */
  public final boolean condition;

  @Override
  public final Object invoke(final Object arg1, final Object arg2, final Object arg3)
  {
    // Index 4 and any value other than 0 to 3 take the default branch.
    switch (index)
    {
      case 0:
      {
        final HttpRetryShouldRetryContext retryContext = (HttpRetryShouldRetryContext)arg1;
        final HttpRequestBuilder request = (HttpRequestBuilder)arg2;
        final Throwable cause = (Throwable)arg3;
        return HttpRequestRetryConfig.e(condition, retryContext, request, cause);
      }
      case 1:
      {
        final RowScope rowScope = (RowScope)arg1;
        // In the composable variants the Composer arrives as arg2 and the flags Integer as arg3,
        // one position later than in two-argument content lambdas.
        final Composer composer = (Composer)arg2;
        final int bitmask = ((Integer)arg3).intValue();
        return ManualRegistrationContentKt.d(condition, rowScope, composer, bitmask);
      }
      case 2:
      {
        final RowScope rowScope = (RowScope)arg1;
        final Composer composer = (Composer)arg2;
        final int bitmask = ((Integer)arg3).intValue();
        return ModelsContentKt.c(condition, rowScope, composer, bitmask);
      }
      case 3:
      {
        final BoxScope boxScope = (BoxScope)arg1;
        final Composer composer = (Composer)arg2;
        final int bitmask = ((Integer)arg3).intValue();
        return SpeechTextEditorKt.F(condition, boxScope, composer, bitmask);
      }
      default:
      {
        // The default expects an InteractionSource rather than a scope in arg1; a RowScope or
        // BoxScope here would throw ClassCastException.
        final InteractionSource interactionSource = (InteractionSource)arg1;
        final Composer composer = (Composer)arg2;
        final int bitmask = ((Integer)arg3).intValue();
        return SpeechUiResultButtonsKt.k(condition, interactionSource, composer, bitmask);
      }
    }
  }

  public ConditionalContentDispatcher(final boolean condition, final int index)
  {
    this.index = index;
    this.condition = condition;
  }
}
