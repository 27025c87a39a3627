/*
 * Handles a back press for one of several activities. The kind value chooses which screen class
 * the shared target is cast to and how the press is treated, so a kind that does not match the
 * target's real class fails with ClassCastException. Each branch either consumes the press itself
 * (by finishing after a leave check, hiding a measuring state or exiting the process) or calls
 * handleDefaultBack. That method disables this callback and re-dispatches the press, so the next
 * enabled handler or the activity's default behaviour runs. Once a press is passed on, this
 * callback stays disabled and later presses skip it until it is enabled again.
 */
package unnamed;

import androidx.activity.ComponentActivity;

import android.app.Activity;
import android.app.NotificationManager;
import android.os.AsyncTask;

import androidx.activity.OnBackPressedCallback;

import de.peltevia.vivendimobil.common.Global;
import de.peltevia.vivendimobil.data.classes.UserSetting;
import de.peltevia.vivendimobil.gui.DatabaseUpload;
import de.peltevia.vivendimobil.gui.MitarbeiterLogin;
import de.peltevia.vivendimobil.gui.SyncDataRetrofit;
import de.peltevia.vivendimobil.gui.aktuelles.NachrichtenActivity;
import de.peltevia.vivendimobil.gui.aktuelles.NachrichtenChatViewActivity;
import de.peltevia.vivendimobil.gui.dateiablage.FilledDokumentEdit;
import de.peltevia.vivendimobil.gui.wunddoku.WundFotoShow;

public final class BackPressedCallback extends OnBackPressedCallback {
    public final int kind;
    public final BaseActivity target;

    /**
     * super(true) registers the callback as enabled from the start, so the first press always
     * reaches handleOnBackPressed.
     */
    public BackPressedCallback(BaseActivity target, int kind) {
        super(true);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void handleOnBackPressed() {
        boolean hasContent = false;
        switch (kind) {
            case 0: {
                DatabaseUpload upload = (DatabaseUpload) target;
                AsyncTask task = upload.uploadTask;
                // This runs only while an upload is in progress. The task is cancelled with
                // interruption and its stream is closed so that a blocked write ends. A failure
                // while closing is only logged and does not stop the back press.
                if (task != null) {
                    task.cancel(true);
                    try {
                        upload.uploadTask.uploadStream.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The value is 2 for an auto-orienting large screen and 1 otherwise. It is
                    // passed to getIntSetting with the Orientation setting type, and the result
                    // becomes the requested orientation, reapplied after the upload is cancelled.
                    int orientationPref = upload.autoOrientation && upload.isLargeScreen() ? 2 : 1;
                    upload.setRequestedOrientation(AppServices.userSettings.getIntSetting(orientationPref, UserSetting.UserSettingType.Orientation));
                }
                // The press is passed on whether or not an upload was running.
                handleDefaultBack(upload);
                return;
            }
            case 1: {
                FilledDokumentEdit edit = (FilledDokumentEdit) target;
                int defaultValue = FilledDokumentEdit.DEFAULT_VALUE;
                // It is set before the leave check, so a finish reports it.
                edit.resultCode = Activity.RESULT_CANCELED;
                // If canLeave refuses, the press is consumed and the screen stays open, with the
                // canceled result already recorded.
                if (edit.canLeave()) {
                    edit.finish();
                }
                return;
            }
            // Sends the task to the background, then kills this process and exits the VM, so the
            // return after System.exit is never reached.
            case 2: {
                ((MitarbeiterLogin) target).moveTaskToBack(true);
                android.os.Process.killProcess(android.os.Process.myPid());
                System.exit(1);
                return;
            }
            // Clears the notification with id 1006 and broadcasts the message count on every
            // press, before deciding whether the current page handles it.
            case 3: {
                ((NotificationManager) Global.appContext.getSystemService("notification")).cancel(1006);
                SyncHelper.sendNachrichtCountBroadcast();
                NachrichtenActivity activity = (NachrichtenActivity) target;
                int currentItem = activity.pager.getCurrentItem();
                FormTabPagerAdapter adapter = (FormTabPagerAdapter) activity.pager.getAdapter();
                BaseFormFragment fragment = null;
                // getItem is only called when the adapter exists and holds fragments. With a null
                // adapter or an empty list there is no fragment, hasContent stays false and the
                // press is passed on.
                if (adapter != null && adapter.fragments.size() > 0) {
                    fragment = (BaseFormFragment) adapter.getItem(currentItem);
                }
                if (fragment != null) {
                    // A true result means the fragment consumed the press and the activity stays
                    // as it is.
                    hasContent = fragment.isBackHandled();
                }
                if (!hasContent) {
                    handleDefaultBack(activity);
                }
                return;
            }
            case 4: {
                NachrichtenChatViewActivity chatActivity = (NachrichtenChatViewActivity) target;
                ChatFragment chatFragment = chatActivity.chatFragment;
                if (chatFragment != null) {
                    hasContent = chatFragment.isBackHandled();
                }
                if (!hasContent) {
                    // The chat voice reference is cleared only when the screen is actually left,
                    // not when the fragment consumed the press.
                    AppContext.speechRecognitionModule.chatVoiceUtil = null;
                    handleDefaultBack(chatActivity);
                }
                return;
            }
            case 5: {
                SyncDataRetrofit retrofit = (SyncDataRetrofit) target;
                boolean syncRunning = SyncDataRetrofit.syncRunning;
                // Unlike the document-edit case, the result is set to OK before the leave check,
                // so a finish reports success.
                retrofit.resultCode = Activity.RESULT_OK;
                if (retrofit.canLeave()) {
                    retrofit.finish();
                }
                return;
            }
            default: {
                WundFotoShow show = (WundFotoShow) target;
                int defaultValue = WundFotoShow.DEFAULT_VALUE;
                // While measuring, back only hides the measuring view and refreshes the banner
                // text instead of leaving the screen.
                if (show.isMeasuring()) {
                    show.setMeasureVisible(false);
                    show.updateBannerText();
                } else {
                    handleDefaultBack(show);
                }
                return;
            }
        }
    }

    /**
     * The screen's own back handling: this callback steps aside and the dispatcher passes the
     * press on.
     */
    private void handleDefaultBack(ComponentActivity activity) {
        // Disabling must come first: the dispatcher hands the press to the topmost enabled
        // callback, so while this one is enabled it would receive the press again and loop.
        setEnabled(false);
        activity.getOnBackPressedDispatcher().onBackPressed();
    }
}
