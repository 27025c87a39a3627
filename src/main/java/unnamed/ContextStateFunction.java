/*
 * Captures a Context and a MutableState into a no-argument Function0; invoking it calls
 * AudioPermissionHandlerKt.c for kind 0 or CameraInputButtonKt.c for any other kind, with both
 * captured values, and returns that result.
 */
package unnamed;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import io.intercom.android.sdk.m5.conversation.ui.components.composer.CameraInputButtonKt;
import io.intercom.android.sdk.m5.conversation.utils.audio.AudioPermissionHandlerKt;

import kotlin.jvm.functions.Function0;

public final class ContextStateFunction implements Function0 {
    public final int kind;
    public final Context context;
    public final MutableState state;

    public ContextStateFunction(Context context, MutableState mutableState, int i) {
        this.kind = i;
        this.context = context;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        // The MutableState reference is passed as is, so any write the callee makes lands in the
        // same state object the creator of this function holds.
        MutableState mutableState = this.state;
        Context context = this.context;
        switch (i) {
            case 0:
                return AudioPermissionHandlerKt.c(context, mutableState);
            default:
                return CameraInputButtonKt.c(context, mutableState);
        }
    }
}
