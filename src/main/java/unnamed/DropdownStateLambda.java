/*
 * Binds a MutableState and a String into a no-argument Kotlin function. When invoked, it hands
 * both to one of three helpers, chosen by classId.
 */
package unnamed;

import androidx.compose.material3.ExposedDropdownMenuKt$ExposedDropdownMenuBox$scope$1$1;
import androidx.compose.runtime.MutableState;

import de.daldaro.core.mobile.ui.sisconversation.SISConversationCardPreviewKt;

import kotlin.jvm.functions.Function0;

public final class DropdownStateLambda implements Function0 {
    public final int classId;
    public final String text;
    public final MutableState state;

    public DropdownStateLambda(String str, MutableState mutableState, int classId) {
        this.classId = classId;
        this.text = str;
        this.state = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Id 0 calls g on the ExposedDropdownMenuBox scope class. Id 1 calls l in
        // SISConversationCardPreviewKt, and every other id calls u there. Each call gets the state
        // before the text.
        switch (this.classId) {
            case 0:
                return ExposedDropdownMenuKt$ExposedDropdownMenuBox$scope$1$1.g(this.state, this.text);
            case 1:
                return SISConversationCardPreviewKt.l(this.state, this.text);
            default:
                return SISConversationCardPreviewKt.u(this.state, this.text);
        }
    }
}
