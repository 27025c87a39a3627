/*
 * Holds eight captured values and an int, and replays them into one of three composable calls when
 * it is invoked as a two-argument function with a Composer and an Integer. The constructor only
 * stores its arguments. invoke() picks the target by kind, casts the captured slots back to that
 * target's parameter types, and appends changed, the Composer and the Integer. Because the slots
 * are plain Objects, the caller must fill them in the order and with the types the chosen kind
 * expects.
 */
package unnamed;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.material3.DateInputKt;
import androidx.compose.material3.DatePickerColors;
import androidx.compose.material3.DatePickerFormatter;
import androidx.compose.material3.SelectableDates;
import androidx.compose.material3.internal.CalendarModel;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.focus.FocusRequester;

import de.daldaro.core.mobile.forms.inspection.ui.formcards.VehicleInspectionFormFeatureFlags;
import de.daldaro.core.mobile.inspection.HandsfreePendingModalKt;
import de.daldaro.core.mobile.speech.handsfree.inspection.InspectionHandsfreeManager;
import de.daldaro.core.shared.forms.inspection.InspectionFormAI;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.IntRange;

public final class ModalComposeLambda implements Function2 {
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;
    public final Object seventh;
    public final Object eighth;
    /**
     * Forwarded as-is to whichever target runs, after the eight slots and before the Composer.
     */
    public final int changed;
    // Selects which captured call invoke() forwards to
    public final int kind;


    /**
     * Slot order must match the parameters of the target that kind selects. Nothing checks this
     * here, so a wrong type shows up only as a ClassCastException in invoke().
     */
    public ModalComposeLambda(
        final Object first,
        final Object second,
        final Object third,
        final Object fourth,
        final Object fifth,
        final Object sixth,
        final Object seventh,
        final Object eighth, final int changed,
        final int kind
    ) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
        this.eighth = eighth;
        this.changed = changed;
    }


    @Override
    public final Object invoke(final Object o, final Object o2) {
        switch (this.kind) {
            case 0: {
                // Only first is cast; slots second to eighth reach ComposableLambdaImpl.q as plain
                // Objects.
                return ComposableLambdaImpl.q(
                    (ComposableLambdaImpl) this.first,
                    this.second,
                    this.third,
                    this.fourth,
                    this.fifth,
                    this.sixth,
                    this.seventh,
                    this.eighth, changed, (Composer)o, (Integer)o2
                );
            }
            case 1: {
                // Kind 1 expects, in slot order, a Long, a Function1, a CalendarModel, an
                // IntRange, a DatePickerFormatter, SelectableDates, DatePickerColors and a
                // FocusRequester.
                return DateInputKt.a(
                    (Long) this.first,
                    (Function1) this.second,
                    (CalendarModel) this.third,
                    (IntRange) this.fourth,
                    (DatePickerFormatter) this.fifth,
                    (SelectableDates) this.sixth,
                    (DatePickerColors) this.seventh,
                    (FocusRequester) this.eighth, this.changed, (Composer)o, (Integer)o2
                );
            }
            // Every kind other than 0 and 1 lands here, so an unexpected kind is not rejected. It
            // is treated as a hands-free result view call, and its casts decide whether it fails.
            default: {
                return HandsfreePendingModalKt.invokeHandsfreeResultView(
                    (ColumnScope) this.first,
                    (InspectionFormAI.OutputState) this.second,
                    (InspectionHandsfreeManager.Result.Success) this.third,
                    (VehicleInspectionFormFeatureFlags) this.fourth,
                    (String) this.fifth,
                    (Function1) this.sixth,
                    (Function1) this.seventh,
                    (List) this.eighth, this.changed, (Composer)o, (Integer)o2
                );
            }
        }
    }
}
