/*
 * Packs up to five captured values and a variant index into one Compose content lambda. On invoke
 * it casts those values to the parameter types of the chosen external composable and calls it with
 * the Composer and the changed flags. The general constructor stores the arguments in order with
 * the index last; a second constructor is dedicated to variant 10 and fixes that index itself.
 * Because the fields are typed Object, a wrongly typed captured value only surfaces as a
 * ClassCastException when invoke runs, not when the lambda is built.
 */
package unnamed;

import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.text.contextmenu.internal.PlatformDefaultTextContextMenuProviders_androidKt;
import androidx.compose.foundation.text.contextmenu.provider.BasicTextContextMenuProvider;
import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.DatePickerColors;
import androidx.compose.material3.DatePickerFormatter;
import androidx.compose.material3.DatePickerKt;
import androidx.compose.material3.DatePickerState;
import androidx.compose.material3.DateRangePickerKt;
import androidx.compose.material3.DateRangePickerState;
import androidx.compose.material3.ListItemKt;
import androidx.compose.material3.MaterialThemeKt;
import androidx.compose.material3.MotionScheme;
import androidx.compose.material3.SearchBarColors;
import androidx.compose.material3.SearchBarKt;
import androidx.compose.material3.SearchBarState;
import androidx.compose.material3.Shapes;
import androidx.compose.material3.TimePickerDialogKt;
import androidx.compose.material3.Typography;
import androidx.compose.material3.internal.CalendarModel;
import androidx.compose.material3.internal.CalendarMonth;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.unit.Dp;

import de.daldaro.core.mobile.forms.inspection.ui.formcards.SpeechUIMode;
import de.daldaro.core.mobile.forms.inspection.ui.formcards.mobility.FormCardUIState;
import de.daldaro.core.mobile.forms.inspection.ui.formcards.mobility.VehicleInspectionFormCardKt;
import de.daldaro.core.mobile.ui.FadingEdgeKt;
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.complex.components.CommentSlotKt;
import de.daldaro.core.shared.forms.hospital.datamodel.AssessmentConfig;
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalForm;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

// Each variant takes a Composer and calls an external composable with captured args.
public final class ComposeLambdaDispatcher3 implements Function2
{
  /**
   * Chooses the variant; 0 to 10 are explicit cases, and every other value runs the
   * VehicleInspectionFormCard default.
   */
  public final int index;
  /**
   * Five untyped slots whose meaning depends on index; each case reads all five, so every variant
   * expects exactly five captured values.
   */
  public final Object argument1;
  public final Object argument2;
  public final Object argument3;
  public final Object argument4;
  public final Object argument5;

  // Variant 10 (TimePickerDialogKt.f) with its typed arguments
  public ComposeLambdaDispatcher3(final Function2 a1, final Function3 a5, final Function2 a2, final Function2 a3, final Function2 a4)
  {
    // The parameter order a1, a5, a2, a3, a4 puts the Function3 into argument5, which case 10
    // passes as the second argument of TimePickerDialogKt.f.
    this.index = 10;
    argument1 = a1;
    argument5 = a5;
    argument2 = a2;
    argument3 = a3;
    argument4 = a4;
  }

