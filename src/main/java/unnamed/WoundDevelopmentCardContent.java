/*
 * Captures a wound development form, a last name, a timestamp and an expanded state, and when
 * invoked passes them with the Composer and change flags to one of two WoundDevelopmentFormCardKt
 * functions. The selector fixed at construction chooses the editor content for 0 and the summary
 * content for any other value.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.wound.WoundDevelopmentFormCardKt;
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm;

import kotlin.jvm.functions.Function2;

import kotlinx.datetime.LocalDateTime;

public final class WoundDevelopmentCardContent
    implements kotlin.jvm.functions.Function2 {
  public final int selector;
  public final SeniorCareForm.WoundDevelopmentForm model;
  public final String lastName;
  public final LocalDateTime timestamp;
  public final MutableState expanded$delegate;

  public WoundDevelopmentCardContent(SeniorCareForm.WoundDevelopmentForm model, String lastName,
      LocalDateTime timestamp, MutableState expanded$delegate, int selector) {
    this.selector = selector;
    this.model = model;
    this.lastName = lastName;
    this.timestamp = timestamp;
    this.expanded$delegate = expanded$delegate;
  }

  @Override
  public final Object invoke(Object config, Object modifier) {
    switch (this.selector) {
      case 0:
        {
          Composer composer = (Composer) config;
          // A null second argument throws NullPointerException when unboxed to int, and a first
          // argument that is not a Composer fails the cast.
          int changed = (Integer) modifier;
          return WoundDevelopmentFormCardKt.previewEditorContent(
              this.model, this.lastName, this.timestamp, this.expanded$delegate, composer, changed);
        }
      default:
        {
          Composer composer = (Composer) config;
          int changed = (Integer) modifier;
          return WoundDevelopmentFormCardKt.previewSummaryContent(
              this.model, this.lastName, this.timestamp, this.expanded$delegate, composer, changed);
        }
    }
  }
}
