/*
 * Packs nine captured arguments and an int into one two-argument function that a Composer can
 * later invoke, serving five unrelated composable calls. The constructor stores everything
 * untyped. invoke casts the stored objects back to the types that the call chosen by variant
 * expects, then appends the Composer and int it receives. The order of first through ninth must
 * therefore match that call's parameter order, and a mismatch shows up only at invoke time as a
 * ClassCastException.
 */
package unnamed;

import androidx.compose.animation.core.Animatable;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.material3.DatePickerColors;
import androidx.compose.material3.DatePickerFormatter;
import androidx.compose.material3.DateRangeInputKt;
import androidx.compose.material3.SearchBarKt;
import androidx.compose.material3.SelectableDates;
import androidx.compose.material3.internal.CalendarModel;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;

import de.daldaro.core.mobile.ui.hospital.speechui.HospitalSpeechUiCallbacks;
import de.daldaro.core.mobile.ui.seniorcare.speechui.SeniorCareSpeechUiCallbacks;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.measure.MeasureFormCardSubFormsKt;
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalForm;
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalFormConfig;
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalNamingConfig;
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareForm;
import de.daldaro.core.shared.forms.seniorcare.datamodel.SeniorCareFormConfig;
import de.daldaro.core.shared.seniorcare.SeniorCareNamingConfig;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.IntRange;

import kotlinx.datetime.LocalDateTime;

public final class ComposeDispatchLambda implements Function2 {
    public final int variant;
    /**
     * Typed Object so that one class can carry argument lists of different types, with the meaning
     * set by variant. For example, first is a callbacks object for variants 2 and 3 but an
     * Animatable in the default branch.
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
    public final int changed;

    public ComposeDispatchLambda(Object first, Object second, Object third, Object fourth, Object fifth, Object sixth, Object seventh, Object eighth, Object ninth, int changed, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
        this.eighth = eighth;
        this.ninth = ninth;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        // A null or non-Integer second argument fails here, before any branch runs.
        int intValue = (Integer) p2;
        switch (this.variant) {
            case 0:
                // Variant 0 forwards all nine objects without casting, so no type is checked in
                // this class.
                return ComposableLambdaImpl.h((ComposableLambdaImpl) this.first, this.second, this.third, this.fourth, this.fifth, this.sixth, this.seventh, this.eighth, this.ninth, this.changed, composer, intValue);
            case 1:
                // Because they are cast to the boxed Long, first and second may hold null here;
                // the remaining seven follow the date picker call's parameter order.
                return DateRangeInputKt.b((Long) this.first, (Long) this.second, (Function2) this.third, (CalendarModel) this.fourth, (IntRange) this.fifth, (DatePickerFormatter) this.sixth, (SelectableDates) this.seventh, (DatePickerColors) this.eighth, (FocusRequester) this.ninth, this.changed, composer, intValue);
            case 2:
                // Variants 2 and 3 share one argument layout: 2 uses the senior care types and 3
                // the hospital types. The hospital call comes from a class of the same simple
                // name, so it is written with its full package to avoid an import clash.
                return MeasureFormCardSubFormsKt.updateMeasureFormCardSubForms((SeniorCareSpeechUiCallbacks) this.first, (SeniorCareForm.MeasureGroupForm) this.second, (List) this.third, (String) this.fourth, (List) this.fifth, (SeniorCareFormConfig) this.sixth, (LocalDateTime) this.seventh, (Function1) this.eighth, (SeniorCareNamingConfig) this.ninth, this.changed, composer, intValue);
            case 3:
                return de.daldaro.core.mobile.ui.hospital.speechui.formcards.measure.MeasureFormCardSubFormsKt.recomposeSubForms((HospitalSpeechUiCallbacks) this.first, (HospitalForm.MeasureGroupForm) this.second, (List) this.third, (String) this.fourth, (List) this.fifth, (HospitalFormConfig) this.sixth, (LocalDateTime) this.seventh, (Function1) this.eighth, (HospitalNamingConfig) this.ninth, this.changed, composer, intValue);
            default:
                // Any variant outside 0 to 3 lands here and fails on the first cast whose object
                // has the wrong type.
                return SearchBarKt.q((Animatable) this.first, (MutableFloatState) this.second, (MutableState) this.third, (MutableState) this.fourth, (Modifier) this.fifth, (WindowInsets) this.sixth, (Function2) this.seventh, (Function2) this.eighth, (Function2) this.ninth, this.changed, composer, intValue);
        }
    }
}
