/*
 * Captures every argument of a sub-measures list call so it can be run again later as a function
 * of a Composer and an Integer. Items, keys, onSelect, modifier and both flag values go unchanged
 * to whichever variant classId selects, and only the two invoke arguments are cast.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.measure.MeasureFormCardSubMeasuresListKt;

import java.util.List;
import java.util.Set;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MeasureListComposable implements Function2 {
    // 0: senior care list, otherwise hospital list
    public final int classId;
    public final List items;
    public final Set keys;
    public final Function1 onSelect;
    public final Modifier modifier;
    public final int changedFlags;
    public final int defaultFlags;

    public MeasureListComposable(final List items, final Set keys, final Function1 onSelect, final Modifier modifier, final int changedFlags, final int defaultFlags, final int classId) {
        this.classId = classId;
        this.items = items;
        this.keys = keys;
        this.onSelect = onSelect;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        switch (this.classId) {
            default: {
                // Fully qualified because the hospital list file shares its simple name with the
                // imported senior care one.
                return de.daldaro.core.mobile.ui.hospital.speechui.formcards.measure.MeasureFormCardSubMeasuresListKt.recomposeHospitalSubMeasuresList(this.items, this.keys, this.onSelect, this.modifier, this.changedFlags, this.defaultFlags, (Composer)o, (Integer)o2);
            }
            case 0: {
                return MeasureFormCardSubMeasuresListKt.recomposeSubMeasuresList(this.items, this.keys, this.onSelect, this.modifier, this.changedFlags, this.defaultFlags, (Composer)o, (Integer)o2);
            }
        }
    }
}
