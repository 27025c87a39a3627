/*
 * One-argument callback over a TopAppBarState that forwards to one of two static AppBarKt helpers.
 * Index 0 expects an IntSize argument and any other index an AnimationScope, and the argument is
 * cast to that type before the call.
 */
package unnamed;

import androidx.compose.animation.core.AnimationScope;
import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.TopAppBarState;
import androidx.compose.ui.unit.IntSize;

import kotlin.jvm.functions.Function1;

public final class TopAppBarCallback implements Function1 {
    public final int index;
    public final TopAppBarState state;

    public TopAppBarCallback(TopAppBarState state, int i){
        index = i;
        this.state = state;
    }

    @Override
    public final Object invoke(Object value){
        int index = this.index;
        TopAppBarState state = this.state;
        if(index != 0){
            return AppBarKt.v(state, (AnimationScope)value);
        } else{
            return AppBarKt.j(state, (IntSize)value);
        }
    }
}
