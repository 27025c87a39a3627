/*
 * No-argument factory that returns the result of one of 30 static calls chosen by id: cases 0
 * through 28, plus a default for every other id. The class holds no state beyond the id, so each
 * invoke makes the call again rather than returning a stored result.
 */
package unnamed;

import androidx.camera.camera2.adapter.GuaranteedConfigurationsUtil;

import de.daldaro.core.mobile.inspection.HandsfreeRecordngsListOverlayKt;
import de.daldaro.core.mobile.speech.handsfree.HandsfreeManager;
import de.daldaro.sdk.api.hospital.HospitalConversationManager;
import de.daldaro.sdk.api.hospital.datamodel.HospitalForm;

import io.intercom.android.sdk.m5.components.HomeItemKt;
import io.intercom.android.sdk.m5.conversation.ui.components.HeaderMenuItemRowKt;
import io.intercom.android.sdk.m5.home.reducers.HomeReducer;
import io.intercom.android.sdk.m5.home.ui.HomeContentScreenKt;
import io.ktor.client.utils.HeadersUtilsKt;

import kotlin.jvm.functions.Function0;

/** Creates one of several objects, chosen by id. */
public final class ObjectFactory implements kotlin.jvm.functions.Function0 {
    /**
     * Ids from 0 to 28 map to their own case; negative ids and ids above 28 all reach the default
     * branch.
     */
    public final int id;

    public ObjectFactory(int i) {
        this.id = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.id) {
            case 0:
                return GuaranteedConfigurationsUtil.a();
            case 1:
                // Cases 1 and 2 call two serializer factories for the headset state and its
                // status.
                return HandsfreeManager.HandsfreeHeadsetState.headsetStatusSerializer();
            case 2:
                return HandsfreeManager.HandsfreeHeadsetState.HeadsetStatus.createSerializer();
            case 3:
                return HandsfreeRecordngsListOverlayKt.ignoreClose();
            case 4:
                return HeaderMenuItemRowKt.c();
            case 5:
                return HeadersUtilsKt.a();
            case 6:
                return HomeContentScreenKt.i();
            case 7:
                return HomeContentScreenKt.a();
            case 8:
                return HomeContentScreenKt.c();
            case 9:
                return HomeContentScreenKt.e();
            case 10:
                return HomeItemKt.b();
            case 11:
                return HomeReducer.a();
            case 12:
                // Cases 12 to 19 use HospitalForm from the sdk api package, imported above.
                return HospitalConversationManager.Patient.Data.genderSerializer();
            case 13:
                return HospitalConversationManager.Patient.Data.Gender.createSerializer();
            case 14:
                return HospitalForm.AhbGkv.CareProvision.createChildSerializers();
            case 15:
                return HospitalForm.AhbGkv.CareProvision.createNestedSerializer();
            case 16:
                return HospitalForm.AhbGkv.CareProvision.HouseholdType.createSerializer();
            case 17:
                return HospitalForm.AhbGkv.CareProvision.LivingArrangement.createSerializer();
            case 18:
                return HospitalForm.AhbGkv.LegalRepresentative.createChildSerializers();
            case 19:
                return HospitalForm.AhbGkv.LegalRepresentative.RepresentativeType.createSerializer();
            case 20:
                // Cases 20 to 24 name HospitalForm in full from the shared forms package, a
                // different class from the imported one, so the two must not be confused when
                // cases are edited.
                return de.daldaro.core.shared.forms.hospital.datamodel.HospitalForm.AssessmentForm.emptyGroups();
            case 21:
                return de.daldaro.core.shared.forms.hospital.datamodel.HospitalForm.AssessmentForm.Group.createChildSerializers();
            case 22:
                return de.daldaro.core.shared.forms.hospital.datamodel.HospitalForm.AssessmentForm.Group.Answer.sealedSerializer();
            case 23:
                return de.daldaro.core.shared.forms.hospital.datamodel.HospitalForm.AssessmentForm.Group.Answer.MultiDictionary.stringListSerializer();
            case 24:
                return de.daldaro.core.shared.forms.hospital.datamodel.HospitalForm.AssessmentForm.Group.AnswerState.getAnswerSerializer();
            case 25:
                // Cases 25 to 28 and the default return to the imported HospitalForm.
                return HospitalForm.Generic.createChildSerializers();
            case 26:
                return HospitalForm.Generic.FieldAnswer.MultiDictionary.createChildSerializers();
            case 27:
                return HospitalForm.Generic.Group.createChildSerializers();
            case 28:
                return HospitalForm.LevelOfCare.createChildSerializers();
            default:
                // Reached for id 29 and any id not matched above.
                return HospitalForm.LevelOfCare.createNestedSerializer();
        }
    }
}
