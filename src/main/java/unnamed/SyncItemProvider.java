/*
 * Describes one sync step per type number, 0 to 21 plus a final catch-all, through the methods it
 * overrides from SyncResult. They decide which handler object receives the result, which sync API
 * call supplies the data, which SyncType tags it, and which AppContext module flags it reads. Each
 * switch uses the same numbering, so a new type needs a matching branch in all four. Without one,
 * it falls into the default branches, which in the first three switches serve the surveys. Only
 * the survey type adds work of its own in startRequest, queueing a child task for assessment ids
 * that queryRootsByRoleTree did not return.
 */
package unnamed;

import android.os.Build;

import de.peltevia.vivendimobil.data.classes.LoggingEntry.SyncLogTrigger;
import de.peltevia.vivendimobil.data.classes.Survey;
import de.peltevia.vivendimobil.sync.classes.AssessmentSurveySet;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashSet;

public final class SyncItemProvider extends SyncResult {
    /**
     * Passed with the separator " ," to TextFormatUtils.joinIntegers to build the type 0 request
     * argument.
     */
    public static final Integer[] ids = { 1, 4, 5, 31, 10 };
    /**
     * Type 22 and every higher or negative value take the default branches of createResult,
     * createObservable and createMetadata, but only 22 gets the survey handling in startRequest
     * and the five-module check in isCompositeTask.
     */
    public final int type;

    /**
     * Only this constructor sets finished to true. Types 8, 10, 15, 18 and 19 copy it into
     * request.fullSync.
     */
    public SyncItemProvider (int type) {
        super();
        this.type = type;
        finished = true;
    }

    /**
     * Hands the trigger to the base; like the two constructors below, it does not assign finished.
     */
    public SyncItemProvider (SyncLogTrigger trigger, int type) {
        super(trigger);
        this.type = type;
    }

    public SyncItemProvider (final int type, final boolean  flag) {
        super();
        this.type = type;
    }

    public SyncItemProvider (final boolean flag, final int  type) {
        super();
        this.type = type;
    }

    /**
     * Types 1, 2, 11, 12 and 21 return their handler without setting active; every other type sets
     * it. The number passed to SyncSetHandler or SyncTask is that handler's own code and differs
     * from the type number; for example, type 3 builds SyncSetHandler(6).
     */
    @Override
    public final SyncImportHandler createResult () {
        switch (type) {
        case 0: {
            SyncSetHandler request = new SyncSetHandler(12);
            request.active = true;
            return request;
        }
        case 1:
            return new SyncSetHandler(1);
        case 2:
            return new UserSyncTask();
        case 3: {
            SyncSetHandler request = new SyncSetHandler(6);
            request.active = true;
            return request;
        }
        case 4: {
            SyncSetHandler request = new SyncSetHandler(9);
            request.active = true;
            return request;
        }
        case 5: {
            SyncSetHandler request = new SyncSetHandler(11);
            request.active = true;
            return request;
        }
        case 6: {
            SyncSetHandler request = new SyncSetHandler(13);
            request.active = true;
            return request;
        }
        case 7: {
            SyncSetHandler request = new SyncSetHandler(17);
            request.active = true;
            return request;
        }
        case 8: {
            SyncSetHandler request = new SyncSetHandler(19);
            request.fullSync = finished;
            request.active = true;
            return request;
        }
        case 9: {
            SyncSetHandler request = new SyncSetHandler(20);
            request.active = true;
            return request;
        }
        case 10: {
            SyncSetHandler request = new SyncSetHandler(21);
            request.fullSync = finished;
            request.active = true;
            return request;
        }
        case 11:
            return new SyncSetHandler(24);
        case 12:
            return new SyncSetHandler(25);
        case 13: {
            SyncSetHandler request = new SyncSetHandler(29);
            request.active = true;
            return request;
        }
        case 14: {
            SyncTask request = new SyncTask(0);
            request.active = true;
            return request;
        }
        case 15: {
            SyncTask request = new SyncTask(5);
            request.fullSync = finished;
            request.active = true;
            return request;
        }
        case 16: {
            SyncTask request = new SyncTask(6);
            request.active = true;
            return request;
        }
        case 17: {
            SyncTask request = new SyncTask(9);
            request.active = true;
            return request;
        }
        case 18: {
            SyncTask request = new SyncTask(10);
            request.fullSync = finished;
            request.active = true;
            return request;
        }
        case 19: {
            SyncTask request = new SyncTask(11);
            request.fullSync = finished;
            request.active = true;
            return request;
        }
        case 20: {
            MasterDataSync request = new MasterDataSync();
            request.active = true;
            return request;
        }
        case 21:
            return new SyncTask(13);
        // Catch-all for type 22 and anything out of range, so those get an active SyncTask(15).
        default: {
            SyncTask request = new SyncTask(15);
            request.active = true;
            return request;
        }
        }
    }

