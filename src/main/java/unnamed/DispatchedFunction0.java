/*
 * Defers one of five calls that each take a target object and a long, picked by kind, and invoke
 * returns that call's result. Any kind outside 0 to 3 falls to the default branch, which needs a
 * Window target.
 */
package unnamed;

import android.view.Window;

import androidx.compose.foundation.text.input.TextFieldStateKt;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.text.platform.AndroidTextPaint;

import io.intercom.android.sdk.m5.components.TopActionBarKt;

import kotlin.jvm.functions.Function0;

import okhttp3.internal.http2.Http2Connection;
import okhttp3.internal.ws.RealWebSocket;

public final class DispatchedFunction0 implements Function0 {
    public final int kind;
    public final Object target;
    public final long value;

    public DispatchedFunction0(Object target, long value, int kind) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return AndroidTextPaint.a((Brush) this.target, this.value);
            case 1:
                return Http2Connection.q((Http2Connection) this.target, this.value);
            case 2:
                return RealWebSocket.d((RealWebSocket) this.target, this.value);
            case 3:
                // Here the order is swapped: the long comes first and the target must be a String.
                return TextFieldStateKt.a(this.value, (String) this.target);
            default:
                return TopActionBarKt.g((Window) this.target, this.value);
        }
    }
}
