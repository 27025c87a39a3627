/*
 * Defines four sync jobs in one class, selected by kind, which createMetadata maps to Bank (0),
 * Dateiablage (1), MenuePlan (2) and ProtZuord (any other value). For each job, createObservable
 * builds the server request from param and extra, and createResult supplies the handler for the
 * response. isCompositeTask returns a module or field flag for that kind. Only the menu plan job
 * overrides startRequest, queuing picture sync children before the base request runs. These
 * constructors set param and extra only for kind 1, so the other kinds need them assigned before a
 * request is built.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import de.peltevia.vivendimobil.common.Global;
import de.peltevia.vivendimobil.data.classes.DeviceConfig;
import de.peltevia.vivendimobil.data.classes.LoggingEntry.SyncLogTrigger;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.Zeitraum;
import de.peltevia.vivendimobil.data.classes.mms.MenuePlanItem;
import de.peltevia.vivendimobil.datasource.DaoHelper;

import io.reactivex.Observable;

import java.io.Serializable;
import java.util.ArrayList;

import retrofit2.Retrofit;

public final class SyncTask2 extends SyncResult {
    /**
     * Chooses the branch in every overridden method, and every value other than 0, 1 and 2 behaves
     * as the ProtZuord job.
     */
    public int kind;
    /**
     * First request argument, typed by kind: String for 0, Integer for 1, start MyDateTime for 2
     * and Zeitraum for the default.
     */
    public Serializable param;
    /**
     * Second request argument: String for 0, ProgressDialogHelper or null for 1, end MyDateTime
     * for 2 and Integer[] of ids for the default.
     */
    public Object extra;

    public SyncTask2(int kind) {
        super();
        this.kind = kind;
        this.param = null;
        this.extra = null;
        // Sets the inherited finished flag, which createResult copies into the handler's
        // geocodeEnabled for kind 2.
        this.finished = true;
    }

    public SyncTask2(boolean z) {
        super();
        // The boolean is ignored; this constructor always builds the default-branch job.
        this.kind = 3;
    }

    public SyncTask2(SyncLogTrigger syncLogTrigger, int kind) {
        super(syncLogTrigger);
        this.kind = kind;
    }

    public SyncTask2(SyncLogTrigger syncLogTrigger, Integer num) {
        // Passes no activity or message, so no progress helper is created and createObservable
        // later uses the shared cached Retrofit.
        this(syncLogTrigger, num, null, null, 0);
    }

    public SyncTask2(SyncLogTrigger syncLogTrigger, Integer num, Activity activity, String str, int i) {
        super(syncLogTrigger);
        this.kind = 1;
        this.param = num;
        // A progress helper is built only when both the activity and the message are given;
        // otherwise extra stays null.
        if (activity != null && str != null) {
            this.extra = new ProgressDialogHelper(activity, str);
        }
    }

    @Override
    public final SyncImportHandler createResult() {
        switch (this.kind) {
            case 0:
                return null;
            case 1:
                return new SyncSetHandler(8);
            case 2: {
                boolean finished = this.finished;
                SyncDataHandler syncDataHandler = new SyncDataHandler(4);
                syncDataHandler.geocodeEnabled = finished;
                syncDataHandler.needsLogout = true;
                return syncDataHandler;
            }
            default: {
                SyncImportHandler syncRequest3 = new SyncTask(7);
                syncRequest3.needsLogout = true;
                return syncRequest3;
            }
        }
    }

    @Override
    public final Observable createObservable() {
        switch (this.kind) {
            case 0:
                return ApiClientFactory.getSyncApi().getBankAccount((String) this.param, (String) this.extra);
            case 1: {
                ProgressDialogHelper progressDialogHelper = (ProgressDialogHelper) this.extra;
                int defaultTimeout = 30;
                Retrofit retrofit;
                // Without a helper, one Retrofit is built lazily and cached in
                // ApiClientFactory.retrofit, so later calls reuse it and its timeout. With a
                // helper, a new client is built on every call so that helper can be passed into
                // it.
                if (progressDialogHelper == null) {
                    if (ApiClientFactory.retrofit == null) {
                        Context context = Global.appContext;
                        // user setting first, then device configuration, then the default
                        int timeout = context.getSharedPreferences("UserData", Context.MODE_MULTI_PROCESS).getInt("NG_SyncTimeOut", 0);
                        // Example: a preference of 0 and a device config value of 45 give 45. If
                        // both are 0, defaultTimeout supplies 30.
                        if (timeout == 0) {
                            timeout = AppServices.deviceConfigDao.getNum1(DeviceConfig.Sync_VerbindungsTimeout, 30);
                        }
                        ApiClientFactory.retrofit = ApiClientFactory.buildRetrofit(ApiClientFactory.createHttpClient(true, null, timeout != 0 ? timeout : defaultTimeout));
                    }
                    retrofit = ApiClientFactory.retrofit;
                } else {
                    Context context = Global.appContext;
                    int timeout = context.getSharedPreferences("UserData", Context.MODE_MULTI_PROCESS).getInt("NG_SyncTimeOut", 0);
                    if (timeout == 0) {
                        timeout = AppServices.deviceConfigDao.getNum1(DeviceConfig.Sync_VerbindungsTimeout, 30);
                    }
                    retrofit = ApiClientFactory.buildRetrofit(ApiClientFactory.createHttpClient(true, progressDialogHelper, timeout != 0 ? timeout : defaultTimeout));
                }
                return retrofit.create(SyncApi.class).getFileStorage((Integer) this.param, null);
            }
            case 2:
                return ApiClientFactory.getSyncApi().getMenuePlan((MyDateTime) this.param, (MyDateTime) this.extra);
            default: {
                SyncApi api = ApiClientFactory.getSyncApi();
                String ids = joinIds((Integer[]) this.extra);
                Zeitraum zeitraum = (Zeitraum) this.param;
                // A null Zeitraum sends null for both range bounds.
                return api.getProtocolAssignments(ids, zeitraum != null ? zeitraum.AbDatum : null, zeitraum != null ? zeitraum.BisDatum : null);
            }
        }
    }

    @Override
    public void startRequest() {
        switch (this.kind) {
            case 2: {
                MyDateTime from = (MyDateTime) this.param;
                MyDateTime to = (MyDateTime) this.extra;
                new ArrayList<>();
                ArrayList<SyncResult> children = new ArrayList<>();
                // without a range, use the current month plus one day on each side
                if (from == null || to == null) {
                    from = MyDateTime.getMonatsBeginn(MyDateTime.getCurrentDateTime());
                    from.addDays(-1);
                    to = MyDateTime.getMonatsEnde(MyDateTime.getCurrentDateTime());
                    to.addDays(1);
                }
                SyncDao syncDao = AppServices.dateRangeTwentyFourth;
                ArrayList<String> selectionArgs = new ArrayList<>();
                // Both bounds use the same format and the query uses >= and <=, so items dated
                // exactly on either bound are included.
                selectionArgs.add(DaoHelper.formatDateTime(from, true));
                selectionArgs.add(DaoHelper.formatDateTime(to, true));
                for (MenuePlanItem menuePlanItem : (ArrayList<MenuePlanItem>) syncDao.loadMenuePlanItems("datum>=? AND datum<=?", "datum asc",
                        selectionArgs.toArray(new String[selectionArgs.size()]))) {
                    // Only articles with a non-empty image URL get a PictureSyncTask.
                    if (!menuePlanItem.Artikel.ImageUrl.equals("")) {
                        children.add(new PictureSyncTask(menuePlanItem.Artikel.getExtId()));
                    }
                }
                // Children take this task's trigger and are put in propagation mode only when this
                // task is in it. This happens before they are registered through addAllChildren
                // and the base request starts.
                for (SyncResult child : children) {
                    if (this.propagated) {
                        child.propagateStart();
                    }
                    child.trigger = this.trigger;
                }
                addAllChildren(children);
                super.startRequest();
                return;
            }
            default:
                super.startRequest();
                return;
        }
    }

    @Override
    public final SyncType createMetadata() {
        switch (this.kind) {
            case 0:
                return SyncType.Bank;
            case 1:
                return SyncType.Dateiablage;
            case 2:
                return SyncType.MenuePlan;
            default:
                // Every kind other than 0, 1 and 2 reports ProtZuord, matching the default
                // branches of the other methods.
                return SyncType.ProtZuord;
        }
    }

    @Override
    public final boolean isCompositeTask() {
        switch (this.kind) {
            case 0:
                // The bank account job counts as active when either of the two bank account fields
                // is active.
                return BankAccountRepository.isBankAccountFieldActive(1) || BankAccountRepository.isBankAccountFieldActive(2);
            case 1:
                return AppContext.fileStorageModule.isFlagSet();
            case 2:
                return AppContext.menuServiceModule.isFlagSet();
            default:
                return AppContext.extraLogModule.isFlagSet();
        }
    }
}
