package unnamed;

import android.widget.TextView;

/** Child views of one DropDownMenuAdapter row, kept as the row's tag. */
public final class DropDownMenuItemHolder {
    public TextView title;
    public TextView marker;
}
