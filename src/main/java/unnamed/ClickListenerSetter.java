/*
 * Contract for attaching a given click listener to a given view.
 */
package unnamed;

import android.view.View;

public interface ClickListenerSetter
{
    void setClickListener(View view, View.OnClickListener listener);
}
