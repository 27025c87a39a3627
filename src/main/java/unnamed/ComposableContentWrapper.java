/*
 * Wraps a stored Function2 in another Function2 whose invoke() hands it, together with the
 * caller's two arguments, to one of many static helpers. The int kind fixed at construction picks
 * the helper. Most kinds treat the arguments as a Compose Composer and a boxed Integer, the shape
 * Compose passes to composable lambdas, and pass the stored content last. Kinds 7 and 8 instead
 * take a SaverScope and an arbitrary value and pass the stored function first, matching the list
 * and map saver helpers of saveable state. Both fields are final and set only in the constructor.
 */
package unnamed;

import androidx.compose.material3.DatePickerKt;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.material3.MenuKt;
import androidx.compose.material3.ScaffoldKt;
import androidx.compose.material3.SearchBarDefaults;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.saveable.ListSaverKt;
import androidx.compose.runtime.saveable.MapSaverKt;
import androidx.compose.runtime.saveable.SaverScope;

import de.daldaro.core.mobile.ui.DesignSystemKt;
import de.daldaro.core.mobile.ui.components.BadgeKt;
import de.daldaro.core.mobile.ui.components.messagebox.MessageBoxKt;
import de.daldaro.core.mobile.ui.components.pills.PillKt;
import de.daldaro.core.mobile.ui.components.pin.PinDialKt;
import de.daldaro.core.mobile.ui.components.segmentedtabbar.SegmentedControlKt;
import de.daldaro.core.mobile.ui.hospital.speechui.HospitalSpeechUiPreviewUtilsKt;
import de.daldaro.core.mobile.ui.recordingscollection.NameRecordingsCollectionKt;
import de.daldaro.sdk.components.gate.SharedGatesKt;
import de.daldaro.sdk.components.gate.SpeakerIdGateKt;

import kotlin.jvm.functions.Function2;

public final class ComposableContentWrapper implements Function2 {
    /**
     * Selector for the switch in invoke. Values 0 to 28 map to named cases, and any other value,
     * negatives included, reaches SpeakerIdGateKt.
     */
    public final int kind;
    /**
     * The wrapped lambda is forwarded unchanged to the chosen helper and is never called here
     * directly.
     */
    public final Function2 content;

    public ComposableContentWrapper(int i, Function2 function2) {
        this.kind = i;
        this.content = function2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Fields are copied to locals once, and every case returns straight from the switch, so no
        // case falls through into another.
        int i = this.kind;
        Function2 function2 = this.content;
        // In the Composer cases the second argument is unboxed with intValue(), so a null or
        // non-Integer second argument throws before the helper runs. A first argument of the wrong
        // type throws ClassCastException.
        switch (i) {
            case 0:
                return BadgeKt.c((Composer) obj, ((Integer) obj2).intValue(), function2);
            case 1:
                return DatePickerKt.v0((Composer) obj, ((Integer) obj2).intValue(), function2);
            case 2:
                return DesignSystemKt.c((Composer) obj, ((Integer) obj2).intValue(), function2);
            case 3:
                return DesignSystemKt.e((Composer) obj, ((Integer) obj2).intValue(), function2);
            case 4:
                return HospitalSpeechUiPreviewUtilsKt.b((Composer) obj, ((Integer) obj2).intValue(), function2);
            case 5:
                return IconButtonKt.n((Composer) obj, ((Integer) obj2).intValue(), function2);
            case 6:
                return IconButtonKt.z((Composer) obj, ((Integer) obj2).intValue(), function2);
            case 7:
                // Here the second argument is not unboxed, so any value, null included, reaches
                // the list saver helper as given.
                return ListSaverKt.a(function2, (SaverScope) obj, obj2);
            case 8:
                return MapSaverKt.b(function2, (SaverScope) obj, obj2);
            case 9:
                return MenuKt.a((Composer) obj, ((Integer) obj2).intValue(), function2);
            case 10:
                return MenuKt.e((Composer) obj, ((Integer) obj2).intValue(), function2);
            case 11:
                return MenuKt.B((Composer) obj, ((Integer) obj2).intValue(), function2);
            case 12:
                return MessageBoxKt.e((Composer) obj, ((Integer) obj2).intValue(), function2);
            case 13:
                return NameRecordingsCollectionKt.y((Composer) obj, ((Integer) obj2).intValue(), function2);
            case 14:
                return NameRecordingsCollectionKt.p((Composer) obj, ((Integer) obj2).intValue(), function2);
            case 15:
                return PillKt.f((Composer) obj, ((Integer) obj2).intValue(), function2);
            case 16:
                return PinDialKt.i((Composer) obj, ((Integer) obj2).intValue(), function2);
            case 17:
                return ScaffoldKt.i((Composer) obj, ((Integer) obj2).intValue(), function2);
            case 18:
                return ScaffoldKt.g((Composer) obj, ((Integer) obj2).intValue(), function2);
            case 19:
                return ScaffoldKt.k((Composer) obj, ((Integer) obj2).intValue(), function2);
            case 20:
                return ScaffoldKt.h((Composer) obj, ((Integer) obj2).intValue(), function2);
            case 21:
                return SearchBarDefaults.p((Composer) obj, ((Integer) obj2).intValue(), function2);
            case 22:
                return SearchBarDefaults.g((Composer) obj, ((Integer) obj2).intValue(), function2);
            case 23:
                return SearchBarDefaults.q((Composer) obj, ((Integer) obj2).intValue(), function2);
            case 24:
                return SearchBarDefaults.e((Composer) obj, ((Integer) obj2).intValue(), function2);
            case 25:
                return SearchBarDefaults.m((Composer) obj, ((Integer) obj2).intValue(), function2);
            case 26:
                return SearchBarDefaults.h((Composer) obj, ((Integer) obj2).intValue(), function2);
            case 27:
                return SegmentedControlKt.b((Composer) obj, ((Integer) obj2).intValue(), function2);
            case 28:
                return SharedGatesKt.a((Composer) obj, ((Integer) obj2).intValue(), function2);
            // This is a default rather than case 29, so any kind outside 0 to 28 ends up here
            // instead of failing.
            default:
                return SpeakerIdGateKt.a((Composer) obj, ((Integer) obj2).intValue(), function2);
        }
    }
}
