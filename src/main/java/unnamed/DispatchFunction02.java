/*
 * Packs one boolean and one target object into a no-argument Function0, so that a deferred call
 * can later forward them to one of eight static helpers chosen by the selector. The two
 * constructors differ only in parameter order and set the same three fields. invoke casts target
 * to the type the chosen helper expects, so a target that does not match its selector fails with a
 * ClassCastException.
 */
package unnamed;

import android.view.Window;

import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.contextmenu.ContextMenuUiKt;
import androidx.compose.foundation.text.BasicTextFieldKt;
import androidx.compose.foundation.text.CoreTextFieldKt;
import androidx.compose.foundation.text.input.internal.LegacyPlatformTextInputServiceAdapter;
import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.ExposedDropdownMenuKt;
import androidx.compose.ui.focus.FocusRequester;
import androidx.fragment.app.Fragment;

import de.daldaro.sdk.hospital.ui.HospitalSpeechButtonEventSource;
import de.daldaro.sdk.hospital.ui.components.ConversationButtonBarKt;

import io.intercom.android.sdk.helpcenter.search.HelpCenterSearchTopBarKt;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.MutableSharedFlow;

import org.koin.androidx.scope.FragmentExtKt;

public final class DispatchFunction02 implements Function0 {
    public final int selector;
    public final Object target;
    public final boolean flag;

    public DispatchFunction02(boolean flag, Object target, int selector) {
        this.selector = selector;
        this.flag = flag;
        this.target = target;
    }

    public DispatchFunction02(Object target, boolean flag, int selector) {
        this.selector = selector;
        this.target = target;
        this.flag = flag;
    }

    @Override
    public final Object invoke() {
        // Selectors 0 through 6 each name one helper. Selector 7, and any value outside 0 to 6,
        // reaches the default branch, which expects target to be a Window.
        switch (selector) {
            case 0: {
                return AppBarKt.i(flag, (ScrollState) target);
            }
            case 1: {
                return BasicTextFieldKt.k(flag, (MutableSharedFlow) target);
            }
            case 2: {
                return ContextMenuUiKt.d(flag, (Function0) target);
            }
            case 3: {
                return ConversationButtonBarKt.emitCompleteConversation(flag, (HospitalSpeechButtonEventSource) target);
            }
            case 4: {
                return CoreTextFieldKt.o(flag, (LegacyPlatformTextInputServiceAdapter) target);
            }
            case 5: {
                return ExposedDropdownMenuKt.d(flag, (FocusRequester) target);
            }
            case 6: {
                // Selector 6 and the default branch pass target before flag, because those helpers
                // take their arguments in that order.
                return FragmentExtKt.a((Fragment) target, flag);
            }
            default: {
                return HelpCenterSearchTopBarKt.a((Window) target, flag);
            }
        }
    }
}