    /**
     * Each call asks ApiClientFactory for the sync API and invokes one endpoint method again;
     * nothing is cached between calls.
     */
    @Override
    public final Observable createObservable () {
        switch (type) {
        case 0:
            return ApiClientFactory.getSyncApi().getEasyplanModels(TextFormatUtils.joinIntegers(" ,", ids));
        case 1:
            return ApiClientFactory.getSyncApi().getAddressBook();
        case 2:
            return ApiClientFactory.getSyncApi().getChatUsers();
        case 3:
            // The SDK level picks the padding length: 5 from level 29 up, 4 below. Example: level
            // 34 with release "14" gives sdkRaw "14", handed to padEnd with length 5 and fill "0",
            // and "34" as the second argument; release "8.1.0" on level 27 gives "810" with length
            // 4.
            int val = Build.VERSION.SDK_INT;
            // SDK_INT 10000 marks a development build
            String release = val == 10000 ? "DEV" : Build.VERSION.RELEASE;

            var sdkRaw = release.replace(".", "");
            var sdk = TextFormatUtils.padEnd(val >= 29 ? 5 : 4, sdkRaw, "0");
            return ApiClientFactory.getSyncApi().getDeviceUpdate(sdk, "" + val);
        case 4:
            return ApiClientFactory.getSyncApi().getDeviceConfig();
        case 5:
            return ApiClientFactory.getSyncApi().getEasyplanDefinitions();
        case 6:
            return ApiClientFactory.getSyncApi().getNutritionDefinitions();
        case 7:
            return ApiClientFactory.getSyncApi().getAidsHnr();
        case 8:
            return ApiClientFactory.getSyncApi().getHygiene();
        case 9:
            return ApiClientFactory.getSyncApi().getIcd();
        case 10:
            return ApiClientFactory.getSyncApi().getIncontinence();
        case 11:
            return ApiClientFactory.getSyncApi().getKiosk();
        case 12:
            return ApiClientFactory.getSyncApi().getKitaData();
        case 13:
            return ApiClientFactory.getSyncApi().getServiceCatalog();
        case 14:
            return ApiClientFactory.getSyncApi().getCatalog();
        case 15:
            return ApiClientFactory.getSyncApi().getPlanning();
        case 16:
            return ApiClientFactory.getSyncApi().getProtocolDefinitions();
        case 17:
            return ApiClientFactory.getSyncApi().getSisDefinitions();
        case 18:
            return ApiClientFactory.getSyncApi().getPainProtocolDefinitions();
        case 19:
            return ApiClientFactory.getSyncApi().getPainProtocols();
        case 20:
            return ApiClientFactory.getSyncApi().getMasterData();
        case 21:
            return ApiClientFactory.getSyncApi().getPepMasterData();
        default:
            return ApiClientFactory.getSyncApi().getSurveys();
        }
    }

    /**
     * Uses the same numbering as the other switches; the default, SyncType.Assessments, pairs with
     * getSurveys and SyncTask(15).
     */
    @Override
    public final SyncType createMetadata () {
        switch (type) {
        case 0:
            return SyncType.KlientEasyplan;
        case 1:
            return SyncType.MobilAdressbuch;
        case 2:
            return SyncType.ChatBenutzer;
        case 3:
            return SyncType.Update;
        case 4:
            return SyncType.DeviceConfig;
        case 5:
            return SyncType.EasyplanStruktur;
        case 6:
            return SyncType.ErnaehrungDefinition;
        case 7:
            return SyncType.HNRDevices;
        case 8:
            return SyncType.KlientHygiene;
        case 9:
            return SyncType.Icd;
        case 10:
            return SyncType.KlientInkontinenz;
        case 11:
            return SyncType.SureLockConfig;
        case 12:
            return SyncType.Kita;
        case 13:
            return SyncType.Leistungskatalog;
        case 14:
            return SyncType.Massnahmenkatalog;
        case 15:
            return SyncType.KlientMassnahmenPlanung;
        case 16:
            return SyncType.ProtDefinition;
        case 17:
            return SyncType.SISKonfig;
        case 18:
            return SyncType.SchmerzProfil;
        case 19:
            return SyncType.KlientSchmerzProtokoll;
        case 20:
            return SyncType.Stammdaten;
        case 21:
            return SyncType.StammdatenPep;
        default:
            return SyncType.Assessments;
        }
    }

