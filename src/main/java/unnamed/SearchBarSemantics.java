/*
 * Applies search-bar semantics to a SemanticsPropertyReceiver by passing the captured query,
 * enabled flag and hint to one of two static SearchBarDefaults functions: the first for kind 0,
 * the second for any other kind.
 */
package unnamed;

import androidx.compose.material3.SearchBarDefaults;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import kotlin.jvm.functions.Function1;

public final class SearchBarSemantics implements Function1 {
    public final boolean enabled;
    public final String hint;
    public final int kind;
    public final String query;

    /**
     * The arguments are stored in a different order from how they arrive: str is the query, str2
     * is the hint and z is the enabled flag.
     */
    public SearchBarSemantics(int i, String str, String str2, boolean z) {
        this.kind = i;
        this.query = str;
        this.enabled = z;
        this.hint = str2;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                String str = this.hint;
                SemanticsPropertyReceiver semanticsPropertyReceiver = (SemanticsPropertyReceiver) obj;
                return SearchBarDefaults.s(this.query, this.enabled, str, semanticsPropertyReceiver);
            default:
                return SearchBarDefaults.n(this.query, this.enabled, this.hint, (SemanticsPropertyReceiver) obj);
        }
    }
}
