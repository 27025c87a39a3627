/*
 * Bundles five captured values into a Function3 whose invoke forwards them, together with its
 * three arguments, to one of nine functions chosen by variant. In most cases the arguments are a
 * layout or animation scope, the Composer and an Integer unboxed to int, which makes this a
 * content lambda for a composable slot. Variant 6 instead receives a Path, a Size and a
 * LayoutDirection. The slots first to fifth are untyped, so each constructor stores a value in the
 * slot the matching case casts it from, and the order of the callee's parameters often differs
 * from slot order.
 */
package unnamed;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.pager.PagerState;
import androidx.compose.material3.DatePickerState;
import androidx.compose.material3.SearchBarKt;
import androidx.compose.material3.SearchBarState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusManager;
import androidx.compose.ui.geometry.Size;
import androidx.compose.ui.graphics.Path;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

import com.skydoves.flexible.core.FlexibleSheetState;

import de.daldaro.core.mobile.deviceregistration.DeviceRegistrationScreenKt;
import de.daldaro.core.mobile.deviceregistration.DeviceRegistrationUiData;
import de.daldaro.core.mobile.forms.inspection.ui.formcards.AlternativesKt;
import de.daldaro.core.mobile.forms.inspection.ui.formcards.mobility.VehicleInspectionFormCardState;
import de.daldaro.core.mobile.forms.inspection.ui.formcards.mobility.mobilityDefectCard.SupportedFixedFields;
import de.daldaro.core.mobile.forms.inspection.ui.formcards.mobility.mobilityDefectCard.TMPVehicleDefectFormContentKt;
import de.daldaro.core.mobile.forms.inspection.ui.formcards.searchableList.SearchableListModalKt;
import de.daldaro.core.mobile.forms.inspection.ui.formcards.searchableList.SearchableListState;
import de.daldaro.core.mobile.ui.components.pickers.DateTimePickerKt;
import de.daldaro.core.mobile.ui.components.pickers.TimePickerState;
import de.daldaro.core.mobile.ui.hospital.speechui.HospitalSpeechResultsKt;
import de.daldaro.core.mobile.ui.hospital.speechui.HospitalSpeechUiScreenState;
import de.daldaro.core.mobile.ui.recordingscollection.NameRecordingState;
import de.daldaro.core.mobile.ui.recordingscollection.NameRecordingsCollectionKt;
import de.daldaro.core.mobile.ui.utils.ScrollDetector;
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalNamingConfig;
import de.daldaro.core.shared.speech.asr.ASREngine;
import de.daldaro.sdk.hospital.InternalHospitalConversationManager;
import de.daldaro.sdk.hospital.ui.components.HospitalSettingsModalKt;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.datetime.LocalDateTime;

public final class ScreenSwitchLambda implements Function3 {
    // Selects which captured call invoke performs.
    public final int variant;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;

    /**
     * For variant 0, str2 goes to second and the list to third, because case 0 passes first,
     * third, fourth, fifth and then second, matching the modal's parameter order.
     */
    public ScreenSwitchLambda(String str, List list, Function1 function1, Function1 function12, String str2) {
        this.variant = 0;
        this.first = str;
        this.third = list;
        this.fourth = function1;
        this.fifth = function12;
        this.second = str2;
    }

    /**
     * For variant 4, the naming config sits in fifth and the callback in fourth. Case 4 passes
     * fifth before fourth, so the callee still receives the config before the callback.
     */
    public ScreenSwitchLambda(ScrollDetector scrollDetector, LazyListState lazyListState, HospitalSpeechUiScreenState.ContentState.SpeechResults speechResults, HospitalNamingConfig hospitalNamingConfig, Function1 function1) {
        this.variant = 4;
        this.first = scrollDetector;
        this.second = lazyListState;
        this.third = speechResults;
        this.fifth = hospitalNamingConfig;
        this.fourth = function1;
    }

    /**
     * For variant 5, the callback goes in fourth and the coroutine scope and sheet state go in
     * second and third. Case 5 passes them in the order first, fourth, second, third, fifth.
     */
    public ScreenSwitchLambda(NameRecordingState.Main.Selection.Single single, Function1 function1, CoroutineScope coroutineScope, FlexibleSheetState flexibleSheetState, Function0 downSelect) {
        this.variant = 5;
        this.first = single;
        this.fourth = function1;
        this.second = coroutineScope;
        this.third = flexibleSheetState;
        this.fifth = downSelect;
    }

