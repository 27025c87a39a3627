package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteException;
import android.net.Uri;
import android.util.Log;

import de.peltevia.vivendimobil.common.Global;
import de.peltevia.vivendimobil.data.classes.GlobalInit;
import de.peltevia.vivendimobil.data.classes.NachrichtOrdner;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.data.classes.Person;
import de.peltevia.vivendimobil.gui.SyncDataRetrofit;
import de.peltevia.vivendimobil.gui.base.controls.PersonInfoActionFeld;
import de.peltevia.vivendimobil.push.classes.PushChatMessageValue;
import de.peltevia.vivendimobil.sync.classes.SyncMode;
import de.peltevia.vivendimobil.worker.CleanUpWorker;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import net.zetetic.database.sqlcipher.SQLiteConnection;
import net.zetetic.database.sqlcipher.SQLiteDatabaseHook;

/**
 * One class serves several callbacks. type selects the behaviour in each method, and each method
 * reacts only to some types.
 */
public final class TaskCallbackHandler implements TaskResultListener, SQLiteDatabaseHook {

    public final int type;

    /**
     * The context is not kept; this constructor only selects type 2.
     */
    public TaskCallbackHandler(Context context) {
        this.type = 2;
    }

    public TaskCallbackHandler(int type) {
        this.type = type;
    }

    /**
     * The first entry whose toString equals name wins. A null or empty name returns null without
     * reading findList, and null entries are skipped.
     */
    public static Integer findGlobalInitIdIn(String name, List<GlobalInit> findList) {
        if (name != null && !name.isEmpty()) {
            for (GlobalInit globalInit : findList) {
                if (globalInit != null && name.equals(globalInit.toString())) {
                    return globalInit.externalId;
                }
            }
        }
        return null;
    }

    public static Integer findGlobalInitId(String name) {
        if (name != null && !name.isEmpty()) {
            // Same lookup as findGlobalInitIdIn, over every entry the category DAO returns.
            for (GlobalInit globalInit : (ArrayList<GlobalInit>) AppServices.categoryFilter.dao.findAll()) {
                if (globalInit != null && name.equals(globalInit.toString())) {
                    return globalInit.externalId;
                }
            }
        }
        return null;
    }

    /**
     * Keeps order and duplicates, and drops null entries and entries whose toString is null or
     * empty.
     */
    public static ArrayList<String> namesOf(List<GlobalInit> globalInits) {
        ArrayList<String> list = new ArrayList();
        for (GlobalInit globalInit : globalInits) {
            if (globalInit != null && globalInit.toString() != null && !globalInit.toString().isEmpty()) {
                list.add(globalInit.toString());
            }
        }
        return list;
    }

    private final void handleError(Throwable e) {
    }

    private final void handleFailure(Throwable t) {
    }

    private final void ignoreProgress(SyncResult task) {
    }

    private final void ignoreStart(SyncResult task) {
    }

    private final void ignoreCancel(SyncResult task) {
    }

    private final void ignoreRetry(SyncResult task) {
    }

    private final void ignoreComplete(SyncResult task) {
    }

    /**
     * Insertion order is kept: categories in DAO order, then "Erworben", then "Körperstelle". A
     * repeated category name replaces the earlier list but keeps its first position. A category
     * named "Erworben" or "Körperstelle" is overwritten by the fixed lists.
     */
    public static LinkedHashMap<String, ArrayList<String>> buildFilterMap(Integer parentId) {
        LinkedHashMap<String, ArrayList<String>> filters = new LinkedHashMap<>();
        // A null parent id reads the categories stored under parent 0.
        int filterId = parentId != null ? parentId : 0;

        for (GlobalInit category : (ArrayList<GlobalInit>) AppServices.categoryFilter.getByParentId(filterId)) {
            if (category == null) continue; // Sicherheitsmaßnahme gegen Null-Verweise

            ArrayList<String> names = new ArrayList<>();
            for (GlobalInit group : (ArrayList<GlobalInit>) AppServices.globalInitWunddatenelementQueries.getValidInits(category.externalId)) {
                if (group != null) {
                    names.add(group.toString());
                }
            }
            filters.put(category.toString(), names);
        }

        filters.put("Erworben", namesOf(AppServices.booleanAll.dao.findAll()));

        filters.put("Körperstelle", namesOf(AppServices.dateRangeSecond.getAllRecords()));

        return filters;
    }

