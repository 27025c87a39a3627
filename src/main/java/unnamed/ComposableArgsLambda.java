/*
 * Captures up to six objects and one float, and on invoke forwards them, with the Composer and int
 * it receives, to one of three composable functions chosen by kind. Kind 0 calls into
 * HandsfreePendingModalKt, kind 1 into SeniorCareSpeechUiPreviewKt, and any other kind reaches the
 * list-item call. The slots are untyped, so each kind relies on its constructor having stored the
 * right types in the right slots. A mismatch only shows up as a ClassCastException when invoke
 * runs.
 */
package unnamed;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;

import de.daldaro.core.mobile.forms.inspection.ui.formcards.VehicleInspectionFormFeatureFlags;
import de.daldaro.core.mobile.inspection.HandsfreePendingModalKt;
import de.daldaro.core.mobile.ui.components.DaldaroListItemColors;
import de.daldaro.core.mobile.ui.components.DaldaroListItemKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.SeniorCareSpeechUiPreviewKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.SeniorCareSpeechUiScreenState;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableArgsLambda implements Function2 {
    /**
     * Selects the target in invoke. The first constructor always sets it to 0.
     */
    public final int kind;
    public final Object first;
    /**
     * Passed on unchanged as a float argument: sixth for kind 0, second for every other kind.
     */
    public final float weight;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;

    /**
     * The slots don't follow parameter order. The second list goes to second, the flags to third,
     * the string to fourth, function1 to fifth and function0 to sixth, which is the order case 0
     * of invoke reads them back in.
     */
    public ComposableArgsLambda(List list, VehicleInspectionFormFeatureFlags vehicleInspectionFormFeatureFlags, String str, Function1 function1, List list2, float f, Function0 function0) {
        this.kind = 0;
        this.first = list;
        this.third = vehicleInspectionFormFeatureFlags;
        this.fourth = str;
        this.fifth = function1;
        this.second = list2;
        this.weight = f;
        this.sixth = function0;
    }

    /**
     * Lets the caller choose any kind, given last. The objects must already sit in the slot order
     * that the chosen case casts them from.
     */
    public ComposableArgsLambda(Object obj, float f, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6, int i) {
        this.kind = i;
        this.first = obj;
        this.weight = f;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
        this.fifth = obj5;
        this.sixth = obj6;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // obj must be a Composer and obj2 a non-null Integer in every case, or the cast or the
        // unboxing fails before any target is called.
        switch (this.kind) {
            case 0:
                List list = (List) this.first;
                VehicleInspectionFormFeatureFlags vehicleInspectionFormFeatureFlags = (VehicleInspectionFormFeatureFlags) this.third;
                String str = (String) this.fourth;
                Function1 function1 = (Function1) this.fifth;
                List list2 = (List) this.second;
                Function0 function0 = (Function0) this.sixth;
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                return HandsfreePendingModalKt.i(list, vehicleInspectionFormFeatureFlags, str, function1, list2, this.weight, function0, composer, intValue);
            // Expects a SeniorCareSpeechUiScreenState in first, a BoxScope in second, and
            // MutableState values in third through sixth.
            case 1:
                SeniorCareSpeechUiScreenState seniorCareSpeechUiScreenState = (SeniorCareSpeechUiScreenState) this.first;
                BoxScope boxScope = (BoxScope) this.second;
                MutableState mutableState = (MutableState) this.third;
                MutableState mutableState2 = (MutableState) this.fourth;
                MutableState mutableState3 = (MutableState) this.fifth;
                MutableState mutableState4 = (MutableState) this.sixth;
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                return SeniorCareSpeechUiPreviewKt.l(seniorCareSpeechUiScreenState, this.weight, boxScope, mutableState, mutableState2, mutableState3, mutableState4, composer2, intValue2);
            // Any kind other than 0 or 1 lands here. It expects a Modifier, four Function2 values
            // and a DaldaroListItemColors, with weight passed second.
            default:
                Modifier modifier = (Modifier) this.first;
                Function2 function2 = (Function2) this.second;
                Function2 function22 = (Function2) this.third;
                DaldaroListItemColors daldaroListItemColors = (DaldaroListItemColors) this.fourth;
                Function2 function23 = (Function2) this.fifth;
                Function2 function24 = (Function2) this.sixth;
                Composer composer3 = (Composer) obj;
                int intValue3 = ((Integer) obj2).intValue();
                return DaldaroListItemKt.b(modifier, this.weight, function2, function22, daldaroListItemColors, function23, function24, composer3, intValue3);
        }
    }
}
