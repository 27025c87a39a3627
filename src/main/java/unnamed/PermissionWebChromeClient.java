/*
 * Answers web content permission requests by checking the record-audio permission. If the app
 * already holds it, every resource the page asked for is granted. Otherwise the fragment's
 * launcher asks the user and the current request is denied, as it also is when the fragment has no
 * activity.
 */
package unnamed;

import android.webkit.PermissionRequest;
import android.webkit.WebChromeClient;

import androidx.fragment.app.FragmentActivity;

public final class PermissionWebChromeClient extends WebChromeClient {
    public final VivaFragment host;

    public PermissionWebChromeClient(VivaFragment vivaFragment) {
        this.host = vivaFragment;
    }

    @Override // android.webkit.WebChromeClient
    public final void onPermissionRequest(PermissionRequest request) {
        VivaFragment vivaFragment = this.host;
        FragmentActivity activity = vivaFragment.getActivity();
        if (activity != null) {
            if (PermissionUtil.hasPermissions(activity, new String[]{"android.permission.RECORD_AUDIO"})) {
                request.grant(request.getResources());
                return;
            } else {
                vivaFragment.launcher.launch("android.permission.RECORD_AUDIO");
            }
        }
        request.deny();
    }
}
