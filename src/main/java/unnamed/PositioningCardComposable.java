/*
 * Stores the arguments for one positioning form card and, when Compose invokes it with a Composer
 * and an int of change flags, forwards all five stored values plus those two to one of two
 * functions in PositioningFormCardKt. Every field is set once in the constructor, so repeated
 * invocations always pass the same form, config, validation and times.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import de.daldaro.core.mobile.ui.hospital.speechui.formcards.PositioningFormCardKt;
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalForm;
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalFormConfig;
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalFormValidation;

import kotlin.jvm.functions.Function2;
import kotlin.time.Instant;

import kotlinx.datetime.LocalDateTime;

public final class PositioningCardComposable implements Function2 {
    // selects which positioning card composable is invoked
    public final int variant;
    public final Instant itemTimestamp;
    public final HospitalForm.PositioningForm modifiedForm;
    public final HospitalFormConfig.Positioning config;
    public final HospitalFormValidation.PositioningValidation validation;
    public final LocalDateTime time;

    public PositioningCardComposable(Instant instant, HospitalForm.PositioningForm positioningForm, HospitalFormConfig.Positioning positioning, HospitalFormValidation.PositioningValidation positioningValidation, LocalDateTime localDateTime, int variant) {
        this.variant = variant;
        this.itemTimestamp = instant;
        this.modifiedForm = positioningForm;
        this.config = positioning;
        this.validation = positioningValidation;
        this.time = localDateTime;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Only a variant of exactly 0 reaches w; any other value, negative ones included, falls to
        // the default branch and calls F.
        switch (variant) {
            case 0:
                {
                    Composer composer = (Composer) composerArg;
                    // The unboxing cast throws ClassCastException if the second argument is not an
                    // Integer and NullPointerException if it is null.
                    int changed = (Integer) changedArg;
                    return PositioningFormCardKt.w(this.itemTimestamp, this.modifiedForm, this.config, this.validation, this.time, composer, changed);
                }
            default:
                {
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    return PositioningFormCardKt.F(this.itemTimestamp, this.modifiedForm, this.config, this.validation, this.time, composer, changed);
                }
        }
    }
}
