/*
 * Tests a WindowMetrics against a captured SplitRule and Context by delegating to an
 * EmbeddingAdapter method chosen by index: j for 0, c for 1 and g for any other value.
 */
package unnamed;

import android.content.Context;
import android.view.WindowMetrics;

import androidx.window.embedding.EmbeddingAdapter;
import androidx.window.embedding.SplitPairRule;
import androidx.window.embedding.SplitPinRule;
import androidx.window.embedding.SplitPlaceholderRule;
import androidx.window.embedding.SplitRule;
import androidx.window.reflection.Predicate2;

public final class SplitRulePredicate implements Predicate2 {
    public final int index;
    public final SplitRule rule;
    public final Context context;

    public SplitRulePredicate(SplitRule splitRule, Context context, int i) {
        this.index = i;
        this.rule = splitRule;
        this.context = context;
    }

    @Override
    public final boolean test(Object obj) {
        // The rule is cast to SplitPinRule, SplitPlaceholderRule or SplitPairRule according to
        // index, so the index must match the rule's subtype or test throws ClassCastException. The
        // argument must be a WindowMetrics.
        SplitRule splitRule = this.rule;
        Context context = this.context;
        WindowMetrics windowMetrics = (WindowMetrics) obj;
        switch (this.index) {
            case 0:
                return EmbeddingAdapter.j((SplitPinRule) splitRule, context, windowMetrics);
            case 1:
                return EmbeddingAdapter.c((SplitPlaceholderRule) splitRule, context, windowMetrics);
            default:
                return EmbeddingAdapter.g((SplitPairRule) splitRule, context, windowMetrics);
        }
    }
}
