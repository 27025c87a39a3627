/*
 * Plain holder for two TextView references, a primary and a secondary text.
 */
package unnamed;

import android.widget.TextView;

public final class TextViewPair {
    public TextView primaryText;
    public TextView secondaryText;
}
