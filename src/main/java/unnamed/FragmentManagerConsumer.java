/*
 * Adapts a FragmentManager to the androidx Consumer interface so it can take configuration,
 * integer, multi-window and picture-in-picture change values; mode selects which static
 * FragmentManager entry gets the manager and the value.
 */
package unnamed;

import android.content.res.Configuration;

import androidx.core.app.MultiWindowModeChangedInfo;
import androidx.core.app.PictureInPictureModeChangedInfo;
import androidx.core.util.Consumer;
import androidx.fragment.app.FragmentManager;

public final class FragmentManagerConsumer implements Consumer {
    public final FragmentManager fragmentManager;
    public final int mode;

    public FragmentManagerConsumer(FragmentManager fragmentManager, int mode) {
        this.mode = mode;
        this.fragmentManager = fragmentManager;
    }

    @Override // androidx.core.util.Consumer
    public final void accept(Object obj) {
        // Each branch casts the value to the type its mode expects: 0 Configuration, 1 Integer, 2
        // MultiWindowModeChangedInfo, and any other mode PictureInPictureModeChangedInfo. A
        // mismatch throws ClassCastException.
        switch (this.mode) {
            case 0:
                FragmentManager.f(this.fragmentManager, (Configuration) obj);
                return;
            case 1:
                FragmentManager.a(this.fragmentManager, (Integer) obj);
				return;
			case 2:
				FragmentManager.e(this.fragmentManager, (MultiWindowModeChangedInfo) obj);
                return;
            default:
                FragmentManager.d(this.fragmentManager, (PictureInPictureModeChangedInfo) obj);
        }
    }
}
