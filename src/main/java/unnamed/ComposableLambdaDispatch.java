/*
 * Lets one Function2 class serve as any of thirty two-argument callbacks, with the one used chosen
 * by an integer fixed when the instance is built. A caller passes a Compose Composer and a boxed
 * Integer. invoke casts the first, unboxes the second and hands both to the static method picked
 * by id, returning that method's result unchanged. Apart from id the instances hold no state of
 * their own.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import de.daldaro.core.mobile.deviceregistration.qrcode.ComposableSingletons$GrantedCameraPermissionContentKt;
import de.daldaro.core.mobile.forms.inspection.ui.formcards.ComposableSingletons$HandsfreeModalHeaderKt;
import de.daldaro.core.mobile.inspection.ComposableSingletons$HandsfreeRecordingsListKt;
import de.daldaro.core.mobile.ui.ComposableSingletons$HandsfreeButtonKt;
import de.daldaro.core.mobile.ui.components.pills.careoverview.ComposableSingletons$GetCareOverviewVisualsKt;
import de.daldaro.core.mobile.ui.components.profilescreen.rows.ComposableSingletons$HighlightedClickableRowPreviewKt;
import de.daldaro.core.mobile.ui.helpmodal.ComposableSingletons$HelpModalAppUpdateSectionKt;
import de.daldaro.core.mobile.ui.helpmodal.ComposableSingletons$HelpModalButtonKt;
import de.daldaro.core.mobile.ui.helpmodal.ComposableSingletons$HelpModalChatAndPhoneSectionKt;
import de.daldaro.core.mobile.ui.helpmodal.ComposableSingletons$HelpModalDividerKt;
import de.daldaro.core.mobile.ui.home.ComposableSingletons$HomeScreenLoadingContentKt;
import de.daldaro.core.mobile.ui.hospital.speechui.views.ComposableSingletons$HospitalPatientSelectionModalKt;

import kotlin.jvm.functions.Function2;

/**
 * Every branch calls a static method, so an instance needs nothing but the id to be built and
 * holds no reference to any holder object.
 */
public final class ComposableLambdaDispatch implements Function2 {
    /**
     * Ids 0 to 28 each have a case of their own; every other value, whether 29, a negative number
     * or anything larger, reaches the default branch.
     */
    public final int id;

    /**
     * No range check happens here, so a mistyped id is not rejected; it quietly selects the
     * default target when invoke runs.
     */
    public ComposableLambdaDispatch(int i) {
        this.id = i;
    }

    /**
     * Both arguments are cast before the target runs. A first argument that is not a Composer, or
     * a second that is not an Integer, throws ClassCastException, and a null second argument
     * throws NullPointerException while unboxing.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Example: new ComposableLambdaDispatch(3) forwards to method c of the
        // GrantedCameraPermissionContent holder, while ids 29 and 500 both forward to method l of
        // the HospitalPatientSelectionModal holder.
        switch (this.id) {
            case 0:
                return ComposableSingletons$GetCareOverviewVisualsKt.a((Composer) obj, ((Integer) obj2).intValue());
            case 1:
                return ComposableSingletons$GetCareOverviewVisualsKt.b((Composer) obj, ((Integer) obj2).intValue());
            case 2:
                return ComposableSingletons$GrantedCameraPermissionContentKt.a((Composer) obj, ((Integer) obj2).intValue());
            case 3:
                return ComposableSingletons$GrantedCameraPermissionContentKt.c((Composer) obj, ((Integer) obj2).intValue());
            // Cases 4 to 7 reach one holder in the order f, b, d, e, so ids do not follow method
            // names. Renumbering any case would send every existing instance built with that id to
            // a different method.
            case 4:
                return ComposableSingletons$HandsfreeButtonKt.f((Composer) obj, ((Integer) obj2).intValue());
            case 5:
                return ComposableSingletons$HandsfreeButtonKt.b((Composer) obj, ((Integer) obj2).intValue());
            case 6:
                return ComposableSingletons$HandsfreeButtonKt.d((Composer) obj, ((Integer) obj2).intValue());
            case 7:
                return ComposableSingletons$HandsfreeButtonKt.e((Composer) obj, ((Integer) obj2).intValue());
            case 8:
                return ComposableSingletons$HandsfreeModalHeaderKt.a((Composer) obj, ((Integer) obj2).intValue());
            case 9:
                return ComposableSingletons$HandsfreeModalHeaderKt.b((Composer) obj, ((Integer) obj2).intValue());
            case 10:
                return ComposableSingletons$HandsfreeRecordingsListKt.a((Composer) obj, ((Integer) obj2).intValue());
            case 11:
                return ComposableSingletons$HandsfreeRecordingsListKt.b((Composer) obj, ((Integer) obj2).intValue());
            case 12:
                return ComposableSingletons$HelpModalAppUpdateSectionKt.a((Composer) obj, ((Integer) obj2).intValue());
            case 13:
                return ComposableSingletons$HelpModalAppUpdateSectionKt.c((Composer) obj, ((Integer) obj2).intValue());
            case 14:
                return ComposableSingletons$HelpModalButtonKt.h((Composer) obj, ((Integer) obj2).intValue());
            case 15:
                return ComposableSingletons$HelpModalButtonKt.f((Composer) obj, ((Integer) obj2).intValue());
            case 16:
                return ComposableSingletons$HelpModalButtonKt.e((Composer) obj, ((Integer) obj2).intValue());
            case 17:
                return ComposableSingletons$HelpModalChatAndPhoneSectionKt.h((Composer) obj, ((Integer) obj2).intValue());
            case 18:
                return ComposableSingletons$HelpModalChatAndPhoneSectionKt.e((Composer) obj, ((Integer) obj2).intValue());
            case 19:
                return ComposableSingletons$HelpModalChatAndPhoneSectionKt.b((Composer) obj, ((Integer) obj2).intValue());
            case 20:
                return ComposableSingletons$HelpModalChatAndPhoneSectionKt.d((Composer) obj, ((Integer) obj2).intValue());
            case 21:
                return ComposableSingletons$HelpModalDividerKt.a((Composer) obj, ((Integer) obj2).intValue());
            case 22:
                return ComposableSingletons$HighlightedClickableRowPreviewKt.a((Composer) obj, ((Integer) obj2).intValue());
            case 23:
                return ComposableSingletons$HomeScreenLoadingContentKt.a((Composer) obj, ((Integer) obj2).intValue());
            case 24:
                return ComposableSingletons$HomeScreenLoadingContentKt.b((Composer) obj, ((Integer) obj2).intValue());
            case 25:
                return ComposableSingletons$HomeScreenLoadingContentKt.c((Composer) obj, ((Integer) obj2).intValue());
            case 26:
                return ComposableSingletons$HospitalPatientSelectionModalKt.g((Composer) obj, ((Integer) obj2).intValue());
            case 27:
                return ComposableSingletons$HospitalPatientSelectionModalKt.e((Composer) obj, ((Integer) obj2).intValue());
            case 28:
                return ComposableSingletons$HospitalPatientSelectionModalKt.d((Composer) obj, ((Integer) obj2).intValue());
            // This branch absorbs every unlisted id, so a new target needs its own case placed
            // above it. Changing this line instead would also redirect every out-of-range id.
            default:
                return ComposableSingletons$HospitalPatientSelectionModalKt.l((Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
