/*
 * Packs up to six captured objects, an int of flags and a branch id, and on invoke(composer, int)
 * forwards them to one of eight composable calls, returning that call's result. The constructors
 * fill slots first to sixth, and each branch of invoke reads the slots back with the casts and
 * order its target needs, so a constructor and the branch for its id must agree slot by slot. The
 * general constructor takes any id, while the four typed constructors fix ids 1, 4, 5 and 7. Each
 * invoke needs a Composer as its first argument and an Integer as its second.
 */
package unnamed;

import androidx.compose.material3.BottomSheetScaffoldKt;
import androidx.compose.material3.ModalWideNavigationRailProperties;
import androidx.compose.material3.RailPredictiveBackState;
import androidx.compose.material3.ScaffoldKt;
import androidx.compose.material3.SheetState;
import androidx.compose.material3.TimePickerColors;
import androidx.compose.material3.TimePickerKt;
import androidx.compose.material3.TimePickerState;
import androidx.compose.material3.WideNavigationRail_androidKt;
import androidx.compose.material3.internal.MutableWindowInsets;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.layout.MeasurePolicy;

import de.daldaro.core.mobile.ui.areaselector.AreaSelectionModalContentKt;
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.complex.ComplexFormCardContentKt;
import de.daldaro.core.mobile.ui.uitext.UiText;
import de.daldaro.core.shared.forms.hospital.datamodel.AssessmentConfig;
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalFormValidation;

import io.intercom.android.sdk.tickets.create.model.CreateTicketViewModel;
import io.intercom.android.sdk.tickets.create.ui.CreateTicketContentScreenKt;

import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlinx.datetime.LocalDateTime;

public final class ComposeLambda2Dispatcher implements Function2 {
    /**
     * Selects the branch of invoke: 0 through 6 each have a case, and 7 or any other value falls
     * to the default branch.
     */
    public final int id;
    /**
     * Slots first to sixth are untyped, and what each holds depends on id; for id 4, for example,
     * the form state sits in first while its two Function1 callbacks sit in second and sixth.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;
    /**
     * Forwarded unchanged to the target call, in the place just before the composer, except for id
     * 5, where it goes first.
     */
    public final int flags;

    /**
     * General constructor, with int flags before int id, so new ComposeLambda2Dispatcher(a, b, c,
     * d, e, f, 3, 6) has flags 3 and selects branch 6.
     */
    public ComposeLambda2Dispatcher(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6, int i, int i2) {
        this.id = i2;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
        this.fifth = obj5;
        this.sixth = obj6;
        this.flags = i;
    }

