/*
 * Defers one of two team-presence component calls behind Kotlin's no-argument function type. Each
 * call takes the stored team presence state and an Android Context. Case 0 calls c, any other case
 * id calls g, and each invoke returns that call's result.
 */
package unnamed;

import android.content.Context;

import io.intercom.android.sdk.helpcenter.articles.ArticleViewState;
import io.intercom.android.sdk.m5.helpcenter.ui.components.TeamPresenceComponentKt;

import kotlin.jvm.functions.Function0;

public final class TeamPresenceSupplier implements Function0 {
    public final Context context;
    public final ArticleViewState.TeamPresenceState teamPresenceState;
    public final int caseId;

    public TeamPresenceSupplier(ArticleViewState.TeamPresenceState teamPresenceState, Context context, int caseId) {
        this.caseId = caseId;
        this.teamPresenceState = teamPresenceState;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        int caseId = this.caseId;
        Context context = this.context;
        ArticleViewState.TeamPresenceState teamPresenceState = this.teamPresenceState;
        switch (caseId) {
            case 0:
                return TeamPresenceComponentKt.c(teamPresenceState, context);
            default:
                return TeamPresenceComponentKt.g(teamPresenceState, context);
        }
    }
}
