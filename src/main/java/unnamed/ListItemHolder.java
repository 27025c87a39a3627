/*
 * Plain holder of view references and a few ints for one list row; it has no methods, so code
 * elsewhere fills the fields a row needs and reads them back. Every view field starts null and
 * stays null unless assigned, so a reader must expect null for any view the row's layout does not
 * contain.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import de.peltevia.vivendimobil.gui.base.controls.KlientInfoChipGroup;
import de.peltevia.vivendimobil.gui.base.controls.LabelInfo;
import de.peltevia.vivendimobil.gui.base.controls.MyCheckBox;
import de.peltevia.vivendimobil.gui.base.controls.MyImageButton;
import de.peltevia.vivendimobil.gui.base.controls.NumberPicker;

/**
 * All fields are public and non-final, so one holder can be pointed at different views simply by
 * overwriting them.
 */
public class ListItemHolder {
    public View rootView = null;
    public TextView titleText = null;
    public TextView subtitleText = null;
    public TextView detailText = null;
    public TextView valueText = null;
    public TextView labelText = null;
    public TextView statusText = null;
    public TextView hintText = null;
    public TextView footerText = null;
    public TextView amountText = null;
    public TextView dateText = null;
    public TextView timeText = null;
    public TextView counterText = null;
    public ImageView iconView = null;
    public ImageView thumbnailView = null;
    public ImageView badgeView = null;
    public MyImageButton actionButton = null;
    public MyCheckBox checkBox = null;
    public NumberPicker numberPicker = null;
    public ProgressBar progressBar = null;
    /**
     * selectedIndex and secondaryIndex start at -1, which lies outside any zero-based index range,
     * so an unset value can be told apart from a real first entry at 0.
     */
    public int selectedIndex = -1;
    public int secondaryIndex = -1;
    public LabelInfo primaryLabel = null;
    public LabelInfo secondaryLabel = null;
    public Button positiveButton = null;
    public Button negativeButton = null;
    public View divider = null;
    public LinearLayout contentLayout = null;
    public RelativeLayout headerLayout = null;
    public KlientInfoChipGroup chipGroup = null;
    public AppCompatImageView overflowIcon = null;
    /**
     * Rows whose layout numbers its texts (R.id.text1 to text8) and icons (icon1, icon2)
     * keep them here; iconId and endIconId hold the drawables last shown, so a rebind can skip them.
     */
    public TextView text1 = null;
    public TextView text2 = null;
    public TextView text3 = null;
    public TextView text4 = null;
    public TextView text5 = null;
    public TextView text6 = null;
    public TextView text7 = null;
    public TextView text8 = null;
    public ImageView endIconView = null;
    /**
     * Both start at 0, and Android resource ids are never 0, so the first comparison against any
     * real drawable id finds a difference.
     */
    public int iconId = 0;
    public int endIconId = 0;
}