  @Override
  public final Object invoke(final Object arg1, final Object arg2)
  {
    final Composer composer = (Composer)arg1;
    // Compose changed-flags value supplied by the runtime; it is passed through untouched as the
    // last argument of each target.
    final int bitmask = ((Integer)arg2).intValue();
    switch (index)
    {
      case 0:
      {
        // Casts happen on read, so a null slot passes the cast and reaches the target as null,
        // while a slot of the wrong type throws here.
        final AssessmentConfig.AssessmentConfigQuestion.Text question = (AssessmentConfig.AssessmentConfigQuestion.Text)this.argument1;
        final HospitalForm.AssessmentForm.Group.Answer.Text value = (HospitalForm.AssessmentForm.Group.Answer.Text)this.argument2;
        final String placeholder = (String)this.argument3;
        final String title = (String)this.argument4;
        final Function3 onValueUpdate = (Function3)this.argument5;
        // The Function3 in argument5 is the callback passed fifth; composer and bitmask always
        // follow the five captured values.
        return CommentSlotKt.b(question, value, placeholder, title, onValueUpdate, composer, bitmask);
      }
      case 1:
      {
        final Function2 content = (Function2)this.argument1;
        final Function2 label = (Function2)this.argument2;
        final Function2 readOnlyToggle = (Function2)this.argument3;
        final DatePickerColors colors = (DatePickerColors)this.argument4;
        final TextStyle textStyle = (TextStyle)this.argument5;
        return DatePickerKt.O(content, label, readOnlyToggle, colors, textStyle, composer, bitmask);
      }
      case 2:
      {
        final DatePickerState state = (DatePickerState)this.argument1;
        final CalendarModel calendarModel = (CalendarModel)this.argument2;
        final Object formatter = this.argument3;
        final DatePickerColors colors = (DatePickerColors)this.argument4;
        final Object initialFocused = this.argument5;
        // Variants 2 and 4 share one layout (state, calendar model, formatter, colors, focus
        // requester) and differ only in taking a DatePickerState or a DateRangePickerState.
        return DatePickerKt.U(state, calendarModel, (DatePickerFormatter)formatter, colors, (FocusRequester)initialFocused, composer, bitmask);
      }
      case 3:
      {
        final Object formatter = this.argument1;
        final Object displayedMonth = this.argument2;
        final CalendarModel model = (CalendarModel)this.argument3;
        final Object monthsList = this.argument4;
        final DatePickerColors colors = (DatePickerColors)this.argument5;
        // Variant 3 expects argument4 to be a List, with the month in argument2 and the colors
        // last.
        return DateRangePickerKt.v((DatePickerFormatter)formatter, (CalendarMonth)displayedMonth, model, (List)monthsList, colors, composer, bitmask);
      }
      case 4:
      {
        final DateRangePickerState state = (DateRangePickerState)this.argument1;
        final CalendarModel model = (CalendarModel)this.argument2;
        final Object formatter = this.argument3;
        final DatePickerColors colors = (DatePickerColors)this.argument4;
        final Object initialFocused = this.argument5;
        return DateRangePickerKt.y(state, model, (DatePickerFormatter)formatter, colors, (FocusRequester)initialFocused, composer, bitmask);
      }
      case 5:
      {
        // From here on, the local names are generic holders reused across cases; the casts in the
        // call decide each slot's required type.
        final Object value = this.argument1;
        final Object factory = this.argument2;
        final Object displayState = this.argument3;
        final Object displayStateUpdate = this.argument4;
        final Object scrollState = this.argument5;
        // Variant 5 needs three MutableState slots, a MutableIntState in argument4 and a
        // ScrollState in argument5.
        return FadingEdgeKt.d((MutableState)value, (MutableState)factory, (MutableState)displayState, (MutableIntState)displayStateUpdate, (ScrollState)scrollState, composer, bitmask);
      }
      case 6:
      {
        final Object value = this.argument1;
        final Object factory = this.argument2;
        final Object displayState = this.argument3;
        final Object displayStateUpdate = this.argument4;
        final Object scrollState = this.argument5;
        return ListItemKt.j((Function2)value, (Function2)factory, (Function2)displayState, (Function2)displayStateUpdate, (Function2)scrollState, composer, bitmask);
      }
      case 7:
      {
        final Object value = this.argument1;
        final Object factory = this.argument2;
        final Object displayState = this.argument3;
        final Object displayStateUpdate = this.argument4;
        final Object modifier = this.argument5;
        // Variant 7 wraps content in a theme: color scheme, motion scheme, shapes and typography
        // in slots 1 to 4, with the content Function2 last.
        return MaterialThemeKt.a((ColorScheme)value, (MotionScheme)factory, (Shapes)displayState, (Typography)displayStateUpdate, (Function2)modifier, composer, bitmask);
      }
      case 8:
      {
        final Object value = this.argument1;
        final Object factory = this.argument2;
        final Object displayState = this.argument3;
        final Object displayStateUpdate = this.argument4;
        final Object modifier = this.argument5;
        // Variant 8 mixes types: a Modifier, a MutableState, a Function2, a
        // BasicTextContextMenuProvider and a Function0.
        return PlatformDefaultTextContextMenuProviders_androidKt.e((Modifier)value, (MutableState)factory, (Function2)displayState, (BasicTextContextMenuProvider)displayStateUpdate, (Function0)modifier, composer, bitmask);
      }
      case 9:
      {
        final Object value = this.argument1;
        final Object factory = this.argument2;
        final Object displayState = this.argument3;
        final Object displayStateUpdate = this.argument4;
        final Object modifier = this.argument5;
        // argument3 must hold a boxed Dp for variant 9.
        return SearchBarKt.O((Shape)value, (SearchBarState)factory, (Dp)displayState, (SearchBarColors)displayStateUpdate, (Function3)modifier, composer, bitmask);
      }
      case 10:
      {
        final Object value = this.argument1;
        final Object factory = this.argument2;
        final Object displayState = this.argument3;
        final Object displayStateUpdate = this.argument4;
        final Object modifier = this.argument5;
        // Reorders the slots so argument5 goes second; this is why the dedicated constructor
        // stores its second parameter into argument5.
        return TimePickerDialogKt.f((Function2)value, (Function3)modifier, (Function2)factory, (Function2)displayState, (Function2)displayStateUpdate, composer, bitmask);
      }
      default:
      {
        final Object value = this.argument1;
        final Object factory = this.argument2;
        final Object displayState = this.argument3;
        final Object displayStateUpdate = this.argument4;
        final Object modifier = this.argument5;
        // Handles index 11 and also any unmatched index, so a wrong number reaches this form card
        // with whatever slots were captured.
        return VehicleInspectionFormCardKt.g((SpeechUIMode)value, (FormCardUIState.Mobility)factory, (Function0)displayState, (Function0)displayStateUpdate, (Modifier)modifier, composer, bitmask);
      }
    }
  }

  public ComposeLambdaDispatcher3(final Object a1, final Object a2, final Object a3, final Object a4, final Object a5, final int index)
  {
    // General constructor: slots are stored in the order given and the index comes last, unlike
    // the variant-10 constructor, which sets it implicitly.
    this.index = index;
    argument1 = a1;
    argument2 = a2;
    argument3 = a3;
    argument4 = a4;
    argument5 = a5;
  }
}
