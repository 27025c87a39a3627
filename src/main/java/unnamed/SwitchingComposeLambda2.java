/*
 * Captures ten values and an int, and forwards them into one of three composable calls together
 * with the Composer and Integer passed to invoke(). Each constructor fixes kind from its own
 * signature: 0 targets recomposeComplexFormGroupItem, 1 targets ComposableLambdaImpl.i, and 2
 * targets DateRangePickerKt.f. All ten slots are Object, so invoke() casts them back to the types
 * that constructor accepted. kind is final and set only by these constructors, so for kinds 0 and
 * 2 the slot types always match the branch taken.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.material3.DatePickerColors;
import androidx.compose.material3.DatePickerFormatter;
import androidx.compose.material3.DateRangePickerKt;
import androidx.compose.material3.SelectableDates;
import androidx.compose.material3.internal.CalendarModel;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import de.daldaro.core.mobile.ui.hospital.speechui.formcards.complex.ComplexFormGroupItemKt;
import de.daldaro.core.shared.forms.hospital.datamodel.AssessmentConfig;
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalForm;
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalFormValidation;

import java.util.Map;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.ranges.IntRange;

import kotlinx.datetime.LocalDateTime;

public final class SwitchingComposeLambda2 implements Function2 {
    public final Object  first;
    public final Object  second;
    public final Object  third;
    public final Object  fourth;
    public final Object  fifth;
    public final Object  sixth;
    public final Object  seventh;
    public final Object  eighth;
    public final Object  ninth;
    public final Object  tenth;
    /**
     * Passed unchanged as the argument just before the Composer in all three targets.
     */
    public final int       changed;
    // Selects which captured call invoke() forwards to
    public final int       kind;


    /**
     * Field names do not follow argument position here: the sixth argument, a String, is stored in
     * second, and the second argument, a config group, goes into third. invoke() reads the slots
     * back in this same argument order, so the target sees the arguments in the order the caller
     * passed them.
     */
    public SwitchingComposeLambda2(
        final String first,
        final AssessmentConfig.AssessmentConfigGroup third,
        final HospitalForm.AssessmentForm.Group fourth,
        final HospitalFormValidation.AssessmentValidation.AssessmentGroupValidation fifth,
        final Map sixth,
        final String second,
        final LocalDateTime seventh,
        final Function1 eighth,
        final Function2 ninth,
        final Function3 tenth, final int changed
    ) {
        this.kind = 0;
        this.first = first;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.second = second;
        this.seventh = seventh;
        this.eighth = eighth;
        this.ninth = ninth;
        this.tenth = tenth;
        this.changed = changed;
    }


    /**
     * Generic form: each slot is stored at its own position, and case 1 forwards the slots in that
     * positional order.
     */
    public SwitchingComposeLambda2(
        final ComposableLambdaImpl first,
        final Object second,
        final Object third,
        final Object fourth,
        final Object fifth,
        final Object sixth,
        final Object seventh,
        final Object eighth,
        final Object ninth,
        final Object tenth, final int changed
    ) {
        this.kind = 1;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
        this.eighth = eighth;
        this.ninth = ninth;
        this.tenth = tenth;
        this.changed = changed;
    }


    /**
     * Arguments are again stored out of name order: the Function2 in fourth position goes into
     * ninth and the Function1 in fifth position goes into eighth. The default branch restores this
     * order when it calls DateRangePickerKt.f.
     */
    public SwitchingComposeLambda2(
        final LazyListState first,
        final Long second,
        final Long third,
        final Function2 ninth,
        final Function1 eighth,
        final CalendarModel fourth,
        final IntRange fifth,
        final DatePickerFormatter sixth,
        final SelectableDates seventh,
        final DatePickerColors tenth, final int changed
    ) {
        this.kind = 2;
        this.first = first;
        this.second = second;
        this.third = third;
        this.ninth = ninth;
        this.eighth = eighth;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
        this.tenth = tenth;
        this.changed = changed;
    }


    @Override
    public final Object invoke(final Object o, final Object o2) {
        // Only kinds 0, 1 and 2 can exist, so default always means kind 2.
        switch (this.kind) {
            case 0: {
                // These casts cannot fail for kind 0, because the kind-0 constructor typed every
                // slot; the locals only restore those types for the call.
                final String title = (String)this.first;
                final AssessmentConfig.AssessmentConfigGroup configGroup = (AssessmentConfig.AssessmentConfigGroup)this.third;
                final HospitalForm.AssessmentForm.Group formGroup = (HospitalForm.AssessmentForm.Group)this.fourth;
                final HospitalFormValidation.AssessmentValidation.AssessmentGroupValidation groupValidation = (HospitalFormValidation.AssessmentValidation.AssessmentGroupValidation)this.fifth;
                final Map answers = (Map)this.sixth;
                final String subtitle = (String)this.second;
                final LocalDateTime time = (LocalDateTime)this.seventh;
                final Function1 onChanged = (Function1)this.eighth;
                final Function2 onAnswer = (Function2)this.ninth;
                final Function3 onMulti = (Function3)this.tenth;

                // Arguments go out in constructor-argument order, so subtitle, taken from slot
                // second, follows answers rather than title.
                return ComplexFormGroupItemKt.recomposeComplexFormGroupItem(
                        title,
                        configGroup,
                        formGroup,
                        groupValidation,
                        answers,
                        subtitle,
                        time,
                        onChanged,
                        onAnswer,
                        onMulti, changed, (Composer)o, (Integer)o2);
            }
            case 1: {
                // Only first is cast; the other nine slots reach ComposableLambdaImpl.i as plain
                // Objects.
                return ComposableLambdaImpl.i(
                    (ComposableLambdaImpl) this.first,
                    this.second,
                    this.third,
                    this.fourth,
                    this.fifth,
                    this.sixth,
                    this.seventh,
                    this.eighth,
                    this.ninth,
                    this.tenth, changed, (Composer)o, (Integer)o2
                );
            }
            default: {
                // ninth is passed before eighth, matching the kind-2 constructor, where the
                // Function2 argument comes before the Function1.
                return DateRangePickerKt.f(
                    (LazyListState) this.first,
                    (Long) this.second,
                    (Long) this.third,
                    (Function2) this.ninth,
                    (Function1) this.eighth,
                    (CalendarModel) this.fourth,
                    (IntRange) this.fifth,
                    (DatePickerFormatter) this.sixth,
                    (SelectableDates) this.seventh,
                    (DatePickerColors) this.tenth, this.changed, (Composer)o, (Integer)o2
                );
            }
        }
    }
}
