/*
 * Holds one int and a variant number so that a single Function2 type can stand in for thirty
 * composable calls that each take an int, the Composer and a second int. Compose calls invoke with
 * the Composer and an Integer. invoke unboxes the Integer and hands the stored int, the composer
 * and the unboxed value to the function the variant selects, then returns that function's result.
 * Both fields are final, so an instance keeps one target for its whole life. Several targets are
 * different members of the same class, so the case number, not the class name, decides which one
 * runs.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import de.daldaro.core.mobile.auth.userselector.UserSelectorContentKt;
import de.daldaro.core.mobile.auth.userselector.UserSelectorListItemKt;
import de.daldaro.core.mobile.ui.components.pills.UserNamePillPreviewKt;
import de.daldaro.core.mobile.ui.components.userinitials.UserInitialsKt;
import de.daldaro.core.mobile.ui.components.userinitials.UserInitialsPreviewKt;
import de.daldaro.core.mobile.ui.hospital.speechui.formcards.UrinationFormCardKt;
import de.daldaro.core.mobile.ui.voizeicons.UploadKt;
import de.daldaro.core.mobile.ui.voizeicons.UserAdmittedKt;
import de.daldaro.core.mobile.ui.voizeicons.UserCheckKt;
import de.daldaro.core.mobile.ui.voizeicons.UserKt;
import de.daldaro.core.mobile.ui.voizeicons.UserPermissionsKt;
import de.daldaro.core.mobile.ui.voizeicons.UsersKt;
import de.daldaro.core.mobile.userprofile.views.UserProfileHeadsetRowKt;
import de.daldaro.core.mobile.userprofile.views.UserProfileHelpRowKt;
import de.daldaro.sdk.userprofile.ui.UserProfileErrorScreenKt;
import de.daldaro.sdk.userprofile.ui.UserProfileLoadingContentKt;

import io.intercom.android.sdk.m5.conversation.ui.components.UploadErrorDialogKt;
import io.intercom.android.sdk.m5.conversation.ui.components.UploadSizeLimitDialogKt;
import io.intercom.android.sdk.survey.ui.questiontype.files.UploadFileQuestionKt;

import kotlin.jvm.functions.Function2;

public final class ComposableDispatcher4 implements Function2 {
    /**
     * Values 0 through 28 each map to one call. Any other value, negative or above 28, reaches
     * UsersKt.a.
     */
    public final int variant;
    public final int value;

    /**
     * The parameters are swapped relative to the field order: the first is the stored value and
     * the second is the variant. For example, new ComposableDispatcher4(5, 2) stores value 5 and
     * runs case 2.
     */
    public ComposableDispatcher4(int i, int i2) {
        this.variant = i2;
        this.value = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The Integer is unboxed before the switch, so a null or non-Integer second argument
        // throws whatever the variant is.
        int intValue = ((Integer) obj2).intValue();
        int i = this.value;
        Composer composer = (Composer) obj;
        switch (this.variant) {
            case 0:
                return UploadErrorDialogKt.d(i, composer, intValue);
            case 1:
                return UploadFileQuestionKt.c(i, composer, intValue);
            case 2:
                return UploadKt.a(i, composer, intValue);
            case 3:
                return UploadSizeLimitDialogKt.c(i, composer, intValue);
            case 4:
                return UrinationFormCardKt.k(i, composer, intValue);
            // Cases 4 and 5 call classes that share one simple name, one from the hospital package
            // and one from the seniorcare package. Only one of them can be imported, so case 5 is
            // written with its full package name.
            case 5:
                return de.daldaro.core.mobile.ui.seniorcare.speechui.formcards.UrinationFormCardKt.k(i, composer, intValue);
            case 6:
                return UserAdmittedKt.a(i, composer, intValue);
            case 7:
                return UserCheckKt.a(i, composer, intValue);
            case 8:
                return UserInitialsKt.f(i, composer, intValue);
            case 9:
                return UserInitialsPreviewKt.a(i, composer, intValue);
            case 10:
                return UserKt.a(i, composer, intValue);
            case 11:
                return UserNamePillPreviewKt.a(i, composer, intValue);
            case 12:
                return UserPermissionsKt.a(i, composer, intValue);
            case 13:
                return UserProfileErrorScreenKt.c(i, composer, intValue);
            case 14:
                return UserProfileHeadsetRowKt.d(i, composer, intValue);
            // Cases 14 to 17 all call UserProfileHeadsetRowKt and differ only in the member.
            // Callers choose the target by this number, so renumbering cases changes what existing
            // instances render.
            case 15:
                return UserProfileHeadsetRowKt.h(i, composer, intValue);
            case 16:
                return UserProfileHeadsetRowKt.c(i, composer, intValue);
            case 17:
                return UserProfileHeadsetRowKt.f(i, composer, intValue);
            case 18:
                return UserProfileHelpRowKt.e(i, composer, intValue);
            case 19:
                return UserProfileHelpRowKt.f(i, composer, intValue);
            case 20:
                return UserProfileLoadingContentKt.b(i, composer, intValue);
            case 21:
                return UserSelectorContentKt.b(i, composer, intValue);
            case 22:
                return UserSelectorContentKt.j(i, composer, intValue);
            case 23:
                return UserSelectorContentKt.a(i, composer, intValue);
            case 24:
                return UserSelectorContentKt.g(i, composer, intValue);
            case 25:
                return UserSelectorListItemKt.e(i, composer, intValue);
            case 26:
                return UserSelectorListItemKt.d(i, composer, intValue);
            case 27:
                return UserSelectorListItemKt.f(i, composer, intValue);
            case 28:
                return UserSelectorListItemKt.a(i, composer, intValue);
            // Covers variant 29 and every value outside 0 to 28.
            default:
                return UsersKt.a(i, composer, intValue);
        }
    }
}
