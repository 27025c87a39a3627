/*
 * Holds the arguments for one of two FluidIntakeFormCardKt functions, from the hospital and the
 * seniorcare speechui packages, and calls it later as a two-argument function. invoke casts its
 * first argument to Composer and unboxes its second from Integer. It then passes the eight stored
 * values in the order firstInt, secondInt, thirdInt, nullableInt, modifier, label, fourthInt,
 * fifthInt, followed by those two. Variant 0 calls the hospital g; every other variant calls the
 * seniorcare i.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import de.daldaro.core.mobile.ui.hospital.speechui.formcards.FluidIntakeFormCardKt;

import kotlin.jvm.functions.Function2;

public final class FluidIntakeFormLambda implements Function2 {
    public final int firstInt;
    public final int fifthInt;
    public final String label;
    public final Modifier modifier;
    public final Integer nullableInt;
    public final int fourthInt;
    public final int thirdInt;
    public final int variant;
    public final int secondInt;

    public FluidIntakeFormLambda(int i, int i2, int i3, Integer num, Modifier modifier, String str, int i4, int i5, int i6) {
        this.variant = i6;
        this.firstInt = i;
        this.secondInt = i2;
        this.thirdInt = i3;
        this.nullableInt = num;
        this.modifier = modifier;
        this.label = str;
        this.fourthInt = i4;
        this.fifthInt = i5;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        switch (this.variant) {
            case 0:
                return FluidIntakeFormCardKt.g(this.firstInt, this.secondInt, this.thirdInt, this.nullableInt, this.modifier, this.label, this.fourthInt, this.fifthInt, composer, intValue);
            default:
                return de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.FluidIntakeFormCardKt.i(this.firstInt, this.secondInt, this.thirdInt, this.nullableInt, this.modifier, this.label, this.fourthInt, this.fifthInt, composer, intValue);
        }
    }
}
