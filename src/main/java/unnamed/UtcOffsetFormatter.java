/*
 * Captures two WhenToOutput settings and a flag. Given a DateTimeFormatBuilder.WithUtcOffset, it
 * hands all four to UtcOffsetFormatKt: label 0 calls j and any other value calls f.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import kotlinx.datetime.format.DateTimeFormatBuilder;
import kotlinx.datetime.format.UtcOffsetFormatKt;
import kotlinx.datetime.format.WhenToOutput;

public final class UtcOffsetFormatter implements Function1 {
    public final int label;
    public final WhenToOutput output;
    public final boolean flag;
    public final WhenToOutput otherOutput;

    public UtcOffsetFormatter(WhenToOutput whenToOutput, boolean flag, WhenToOutput otherWhenToOutput, int label) {
        this.label = label;
        this.output = whenToOutput;
        this.flag = flag;
        this.otherOutput = otherWhenToOutput;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.label) {
            case 0:
                // obj must be a WithUtcOffset builder or the cast throws; both targets take the
                // same argument order.
                return UtcOffsetFormatKt.j(this.output, this.flag, this.otherOutput, (DateTimeFormatBuilder.WithUtcOffset) obj);
            default:
                return UtcOffsetFormatKt.f(this.output, this.flag, this.otherOutput, (DateTimeFormatBuilder.WithUtcOffset) obj);
        }
    }
}
