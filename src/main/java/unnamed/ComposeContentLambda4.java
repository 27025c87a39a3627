/*
 * Packs the arguments of one of seven composable calls into a single Function2, so the call can be
 * stored and run later with a Composer and an int. Each constructor records a kind and spreads its
 * arguments over the same generic slots. invoke then uses kind to cast those slots back and
 * forwards them, with the stored changed and defaults values, to the matching function. The slot
 * an argument lands in differs per kind, so a constructor and its invoke branch must stay in step.
 * floatArg is the only argument whose type is the same for every kind.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.material3.ButtonGroupKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import de.daldaro.core.mobile.inspection.HandsfreePendingModalKt;
import de.daldaro.core.mobile.inspection.HandsfreePendingModalViewModel;
import de.daldaro.core.mobile.ui.SpeechButtonAlignment;
import de.daldaro.core.mobile.ui.button.OpacityPressableKt;
import de.daldaro.core.mobile.ui.components.pickers.WheelPickerKt;
import de.daldaro.core.mobile.ui.components.pickers.WheelPickerState;
import de.daldaro.core.mobile.ui.components.pin.PinDialKt;
import de.daldaro.core.mobile.ui.speechui.views.SpeechUiButtonArrangementKt;

import io.intercom.android.sdk.m5.components.BotAndHumansFacePileKt;
import io.intercom.android.sdk.models.Avatar;

import java.util.List;

import kotlin.Function;
import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposeContentLambda4 implements Function2 {
    /**
     * Selects the invoke branch: 0 BotAndHumansFacePileKt.d, 1 ButtonGroupKt.e, 2
     * HandsfreePendingModalKt.b, 3 OpacityPressableKt.b, 4 PinDialKt.n and 5
     * SpeechUiButtonArrangementKt.c. Kind 6 and any value not listed reach the WheelPickerKt.e
     * branch.
     */
    public final int kind;
    /**
     * Holds the Modifier for every kind except 2, where it holds the item List.
     */
    public final Object modifierOrItems;
    public final Object content;
    public final Object option;
    public final float floatArg;
    public final Object extra;
    /**
     * changed and defaults are passed to the target function unaltered, after the kind-specific
     * arguments.
     */
    public final int changed;
    public final int defaults;

    /**
     * Kind 0 constructor: the Pair goes in option and the text in extra.
     */
    public ComposeContentLambda4(Modifier modifier, Avatar avatar, Pair pair, float floatArg, String text, int changed, int defaults) {
        this.kind = 0;
        this.modifierOrItems = modifier;
        this.content = avatar;
        this.option = pair;
        this.floatArg = floatArg;
        this.extra = text;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                Modifier modifier = (Modifier) this.modifierOrItems;
                Avatar avatar = (Avatar) this.content;
                Pair pair = (Pair) this.option;
                String text = (String) this.extra;
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                return BotAndHumansFacePileKt.d(modifier, avatar, pair, this.floatArg, text, this.changed, this.defaults, composer, intValue);
            }
            case 1: {
                Function3 content = (Function3) this.content;
                Modifier modifier = (Modifier) this.modifierOrItems;
                Arrangement.Horizontal arrangement = (Arrangement.Horizontal) this.option;
                Function1 extra = (Function1) this.extra;
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                // Kind 1 is built only by the generic constructor, which stores content, option
                // and extra as given. The caller must therefore pass a Function3, an
                // Arrangement.Horizontal and a Function1 in those positions.
                return ButtonGroupKt.e(content, modifier, this.floatArg, arrangement, extra, this.changed, this.defaults, composer, intValue);
            }
            case 2: {
                String text = (String) this.extra;
                List items = (List) this.modifierOrItems;
                Function0 onAction = (Function0) this.content;
                HandsfreePendingModalViewModel viewModel = (HandsfreePendingModalViewModel) this.option;
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                return HandsfreePendingModalKt.b(text, items, onAction, this.floatArg, viewModel, this.changed, this.defaults, composer, intValue);
            }
            case 3: {
                Function0 onClick = (Function0) this.content;
                Modifier modifier = (Modifier) this.modifierOrItems;
                Alignment alignment = (Alignment) this.option;
                Function2 body = (Function2) this.extra;
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                // Kind 3 also comes from the generic constructor, with a Function0, an Alignment
                // and a Function2 in its content, option and extra slots.
                return OpacityPressableKt.b(onClick, modifier, this.floatArg, alignment, body, this.changed, this.defaults, composer, intValue);
            }
            case 4: {
                Function1 onInput = (Function1) this.content;
                Function0 onAction = (Function0) this.option;
                Modifier modifier = (Modifier) this.modifierOrItems;
                String text = (String) this.extra;
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                return PinDialKt.n(onInput, onAction, modifier, this.floatArg, text, this.changed, this.defaults, composer, intValue);
            }
            case 5: {
                Function2 firstButton = (Function2) this.content;
                Function2 secondButton = (Function2) this.option;
                SpeechButtonAlignment alignment = (SpeechButtonAlignment) this.extra;
                Modifier modifier = (Modifier) this.modifierOrItems;
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                return SpeechUiButtonArrangementKt.c(firstButton, secondButton, this.floatArg, alignment, modifier, this.changed, this.defaults, composer, intValue);
            }
            // Reached for kind 6, which only the wheel-picker constructor sets, and for any kind
            // value not listed above.
            default: {
                WheelPickerState pickerState = (WheelPickerState) this.content;
                Modifier modifier = (Modifier) this.modifierOrItems;
                TextStyle textStyle = (TextStyle) this.option;
                Function3 itemContent = (Function3) this.extra;
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                return WheelPickerKt.e(pickerState, modifier, textStyle, this.floatArg, itemContent, this.changed, this.defaults, composer, intValue);
            }
        }
    }

    /**
     * Sets kind 6, so invoke takes the default branch.
     */
    public ComposeContentLambda4(WheelPickerState pickerState, Modifier modifier, TextStyle textStyle, float floatArg, Function3 itemContent, int changed, int defaults) {
        this.kind = 6;
        this.content = pickerState;
        this.modifierOrItems = modifier;
        this.option = textStyle;
        this.floatArg = floatArg;
        this.extra = itemContent;
        this.changed = changed;
        this.defaults = defaults;
    }

    public ComposeContentLambda4(String text, List items, Function0 onAction, float floatArg, HandsfreePendingModalViewModel viewModel, int changed, int defaults) {
        this.kind = 2;
        this.extra = text;
        this.modifierOrItems = items;
        this.content = onAction;
        this.floatArg = floatArg;
        this.option = viewModel;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * This is the only constructor whose kind comes from the caller. Its slot layout matches the
     * kind 1 and kind 3 branches. option is untyped because those two branches read it as
     * different types.
     */
    public ComposeContentLambda4(Function function, Modifier modifier, float floatArg, Object option, Function function2, int changed, int defaults, int kind) {
        this.kind = kind;
        this.content = function;
        this.modifierOrItems = modifier;
        this.floatArg = floatArg;
        this.option = option;
        this.extra = function2;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Kind 4 stores onAction in option rather than content, which is where invoke reads it back
     * for the PinDialKt.n call.
     */
    public ComposeContentLambda4(Function1 onInput, Function0 onAction, Modifier modifier, float floatArg, String text, int changed, int defaults) {
        this.kind = 4;
        this.content = onInput;
        this.option = onAction;
        this.modifierOrItems = modifier;
        this.floatArg = floatArg;
        this.extra = text;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Kind 5 stores the alignment in extra and the Modifier in modifierOrItems. invoke passes the
     * alignment before the Modifier, in the order the callee takes them.
     */
    public ComposeContentLambda4(Function2 firstButton, Function2 secondButton, float floatArg, SpeechButtonAlignment alignment, Modifier modifier, int changed, int defaults) {
        this.kind = 5;
        this.content = firstButton;
        this.option = secondButton;
        this.floatArg = floatArg;
        this.extra = alignment;
        this.modifierOrItems = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }
}
