/*
 * Holds the arguments of one composable call so it can run later as a Function2 that takes a
 * Composer and an Integer of update flags. Five constructors fill the same seven fields with
 * arguments of different types. In invoke, kind decides how content, modifier, slot and seed are
 * cast back and which composable function receives them. The kind must match the types that were
 * stored, or the casts in invoke throw ClassCastException.
 */
package unnamed;

import androidx.compose.material3.IconKt;
import androidx.compose.material3.LoadingIndicatorKt;
import androidx.compose.material3.ModalBottomSheetProperties;
import androidx.compose.material3.ModalBottomSheet_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ImageBitmap;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.text.TextStyle;

import de.daldaro.core.mobile.speech.reportAIError.ScalingAnimationKt;
import de.daldaro.core.mobile.ui.sisconversation.AnimatedTimerKt;

import io.intercom.android.sdk.survey.block.BlockRenderData;
import io.intercom.android.sdk.survey.block.ConversationRatingBlockKt;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeLambda implements Function2 {

    /**
     * Selects the branch in invoke. Values 0 to 5 each have their own case, and every other value,
     * including 6 and negatives, runs the default branch.
     */
    public final int kind;
    public final Object content;
    /**
     * Passed on as a long in every branch. Branch 0 names it seconds, 2 and 3 a tint, 4 and 5 a
     * color, and the default branch a value.
     */
    public final long seed;
    /**
     * Declared as Object because kind 5 stores a ModalBottomSheetProperties here instead of a
     * Modifier.
     */
    public final Object modifier;
    /**
     * Holds a TextStyle, a String, a List or a Function2 depending on kind, and invoke casts it
     * back to the type its branch expects.
     */
    public final Object slot;
    /**
     * Every branch forwards bits and then changed, unchanged, just before the Composer.
     */
    public final int bits;
    public final int changed;

    /**
     * Kind is passed in. Branch 0 casts slot to TextStyle, 4 to List and the default branch to
     * Function2, so the object given as slot must match the chosen kind.
     */
    public ComposeLambda(Function0 content, Modifier modifier, long seed, Object slot, int bits, int changed, int kind) {
        this.kind = kind;
        this.content = content;
        this.modifier = modifier;
        this.seed = seed;
        this.slot = slot;
        this.bits = bits;
        this.changed = changed;
    }

    /**
     * Fixes kind to 1, storing the render data in content and the text in slot.
     */
    public ComposeLambda(Modifier modifier, BlockRenderData blockRenderData, long seed, String text, int bits, int changed) {
        this.kind = 1;
        this.modifier = modifier;
        this.content = blockRenderData;
        this.seed = seed;
        this.slot = text;
        this.bits = bits;
        this.changed = changed;
    }

    /**
     * Fixes kind to 5 and stores the sheet properties in the modifier field, which branch 5 casts
     * back.
     */
    public ComposeLambda(Function0 content, long seed, ModalBottomSheetProperties properties, Function2 slot, int bits, int changed) {
        this.kind = 5;
        this.content = content;
        this.seed = seed;
        this.modifier = properties;
        this.slot = slot;
        this.bits = bits;
        this.changed = changed;
    }

    /**
     * Content is an Object here so that kind 2 can pass an ImageBitmap and kind 3 a Painter. The
     * text goes into slot.
     */
    public ComposeLambda(Object content, String text, Modifier modifier, long seed, int bits, int changed, int kind) {
        this.kind = kind;
        this.content = content;
        this.slot = text;
        this.modifier = modifier;
        this.seed = seed;
        this.bits = bits;
        this.changed = changed;
    }

    /**
     * Fixes kind to 6, which invoke handles in its default branch.
     */
    public ComposeLambda(long seed, Function0 content, Modifier modifier, Function2 slot, int bits, int changed) {
        this.kind = 6;
        this.seed = seed;
        this.content = content;
        this.modifier = modifier;
        this.slot = slot;
        this.bits = bits;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObject, Object updateObject) {
        switch (this.kind) {
            case 0: {
                Function0 actionButtonTap = (Function0) this.content;
                Modifier modifier = (Modifier) this.modifier;
                long seconds = this.seed;
                TextStyle style = (TextStyle) this.slot;
                int bits = this.bits;
                int changed = this.changed;
                Composer composer = (Composer) composerObject;
                int updateFlags = ((Integer) updateObject).intValue();
                return AnimatedTimerKt.e(actionButtonTap, modifier, seconds, style, bits, changed, composer, updateFlags);
            }
            case 1: {
                Modifier modifier = (Modifier) this.modifier;
                BlockRenderData blockRenderData = (BlockRenderData) this.content;
                int changed = this.changed;
                String text = (String) this.slot;
                int bits = this.bits;
                Composer composer = (Composer) composerObject;
                int updateFlags = ((Integer) updateObject).intValue();
                // Here seed is read straight from the field rather than through a local, and it
                // sits third in the argument list, between the render data and the text.
                return ConversationRatingBlockKt.a(modifier, blockRenderData, this.seed, text, bits, changed, composer, updateFlags);
            }
            case 2: {
                ImageBitmap imageBitmap = (ImageBitmap) this.content;
                String description = (String) this.slot;
                Modifier modifier = (Modifier) this.modifier;
                long tint = this.seed;
                int bits = this.bits;
                int changed = this.changed;
                Composer composer = (Composer) composerObject;
                int updateFlags = ((Integer) updateObject).intValue();
                return IconKt.d(imageBitmap, description, modifier, tint, bits, changed, composer, updateFlags);
            }
            case 3: {
                Painter painter = (Painter) this.content;
                String description = (String) this.slot;
                Modifier modifier = (Modifier) this.modifier;
                long tint = this.seed;
                int bits = this.bits;
                int changed = this.changed;
                Composer composer = (Composer) composerObject;
                int updateFlags = ((Integer) updateObject).intValue();
                return IconKt.f(painter, description, modifier, tint, bits, changed, composer, updateFlags);
            }
            case 4: {
                Function0 action = (Function0) this.content;
                Modifier modifier = (Modifier) this.modifier;
                long color = this.seed;
                List list = (List) this.slot;
                int bits = this.bits;
                int changed = this.changed;
                Composer composer = (Composer) composerObject;
                int updateFlags = ((Integer) updateObject).intValue();
                return LoadingIndicatorKt.b(action, modifier, color, list, bits, changed, composer, updateFlags);
            }
            case 5: {
                Function0 onDismiss = (Function0) this.content;
                ModalBottomSheetProperties modalBottomSheetProperties = (ModalBottomSheetProperties) this.modifier;
                long color = this.seed;
                // The argument order differs from the constructor's: the color comes before the
                // sheet properties, and the Function2 in slot follows them.
                return ModalBottomSheet_androidKt.c(onDismiss, color, modalBottomSheetProperties, (Function2) this.slot, this.bits, this.changed, (Composer) composerObject, ((Integer) updateObject).intValue());
            }
            default: {
                Function0 callback = (Function0) this.content;
                Modifier modifier = (Modifier) this.modifier;
                long value = this.seed;
                Function2 content = (Function2) this.slot;
                int bits = this.bits;
                int changed = this.changed;
                Composer composer = (Composer) composerObject;
                int updateFlags = ((Integer) updateObject).intValue();
                // The long value goes first here, ahead of the callback, which is not the order
                // the kind 6 constructor takes its arguments in.
                return ScalingAnimationKt.b(value, callback, modifier, content, bits, changed, composer, updateFlags);
            }
        }
    }
}
