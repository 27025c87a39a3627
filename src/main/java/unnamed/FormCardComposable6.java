/*
 * Bundles the arguments of one of three composable calls so they can be replayed later as a
 * Function2 of Composer and change mask. Kinds 0 and 1 render a note form card for the hospital
 * and the senior-care form models, and any other kind renders an item through
 * ShortNavigationBarKt.c. Several fields are typed Object and are cast back in invoke, so the kind
 * must agree with what the constructor stored, or invoke throws ClassCastException.
 */
package unnamed;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.material3.NavigationItemColors;
import androidx.compose.material3.ShortNavigationBarKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import de.daldaro.core.mobile.ui.hospital.speechui.formcards.NoteFormCardKt;
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalForm;
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalFormConfig;
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalNamingConfig;
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm;
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormConfig;
import de.daldaro.core.shared.seniorcare.SeniorCareNamingConfig;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FormCardComposable6 implements Function2 {
  public final int kind;
  /**
   * Holds the note form in kinds 0 and 1 and the first composable slot in the navigation branch;
   * second likewise holds either the note config or the second slot.
   */
  public final Object first;
  public final Object second;
  public final int index;
  /**
   * Holds a Function1 for the form cards but a NavigationItemColors for the navigation branch;
   * namingConfig likewise holds a MutableInteractionSource in that branch.
   */
  public final Object callback;
  public final Function0 action;
  public final boolean enabled;
  public final Object namingConfig;
  public final boolean selected;
  public final Modifier modifier;
  public final int styleFlags;
  public final int extraFlags;

  /**
   * Fixes kind to 2 so invoke takes the default branch, and stores the colors and interaction
   * source in callback and namingConfig to match the casts made there.
   */
  public FormCardComposable6(boolean enabled, Function0 action, Function2 first, Function2 second, Modifier modifier,
      boolean selected, int index, NavigationItemColors callback, MutableInteractionSource namingConfig,
      int styleFlags, int extraFlags) {
    this.kind = 2;
    this.enabled = enabled;
    this.action = action;
    this.first = first;
    this.second = second;
    this.modifier = modifier;
    this.selected = selected;
    this.index = index;
    this.callback = callback;
    this.namingConfig = namingConfig;
    this.styleFlags = styleFlags;
    this.extraFlags = extraFlags;
  }

  @Override
  public final Object invoke(Object o, Object o1) {
    // Each branch casts the shared fields back to the types its target expects and forwards the
    // same index, action, enabled, selected, modifier and both flag ints, but in that target's own
    // parameter order.
    switch(this.kind) {
      case 0: {
        HospitalForm.NoteForm noteForm = (HospitalForm.NoteForm) this.first;
        HospitalFormConfig.Note note = (HospitalFormConfig.Note) this.second;
        Function1 callback = (Function1) this.callback;
        HospitalNamingConfig namingConfig = (HospitalNamingConfig) this.namingConfig;
        Composer $composer = (Composer) o;
        int $changed = (Integer) o1;
        return NoteFormCardKt.d(noteForm, note, this.index, callback, this.action, this.enabled, namingConfig, this.selected, this.modifier, this.styleFlags, this.extraFlags, $composer, $changed);
      }
      case 1: {
        SeniorCareForm.NoteForm noteForm = (SeniorCareForm.NoteForm) this.first;
        SeniorCareFormConfig.Note note = (SeniorCareFormConfig.Note) this.second;
        Function1 callback = (Function1) this.callback;
        SeniorCareNamingConfig namingConfig = (SeniorCareNamingConfig) this.namingConfig;
        Composer $composer = (Composer) o;
        int $changed = (Integer) o1;
        return de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.NoteFormCardKt.invokeNoteFormCard(noteForm, note, this.index, callback, this.action, this.enabled, namingConfig, this.selected, this.modifier, this.styleFlags, this.extraFlags, $composer, $changed);
      }
      default: {
        Function2 first = (Function2) this.first;
        Function2 second = (Function2) this.second;
        NavigationItemColors colors = (NavigationItemColors) this.callback;
        MutableInteractionSource interactionSource = (MutableInteractionSource) this.namingConfig;
        Composer $composer = (Composer) o;
        int $changed = (Integer) o1;
        return ShortNavigationBarKt.c(this.enabled, this.action, first, second, this.modifier, this.selected, this.index, colors, interactionSource, this.styleFlags, this.extraFlags, $composer, $changed);
      }
    }
  }

  /**
   * Meant for kinds 0 and 1; any other kind reaches the default branch, where the Function1 in
   * callback cannot be cast to NavigationItemColors.
   */
  public FormCardComposable6(Object first, Object second, int index, Function1 callback, Function0 action,
      boolean enabled, Object namingConfig, boolean selected, Modifier modifier, int styleFlags,
      int extraFlags, int kind) {
    this.kind = kind;
    this.first = first;
    this.second = second;
    this.index = index;
    this.callback = callback;
    this.action = action;
    this.enabled = enabled;
    this.namingConfig = namingConfig;
    this.selected = selected;
    this.modifier = modifier;
    this.styleFlags = styleFlags;
    this.extraFlags = extraFlags;
  }
}
