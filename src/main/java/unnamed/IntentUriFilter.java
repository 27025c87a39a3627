/*
 * A Predicate that binds one string to a kind code and dispatches on that code on each test. Kind
 * 1 compares the string with the tested object for equality. Kinds 0, 2, 3 and 4 pass the string
 * and the object, cast to Uri or ComponentName, to IntentSanitizer.Builder helpers, and any other
 * kind goes to the default helper with a Uri.
 */
package unnamed;

import android.content.ComponentName;
import android.net.Uri;

import androidx.core.content.IntentSanitizer;
import androidx.core.util.Predicate;

public final class IntentUriFilter implements Predicate {

    public final int kind;
    public final String value;

    public IntentUriFilter(String str, int kind) {
        this.kind = kind;
        this.value = str;
    }

    @Override // androidx.core.util.Predicate
    public final boolean test(Object obj) {
        int kind = this.kind;
        String value = this.value;
        // The tested object must have the type that its kind casts to, or the cast throws
        // ClassCastException. For kind 1 a null object gives false.
        switch (kind) {
            case 0:
                return IntentSanitizer.Builder.g(value, (Uri) obj);
            case 1:
                return value.equals((String) obj);
            case 2:
                return IntentSanitizer.Builder.c(value, (ComponentName) obj);
            case 3:
                return IntentSanitizer.Builder.n(value, (Uri) obj);
            case 4:
                return IntentSanitizer.Builder.d(value, (Uri) obj);
            default:
                return IntentSanitizer.Builder.h(value, (Uri) obj);
        }
    }
}
