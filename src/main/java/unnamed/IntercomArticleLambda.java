/*
 * Holds an IntercomArticleActivity and, when invoked with no arguments, hands it to the static
 * IntercomArticleActivity.S for classId 0 or IntercomArticleActivity.T for any other value.
 */
package unnamed;

import io.intercom.android.sdk.helpcenter.articles.IntercomArticleActivity;

import kotlin.jvm.functions.Function0;

public final class IntercomArticleLambda implements Function0 {
    public final int classId;
    public final IntercomArticleActivity activity;

    /**
     * classId comes last, after the activity that every invoke will pass on.
     */
    public IntercomArticleLambda(IntercomArticleActivity activity, int i) {
        this.classId = i;
        this.activity = activity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.classId;
        IntercomArticleActivity activity = this.activity;
        switch (i) {
            case 0:
                return IntercomArticleActivity.S(activity);
            default:
                return IntercomArticleActivity.T(activity);
        }
    }
}
