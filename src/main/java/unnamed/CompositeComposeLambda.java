/*
 * One Function2 class serves four different composable calls, and each call has its own
 * constructor. Every constructor stores its arguments in the untyped slots first to ninth, plus
 * callback, modifier and three int fields. Each constructor also writes a fixed type: 0 for the
 * area selection modal, 1 for the date input, 2 for the measure form card done content and 3 for
 * the nav host. invoke switches on type, casts each slot back to what that constructor stored, and
 * forwards the values together with the Composer and the unboxed int it receives. Slot order
 * differs between constructors, so each case's casts must match the assignments of its own
 * constructor.
 */
package unnamed;

import androidx.compose.material3.DateInputKt;
import androidx.compose.material3.DateInputValidator;
import androidx.compose.material3.DatePickerColors;
import androidx.compose.material3.internal.CalendarModel;
import androidx.compose.material3.internal.DateInputFormat;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.navigation.NavHostController;
import androidx.navigation.compose.NavHostKt;

import de.daldaro.core.mobile.ui.areaselector.AreaSelectionModalContentKt;
import de.daldaro.core.mobile.ui.hospital.speechui.HospitalSpeechUiCallbacks;
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.measure.MeasureFormCardDoneContentKt;
import de.daldaro.core.mobile.ui.uitext.UiText;
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalForm;
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalFormConfig;
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalNamingConfig;
import de.daldaro.core.shared.forms.hospital.datamodel.MeasureConfig;

import java.util.List;
import java.util.Locale;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.datetime.LocalDateTime;

public final class CompositeComposeLambda implements Function2 {
  /**
   * Untyped slots shared by all four variants, and their meaning depends on type. For example,
   * first is a Long for type 1 but a NavHostController for type 3.
   */
  public final Object first;

  public final Object second;

  public final Object third;

  public final Object fourth;

  public final Object fifth;

  public final Object sixth;

  public final Object seventh;

  public final Object eighth;

  public final Object ninth;

  /**
   * The one Function1 that every variant supplies. In type 3 it is the first of six Function1
   * arguments, and the other five go into fifth through ninth.
   */
  public final Function1 callback;

  public final Modifier modifier;

  /**
   * The three ints are passed through unchanged, in this order, just before the composer and the
   * invoke integer. For type 1, flags comes from the int between the second Function2 and the
   * validator, not from the trailing pair.
   */
  public final int flags;

  public final int changedFlags;

  public final int defaultFlags;

  public final int type;

  /**
   * Type 1 variant. Slots are filled in parameter order except the Modifier, which goes to its own
   * field. The Locale ends up in seventh and the FocusRequester in ninth.
   */
  public CompositeComposeLambda(
      Modifier modifier,
      Long dateMillis,
      Function1 function1,
      CalendarModel calendarModel,
      Function2 function2,
      Function2 function22,
      int flags,
      DateInputValidator dateInputValidator,
      DateInputFormat dateInputFormat,
      Locale locale,
      DatePickerColors datePickerColors,
      FocusRequester focusRequester,
      int changedFlags,
      int defaultFlags) {
    this.type = 1;
    this.modifier = modifier;
    this.first = dateMillis;
    this.callback = function1;
    this.second = calendarModel;
    this.third = function2;
    this.fourth = function22;
    this.flags = flags;
    this.fifth = dateInputValidator;
    this.sixth = dateInputFormat;
    this.seventh = locale;
    this.eighth = datePickerColors;
    this.ninth = focusRequester;
    this.changedFlags = changedFlags;
    this.defaultFlags = defaultFlags;
  }

  /**
   * Type 0 variant: three lists, the callback, the modifier, a Function0 in fourth, and five
   * UiText values in fifth through ninth.
   */
  public CompositeComposeLambda(List list, List list2, List list3, Function1 function1, Modifier modifier, Function0 function0,
      UiText uiText, UiText uiText2, UiText uiText3, UiText uiText4, UiText uiText5, int i, int i2, int i3) {
    this.type = 0;
    this.first = list;
    this.second = list2;
    this.third = list3;
    this.callback = function1;
    this.modifier = modifier;
    this.fourth = function0;
    this.fifth = uiText;
    this.sixth = uiText2;
    this.seventh = uiText3;
    this.eighth = uiText4;
    this.ninth = uiText5;
    this.flags = i;
    this.changedFlags = i2;
    this.defaultFlags = i3;
  }