    public void dispatchAction(Context context, Person person, String phoneNumber) {
        switch (this.type) {
            case 5:
                if (person != null) {
                    PersonInfoActionFeld.showPerson(context, person);
                }
                break;
            case 6:
                if (person != null) {
                    PersonInfoActionFeld.showPersonDetails(context, person, true);
                }
                break;
            case 7:
                try {
                    Intent smsIntent = new Intent(Intent.ACTION_SENDTO);
                    // Required when starting an activity from a context that is not an Activity.
                    smsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    int actionMode = PersonInfoActionFeld.actionMode;
                    try {
                        // Keeps only digits, +, * and #, then URL-encodes the result. For example,
                        // "+49 (30) 12" becomes "+493012" and then "%2B493012". If either step
                        // throws, the unmodified phoneNumber is used.
                        String smsNumber = phoneNumber.replaceAll("[^0-9+*#]", "");
                        boolean debug = Global.debug;
                        phoneNumber = URLEncoder.encode(smsNumber, "utf-8");
                    } catch (Exception ignored) {
                    }
                    smsIntent.setData(Uri.parse("smsto:" + phoneNumber));
                    context.startActivity(smsIntent);
                } catch (ActivityNotFoundException e) {
                    Log.e("TAG", "SMS gescheitert", e);
                }
                break;
            case 8:
                if (person != null) {
                    PersonInfoActionFeld.showPersonDetails(context, person, false);
                }
                break;
            default:
                // Types other than 5 to 8 dial the number.
                PersonInfoActionFeld.dialNumber(context, phoneNumber);
                break;
        }
    }

    @Override
    public void onError(Throwable t) {
        // Type 2 wipes app data on failure as well as success. Types 10 and 11 clear their running
        // flag either way, so a failed run does not leave it set.
        switch (this.type) {
            case 2:
                CleanUpWorker.wipeAppData();
                break;
            case 4:
                break;
            case 10:
                SyncDataRetrofit.setRunning(false);
                break;
            case 11:
                SyncDataRetrofit.setRunning(false);
                break;
            default:
                break;
        }
    }

    @Override
    public void onProgressUpdate(SyncResult task) {
    }

    @Override
    public void onSuccess(SyncResult task) {
        // The default branch stands before case 4 but runs only for unlisted types. Types 2, 4, 10
        // and 11 never reach it.
        switch (this.type) {
            case 2:
                CleanUpWorker.wipeAppData();
                break;
            default:
                PushChatMessageValue value = new PushChatMessageValue();
                value.otherMessages = SyncHelper.buildNotifications(task.storedObject);

                // The ordered broadcast is limited to this app's own package and needs no receiver
                // permission.
                Intent intent = new Intent("connext.intent.action.CHAT");
                intent.putExtra("KEY_GCM_DATA", value);
                intent.putExtra("KEY_MESSAGE_TYPE", MessageType.CHAT_MESSAGE);
                intent.putExtra("KEY_SUPPRESS_NOTIFICATION", false);
                intent.setPackage(Global.appContext.getPackageName());

                Global.appContext.sendOrderedBroadcast(intent, (String) null);
                break;
            case 4: {
                ObjectDB db = AppServices.hashFilter.getCurrentBenutzer();
                if (db != null) {
                    NachrichtOrdnerDao dao = AppServices.diaryFilter;
                    int externalId = db.externalId;
                    NachrichtOrdner.NachrichtTyp chat = NachrichtOrdner.NachrichtTyp.CHAT;

                    // The chat folder is created before the folder list is read, so the sync below
                    // always includes it.
                    if (!dao.existsByBenutzerAndTyp(externalId, chat)) {
                        dao.createOrdner(db.externalId, chat);
                    }
                    SyncRequestBuilder.subscribeSequential(SyncRequestBuilder.buildMailFolderSyncs(dao.findByBenutzerId(db.externalId), SyncMode.UPDATE, true), null);
                }
                break;
            }
            case 10:
                SyncDataRetrofit.setRunning(false);
                break;
            case 11:
                SyncDataRetrofit.setRunning(false);
                break;
        }
    }

    @Override
    public void postKey(SQLiteConnection connection) {
        // Any nonzero result counts as failure. It is logged before the exception aborts the
        // connection setup.
        long info = connection.executeForLong("PRAGMA cipher_migrate", null, null);
        if (info != 0L) {
            AppHelpers.logBreadcrumb("cipher_migrate failed: " + info);
            throw new SQLiteException(PathAndResourceUtils.concatLong(info, "cipher_migrate failed: "));
        }
    }

    @Override
    public void preKey(SQLiteConnection connection) {

    }

}
