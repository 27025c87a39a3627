package unnamed;

import de.daldaro.core.mobile.forms.inspection.ui.formcards.mobility.mobilityDefectCard.RegularMobilityDefectFormContentKt;
import de.daldaro.core.mobile.forms.inspection.ui.formcards.mobility.mobilityDefectCard.TMPVehicleDefectFormContentKt;

import kotlin.jvm.functions.Function1;

import kotlinx.datetime.LocalDateTime;

/** Forwards the captured callback and time with the boolean argument; the mode picks the
 *  regular or the TMP vehicle defect form content. */
public final class MobilityDefectDateLambda implements Function1 {

    public final int mode;

    public final Function1 callback;

    public final LocalDateTime time;

    /**
     * The mode is the last argument. 0 picks the regular form content. Any other value picks the
     * TMP vehicle form content.
     */
    public MobilityDefectDateLambda(Function1 function1, LocalDateTime localDateTime, int mode) {
        this.mode = mode;
        this.callback = function1;
        this.time = localDateTime;
    }

    @Override
    public final Object invoke(Object p1) {
        // A null argument throws NullPointerException on unboxing.
        boolean p = (Boolean) p1;
        switch (mode) {
            case 0: return RegularMobilityDefectFormContentKt.c(this.callback, this.time, p);
            default: return TMPVehicleDefectFormContentKt.n(this.callback, this.time, p);
        }
    }
}
