/*
 * Fragment kept across configuration changes by setRetainInstance, with a public LauncherActivity
 * field that this class never sets itself.
 */
package unnamed;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import de.peltevia.vivendimobil.gui.LauncherActivity;

public class LauncherFragment extends Fragment {
	public LauncherActivity activity;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRetainInstance(true);
	}
}
