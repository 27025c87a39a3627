/*
 * Wraps an IntercomArticleSearchActivity as a no-argument Kotlin function: invoke passes the
 * stored activity to the static T when kind is 0, or to S for every other kind, and returns that
 * result.
 */
package unnamed;

import io.intercom.android.sdk.helpcenter.search.IntercomArticleSearchActivity;

import kotlin.jvm.functions.Function0;

public final class ArticleSearchThunk implements Function0 {
    public final int kind;
    public final IntercomArticleSearchActivity activity;

    public ArticleSearchThunk(IntercomArticleSearchActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            case 0:
                return IntercomArticleSearchActivity.T(this.activity);
            default:
                return IntercomArticleSearchActivity.S(this.activity);
        }
    }
}
