/*
 * Captures a date-time, an active measure group and a measure config. When invoked with a Composer
 * and an int, it forwards them to one of six static functions in MeasureFormCardHeaderKt. The kind
 * field, set at construction, decides which: kinds 0 through 4 each have their own branch, and
 * every other value, including negatives, falls to the default.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import de.daldaro.core.mobile.ui.hospital.speechui.formcards.measure.MeasureFormCardHeaderKt;
import de.daldaro.core.shared.forms.hospital.datamodel.MeasureConfig;
import de.daldaro.core.shared.forms.hospital.logic.MeasureLogic;

import kotlin.jvm.functions.Function2;

import kotlinx.datetime.LocalDateTime;

public final class MeasureFormCardHeaderLambda implements Function2 {
    public final int kind;
    public final LocalDateTime time;
    public final MeasureLogic.ActiveMeasureGroup group;
    public final MeasureConfig config;

    public MeasureFormCardHeaderLambda(LocalDateTime localDateTime, MeasureLogic.ActiveMeasureGroup activeMeasureGroup, MeasureConfig measureConfig, int kind) {
        this.kind = kind;
        this.time = localDateTime;
        this.group = activeMeasureGroup;
        this.config = measureConfig;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Each branch casts obj to Composer and unboxes obj2 as an Integer. A null second argument
        // therefore throws NullPointerException, and a wrong type throws ClassCastException.
        switch (this.kind) {
            case 0:
                return MeasureFormCardHeaderKt.b(this.time, this.group, this.config, (Composer) obj, ((Integer) obj2).intValue());
            case 1:
                return MeasureFormCardHeaderKt.a(this.time, this.group, this.config, (Composer) obj, ((Integer) obj2).intValue());
            case 2:
                return MeasureFormCardHeaderKt.B(this.time, this.group, this.config, (Composer) obj, ((Integer) obj2).intValue());
            case 3:
                return MeasureFormCardHeaderKt.v(this.time, this.group, this.config, (Composer) obj, ((Integer) obj2).intValue());
            case 4:
                return MeasureFormCardHeaderKt.z(this.time, this.group, this.config, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return MeasureFormCardHeaderKt.n(this.time, this.group, this.config, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
