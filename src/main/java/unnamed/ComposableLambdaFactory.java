/*
 * Packages the arguments of one of four composable calls into a Function2 that can be invoked
 * later with a Composer and an int. Each constructor fixes the variant through its parameter order
 * and stores the same five values. invoke switches on the variant, casts the shared content field
 * back to the type that constructor accepted, and forwards the stored values plus both invoke
 * arguments to the matching generated function.
 */
package unnamed;

import androidx.compose.material3.TimePickerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import de.daldaro.core.mobile.ui.components.shimmer.ShimmerContainerScope;
import de.daldaro.core.mobile.ui.components.shimmer.ShimmerSkeletonKt;
import de.daldaro.core.mobile.ui.modal.PressableBackdropKt;

import io.intercom.android.sdk.m5.conversation.states.CurrentlyTypingState;
import io.intercom.android.sdk.m5.conversation.ui.components.row.TypingIndicatorKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableLambdaFactory implements Function2 {
    public final int variant;
    public final Modifier modifier;
    public final float size;
    /**
     * Holds a Function0, ShimmerContainerScope, Function2 or CurrentlyTypingState depending on
     * variant; it is typed Object so one field can serve every constructor.
     */
    public final Object content;
    public final int changed;
    public final int defaultsChanged;

    /**
     * The constructors differ only in parameter order and content type, so overload resolution
     * picks the variant; for example (Modifier, float, Function2, int, int) yields variant 2 and
     * the TimePickerKt.y call.
     */
    public ComposableLambdaFactory(Modifier modifier, float size, Function2 content, int changed, int defaultsChanged) {
        this.variant = 2;
        this.modifier = modifier;
        this.size = size;
        this.content = content;
        this.changed = changed;
        this.defaultsChanged = defaultsChanged;
    }

    public ComposableLambdaFactory(Modifier modifier, CurrentlyTypingState content, float size, int changed, int defaultsChanged) {
        this.variant = 3;
        this.modifier = modifier;
        this.content = content;
        this.size = size;
        this.changed = changed;
        this.defaultsChanged = defaultsChanged;
    }

    public ComposableLambdaFactory(ShimmerContainerScope scope, float size, Modifier modifier, int changed, int defaultsChanged) {
        this.variant = 1;
        this.content = scope;
        this.size = size;
        this.modifier = modifier;
        this.changed = changed;
        this.defaultsChanged = defaultsChanged;
    }

    public ComposableLambdaFactory(Function0 content, Modifier modifier, float size, int changed, int defaultsChanged) {
        this.variant = 0;
        this.content = content;
        this.modifier = modifier;
        this.size = size;
        this.changed = changed;
        this.defaultsChanged = defaultsChanged;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The second argument must be a non-null Integer, since it is unboxed before forwarding.
        // Variant 3 is handled by default, so any unexpected variant is also treated as the
        // TypingIndicatorKt case and casts content to CurrentlyTypingState.
        switch (this.variant) {
            case 0:
                Function0 content = (Function0) this.content;
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                return PressableBackdropKt.b(content, this.modifier, this.size, this.changed, this.defaultsChanged, composer, intValue);
            case 1:
                ShimmerContainerScope scope = (ShimmerContainerScope) this.content;
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                return ShimmerSkeletonKt.e(scope, this.size, this.modifier, this.changed, this.defaultsChanged, composer2, intValue2);
            case 2:
                Function2 content2 = (Function2) this.content;
                Composer composer3 = (Composer) obj;
                int intValue3 = ((Integer) obj2).intValue();
                return TimePickerKt.y(this.modifier, this.size, content2, this.changed, this.defaultsChanged, composer3, intValue3);
            default:
                CurrentlyTypingState currentlyTypingState = (CurrentlyTypingState) this.content;
                Composer composer4 = (Composer) obj;
                int intValue4 = ((Integer) obj2).intValue();
                return TypingIndicatorKt.b(this.modifier, currentlyTypingState, this.size, this.changed, this.defaultsChanged, composer4, intValue4);
        }
    }
}
