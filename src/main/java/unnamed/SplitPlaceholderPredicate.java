/*
 * Adapts a SplitPlaceholderRule into a one-argument predicate for window embedding: kind 0 tests
 * an Activity and every other kind tests an Intent, both through EmbeddingAdapter. The argument
 * must match the type kind expects, or the cast throws ClassCastException.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import androidx.window.embedding.EmbeddingAdapter;
import androidx.window.embedding.SplitPlaceholderRule;
import androidx.window.reflection.Predicate2;

public final class SplitPlaceholderPredicate implements Predicate2 {

    public final SplitPlaceholderRule rule;
    public final int kind;

    public SplitPlaceholderPredicate(SplitPlaceholderRule rule, int kind) {
        this.kind = kind;
        this.rule = rule;
    }

    @Override
    public final boolean test(Object p1) {
        switch (kind) {
            case 0:
                return EmbeddingAdapter.a(rule, (Activity) p1);
            default:
                return EmbeddingAdapter.h(rule, (Intent) p1);
        }
    }
}
