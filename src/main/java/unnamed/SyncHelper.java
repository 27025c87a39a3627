/*
 * Static helpers that gate, start and follow up data synchronisation. isReadyForSync checks the
 * reset flag and the database files. The start methods either build an Intent for SyncDataRetrofit
 * or hand a PostDataSyncTask to resumeWith, and the push-id methods keep the id stored under
 * FIDKEY in step with the configured one. Unread chat and mail counts come from local tables, and
 * buildNotifications turns a sync result into at most ten entries before broadcasting a count
 * update.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.google.firebase.installations.FirebaseInstallations;

import de.peltevia.vivendimobil.common.Global;
import de.peltevia.vivendimobil.data.classes.ChatMessage;
import de.peltevia.vivendimobil.data.classes.DeviceConfig;
import de.peltevia.vivendimobil.datasource.DaoHolderMain;
import de.peltevia.vivendimobil.data.classes.DeviceState;
import de.peltevia.vivendimobil.data.classes.LoggingEntry.SyncLogTrigger;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.NachrichtMail;
import de.peltevia.vivendimobil.data.classes.NachrichtOrdner;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.data.classes.StringValue;
import de.peltevia.vivendimobil.datasource.DaoHelper;
import de.peltevia.vivendimobil.gui.SyncDataRetrofit;
import de.peltevia.vivendimobil.gui.base.activities.MyActivityUIHelper;
import de.peltevia.vivendimobil.sync.classes.ChatMessageSet;
import de.peltevia.vivendimobil.sync.classes.Device;
import de.peltevia.vivendimobil.sync.classes.Nachrichten;
import de.peltevia.vivendimobil5.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.regex.Pattern;

public abstract class SyncHelper {

    /**
     * Each key also serves as the parameter value that createSyncIntent compares against to decide
     * which extra to set.
     */
    public final static String IN_PARAM_MASTER_SYNC = "IN_PARAM_MASTER_SYNC";
    public final static String IN_PARAM_CLOSE_ON_SUCCESS = "IN_PARAM_CLOSE_ON_SUCCESS";
    public final static String IN_PARAM_SERVICE_ONCE_ONLY = "IN_PARAM_SERVICE_ONCE_ONLY";
    public final static String IN_PARAM_ADDITIONAL_SYNCTASK = "IN_PARAM_ADDITIONAL_SYNCTASK";

    /**
     * Only the extra whose key equals parameter is set, so at most one flag is added and a null or
     * unknown parameter adds none; the master flag is stored as int 1 and the other two as
     * booleans.
     */
    public static Intent createSyncIntent(BaseActivity activity, String parameter, SyncResult task) {
        Intent intent = new Intent(activity, SyncDataRetrofit.class);
        if (IN_PARAM_MASTER_SYNC.equals(parameter))
            intent.putExtra(IN_PARAM_MASTER_SYNC, 1);
        if (IN_PARAM_CLOSE_ON_SUCCESS.equals(parameter))
            intent.putExtra(IN_PARAM_CLOSE_ON_SUCCESS, true);
        if (IN_PARAM_SERVICE_ONCE_ONLY.equals(parameter))
            intent.putExtra(IN_PARAM_SERVICE_ONCE_ONLY, true);
        if (task != null)
            intent.putExtra(IN_PARAM_ADDITIONAL_SYNCTASK, task);
        return intent;
    }

    /**
     * Returns 0 when no user is known. Chat is counted only when the chat flag is set and a chat
     * folder exists, and mail adds one count per mail folder when news is viewable.
     */
    public static int countUnreadMessages() {
        int nachrichtCount = 0;
        Integer benutzerId = null;

        // 1) Benutzer ermitteln
        ObjectDB benutzer = AppServices.hashFilter.getCurrentBenutzer();
        if (benutzer == null) return 0;
        benutzerId = benutzer.externalId;

        // 2) Chat
        if (AppContext.chatModule.isFlagSet()) {
            ObjectDB chatOrdner = AppServices.diaryFilter.findByBenutzerAndTyp(benutzerId, NachrichtOrdner.NachrichtTyp.CHAT);
            if (chatOrdner != null) {
                String whereCond = "chat_id IN (SELECT chat._id from chat inner join chat_member on chat._id = chat_member.chat_id where chat.ordner_id =? AND ( chat_member.austritt=? OR chat_member.austritt IS NULL) AND chat_member.benutzer_id=?) AND chat_message.benutzer_id<>? AND eigener_status<?";
                // The arguments fill the placeholders in order: the folder's external id, the
                // current time formatted by DaoHelper, the user id for membership, the user id
                // again to exclude the user's own messages, and 4 as the exclusive bound for
                // eigener_status.
                String[] whereArgs = new String[]{
                        ComposeAndTextHelpers.appendIntegerAndString(new StringBuilder(), chatOrdner.externalId, ""),
                        DaoHelper.formatDateTime(new MyDateTime(), true).concat(""),
                        benutzerId + "",
                        benutzerId + "",
                        "4",
                };
                nachrichtCount = AppServices.pagingFilter.dao.count(whereCond, whereArgs);
            }

        } else {
            nachrichtCount = 0;
        }

        // 3) Mail
        int mailCount = 0;
        if (AppContext.newsModule.canView()) {
            List<NachrichtOrdner> mailOrdner = AppServices.diaryFilter.findMailFolders(benutzer.externalId, false);
            if (mailOrdner.size() > 0) {
                for (NachrichtOrdner o : mailOrdner) {
                    String whereCond = "ordner_id=? AND empfangen_status<?";
                    // Only mails with empfangen_status below 2 are counted, so a status of 0 or 1
                    // counts and 2 does not.
                    String[] selectionArgs = new String[]{"" + o.externalId, "2"};
                    mailCount += AppServices.dateRangeSeventh.dao.count(whereCond, selectionArgs);
                }
            }
        }

        // 4) Summe
        return nachrichtCount + mailCount;
    }

    /**
     * Returns an empty list for null, for an unexpected type (which is logged by class name) or
     * for a null array. A count broadcast goes out only when the array is non-null, and for chat
     * sets only when a current user exists.
     */
    public static ArrayList<StringValue> buildNotifications(Object result) {
        ArrayList<StringValue> notifyList = new ArrayList<>();
        if (result instanceof ChatMessageSet) {
            ArrayList<ChatMessage> list = new ArrayList<>();
            ChatMessage[] messages = ((ChatMessageSet) result).Messages;
            if (messages != null) {
                list.addAll(Arrays.asList(messages));
                // Wir holen uns alle Chat Messages, deren eigener Status nicht 4
                // und deren Benutzer nicht der Nutzer selbst ist
                ArrayList<StringValue> filteredList = new ArrayList<>();
                if (AppServices.hashFilter.getCurrentBenutzer() != null) {
                    int benutzerId = AppServices.hashFilter.getCurrentBenutzer().externalId;
                    Collections.sort(list);
                    Integer chatId = null;
                    int count = 0;
                    for (ChatMessage m : list) {
                        if (m.EigenerStatus != 4 && m.BenutzerId.intValue() != benutzerId) {
                            // count rises for every qualifying message, skipped ones included, so
                            // nothing is added after ten. For example, qualifying messages from
                            // chats 5, 5 and 7 add entries for the first 5 and for 7, and count
                            // ends at 3.
                            if (count < 10 && (chatId == null || chatId != m.ChatId)) { // Wir holen nur die ersten 10 Chats
                                String text = m.Nachricht;
                                String patternString = "";

                                // Emojis Ersetzen
                                for (EmoticonType emojiType : EmoticonType.values()) {
                                    String emoji = emojiType.code;
                                    if (text.contains(emoji)) {
                                        patternString = Pattern.quote(emoji);
                                        try {
                                            emoji = new String(emojiType.codePoints, 0, emojiType.codePoints.length);
                                        } catch (Exception ex) {
                                            ex.printStackTrace();
                                        }
                                        text = text.replaceAll(patternString, emoji);
                                    }
                                }

                                filteredList.add(new StringValue(m.BenutzerId, m.Benutzer, text));
                                chatId = m.ChatId;
                            }
                            count++;
                        }
                    }
                    sendNachrichtCountBroadcast();
                }
                return filteredList;
            }

        } else if (result instanceof Nachrichten) {
            Nachrichten nachrichten = (Nachrichten) result;
            NachrichtMail[] mails = nachrichten.Mails;
            if (mails != null) {
                List<NachrichtMail> list = Arrays.asList(mails);
                // Sortieren
                Collections.sort(list, new NachrichtMail());
                for (NachrichtMail m : list) {
                    // Here the cap is on the list's size, so the first ten mails in sorted order
                    // whose status is not 2 are kept, each with id 0, the sender and the subject.
                    if (m.EmpfangenStatus != 2) {
                        // Wir holen nur die ersten 10 Mails
                        if (notifyList.size() < 10) {
                            notifyList.add(new StringValue(0, m.GesendetVon, m.Betreff));
                        }
                    }
                }
                sendNachrichtCountBroadcast();
                return notifyList;
            }
        } else if (result != null) {
            AppHelpers.logUserAction("Falscher ResultTyp > Erwartet: ChatMessageSet - Erhalten: ".concat(result.getClass().getSimpleName()));
        }
        return notifyList;
    }

    /**
     * The first failing check returns false; the loaded-state check applies only when
     * isWithStateCheck is true.
     */
    public static boolean isReadyForSync(boolean isWithStateCheck) {
        if (Global.resetInProgress)
            return false;
        if (!VivendimobilDatabase.getInstance().databaseFileExists())
            return false;
        if (!CatalogDatabase.getInstance().databaseFileExists())
            return false;
        if (!isWithStateCheck)
            return true;
        return AppServices.hashFilter.stateLoaded;
    }

    /**
     * Returns true after logging, clearing the rights cache and showing a warning. With a known
     * user the dialog offers cancel and a BarcodeScanTask of kind 8 for that user; otherwise it
     * shows only OK. Returns false and shows nothing when no reset is needed.
     */
    public static boolean showIncompleteSyncWarning(BaseActivity activity, Integer currentUserId) {
        if (SyncSettingsHelper.isDataResetNeeded()) {
            AppHelpers.logUserAction("MasterSync-Unvollstaendig-Warn");
            DaoHolderMain.benutzerRechtDao.clearCache();
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);
            alertDialogBuilder.setTitle(R.string.warn_sync_incomplete_title);
            alertDialogBuilder.setMessage(R.string.warn_sync_incomplete_msg);
            if (currentUserId != null) {
                alertDialogBuilder.setNeutralButton(R.string.cancel, new RunnableDialogClickListener(null, 1));
                BarcodeScanTask syncAction = new BarcodeScanTask(activity, currentUserId, 8);
                alertDialogBuilder.setPositiveButton(R.string.mainfrm_sync, new RunnableDialogClickListener(syncAction, 0));
                AlertDialog b = alertDialogBuilder.create();
                b.show();
            } else {
                PathUtils2.showConfirmDialog(null, alertDialogBuilder, R.string.ok);
            }
            return true;
        }
        return false;
    }

    /**
     * Does nothing when checkConnection returns false; otherwise requestResult is handed to the
     * task's resumeWith.
     */
    public static void startPartialSync(Context context, SyncType syncType, TaskResultListener requestResult) {
        if (MyActivityUIHelper.checkConnection(context, true)) {
            SyncResult task = new PostDataSyncTask(SyncLogTrigger.PARTIAL_SYNC, syncType, false);
            task.resumeWith(requestResult);
        }
    }

    public static void syncPushId() {
        if (SyncHelper.isReadyForSync(true)) {
            String newPushId = AppServices.katalogFilter.getStr1(DeviceConfig.GooglePushId);
            String pushId = AppServices.hashFilter.getStringValue("FIDKEY");
            // The update is requested when nothing is stored under FIDKEY or the stored id differs
            // from the configured GooglePushId.
            if (pushId.isEmpty() || !newPushId.equals(pushId)) {
                FirebaseInstallations.getInstance().getId().addOnCompleteListener(new PlanwertUpdater(null, false));
            }
        }
    }

    public static void startAdHocPostSync(Context context) {
        // Unlike startPartialSync, this passes false to checkConnection and starts the task with
        // no listener.
        if (MyActivityUIHelper.checkConnection(context, false)) {
            DeviceState state = DeviceState.CreateState(0);
            SyncResult postDataSyncTask = new PostDataSyncTask(SyncLogTrigger.AD_HOC_POST, SyncType.Statusinformationen, state);
            postDataSyncTask.resumeWith(null);
        }
    }

    /**
     * An empty or null pushId is ignored. force skips both the loaded-state check and the
     * comparison with GooglePushId, so a forced call sends the id even when it is unchanged.
     */
    public static void updatePushId(final String pushId, final TaskResultListener requestResult, boolean force) {
        if (TextUtils.isEmpty(pushId))
            return;
        // checkDB.
        if (!SyncHelper.isReadyForSync(!force)) {
            AppHelpers.logBreadcrumb("FID-Skipped-DB-Not-Ready");
            return;
        }
        // test if we have to update the fid.
        // only if the new fid (from google service) is different from the current, update the fid.
        if ((force == true) || (!pushId.equals(AppServices.katalogFilter.getStr1(DeviceConfig.GooglePushId)))) {
            // store the fid in key value store
            AppServices.hashFilter.setValue("FIDKEY", pushId);
            Device deviceUpdate = new Device();
            deviceUpdate.PushId = pushId;
            SyncResult postDataSyncTask = new PostDataSyncTask(SyncLogTrigger.AD_HOC_POST, SyncType.Update, deviceUpdate);
            // resumeWith receives this kind 10 TaskHandler, which wraps requestResult and pushId,
            // not requestResult alone.
            TaskHandler taskHandler = new TaskHandler(requestResult, pushId, 10, false);
            postDataSyncTask.resumeWith(taskHandler);
        }
    }

    public static void startSync(BaseActivity context, int requestCode, String param, SyncResult additionalTask) {
        // The acquire is attempted before the Intent is built, so a refusal shows a toast and
        // starts nothing.
        boolean isExecuted = SyncDataRetrofit.tryAcquireRun();
        if (!isExecuted) {
            context.showToast(Toast.LENGTH_LONG, context.getString(R.string.warn_sync_already_running));
            return;
        }
        Intent i = createSyncIntent(context, param, additionalTask);
        if (requestCode > 0)
            context.startActivityWithRequestCode(requestCode, i);
        else
            context.startActivity(i);
    }

    /**
     * Like startSync, but the activity is started from the fragment, IN_PARAM_CLOSE_ON_SUCCESS is
     * always set, and the toast goes through the host activity.
     */
    public static void startSyncFromFragment(BaseFormFragment fragment, int requestCode, SyncResult additionalTask) {
        BaseActivity context = fragment.getHostActivity();
        boolean isExecuted = SyncDataRetrofit.tryAcquireRun();
        if (!isExecuted) {
            context.showToast(Toast.LENGTH_LONG, context.getString(R.string.warn_sync_already_running));
            return;
        }
        Intent i = createSyncIntent(context, IN_PARAM_CLOSE_ON_SUCCESS, additionalTask);
        if (requestCode > 0)
            fragment.startActivityForCode(requestCode, i);
        else
            fragment.startActivity(i);
    }


    public static void sendNachrichtCountBroadcast() {
        Intent intent = new Intent("connext.intent.action.NACHRICHT_COUNT");
        // setPackage limits delivery to receivers in this app's package; the broadcast is sent
        // ordered and needs no permission.
        intent.setPackage(Global.appContext.getPackageName());
        Global.appContext.sendOrderedBroadcast(intent, null);
    }
}
