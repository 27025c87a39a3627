/*
 * Stores the arguments for one of two composables and replays them when called with a Composer and
 * an Integer. The constructor sets classId: the first constructor sets 0 for the segmented
 * control, the second sets 1 for the time picker. Some fields are reused by both. colorsOrState
 * holds either SegmentedControlColors or a TimePickerState, and contentOrColors holds either a
 * Function2 segment or TimePickerColors. invoke casts these fields back according to classId and
 * forwards them, with the stored mask changed and the call's own mask, to SegmentedControlKt.e or
 * TimePickerKt.A.
 */
package unnamed;

import androidx.compose.material3.TimePickerColors;
import androidx.compose.material3.TimePickerKt;
import androidx.compose.material3.TimePickerState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import de.daldaro.core.mobile.ui.components.segmentedtabbar.SegmentedControlColors;
import de.daldaro.core.mobile.ui.components.segmentedtabbar.SegmentedControlKt;

import kotlin.jvm.functions.Function2;

    public final /* synthetic */ class SegmentedTimePickerLambda implements Function2 {
        public final /* synthetic */ int classId;
        public final /* synthetic */ Modifier modifier;
        public final /* synthetic */ int index;
        public final /* synthetic */ Object colorsOrState;
        public final /* synthetic */ boolean enabled;
        public final /* synthetic */ Object contentOrColors;
        public final /* synthetic */ int count;
        public final /* synthetic */ int changed;

        /**
         * Sets classId 0. The selected index goes into index, and the segment content function
         * goes into contentOrColors.
         */
        public /* synthetic */ SegmentedTimePickerLambda(int selectedIndex, Modifier modifier, SegmentedControlColors colors, boolean isEnabled, Function2 segment, int count, int $changed) {
            this.classId = 0;
            this.modifier = modifier;
            this.index = selectedIndex;
            this.colorsOrState = colors;
            this.enabled = isEnabled;
            this.contentOrColors = segment;
            this.count = count;
            this.changed = $changed;
        }

        @Override // kotlin.jvm.functions.Function2
        public final Object invoke(Object obj, Object obj2) {
            // The casts depend on classId matching the constructor that stored the fields. Both
            // branches read obj as the Composer and obj2 as the Integer mask.
            switch (this.classId) {
                case 0:
                    int $changed = ((Integer) obj2).intValue();
                    Modifier modifier = this.modifier;
                    SegmentedControlColors segmentedControlColors = (SegmentedControlColors) this.colorsOrState;
                    Function2 function2 = (Function2) this.contentOrColors;
                    // The segmented control takes the index first and the modifier second.
                    return SegmentedControlKt.e(this.index, modifier, segmentedControlColors, this.enabled, function2, this.count, this.changed, (Composer) obj, $changed);
                default:
                    int $changed2 = ((Integer) obj2).intValue();
                    Modifier modifier2 = this.modifier;
                    TimePickerState timePickerState = (TimePickerState) this.colorsOrState;
                    TimePickerColors timePickerColors = (TimePickerColors) this.contentOrColors;
                    // The time picker takes the modifier first, then index, state, count and
                    // colors. This order differs from the segmented control branch.
                    return TimePickerKt.A(modifier2, this.index, timePickerState, this.count, timePickerColors, this.enabled, this.changed, (Composer) obj, $changed2);
            }
        }

        /**
         * Sets classId 1. The picker state goes into colorsOrState and the picker colors into
         * contentOrColors, so the default branch of invoke can cast them back.
         */
        public /* synthetic */ SegmentedTimePickerLambda(Modifier modifier, int index, TimePickerState timePickerState, int count, TimePickerColors timePickerColors, boolean enabled, int $changed) {
            this.classId = 1;
            this.modifier = modifier;
            this.index = index;
            this.colorsOrState = timePickerState;
            this.count = count;
            this.contentOrColors = timePickerColors;
            this.enabled = enabled;
            this.changed = $changed;
        }
    }
