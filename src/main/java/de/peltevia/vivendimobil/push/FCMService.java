/*
 * Receives Firebase data messages and routes each one by type, mostly by enqueueing a one-time
 * background worker that gets the raw Text1 string. Only the update and cleanup types do extra
 * work here. The update type removes an earlier downloaded update before enqueueing a new
 * download, and the cleanup type decrypts, stores and forwards its value. A new token clears the
 * stored FIDKEY and FCMKEY values, while onRegistered passes a token to SyncHelper.updatePushId.
 */
package de.peltevia.vivendimobil.push;

import android.text.TextUtils;
import unnamed.AppServices;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import de.peltevia.vivendimobil.common.Global;
import de.peltevia.vivendimobil.sync.classes.VivendiUpdate;
import de.peltevia.vivendimobil.worker.CleanUpWorker;

import java.util.Map;

import unnamed.AppHelper;
import unnamed.AppHelpers;
import unnamed.AppStateStore;
import unnamed.FilterDefaults;
import unnamed.GcmWorkScheduler;
import unnamed.MessageType;
import unnamed.SyncHelper;
import unnamed.UpdateDownloadHelper;
import unnamed.VivendimobilDatabase;

public class FCMService extends FirebaseMessagingService
{

    @Override
    public final void onMessageReceived(RemoteMessage remoteMessage)
    {
        // Messages without data entries are ignored entirely.
        if (remoteMessage.getData().size() > 0)
        {
            Map<String, String> data = remoteMessage.getData();
            String strGcmType = data.get("MessageType");
            MessageType messageTypeFromInt = MessageType.UNKOWN;
            String strGcmData = data.get("Text1");

            if (strGcmType != null) {
                // A missing or non-numeric type becomes -1; if no constant has the parsed code,
                // the type stays UNKOWN and falls into default.
                int parseInt = AppHelper.parseIntOr(-1, strGcmType);
                MessageType[] values = MessageType.values();
                int length = values.length;
                for (int i = 0; i < length; i++) {
                    if (values[i].code == parseInt) {
                        messageTypeFromInt = values[i];
                        break;
                    }
                }
            }

            // dispatch by the message type's declaration position
            switch (messageTypeFromInt.ordinal())
            {
                // Case labels are ordinals, not codes, so reordering or inserting MessageType
                // constants reroutes messages; for example, whichever constant is declared sixth
                // (ordinal 5) starts ChatMessageWorker.
                case 1:
                case 10:
                    // Payloads are passed on undecrypted; the chat, message and notification
                    // workers decrypt them, while TourWorker parses them as JSON.
                    GcmWorkScheduler.enqueueOneTimeWork(this, NachrichtWorker.class, strGcmData);
                    return;
                case 2:
                    GcmWorkScheduler.enqueueOneTimeWork(this, TourWorker.class, strGcmData);
                    return;
                case 3:
                    if (TextUtils.isEmpty(strGcmData)) {
                        return;
                    }
                    // An already recorded update download is deleted first; if deletion throws,
                    // the new download is not enqueued.
                    if (AppServices.hashFilter.getTypedValue("UPDATE_DOWNLOAD", VivendiUpdate.class) != null) {
                        try {
                            UpdateDownloadHelper.deleteDownloadedUpdate();
                        }
                        catch (Exception e) {
                            return;
                        }
                    }
                    UpdateDownloadHelper.enqueueDownloadWorker(this, AppHelpers.decryptPushPayload(strGcmData, VivendiUpdate.class));
                    return;
                case 5:
                    GcmWorkScheduler.enqueueOneTimeWork(this, ChatMessageWorker.class, strGcmData);
                    return;
                case 6:
                    GcmWorkScheduler.enqueueOneTimeWork(this, ChatMessageStateWorker.class, strGcmData);
                    return;
                case 7:
                    // The decrypted value is both stored under CLEANUP_DEVICE_INFO and given to
                    // CleanUpWorker.
                    String cleanupDeviceInfo = AppHelpers.decryptPushPayload(strGcmData, String.class);
                    AppServices.hashFilter.setValue("CLEANUP_DEVICE_INFO", cleanupDeviceInfo);
                    GcmWorkScheduler.enqueueOneTimeWork(this, CleanUpWorker.class, cleanupDeviceInfo);
                    return;
                case 8:
                    GcmWorkScheduler.enqueueOneTimeWork(this, NotificationWorker.class, strGcmData);
                    return;
                default:
                    return;
            }
        }
    }

    @Override
    public final void onNewToken(String token) {
        // Keys are cleared only while no reset runs and the database is open; the new token itself
        // is not stored here.
        if (!Global.resetInProgress && VivendimobilDatabase.getInstance().database != null) {
            AppStateStore appStateStore = AppServices.hashFilter;
            appStateStore.removeValue("FIDKEY");
            appStateStore.removeValue("FCMKEY");
        }
    }

    public final void onRegistered(String token) {
        SyncHelper.updatePushId(token, null, false);
    }
}
