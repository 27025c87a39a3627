/*
 * A one-argument function that dispatches, by an id fixed at construction, to one of thirty
 * branches. The branches call static helpers in Compose, animation tooling, the SQLite driver,
 * HTTP parsing, help center and app screen code. invoke casts its argument to the type the chosen
 * helper takes, so the caller must pass a matching object for the id, or a ClassCastException
 * follows.
 */
package unnamed;

import android.animation.Animator;
import android.content.Context;
import android.view.TextureView;

import androidx.compose.animation.AnimatedContentTransitionScope;
import androidx.compose.animation.core.AnimationVector;
import androidx.compose.foundation.AndroidExternalSurface_androidKt;
import androidx.compose.material3.AppBarKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.AnnotatedStringKt;
import androidx.compose.ui.tooling.animation.AnimationSearch;
import androidx.compose.ui.tooling.data.Group;
import androidx.core.animation.AnimatorKt;

import app.cash.sqldelight.driver.android.AndroidSqliteDriver;
import app.cash.sqldelight.driver.android.AndroidStatement;

import de.daldaro.core.mobile.settings.subscreens.appconfigstatus.AppConfigStatusScreenKt;
import de.daldaro.core.mobile.ui.AnimationKt;
import de.daldaro.core.mobile.ui.areaselector.AreaSelectionModalContentKt;
import de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.AssessmentFormCardKt;
import de.daldaro.core.mobile.ui.sisconversation.AnimatedTimerKt;
import de.daldaro.core.shared.appconfig.AppState;
import de.daldaro.core.shared.forms.seniorcare.datamodel.UpdateUserState;

import io.intercom.android.sdk.api.ApiFactory;
import io.intercom.android.sdk.identity.AppConfigStore;
import io.intercom.android.sdk.identity.AppIdentityStore;
import io.intercom.android.sdk.m5.helpcenter.ui.components.ArticleRowComponentKt;
import io.intercom.android.sdk.survey.ui.models.Answer;
import io.ktor.http.cio.internals.AsciiCharTree;

import java.util.Set;

import kotlin.jvm.functions.Function1;

public final class SwitchFunction12 implements Function1 {
    /**
     * Ids 0 to 28 each have their own branch, and any other value, negatives included, runs the
     * default branch.
     */
    public final int switchingField;

    public SwitchFunction12(int i) {
        this.switchingField = i;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.switchingField) {
            case 0:
                // Ids 0 and 1 take a Context and a TextureView for the external surface helpers,
                // and id 2 takes an AndroidStatement for the SQLite driver.
                return AndroidExternalSurface_androidKt.c((Context) obj);
            case 1:
                return AndroidExternalSurface_androidKt.a((TextureView) obj);
            case 2:
                return AndroidSqliteDriver.q((AndroidStatement) obj);
            case 3:
                // Id 3 expects an AnimatedContentTransitionScope, while ids 4 and 5 expect an
                // Integer. A null argument passes the cast and reaches the helper as null.
                return AnimatedTimerKt.f((AnimatedContentTransitionScope) obj);
            case 4:
                return AnimatedTimerKt.b((Integer) obj);
            case 5:
                return AnimatedTimerKt.a((Integer) obj);
            case 6:
                // Ids 6 and 8 use the app's own ui AnimationKt, while ids 7 and 9 use the Compose
                // animation core class of the same simple name through its full package.
                return AnimationKt.a((Integer) obj);
            case 7:
                return androidx.compose.animation.core.AnimationKt.b((AnimationVector) obj);
            case 8:
                return AnimationKt.b((Integer) obj);
            case 9:
                return androidx.compose.animation.core.AnimationKt.a((AnimationVector) obj);
            case 10:
                // Ids 10 and 11 take a tooling Group, id 12 takes a Modifier.Element, and ids 13
                // and 14 take an Animator.
                return AnimationSearch.k((Group) obj);
            case 11:
                return AnimationSearch.h((Group) obj);
            case 12:
                return AnimationSearch.AnimateContentSizeSearch.a((Modifier.Element) obj);
            case 13:
                return AnimatorKt.b((Animator) obj);
            case 14:
                return AnimatorKt.a((Animator) obj);
            case 15:
                return AnnotatedStringKt.e((AnnotatedString.Annotation) obj);
            case 16:
                // Id 16 takes a String, ids 17 and 18 a Throwable, ids 19 and 20 a
                // SemanticsPropertyReceiver, and id 21 an AppState.
                return Answer.MultipleAnswer.a((String) obj);
            case 17:
                return ApiFactory.b((Throwable) obj);
            case 18:
                return ApiFactory.a((Throwable) obj);
            case 19:
                return AppBarKt.k((SemanticsPropertyReceiver) obj);
            case 20:
                return AppBarKt.C((SemanticsPropertyReceiver) obj);
            case 21:
                return AppConfigStatusScreenKt.b((AppState) obj);
            case 22:
                // Ids 22 and 23 both take a Context but reach different store classes.
                return AppConfigStore.a((Context) obj);
            case 23:
                return AppIdentityStore.a((Context) obj);
            case 24:
                return AreaSelectionModalContentKt.k((Set) obj);
            case 25:
                return ArticleRowComponentKt.d((String) obj);
            case 26:
                // Id 26 accepts any CharSequence, not only a String.
                return AsciiCharTree.Companion.a((CharSequence) obj);
            case 27:
                // Id 27 and the default branch take the imported UserAssessmentForm, while id 28
                // takes the hospital datamodel type of the same simple name.
                return AssessmentFormCardKt.H((UpdateUserState.UserAssessmentForm) obj);
            case 28:
                return de.daldaro.core.mobile.ui.hospital.speechui.formcards.AssessmentFormCardKt.x((de.daldaro.core.shared.forms.hospital.datamodel.UpdateUserState.UserAssessmentForm) obj);
            default:
                return AssessmentFormCardKt.l((UpdateUserState.UserAssessmentForm) obj);
        }
    }
}
