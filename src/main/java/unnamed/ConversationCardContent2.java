/*
 * Stores the arguments of one of two composable calls and replays them when Compose invokes it
 * with a Composer and a changed-flags Integer. The constructor used fixes kind. The one taking
 * five Function0 callbacks and a Flow sets 0 and leads to SISConversationCardPartsKt.e. The one
 * taking State, TextFieldColors, a Transition and TextStyles sets 1 and leads to
 * TextFieldImplKt.p. Each object field holds a different type depending on kind, which is why the
 * field names pair two meanings.
 */
package unnamed;

import androidx.compose.animation.core.Transition;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.material3.internal.TextFieldImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.ui.text.TextStyle;

import de.daldaro.core.mobile.ui.sisconversation.SISConversationCardPartsKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.flow.Flow;

// Dispatches to a SIS conversation card part or to the text field decoration, depending on the constructor used.
public final class ConversationCardContent2 implements Function2 {

    /**
     * Only ever 0 or 1, since both constructors set it to a constant. invoke treats any non-zero
     * value as the text field case.
     */
    public final int kind;
    public final Object stateOrCallback;
    public final Object colorsOrCallback;
    /**
     * The four flags keep their relative order in both paths, so firstFlag through fourthFlag are
     * passed on in the order they were given.
     */
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final boolean thirdFlag;
    public final boolean fourthFlag;
    public final Object transitionOrCallback;
    public final Object styleOrCallback;
    public final Object secondStyleOrCallback;
    public final Object contentOrFlow;
    /**
     * Passed as the fixed int argument just before the Composer, while the per-call Integer from
     * invoke goes last.
     */
    public final int changedFlags;

    public ConversationCardContent2(State state, TextFieldColors colors, boolean firstFlag, boolean secondFlag,
                                    boolean thirdFlag, boolean fourthFlag, Transition transition, TextStyle style,
                                    TextStyle secondStyle, Function3 content, int changedFlags) {
        this.kind = 1;
        this.stateOrCallback = state;
        this.colorsOrCallback = colors;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.thirdFlag = thirdFlag;
        this.fourthFlag = fourthFlag;
        this.transitionOrCallback = transition;
        this.styleOrCallback = style;
        this.secondStyleOrCallback = secondStyle;
        this.contentOrFlow = content;
        this.changedFlags = changedFlags;
    }

    public ConversationCardContent2(Function0 firstCallback, Function0 secondCallback, boolean firstFlag,
                                    Function0 thirdCallback, Function0 fourthCallback, Function0 fifthCallback,
                                    boolean secondFlag, boolean thirdFlag, boolean fourthFlag, Flow flow,
                                    int changedFlags) {
        // In this path the flags are interleaved with callbacks. firstFlag sits between the second
        // and third callbacks, and the other three follow the fifth callback, matching the
        // argument order that invoke rebuilds.
        this.kind = 0;
        this.stateOrCallback = firstCallback;
        this.colorsOrCallback = secondCallback;
        this.firstFlag = firstFlag;
        this.transitionOrCallback = thirdCallback;
        this.styleOrCallback = fourthCallback;
        this.secondStyleOrCallback = fifthCallback;
        this.secondFlag = secondFlag;
        this.thirdFlag = thirdFlag;
        this.fourthFlag = fourthFlag;
        this.contentOrFlow = flow;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.kind) {
            case 0: {
                return SISConversationCardPartsKt.e((Function0) this.stateOrCallback, (Function0) this.colorsOrCallback, firstFlag, (Function0) this.transitionOrCallback, (Function0) this.styleOrCallback, (Function0) this.secondStyleOrCallback, secondFlag, thirdFlag, fourthFlag, (Flow) this.contentOrFlow, changedFlags, (Composer) composer, ((Integer) changed).intValue());
            }
            default: {
                // kind 1 is set only by the first constructor, so the stored objects here have
                // these types or are null.
                return TextFieldImplKt.p((State) this.stateOrCallback, (TextFieldColors) this.colorsOrCallback, firstFlag, secondFlag, thirdFlag, fourthFlag, (Transition) this.transitionOrCallback, (TextStyle) this.styleOrCallback, (TextStyle) this.secondStyleOrCallback, (Function3) this.contentOrFlow, changedFlags, (Composer) composer, ((Integer) changed).intValue());
            }
        }
    }
}
