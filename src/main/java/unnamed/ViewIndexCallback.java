/*
 * Declares two callbacks: one receives a View with an int, the other an int alone.
 */
package unnamed;

import android.view.View;

public interface ViewIndexCallback {
	public void onViewChanged(View view, int i);

	public void onIndexChanged(int i);

}
