/*
 * Wraps a SplitPairRule as a Predicate2 over android.util.Pair values, delegating the test to
 * EmbeddingAdapter.f for kind 0 and to EmbeddingAdapter.e for any other kind.
 */
package unnamed;

import android.util.Pair;

import androidx.window.embedding.EmbeddingAdapter;
import androidx.window.embedding.SplitPairRule;
import androidx.window.reflection.Predicate2;

public final class SplitPairPredicate implements Predicate2 {
    public final int kind;
    public final SplitPairRule rule;

    public SplitPairPredicate(SplitPairRule splitPairRule, int i) {
        this.kind = i;
        this.rule = splitPairRule;
    }

    @Override // androidx.window.reflection.Predicate2
    public final boolean test(Object obj) {
        int i = this.kind;
        SplitPairRule splitPairRule = this.rule;
        // A non-Pair argument fails this cast with ClassCastException before either helper runs.
        Pair pair = (Pair) obj;
        switch (i) {
            case 0:
                return EmbeddingAdapter.f(splitPairRule, pair);
            default:
                return EmbeddingAdapter.e(splitPairRule, pair);
        }
    }
}
