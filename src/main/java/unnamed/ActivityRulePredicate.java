/*
 * Adapts an ActivityRule to the window library's Predicate2 interface, so one rule can be tested
 * against either an Activity or an Intent.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import androidx.window.embedding.ActivityRule;
import androidx.window.embedding.EmbeddingAdapter;
import androidx.window.reflection.Predicate2;

public final class ActivityRulePredicate implements Predicate2 {
    public final int classId;
    public final ActivityRule rule;

    public ActivityRulePredicate(ActivityRule activityRule, int classId) {
        this.classId = classId;
        this.rule = activityRule;
    }

    @Override // androidx.window.reflection.Predicate2
    public final boolean test(Object obj) {
        int id = this.classId;
        ActivityRule activityRule = this.rule;
        // Id 0 casts the argument to Activity and all other ids cast it to Intent, so an argument
        // of the other type throws ClassCastException. Either way the rule is passed first.
        switch (id) {
            case 0:
                return EmbeddingAdapter.d(activityRule, (Activity) obj);
            default:
                return EmbeddingAdapter.b(activityRule, (Intent) obj);
        }
    }
}
