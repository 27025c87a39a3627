/*
 * Captures the arguments of a progress indicator call and replays them as a Kotlin two-argument
 * function taking a Composer and an int. Three constructors take the same seven values in
 * different orders, and each fixes classId, which decides whether invoke calls ProgressIndicatorKt
 * x, o or p. Each target receives the stored values in one common order. The constructor overload
 * chosen by the caller's argument order therefore selects the target.
 */
package unnamed;

import androidx.compose.material3.ProgressIndicatorKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

public final class ProgressIndicatorContent implements Function2 {
    /**
     * Set only by the constructors: the float-first one stores 1, the Modifier-color-float one
     * stores 2 and the Modifier-color-long one stores 0.
     */
    public final int classId;
    public final int cap;
    public final long color;
    public final int defaultsFlags;
    public final Modifier modifier;
    public final long trackColor;
    public final float width;
    public final int changed;

    public ProgressIndicatorContent(float f, Modifier modifier, long j, long j2, int i, int i2, int i3) {
        this.classId = 1;
        this.width = f;
        this.modifier = modifier;
        this.color = j;
        this.trackColor = j2;
        this.cap = i;
        this.changed = i2;
        this.defaultsFlags = i3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Every classId other than 0 and 1 reaches p. Since the constructors store only 0, 1 or 2,
        // that default is reached only through classId 2.
        switch (this.classId) {
            case 0:
                return ProgressIndicatorKt.x(this.width, this.modifier, this.color, this.trackColor, this.cap, this.changed, this.defaultsFlags, (Composer) obj, ((Integer) obj2).intValue());
            case 1:
                return ProgressIndicatorKt.o(this.width, this.modifier, this.color, this.trackColor, this.cap, this.changed, this.defaultsFlags, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return ProgressIndicatorKt.p(this.width, this.modifier, this.color, this.trackColor, this.cap, this.changed, this.defaultsFlags, (Composer) obj, ((Integer) obj2).intValue());
        }
    }

    /**
     * This constructor is told apart from the other Modifier-first one by the type in the third
     * position, a float here and a long there. Java overload resolution on that type picks the
     * target function.
     */
    public ProgressIndicatorContent(Modifier modifier, long j, float f, long j2, int i, int i2, int i3) {
        this.classId = 2;
        this.modifier = modifier;
        this.color = j;
        this.width = f;
        this.trackColor = j2;
        this.cap = i;
        this.changed = i2;
        this.defaultsFlags = i3;
    }

    public ProgressIndicatorContent(Modifier modifier, long j, long j2, int i, float f, int i2, int i3) {
        this.classId = 0;
        this.modifier = modifier;
        this.color = j;
        this.trackColor = j2;
        this.cap = i;
        this.width = f;
        this.changed = i2;
        this.defaultsFlags = i3;
    }
}
