/*
 * Stores the arguments of a Defaults component call and runs it later as a two-argument function
 * of a Composer and an Integer. Kind 0 forwards to the skydoves BottomSheetDefaults.b, kind 1 to
 * the material3 BottomSheetDefaults.b, and any other value to TabRowDefaults.e, each with the
 * stored receiver cast to that target's type. The first constructor always sets kind 2 with a
 * TabRowDefaults receiver. The second takes kind explicitly, so its receiver must match the type
 * for that kind, or invoke throws ClassCastException.
 */
package unnamed;

import androidx.compose.material3.TabRowDefaults;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import com.skydoves.flexible.bottomsheet.material3.BottomSheetDefaults;

import kotlin.jvm.functions.Function2;

public final class DefaultsLambda implements Function2 {
    public final int kind;
    public final Object receiver;
    public final Modifier modifier;
    public final float width;
    public final float height;
    public final long color;
    public final Shape shape;
    public final int changed;
    public final int defaultMask;

    public DefaultsLambda(TabRowDefaults tabRowDefaults, Modifier modifier, float width, float height, long color, Shape shape, int changed, int defaultMask) {
        this.kind = 2;
        this.receiver = tabRowDefaults;
        this.modifier = modifier;
        this.width = width;
        this.height = height;
        this.color = color;
        this.shape = shape;
        this.changed = changed;
        this.defaultMask = defaultMask;
    }

    @Override 
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // The bottom-sheet targets take shape before color, while the tab-row target takes
                // color before shape, so the stored fields are passed in a different order for
                // each call.
                return BottomSheetDefaults.b((BottomSheetDefaults) this.receiver, this.modifier, this.width, this.height, this.shape, this.color, this.changed, this.defaultMask, (Composer) obj, ((Integer) obj2).intValue());
            case 1:
                return androidx.compose.material3.BottomSheetDefaults.b((androidx.compose.material3.BottomSheetDefaults) this.receiver, this.modifier, this.width, this.height, this.shape, this.color, this.changed, this.defaultMask, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return TabRowDefaults.e((TabRowDefaults) this.receiver, this.modifier, this.width, this.height, this.color, this.shape, this.changed, this.defaultMask, (Composer) obj, ((Integer) obj2).intValue());
        }
    }

    /**
     * Takes the same values as the other constructor but with shape before color and an explicit
     * kind; callers must pass a receiver whose type matches kind.
     */
    public DefaultsLambda(Object receiver, Modifier modifier, float width, float height, Shape shape, long color, int changed, int defaultMask, int kind) {
        this.kind = kind;
        this.receiver = receiver;
        this.modifier = modifier;
        this.width = width;
        this.height = height;
        this.shape = shape;
        this.color = color;
        this.changed = changed;
        this.defaultMask = defaultMask;
    }
}
