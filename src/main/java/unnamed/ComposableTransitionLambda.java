/*
 * Combines two four-argument lambdas that capture the same Compose State and picks one by index.
 * Index 0 forwards an AnimatedContentScope, an unboxed boolean, the Composer and the change flags
 * to the conversation-duration box content. Any other index forwards two Offsets and two unboxed
 * floats to a transformable-state function. In both branches the captured state is passed first.
 */
package unnamed;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.foundation.gestures.TransformableStateKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.ui.geometry.Offset;

import de.daldaro.sdk.hospital.ui.components.ConversationDurationBoxKt;

import kotlin.jvm.functions.Function4;

public final class ComposableTransitionLambda implements Function4 {
    public final int lambdaIndex;
    public final State state;

    public ComposableTransitionLambda(State state, int i) {
        this.lambdaIndex = i;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object first, Object second, Object third, Object fourth) {
        switch (this.lambdaIndex) {
            case 0:
                AnimatedContentScope animatedContentScope = (AnimatedContentScope) first;
                boolean booleanValue = ((Boolean) second).booleanValue();
                return ConversationDurationBoxKt.b(this.state, animatedContentScope, booleanValue, (Composer) third, ((Integer) fourth).intValue());
            // Every index other than 0 takes this branch.
            default:
                return TransformableStateKt.c(this.state, (Offset) first, ((Float) second).floatValue(), (Offset) third, ((Float) fourth).floatValue());
        }
    }
}
