/*
 * Wraps two Function1 values and a case number into a single Function1: invoke passes both
 * captured functions plus its one argument to the static function picked by kind and returns its
 * result. The captured functions are only passed on here, handler first, and are never called by
 * this class.
 */
package unnamed;

import androidx.compose.foundation.text.contextmenu.modifier.TextContextMenuModifierKt;
import androidx.compose.runtime.snapshots.SnapshotKt;
import androidx.compose.runtime.snapshots.tooling.SnapshotObserverKt;
import androidx.compose.ui.node.TraversableNode;

import de.daldaro.core.mobile.auth.userselector.UserSelectorBottomSheetKt;
import de.daldaro.core.mobile.auth.userselector.UserSelectorViewState;
import de.daldaro.core.mobile.forms.inspection.ui.formcards.AlternativesKt;
import de.daldaro.core.mobile.forms.inspection.ui.formcards.mobility.NoticeFormCardKt;

import io.ktor.client.HttpClientConfig;
import io.ktor.client.engine.HttpClientEngineConfig;
import io.ktor.client.engine.HttpClientEngineKt$config$1;
import io.ktor.client.engine.okhttp.OkHttpConfig;
import io.ktor.websocket.Frame;
import io.ktor.websocket.WebSocketDeflateExtension;

import java.util.List;

import kotlin.jvm.functions.Function1;

import okhttp3.OkHttpClient;

public final class ForwardingFunction1 implements Function1 {
    /**
     * 0 to 11 select their own branch; any other value goes to the default, which expects a List.
     */
    public final int kind;
    /**
     * Always passed as the first function argument; neither function is null-checked here.
     */
    public final Function1 handler;
    public final Function1 callback;

    /**
     * Argument order is handler, callback, then kind; swapping the two functions changes which one
     * every target receives first.
     */
    public ForwardingFunction1(Function1 function1, Function1 function12, int i) {
        this.kind = i;
        this.handler = function1;
        this.callback = function12;
    }

    @Override
    public final Object invoke(Object p1) {
        // Cases 1, 6, 7 and 8 forward p1 uncast; the others cast it, for example to String in
        // cases 0 and 4 or to OkHttpClient.Builder in case 5, and throw ClassCastException on a
        // mismatch.
        switch (kind) {
            case 0: return AlternativesKt.b((Function1) handler, (Function1) callback, (String) p1);
            case 1: return HttpClientConfig.d((Function1) handler, (Function1) callback, p1);
            case 2: return HttpClientConfig.g((Function1) handler, (Function1) callback, (HttpClientEngineConfig) p1);
            case 3: return HttpClientEngineKt$config$1.b((Function1) handler, (Function1) callback, (HttpClientEngineConfig) p1);
            case 4: return NoticeFormCardKt.c((Function1) handler, (Function1) callback, (String) p1);
            case 5: return OkHttpConfig.d((Function1) handler, (Function1) callback, (OkHttpClient.Builder) p1);
            case 6: return SnapshotKt.c((Function1) handler, (Function1) callback, p1);
            case 7: return SnapshotKt.d((Function1) handler, (Function1) callback, p1);
            case 8: return SnapshotObserverKt.b((Function1) handler, (Function1) callback, p1);
            case 9: return TextContextMenuModifierKt.a((Function1) handler, (Function1) callback, (TraversableNode) p1);
            case 10: return UserSelectorBottomSheetKt.f((Function1) handler, (Function1) callback, (UserSelectorViewState.Content.UiUser) p1);
            case 11: return WebSocketDeflateExtension.Config.e((Function1) handler, (Function1) callback, (Frame) p1);
            default: return WebSocketDeflateExtension.Config.a((Function1) handler, (Function1) callback, (List) p1);
        }
    }
}