    /**
     * This general form accepts any variant and is the only way to reach 1, 2, 6 and 8 or higher.
     * Values land in slot order, so they must already match the casts of their case; for variant 1
     * that is a String, a MutableState, a TimePickerState, a DatePickerState and a
     * MutableIntState. Otherwise invoke throws ClassCastException.
     */
    public ScreenSwitchLambda(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, int i) {
        this.variant = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
        this.fifth = obj5;
    }

    /**
     * For variant 7, the String goes to first even though case 7 passes it third, after the
     * SearchableListState in second and the LazyListState in third.
     */
    public ScreenSwitchLambda(SearchableListState searchableListState, LazyListState lazyListState, String str, Function1 function1, Function0 function0) {
        this.variant = 7;
        this.second = searchableListState;
        this.third = lazyListState;
        this.first = str;
        this.fourth = function1;
        this.fifth = function0;
    }

    /**
     * Case 3 reads the slots in the order first, fourth, second, fifth, third. So the two
     * callbacks sit in fourth and fifth, and the engine and MutableState sit in second and third.
     */
    public ScreenSwitchLambda(InternalHospitalConversationManager.LiveFillingStrategy liveFillingStrategy, Function1 function1, ASREngine aSREngine, Function1 function12, MutableState mutableState) {
        this.variant = 3;
        this.first = liveFillingStrategy;
        this.fourth = function1;
        this.second = aSREngine;
        this.fifth = function12;
        this.third = mutableState;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Every case except 6 unboxes obj3 as an Integer, so a null or non-Integer obj3 throws
        // there.
        switch (this.variant) {
            case 0:
                return AlternativesKt.SearchableAlternativesModal((String) this.first, (List) this.third, (Function1) this.fourth, (Function1) this.fifth, (String) this.second, (AnimatedVisibilityScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 1:
                return DateTimePickerKt.modalBoxContent((String) this.first, (MutableState) this.second, (TimePickerState) this.third, (DatePickerState) this.fourth, (MutableIntState) this.fifth, (BoxScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 2:
                return DeviceRegistrationScreenKt.screenContent((DeviceRegistrationUiData) this.first, (PagerState) this.second, (List) this.third, (FocusManager) this.fourth, (CoroutineScope) this.fifth, (PaddingValues) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 3:
                return HospitalSettingsModalKt.settingsModalContent((InternalHospitalConversationManager.LiveFillingStrategy) this.first, (Function1) this.fourth, (ASREngine) this.second, (Function1) this.fifth, (MutableState) this.third, (BoxScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 4:
                return HospitalSpeechResultsKt.speechResultsContent((ScrollDetector) this.first, (LazyListState) this.second, (HospitalSpeechUiScreenState.ContentState.SpeechResults) this.third, (HospitalNamingConfig) this.fifth, (Function1) this.fourth, (PaddingValues) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 5:
                return NameRecordingsCollectionKt.searchResultItem((NameRecordingState.Main.Selection.Single) this.first, (Function1) this.fourth, (CoroutineScope) this.second, (FlexibleSheetState) this.third, (Function0) this.fifth, (LazyItemScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            case 6:
                // Unlike the other cases, the three invoke arguments are passed through as a Path,
                // a Size and a LayoutDirection, with no Composer.
                return SearchBarKt.c((Shape) this.first, (Shape) this.second, (Density) this.third, (SearchBarState) this.fourth, (MutableState) this.fifth, (Path) obj, (Size) obj2, (LayoutDirection) obj3);
            case 7:
                return SearchableListModalKt.searchableListContent((SearchableListState) this.second, (LazyListState) this.third, (String) this.first, (Function1) this.fourth, (Function0) this.fifth, (ColumnScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
            default:
                // The default covers variant 8 and any larger or negative value. The slots must
                // then hold a DefectValue, SupportedFixedFields, a LocalDateTime, a Function1 and
                // a MutableState.
                return TMPVehicleDefectFormContentKt.renderExpandedSection((VehicleInspectionFormCardState.DefectValue) this.first, (SupportedFixedFields) this.second, (LocalDateTime) this.third, (Function1) this.fourth, (MutableState) this.fifth, (AnimatedVisibilityScope) obj, (Composer) obj2, ((Integer) obj3).intValue());
        }
    }
}
