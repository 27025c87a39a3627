/*
 * Holds the arguments for a composable SnackbarKt call so Compose can run it later as a Function2
 * of (Composer, changed flags). All seven captured values are passed unchanged to every branch.
 * classId alone decides which of four SnackbarKt functions receives them, and every value outside
 * 0 to 2 goes to the last one.
 */
package unnamed;

import androidx.compose.material3.SnackbarKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.TextStyle;

import kotlin.jvm.functions.Function2;

public final class SnackbarContentLambda implements Function2 {
    public final int classId;
    public final long containerColor;
    public final long contentColor;
    /**
     * Passed through as its own argument, separate from the change bits that arrive at invoke
     * time.
     */
    public final int flags;
    public final Function2 firstLambda;
    public final Function2 secondLambda;
    public final Function2 thirdLambda;
    public final TextStyle textStyle;

    public SnackbarContentLambda(Function2 firstLambda, Function2 secondLambda, Function2 thirdLambda, TextStyle textStyle, long containerColor, long contentColor, int flags, int classId) {
        this.classId = classId;
        this.firstLambda = firstLambda;
        this.secondLambda = secondLambda;
        this.thirdLambda = thirdLambda;
        this.textStyle = textStyle;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.classId) {
            case 0: {
                Composer composer = (Composer) composerArg;
                return SnackbarKt.j(this.firstLambda, this.secondLambda, this.thirdLambda, this.textStyle, this.containerColor, this.contentColor, this.flags, composer, ((Integer) changedArg).intValue());
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                return SnackbarKt.l(this.firstLambda, this.secondLambda, this.thirdLambda, this.textStyle, this.containerColor, this.contentColor, this.flags, composer, ((Integer) changedArg).intValue());
            }
            case 2: {
                Composer composer = (Composer) composerArg;
                return SnackbarKt.r(this.firstLambda, this.secondLambda, this.thirdLambda, this.textStyle, this.containerColor, this.contentColor, this.flags, composer, ((Integer) changedArg).intValue());
            }
            default: {
                Composer composer = (Composer) composerArg;
                return SnackbarKt.p(this.firstLambda, this.secondLambda, this.thirdLambda, this.textStyle, this.containerColor, this.contentColor, this.flags, composer, ((Integer) changedArg).intValue());
            }
        }
    }
}
