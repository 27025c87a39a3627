/*
 * Lets a Saver be applied as a one-argument function over a MutableState. Kind 0 passes the saver
 * and the state to RememberSaveableKt, and any other kind passes them to SavedStateHandleSaverKt;
 * the result is returned unchanged.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.saveable.RememberSaveableKt;
import androidx.compose.runtime.saveable.Saver;
import androidx.lifecycle.viewmodel.compose.SavedStateHandleSaverKt;

import kotlin.jvm.functions.Function1;

// Maps a MutableState through the captured Saver; kind selects the rememberSaveable or SavedStateHandle variant.
public final class SaverStateMapper implements Function1 {

    public final int kind;
    public final Saver saver;

    public SaverStateMapper(Saver saver, int kind) {
        this.kind = kind;
        this.saver = saver;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        Saver saver = this.saver;
        // The cast comes before the switch, so an argument that is not a MutableState fails for
        // both kinds.
        MutableState state = (MutableState) obj;
        switch (kind) {
            case 0:
                return RememberSaveableKt.a(saver, state);
            default:
                return SavedStateHandleSaverKt.e(saver, state);
        }
    }
}
