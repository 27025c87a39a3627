/*
 * Captures the arguments of one of two composable calls and replays them when invoked with a
 * Composer and an int. Each constructor fixes index and loads the shared fields in its own layout.
 * invoke casts the fields back to the types that constructor stored, then calls the target
 * selected by index.
 */
package unnamed;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.TextStyle;

import de.daldaro.core.mobile.ui.speechui.views.ExtendingIconPillKt;

import io.intercom.android.sdk.survey.block.EnhancedCodeBlockKt;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeContentLambda implements Function2 {
    /**
     * Always 0 or 1, set by whichever constructor ran; invoke relies on it to know which types the
     * Object and Function fields hold.
     */
    public final int index;
    public final Object holder;
    public final boolean flag;
    public final int modifierFlags;
    public final Object payload;
    public final long startValue;
    public final long endValue;
    public final Object extra;
    public final Function callback;
    public final int mask;

    /**
     * Index 1 form: holder gets the String, payload the ImageVector and extra the Modifier. The
     * flags argument lands in modifierFlags, which the default branch passes just before mask.
     */
    public ComposeContentLambda(boolean flag, String holder, ImageVector payload, Modifier modifier, Function0 callback, long startValue, long endValue, int flags, int mask) {
        this.index = 1;
        this.flag = flag;
        this.holder = holder;
        this.payload = payload;
        this.extra = modifier;
        this.callback = callback;
        this.startValue = startValue;
        this.endValue = endValue;
        this.modifierFlags = flags;
        this.mask = mask;
    }

    public ComposeContentLambda(ColumnScope holder, boolean flag, int modifierFlags, AnnotatedString payload, long startValue, long endValue, TextStyle extra, Function1 callback, int mask) {
        this.index = 0;
        this.holder = holder;
        this.flag = flag;
        this.modifierFlags = modifierFlags;
        this.payload = payload;
        this.startValue = startValue;
        this.endValue = endValue;
        this.extra = extra;
        this.callback = callback;
        this.mask = mask;
    }

    /**
     * Both branches take obj as the Composer and unbox obj2 as the final int; a null obj2 throws
     * NullPointerException before either target runs.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.index) {
            case 0:
                return EnhancedCodeBlockKt.g((ColumnScope) this.holder,
                                this.flag, this.modifierFlags,
                                (AnnotatedString) this.payload,
                                this.startValue, this.endValue, (TextStyle) this.extra,
                                (Function1) this.callback, this.mask,
                                (Composer) obj, ((Integer) obj2).intValue());
            default:
                return ExtendingIconPillKt.b(this.flag,
                                (String) this.holder, (ImageVector) this.payload, (Modifier) this.extra,
                                (Function0) this.callback, this.startValue, this.endValue,
                                this.modifierFlags, this.mask, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
