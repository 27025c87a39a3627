/*
 * Function2 adapter in which the meaning of subject and companion depends on mode. The first
 * constructor always sets mode 2, with a String subject and a Function0 companion. The second
 * constructor takes the mode and a Modifier companion. invoke casts the stored values back and
 * passes them, with the Composer and changed flags, to AvatarGroupKt, ScrollbarKt or TableBlockKt.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import de.daldaro.core.mobile.ui.components.ScrollbarKt;

import io.intercom.android.sdk.m5.components.AvatarGroupKt;
import io.intercom.android.sdk.survey.block.TableBlockKt;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class MultiContentComposable implements Function2 {
    public final int mode;
    public final int intArg;
    public final Object subject;
    public final long longArg;
    public final Object companion;
    public final float floatArg;
    public final int flags;

    public MultiContentComposable(int intArg, String subject, long longArg, Function0 companion, float floatArg, int flags) {
        this.mode = 2;
        this.intArg = intArg;
        this.subject = subject;
        this.longArg = longArg;
        this.companion = companion;
        this.floatArg = floatArg;
        this.flags = flags;
    }

    /**
     * Only modes 0 and 1 fit this constructor. With any other mode, invoke would cast the Modifier
     * to Function0 and throw ClassCastException.
     */
    public MultiContentComposable(Object subject, Modifier modifier, float floatArg, long longArg, int intArg, int flags, int mode) {
        this.mode = mode;
        this.subject = subject;
        this.companion = modifier;
        this.floatArg = floatArg;
        this.longArg = longArg;
        this.intArg = intArg;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.mode) {
            case 0: {
                // Mode 0 expects a List subject.
                List list = (List) this.subject;
                Modifier modifier = (Modifier) this.companion;
                Composer composer = (Composer) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                return AvatarGroupKt.a(list, modifier, this.floatArg, this.longArg, this.intArg, this.flags, composer, intValue);
            }
            case 1: {
                // Mode 1 expects a LazyListState subject.
                LazyListState lazyListScrollbarState = (LazyListState) this.subject;
                Modifier modifier2 = (Modifier) this.companion;
                Composer composer = (Composer) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                return ScrollbarKt.g(lazyListScrollbarState, modifier2, this.floatArg, this.longArg, this.intArg, this.flags, composer, intValue);
            }
            default: {
                // Here the String subject and Function0 companion both come from the first
                // constructor.
                String clientId = (String) this.subject;
                Function0 onClick = (Function0) this.companion;
                Composer composer = (Composer) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                // intArg comes first in this call, unlike in the other two branches.
                return TableBlockKt.e(this.intArg, clientId, this.longArg, onClick, this.floatArg, this.flags, composer, intValue);
            }
        }
    }
}
