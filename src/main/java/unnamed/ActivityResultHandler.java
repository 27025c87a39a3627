/*
 * Hands the results of activity launches back to the fragment it holds. A variant fixed at
 * construction decides how the untyped result is read: variant 0 and the default branch expect a
 * Boolean, and variant 1 expects a List. A true result on the default branch starts a second
 * launch through the fragment's takePictureLauncher, aimed at a file built from the temporary
 * image path.
 */
package unnamed;

import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;
import androidx.core.content.FileProvider;

import java.io.File;
import java.util.Collections;
import java.util.List;

public final class ActivityResultHandler
implements ActivityResultCallback {
    /**
     * 0 and 1 have their own branches; every other value reaches the default branch, even though
     * that branch is written first in the switch.
     */
    public final int variant;
    public final WundFotoStepFragment fragment;

    public ActivityResultHandler(WundFotoStepFragment wundFotoStepFragment, int variant) {
        this.variant = variant;
        this.fragment = wundFotoStepFragment;
    }

    @Override
    public final void onActivityResult(Object resultObject) {
        switch (this.variant) {
            default: {
                WundFotoStepFragment wundFotoStepFragment = this.fragment;
                Boolean result = (Boolean)resultObject;
                // Boolean.TRUE.equals treats null the same as false, so only an explicit true goes
                // on to the launch.
                if (!Boolean.TRUE.equals(result)) return;
                File file = new File(AppHelpers.getTempWoundImagePath());
                // The file is exposed through FileProvider so the launcher gets a content URI;
                // getUriForFile throws IllegalArgumentException if the path lies outside the roots
                // configured for that authority.
                Uri uri = FileProvider.getUriForFile(wundFotoStepFragment.requireContext(), "de.peltevia.vivendimobil5", file);
                wundFotoStepFragment.takePictureLauncher.launch(uri);
                return;
            }
            case 1: {
                WundFotoStepFragment wundFotoStepFragment = this.fragment;
                List list = (List)resultObject;
                // A null or empty list returns early, so this branch only calls addPickedImages
                // with at least one item.
                if (list == null || list.isEmpty()) return;
                wundFotoStepFragment.addPickedImages(list);
                return;
            }
            case 0: 
        }
        WundFotoStepFragment wundFotoStepFragment = this.fragment;
        Boolean result = (Boolean)resultObject;
        // Null and false both return here; only true reaches addPickedImages, which then receives
        // a one-element list holding null.
        if (result == null) return;
        if (!result.booleanValue()) return;
        wundFotoStepFragment.addPickedImages(Collections.singletonList(null));
    }
}