    @Override
    // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Every branch casts obj to Composer and unboxes obj2 as an Integer, so a null or
        // non-Integer second argument throws before the target runs. A cast slot holding another
        // type throws ClassCastException at its cast.
        switch (this.id) {
            case 0:
                Set set = (Set) this.first;
                Function1 onSelection = (Function1) this.second;
                Function0 onClear = (Function0) this.third;
                UiText title = (UiText) this.fourth;
                UiText tag = (UiText) this.fifth;
                UiText targetElementName = (UiText) this.sixth;
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                return AreaSelectionModalContentKt.n(set, onSelection, onClear, title, tag, targetElementName, this.flags, composer, intValue);
            case 1:
                Function2 slot1 = (Function2) this.first;
                Function2 slot2 = (Function2) this.second;
                // Slots are read out of order here, because third holds the Function0 and sixth
                // the SheetState, matching the id-1 constructor. The four Function2 slots are
                // therefore first, second, fourth and fifth.
                Function2 slot3 = (Function2) this.fourth;
                Function2 slot4 = (Function2) this.fifth;
                Function0 callback = (Function0) this.third;
                SheetState sheetState = (SheetState) this.sixth;
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                return BottomSheetScaffoldKt.k(slot1, slot2, slot3, slot4, callback, sheetState, this.flags, composer2, intValue2);
            case 2:
                AssessmentConfig assessmentConfig = (AssessmentConfig) this.first;
                Map map = (Map) this.second;
                List list = (List) this.third;
                HospitalFormValidation.AssessmentValidation assessmentValidation = (HospitalFormValidation.AssessmentValidation) this.fourth;
                LocalDateTime localDateTime = (LocalDateTime) this.fifth;
                Function3 function3 = (Function3) this.sixth;
                Composer composer3 = (Composer) obj;
                int intValue3 = ((Integer) obj2).intValue();
                return ComplexFormCardContentKt.j(assessmentConfig, map, list, assessmentValidation, localDateTime, function3, this.flags, composer3, intValue3);
            case 3:
                // Only first is cast; second to sixth go on as plain objects, so their types are
                // left to the receiving call.
                ComposableLambdaImpl lambda = (ComposableLambdaImpl) this.first;
                Composer composer4 = (Composer) obj;
                int intValue4 = ((Integer) obj2).intValue();
                return ComposableLambdaImpl.g(lambda, this.second, this.third, this.fourth, this.fifth, this.sixth, this.flags, composer4, intValue4);
            case 4:
                // The Function0 values in third, fourth and fifth and the Function1 values in
                // second and sixth are passed in the order the id-4 constructor received them, not
                // in slot order.
                return CreateTicketContentScreenKt.a((CreateTicketViewModel.CreateTicketFormUiState) this.first, (Function0) this.third, (Function0) this.fourth, (Function0) this.fifth, (Function1) this.second, (Function1) this.sixth, this.flags, (Composer) obj, ((Integer) obj2).intValue());
            case 5:
                // Unlike the other branches, flags is the first argument here.
                return ScaffoldKt.e(this.flags, (Function2) this.first, (Function3) this.second, (Function2) this.third, (Function2) this.fourth, (MutableWindowInsets) this.fifth, (Function2) this.sixth, (Composer) obj, ((Integer) obj2).intValue());
            case 6:
                Modifier modifier = (Modifier) this.first;
                TimePickerState state = (TimePickerState) this.second;
                TimePickerColors colors = (TimePickerColors) this.third;
                MeasurePolicy measurePolicy = (MeasurePolicy) this.fourth;
                Shape shape = (Shape) this.fifth;
                Shape shape2 = (Shape) this.sixth;
                Composer composer5 = (Composer) obj;
                int intValue5 = ((Integer) obj2).intValue();
                return TimePickerKt.V(modifier, state, colors, measurePolicy, shape, shape2, this.flags, composer5, intValue5);
            default:
                // Reached for id 7 from its constructor and also for any id outside 0 to 6. Slot
                // first is cast to the rail properties, and the Function0 in third is passed
                // first.
                return WideNavigationRail_androidKt.a((Function0) this.third, (ModalWideNavigationRailProperties) this.first, (Function1) this.second, (Function0) this.fourth, (RailPredictiveBackState) this.fifth, (Function2) this.sixth, this.flags, (Composer) obj, ((Integer) obj2).intValue());
        }
    }

    /**
     * Fixes id 4; the first Function0 goes to third and the first Function1 to second, the layout
     * that branch 4 reads back.
     */
    public ComposeLambda2Dispatcher(CreateTicketViewModel.CreateTicketFormUiState createTicketFormUiState, Function0 function0, Function0 function02, Function0 function03, Function1 function1, Function1 function12, int i) {
        this.id = 4;
        this.first = createTicketFormUiState;
        this.third = function0;
        this.fourth = function02;
        this.fifth = function03;
        this.second = function1;
        this.sixth = function12;
        this.flags = i;
    }

    /**
     * Fixes id 5 with flags as the first parameter; the remaining slots fill in parameter order.
     */
    public ComposeLambda2Dispatcher(int i, Function2 function2, Function3 function3, Function2 function22, Function2 function23, MutableWindowInsets mutableWindowInsets, Function2 function24) {
        this.id = 5;
        this.flags = i;
        this.first = function2;
        this.second = function3;
        this.third = function22;
        this.fourth = function23;
        this.fifth = mutableWindowInsets;
        this.sixth = function24;
    }

    /**
     * Fixes id 7, which the default branch reads; the Function0 parameter goes to third and the
     * properties to first.
     */
    public ComposeLambda2Dispatcher(Function0 function0, ModalWideNavigationRailProperties modalWideNavigationRailProperties, Function1 function1, Function0 function02, RailPredictiveBackState railPredictiveBackState, Function2 function2, int i) {
        this.id = 7;
        this.third = function0;
        this.first = modalWideNavigationRailProperties;
        this.second = function1;
        this.fourth = function02;
        this.fifth = railPredictiveBackState;
        this.sixth = function2;
        this.flags = i;
    }

    /**
     * Fixes id 1; the Function0 lands in third and the last two Function2 values in fourth and
     * fifth, so branch 1 can pass the four Function2 values first.
     */
    public ComposeLambda2Dispatcher(Function2 function2, Function2 function22, Function2 function23, Function2 function24, Function0 function0, SheetState sheetState, int i) {
        this.id = 1;
        this.first = function2;
        this.second = function22;
        this.fourth = function23;
        this.fifth = function24;
        this.third = function0;
        this.sixth = sheetState;
        this.flags = i;
    }
}
