/*
 * Stores seven untyped objects plus changed and defaults ints. On invoke it casts the objects to
 * the parameter types of one of eight static functions chosen by lambdaId, then appends changed,
 * defaults, the Composer and the int it received. Casting happens only inside invoke, so a slot
 * holding the wrong type is not noticed at construction and fails there with ClassCastException.
 * Cases 1 to 7 and the default pass first to seventh in slot order; case 0 reorders them, and its
 * own constructor matches that order.
 */
package unnamed;

import androidx.compose.foundation.layout.FlowRowScope;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

import com.patrykandpatrick.vico.multiplatform.cartesian.CartesianChart;
import com.patrykandpatrick.vico.multiplatform.cartesian.CartesianChartHostKt;
import com.patrykandpatrick.vico.multiplatform.cartesian.VicoScrollState;
import com.patrykandpatrick.vico.multiplatform.cartesian.VicoZoomState;
import com.patrykandpatrick.vico.multiplatform.cartesian.data.CartesianChartModel;
import com.patrykandpatrick.vico.multiplatform.cartesian.data.CartesianChartRanges;
import com.patrykandpatrick.vico.multiplatform.common.data.ExtraStore;

import de.daldaro.core.mobile.forms.inspection.ui.formcards.mobility.tireData.TireFormFieldsKt;
import de.daldaro.core.mobile.inspection.catalogs.InspectionCatalogManagerImpl;
import de.daldaro.core.mobile.ui.components.pickers.TimePickerModalKt;
import de.daldaro.core.mobile.ui.components.pills.UserSegmentedPillKt;
import de.daldaro.core.mobile.ui.contract.ContractFormKt;
import de.daldaro.sdk.components.gate.GateButtonBar;
import de.daldaro.sdk.components.inspection.gate.InspectionCatalogStatusGateKt;

import io.intercom.android.sdk.m5.conversation.ui.components.row.BottomMetadata;
import io.intercom.android.sdk.m5.conversation.ui.components.row.ClickableMessageRowKt;
import io.intercom.android.sdk.models.Part;
import io.intercom.android.sdk.ui.component.PermissionDeniedDialogKt;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function5;

import kotlinx.datetime.LocalTime;

public final class ComposableSwitchFunction2 implements Function2 {
    public final int lambdaId;
    /**
     * Slot meaning depends on lambdaId: first is a CartesianChart for case 0, a Part for case 1
     * and a LocalTime for case 5.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;
    public final Object seventh;
    /**
     * changed and defaults go to every target right after the seventh slot and before the
     * Composer.
     */
    public final int changed;
    public final int defaults;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer2 = (Composer) obj;
        int intValue = (Integer) obj2;
        switch (lambdaId) {
            case 0:
                // third is passed in the sixth parameter position and fourth to sixth move one
                // place earlier, so the target receives chart, model, scroll state, zoom state,
                // ranges, second model and extra store in that order.
                return CartesianChartHostKt.d((CartesianChart) this.first, (CartesianChartModel) this.second, (VicoScrollState) this.fourth, (VicoZoomState) this.fifth, (CartesianChartRanges) this.sixth, (CartesianChartModel) this.third, (ExtraStore) this.seventh, this.changed, this.defaults, composer2, intValue);
            case 1:
                return ClickableMessageRowKt.a((Part) this.first, (Modifier) this.second, (BottomMetadata) this.third, (Alignment.Horizontal) this.fourth, (PaddingValues) this.fifth, (Function0) this.sixth, (Function5) this.seventh, this.changed, this.defaults, composer2, intValue);
            case 2:
                return ContractFormKt.l((Function0) this.first, (Function0) this.second, (Modifier) this.third, (Modifier) this.fourth, (String) this.fifth, (String) this.sixth, (Function2) this.seventh, this.changed, this.defaults, composer2, intValue);
            case 3:
                return InspectionCatalogStatusGateKt.d((InspectionCatalogManagerImpl.UIStatus) this.first, (String) this.second, (Function0) this.third, (Function0) this.fourth, (Modifier) this.fifth, (GateButtonBar) this.sixth, (Function2) this.seventh, this.changed, this.defaults, composer2, intValue);
            case 4:
                // fifth is cast to Integer without unboxing, so a null reference passes this cast.
                return PermissionDeniedDialogKt.c((Modifier) this.first, (String) this.second, (String) this.third, (String) this.fourth, (Integer) this.fifth, (Function0) this.sixth, (Function0) this.seventh, this.changed, this.defaults, composer2, intValue);
            case 5:
                return TimePickerModalKt.a((LocalTime) this.first, (LocalTime) this.second, (String) this.third, (Function0) this.fourth, (Function1) this.fifth, (Modifier) this.sixth, (Function0) this.seventh, this.changed, this.defaults, composer2, intValue);
            case 6:
                // third is likewise cast to Boolean, not unboxed.
                return TireFormFieldsKt.y((FlowRowScope) this.first, (String) this.second, (Boolean) this.third, (String) this.fourth, (List) this.fifth, (Function1) this.sixth, (Modifier) this.seventh, this.changed, this.defaults, composer2, intValue);
            // Any lambdaId outside 0 to 6 lands here, so an id meant for another case does not
            // throw by itself; it runs UserSegmentedPillKt.b, and whether the casts succeed then
            // depends on what the slots hold.
            default:
                return UserSegmentedPillKt.b((ImageVector) this.first, (String) this.second, (Function0) this.third, (Function0) this.fourth, (Modifier) this.fifth, (String) this.sixth, (String) this.seventh, this.changed, this.defaults, composer2, intValue);
        }
    }

    /**
     * The ints arrive as (changed, defaults, lambdaId), with lambdaId last: passing 5 as the tenth
     * argument selects TimePickerModalKt.a, and first and second are then cast to LocalTime.
     */
    public ComposableSwitchFunction2(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6, Object obj7, int i, int i2, int i3) {
        this.lambdaId = i3;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
        this.fifth = obj5;
        this.sixth = obj6;
        this.seventh = obj7;
        this.changed = i;
        this.defaults = i2;
    }

    /**
     * Fixes lambdaId to 0 and stores cartesianChartModel2 in third and the scroll state, zoom
     * state and ranges in fourth to sixth, so case 0 hands the target its arguments in this
     * constructor's parameter order.
     */
    public ComposableSwitchFunction2(CartesianChart cartesianChart, CartesianChartModel cartesianChartModel, VicoScrollState vicoScrollState, VicoZoomState vicoZoomState, CartesianChartRanges cartesianChartRanges, CartesianChartModel cartesianChartModel2, ExtraStore extraStore, int i, int i2) {
        this.lambdaId = 0;
        this.first = cartesianChart;
        this.second = cartesianChartModel;
        this.fourth = vicoScrollState;
        this.fifth = vicoZoomState;
        this.sixth = cartesianChartRanges;
        this.third = cartesianChartModel2;
        this.seventh = extraStore;
        this.changed = i;
        this.defaults = i2;
    }
}
