/*
 * Adapts three-argument Compose callbacks into one Function3, with kind choosing which top-level
 * function receives the captured objects and flag plus the call's arguments. Kind 0 is a measure
 * step over two MutableIntState values for an exposed dropdown box. Kind 1 calls the hospital
 * patient selection code with a callback and a List inside a lazy item scope. Every other kind
 * renders a settings section header from a UiText and a callback.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.material3.ExposedDropdownMenuKt$ExposedDropdownMenuBox$scope$1$1;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.unit.Constraints;

import de.daldaro.core.mobile.settings.SettingsContentKt;
import de.daldaro.core.mobile.ui.hospital.speechui.views.HospitalPatientSelectionModalKt;
import de.daldaro.core.mobile.ui.uitext.UiText;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class ComposeLambda3 implements Function3 {
    /**
     * Only 0 and 1 have their own branches; every other value takes the settings-header branch.
     */
    public final int kind;
    public final Object first;
    public final boolean flag;
    public final Object second;

    /**
     * first and second must match the types the chosen kind's branch casts them to, or invoke
     * throws ClassCastException.
     */
    public ComposeLambda3(final Object first, final boolean flag, final Object second, final int n) {
        this.kind = n;
        this.first = first;
        this.flag = flag;
        this.second = second;
    }

    /**
     * Fixes kind at 0 so the two int states reach the dropdown measure branch.
     */
    public ComposeLambda3(final boolean flag, final MutableIntState mutableIntState, final MutableIntState mutableIntState2) {
        this.kind = 0;
        this.flag = flag;
        this.first = mutableIntState;
        this.second = mutableIntState2;
    }

    @Override
    public final Object invoke(final Object o, final Object o2, final Object o3) {
        switch (this.kind) {
            default: {
                final LazyItemScope $this$SectionHeader = (LazyItemScope)o;
                final Composer composer = (Composer)o2;
                // o3 is unboxed from Integer, so a null there throws NullPointerException.
                final int intValue = (Integer)o3;
                final UiText uiText = (UiText)this.first;
                final Function0 function0 = (Function0)this.second;
                return SettingsContentKt.l(uiText, this.flag, function0, $this$SectionHeader, composer, intValue);
            }
            case 1: {
                final LazyItemScope $this$items = (LazyItemScope)o;
                final Composer composer2 = (Composer)o2;
                final int intValue2 = (Integer)o3;
                final Function0 $onSelected = (Function0)this.first;
                final List favorites = (List)this.second;
                return HospitalPatientSelectionModalKt.i($onSelected, this.flag, favorites, $this$items, composer2, intValue2);
            }
            case 0: {
                return ExposedDropdownMenuKt$ExposedDropdownMenuBox$scope$1$1.i(this.flag, (MutableIntState)this.first, (MutableIntState)this.second, (MeasureScope)o, (Measurable)o2, (Constraints)o3);
            }
        }
    }
}
