/*
 * Task listener for the chat fragment that, on success, starts a partial sync of chat messages and
 * then shows a long toast; the error and progress callbacks do nothing.
 */
package unnamed;

import android.widget.Toast;
import de.peltevia.vivendimobil5.R;

public final class ShareResultCallback implements TaskResultListener {
    public final ChatFragment fragment;

    public ShareResultCallback(ChatFragment chatFragment) {
        this.fragment = chatFragment;
    }

    @Override
    public final void onError(Throwable th) {
    }

    @Override
    public final void onProgressUpdate(SyncResult syncTask3) {
    }

    @Override
    public final void onSuccess(SyncResult syncTask3) {
        // Needs the fragment attached to a BaseActivity, since getActivity is cast and
        // dereferenced without a check.
        ChatFragment chatFragment = this.fragment;
        SyncHelper.startPartialSync((BaseActivity) chatFragment.getActivity(), SyncType.ChatMessage, null);
        ((BaseActivity) chatFragment.getActivity()).showToast(Toast.LENGTH_LONG, chatFragment.getString(R.string.nachrichten_share_toast));
    }
}