    @Override
    public void startRequest () {
        switch (type) {
        case 22:
            // storedObject must be an AssessmentSurveySet or null here; null or an empty survey
            // array adds no child.
            AssessmentSurveySet surveySet = (AssessmentSurveySet) storedObject;

            if (surveySet != null) {
                final Survey[] set = surveySet.AssessmentSurveys;

                if (set != null && set.length != 0) {
                    // The ids from queryRootsByRoleTree(null, -1) go into a HashSet for
                    // constant-time membership checks. missingIds stays a list, keeping first-seen
                    // order, while its contains check rejects repeats. Example: surveys with
                    // AssessmentIds 3, 5, 5, 7 and a query result of [3] give missingIds [5, 7].
                    ArrayList<Integer> assessmentIdList = AppServices.assessmentListFilter.queryRootsByRoleTree(null, -1);
                    HashSet<Integer> set2 = new HashSet<>(assessmentIdList);
                    ArrayList<Integer> missingIds = new ArrayList<>();

                    for (Survey survey : surveySet.AssessmentSurveys) {
                        if (!set2.contains(survey.AssessmentId) && !missingIds.contains(survey.AssessmentId)) {
                            missingIds.add(survey.AssessmentId);
                        }
                    }

                    // The child is added before the super.startRequest call below; with no missing
                    // ids, no child task is made.
                    if (!missingIds.isEmpty()) {
                        SyncTask4 assessmentTask = new SyncTask4(false, 0);
                        assessmentTask.payload = missingIds;
                        addChild(assessmentTask);
                    }
                }
            }

            super.startRequest();
            return;
        default:
            super.startRequest();
        }
    }

    /**
     * Each listed type reads isFlagSet on one or more AppContext modules; types 1, 3, 4, 20 and
     * any value above 22 or below 0 defer to the base answer.
     */
    @Override
    public boolean isCompositeTask () {
        switch (type) {
        case 0:
            return AppContext.planningMeasuresModule.isFlagSet();
        case 2:
            return AppContext.chatModule.isFlagSet() || AppContext.newsModule.isFlagSet();
        case 5:
            return AppContext.planningMeasuresModule.isFlagSet();
        case 6:
            return AppContext.nutritionModule.isFlagSet();
        case 7:
            return AppContext.emergencyCallModule.isFlagSet();
        case 8:
            return AppContext.hygieneModule.isFlagSet();
        case 9:
            return AppContext.diagnosesModule.isFlagSet();
        case 10:
            return AppContext.incontinenceModule.isFlagSet();
        case 11:
            return AppContext.surelockModule.isFlagSet();
        case 12:
            return AppContext.careOverviewModule.isFlagSet();
        case 13:
            return AppContext.serviceCatalogModule.isFlagSet();
        case 14:
            return AppContext.planningMeasuresModule.isFlagSet();
        case 15:
            return AppContext.planningMeasuresModule.isFlagSet();
        case 16:
            return AppContext.extraLogModule.isFlagSet();
        case 17:
            return AppContext.sisSurveyModule.isFlagSet();
        case 18:
            return AppContext.painProtocolModule.isFlagSet();
        case 19:
            return AppContext.painProtocolModule.isFlagSet();
        case 21:
            return AppContext.dutyRosterModule.isFlagSet();
        case 22:
            // True when any one of the five modules is set; evaluation stops at the first flag
            // that is true.
            return AppContext.assessmentsModule.isFlagSet() ||
                   AppContext.infoCollectionModule.isFlagSet() ||
                   AppContext.formsModule.isFlagSet() ||
                   AppContext.biographyModule.isFlagSet() ||
                   AppContext.nursingInspectionsModule.isFlagSet();
        default:
            return super.isCompositeTask();
        }
    }
}