  /**
   * Type 2 variant. The List goes into first while the form objects start at second, and the
   * LocalDateTime goes into ninth after eventId in eighth. That is why case 2 reads first between
   * eighth and ninth.
   */
  public CompositeComposeLambda(HospitalForm.MeasureGroupForm measureGroupForm, HospitalForm.MeasureGroupForm.MeasureForm.Done done, HospitalNamingConfig hospitalNamingConfig, MeasureConfig measureConfig, HospitalSpeechUiCallbacks hospitalSpeechUiCallbacks, HospitalFormConfig hospitalFormConfig, String eventId, List list, LocalDateTime localDateTime, Function1 function1, Modifier modifier, int i, int i2, int i3) {
    this.type = 2;
    this.second = measureGroupForm;
    this.third = done;
    this.fourth = hospitalNamingConfig;
    this.fifth = measureConfig;
    this.sixth = hospitalSpeechUiCallbacks;
    this.seventh = hospitalFormConfig;
    this.eighth = eventId;
    this.first = list;
    this.ninth = localDateTime;
    this.callback = function1;
    this.modifier = modifier;
    this.flags = i;
    this.changedFlags = i2;
    this.defaultFlags = i3;
  }

  /**
   * Type 3 variant. The two Strings go into second and fourth, with the Alignment between them in
   * third.
   */
  public CompositeComposeLambda(NavHostController navHostController, String str, Modifier modifier, Alignment alignment, String str2, Function1 function1, Function1 function12, Function1 function13, Function1 function14, Function1 function15, Function1 function16, int i, int i2, int i3) {
    this.type = 3;
    this.first = navHostController;
    this.second = str;
    this.modifier = modifier;
    this.third = alignment;
    this.fourth = str2;
    this.callback = function1;
    this.fifth = function12;
    this.sixth = function13;
    this.seventh = function14;
    this.eighth = function15;
    this.ninth = function16;
    this.flags = i;
    this.changedFlags = i2;
    this.defaultFlags = i3;
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {

    // Cases 0 to 2 return directly. Every constructor writes 0, 1, 2 or 3, so the only value that
    // reaches the final call is 3.
    switch (this.type) {
      case 0:
        return AreaSelectionModalContentKt.invokeAreaSelectionModalContent((List) this.first, (List) this.second, (List) this.third, this.callback, this.modifier, (Function0) this.fourth, (UiText) this.fifth, (UiText) this.sixth, (UiText) this.seventh, (UiText) this.eighth, (UiText) this.ninth, this.flags, this.changedFlags, this.defaultFlags, (Composer) obj, ((Integer) obj2).intValue());
      case 1:
        // The argument order here matches the type 1 constructor's parameter order exactly, with
        // the composer and int appended.
        return DateInputKt.j(this.modifier, (Long) this.first, this.callback, (CalendarModel) this.second, (Function2) this.third, (Function2) this.fourth, this.flags, (DateInputValidator) this.fifth, (DateInputFormat) this.sixth, (Locale) this.seventh, (DatePickerColors) this.eighth, (FocusRequester) this.ninth, this.changedFlags, this.defaultFlags, (Composer) obj, ((Integer) obj2).intValue());
      case 2:
        return MeasureFormCardDoneContentKt.invokeMeasureFormCardDoneContent((HospitalForm.MeasureGroupForm) this.second, (HospitalForm.MeasureGroupForm.MeasureForm.Done) this.third, (HospitalNamingConfig) this.fourth, (MeasureConfig) this.fifth, (HospitalSpeechUiCallbacks) this.sixth, (HospitalFormConfig) this.seventh, (String) this.eighth, (List) this.first, (LocalDateTime) this.ninth, this.callback, this.modifier, this.flags, this.changedFlags, this.defaultFlags, (Composer) obj, ((Integer) obj2).intValue());
    }
    // Reached only for type 3. The five extra Function1 values come back from fifth through ninth
    // in their original order.
    return NavHostKt.n(
        (NavHostController) this.first,
        (String) this.second,
        this.modifier,
        (Alignment) this.third,
        (String) this.fourth,
        this.callback,
        (Function1) this.fifth,
        (Function1) this.sixth,
        (Function1) this.seventh,
        (Function1) this.eighth,
        (Function1) this.ninth,
        this.flags,
        this.changedFlags,
        this.defaultFlags,
        (Composer) obj,
        ((Integer) obj2).intValue());
  }
}
