/*
 * Adapts one of five tests to the androidx Predicate interface; kind chooses which test runs
 * against target.
 */
package unnamed;

import android.content.ClipData;
import android.content.ComponentName;
import android.content.UriMatcher;
import android.net.Uri;

import androidx.core.content.UriMatcherCompat;
import androidx.core.util.Predicate;

public final class PredicateAdapter implements Predicate {
    public final int kind;
    public final Object target;

    public PredicateAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean test(Object obj) {
        int i = this.kind;
        Object obj2 = this.target;
        // Kind 0 delegates to a java.util.function Predicate on a ClipData.Item, 1 checks
        // ComponentName equality, 2 and 3 call Predicate helpers, and any other kind matches a Uri
        // with a UriMatcher.
        switch (i) {
            case 0:
                return ((java.util.function.Predicate) obj2).test((ClipData.Item) obj);
            case 1:
                return ((ComponentName) obj2).equals((ComponentName) obj);
            case 2:
                return Predicate.c(obj2, obj);
            case 3:
                return Predicate.a((Predicate) obj2, obj);
            default:
                return UriMatcherCompat.a((UriMatcher) obj2, (Uri) obj);
        }
    }
}
