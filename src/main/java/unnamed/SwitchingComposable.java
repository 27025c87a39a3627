/*
 * Holds a long, a modifier and two ints for a fluid intake form card call. With a given composer
 * and flags, it forwards them to the seniorcare version when classId is 0 and to the hospital
 * version otherwise.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.FluidIntakeFormCardKt;

import kotlin.jvm.functions.Function2;

public final class SwitchingComposable implements Function2 {
    public final int classId;
    public final long longArg1;
    public final Modifier modifier;
    public final int intArg1;
    public final int intArg2;

    public SwitchingComposable(long longArg1, Modifier modifier, int intArg1, int intArg2, int classId) {
        this.classId = classId;
        this.longArg1 = longArg1;
        this.modifier = modifier;
        this.intArg1 = intArg1;
        this.intArg2 = intArg2;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        switch (this.classId) {
            case 0:
                return FluidIntakeFormCardKt.restartFluidIntakeFormCard(this.longArg1, this.modifier, this.intArg1, this.intArg2, (Composer)composer, ((Integer)flags).intValue());
        }
        // The hospital class is fully qualified because FluidIntakeFormCardKt is already imported
        // from the seniorcare package.
        return de.daldaro.core.mobile.ui.hospital.speechui.formcards.FluidIntakeFormCardKt.restartFluidIntakeFormCard(this.longArg1, this.modifier, this.intArg1, this.intArg2, (Composer)composer, ((Integer)flags).intValue());
    }
}
