/*
 * Default behaviour for screens that host a floating speed-dial menu. The host supplies the
 * container, root view, layout, ids, description and activity, and the defaults inflate, style,
 * fill, show or hide the SpeedDialView. attachSpeedDial inflates the overlay and the speed-dial
 * layout, then calls resetActionItems, which clears the items and lets onItemsCleared add them
 * again; a lone remaining item is taken off the menu. updateVisibility also switches the speech
 * assistant overlay, and some defaults cast this or test it against concrete screen classes, so
 * the implementing type affects the outcome.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.leinardi.android.speeddial.SpeedDialActionItem;
import com.leinardi.android.speeddial.SpeedDialView;

import de.peltevia.vivendimobil.common.Global;
import de.peltevia.vivendimobil.data.classes.speechAssistant.SpeechAssistantManager;
import de.peltevia.vivendimobil.gui.DatabaseScriptPicker;
import de.peltevia.vivendimobil.gui.MainFrmDashboard;
import de.peltevia.vivendimobil.gui.base.activities.MyActivityUIHelper;
import de.peltevia.vivendimobil.gui.einsatz.EinsatzDetails;
import de.peltevia.vivendimobil5.R;

public interface SpeedDialHost {
    ViewGroup getParentGroup();

    View getRoot();

    int getLayoutRes();

    String getFabDescription();

    FragmentActivity getHostActivity();

    int getSpeedDialId();

    /**
     * Receives a chosen action id; the default handles nothing and returns false.
     */
    default boolean onActionSelected(int id) {
        return false;
    }

    /**
     * -1 means leave the library's rotation angle unchanged; attachSpeedDial sets the angle only
     * for other values.
     */
    default float getRotationAngle() {
        return -1;
    }

    default int getFabIconRes() {
        return R.drawable.vc_plus_floating_button;
    }

    default void onItemsCleared(SpeedDialView speedDialView) {}

    default void onSpeedDialDetached() {}

    default void onSpeedDialReady() {}

    /**
     * By default only DatabaseScriptPicker gets items and is shown; every other implementer
     * returns false unless it overrides this.
     */
    default boolean supportsSpeedDial() {
        return this instanceof DatabaseScriptPicker;
    }

    /**
     * Casts this to MyActivityUIHelper to look up colours, so a host of any other type throws
     * ClassCastException.
     */
    default void addActionItem(SpeedDialView speedDialView, int id, String label, BitmapDrawable icon, int backgroundColor) {
        MyActivityUIHelper helper = (MyActivityUIHelper)this;
        int BackgroundBack = ContextCompat.getColor(helper, R.color.colorFloatingActionItemBackground);
        int TextColor = ContextCompat.getColor(helper, R.color.colorFloatingActionItemText);
        int fabBackgroundColor = ContextCompat.getColor(helper, R.color.colorFloatingAction);
        // setFabBackgroundColor is called twice and the later backgroundColor value replaces
        // colorFloatingAction; each new item is inserted at position 0.
        speedDialView.addActionItem(new SpeedDialActionItem.Builder(id, icon).setFabBackgroundColor(fabBackgroundColor).setLabel(label).setLabelColor(TextColor).setLabelBackgroundColor(BackgroundBack).setFabBackgroundColor(backgroundColor).create(), 0);
    }

    /**
     * Rebuilds only when viewGroup has no view with getSpeedDialId or forceRecreate is set;
     * otherwise it only updates the overlay's accessibility flag.
     */
    default void attachSpeedDial(ViewGroup viewGroup, boolean forceRecreate) {
        LayoutInflater layoutInflaterFrom;
        SpeedDialView speedDialView = (SpeedDialView) viewGroup.findViewById(getSpeedDialId());
        if (speedDialView == null || forceRecreate) {
            if (speedDialView != null) {
                viewGroup.removeView(speedDialView);
            }
            layoutInflaterFrom = (LayoutInflater) getHostActivity().getSystemService("layout_inflater");
            layoutInflaterFrom.inflate(R.layout.speeddial_action_button_overlay, viewGroup);
            // The overlay is inflated before the host layout, and both attach to viewGroup;
            // inflate with a root returns that root, so the lookup below searches the whole group.
            View viewInflate = layoutInflaterFrom.inflate(getLayoutRes(), viewGroup);
            SpeedDialView speedDialView2 = (SpeedDialView) viewInflate.findViewById(getSpeedDialId());
            if (speedDialView2 != null) {
                if (getRotationAngle() != -1.0f) {
                    speedDialView2.setMainFabAnimationRotateAngle(getRotationAngle());
                }
                speedDialView2.setMainFabClosedDrawable(getHostActivity().getResources().getDrawable(getFabIconRes()));
                View viewById = viewGroup.findViewById(R.id.bottom_bar);
                if (viewById != null) {
                    // Keep the speed dial above the bottom bar.
                    ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) speedDialView2.getLayoutParams();
                    int leftMargin = marginLayoutParams.leftMargin;
                    int topMargin = marginLayoutParams.topMargin;
                    int rightMargin = marginLayoutParams.rightMargin;
                    // Adds the bottom bar's current height to the existing bottom margin: a margin
                    // of 16 and a bar height of 56 give 72. A bar that has not been measured yet
                    // has height 0 and adds nothing.
                    marginLayoutParams.setMargins(leftMargin, topMargin, rightMargin, marginLayoutParams.bottomMargin + viewById.getHeight());
                    speedDialView2.setLayoutParams(marginLayoutParams);
                }
                // Window insets are tracked only when the container is the activity content view,
                // starting from the current bottom and right margins.
                if (viewGroup.getId() == android.R.id.content) {
                    ViewGroup.MarginLayoutParams marginLayoutParams2 = (ViewGroup.MarginLayoutParams) speedDialView2.getLayoutParams();
                    int bottomMargin = marginLayoutParams2.bottomMargin;
                    int rightMargin = marginLayoutParams2.rightMargin;
                    ViewCompat.setOnApplyWindowInsetsListener(speedDialView2, new WindowInsetsPaddingListener(bottomMargin, rightMargin, 1));
                    ViewCompat.requestApplyInsets(speedDialView2);
                }
                // Items are added through onItemsCleared; false means a lone action is removed but
                // not triggered.
                resetActionItems(false);
                int childIndex = 0;
                while (true) {
                    // Only the first FloatingActionButton child found gets the host's description.
                    if (childIndex < speedDialView2.getChildCount()) {
                        View childAt = speedDialView2.getChildAt(childIndex);
                        if (childAt instanceof FloatingActionButton) {
                            childAt.setContentDescription(getFabDescription());
                            break;
                        }
                        childIndex++;
                    } else {
                        break;
                    }
                }
                speedDialView2.setOnChangeListener(new SpeedDialToggleListener(this, speedDialView2));
                speedDialView2.setOnActionSelectedListener(new SpeedDialActionListener(this));
            }
            // Runs after every rebuild, even when the inflated layout held no speed dial with that
            // id.
            onSpeedDialReady();
        }
        // Runs on every call, including calls that rebuilt nothing.
        if (getRoot() != null) {
            View viewFindViewById = getRoot().findViewById(R.id.overlay);
            if (viewFindViewById != null) {
                // Screen readers skip the overlay.
                viewFindViewById.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
            }
        }
    }

    /**
     * Unlike addActionItem, this uses getHostActivity for colours, so no cast is needed, and it
     * loads the icon from a resource id.
     */
    default void addLabelledAction(SpeedDialView speedDialView, int id, String label, int iconRes) {
        FragmentActivity hostActivity = getHostActivity();
        int colorFloatingActionItemBackground = ContextCompat.getColor(hostActivity, R.color.colorFloatingActionItemBackground);
        int colorFloatingActionItemText = ContextCompat.getColor(hostActivity, R.color.colorFloatingActionItemText);
        int colorFloatingAction = ContextCompat.getColor(hostActivity, R.color.colorFloatingAction);
        speedDialView.addActionItem(new SpeedDialActionItem.Builder(id, ViewUtils2.loadDrawable(iconRes, speedDialView.getContext())).setFabBackgroundColor(colorFloatingAction).setLabel(label).setLabelColor(colorFloatingActionItemText).setLabelBackgroundColor(colorFloatingActionItemBackground).create(), 0);
        // Looks up the new item by its action id; if no view has that id, the inner sd_fab is left
        // as it is.
        ViewGroup viewGroup = (ViewGroup) speedDialView.findViewById(id);
        if (viewGroup != null) {
            View viewFindViewById = viewGroup.findViewById(R.id.sd_fab);
            if (viewFindViewById != null) {
                viewFindViewById.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
            }
        }
    }

    default void addLabelledActionFromRes(SpeedDialView speedDialView, int id, int labelRes, int iconRes) {
        addLabelledAction(speedDialView, id, getHostActivity().getString(labelRes), iconRes);
    }

    /**
     * Does nothing when getParentGroup is null; the speed dial is shown only when visible and
     * supportsSpeedDial are both true.
     */
    default void updateVisibility(boolean visible, SpeechAssistantManager speechAssistantManager, BaseActivity baseActivity) {
        View parentGroup = getParentGroup();
        if (parentGroup != null) {
            SpeedDialView speedDialView = (SpeedDialView) parentGroup.findViewById(getSpeedDialId());
            if (speedDialView != null) {
                if (visible && supportsSpeedDial()) {
                    speedDialView.show();
                } else {
                    speedDialView.hide();
                }
            }
            if (speechAssistantManager != null && speechAssistantManager.isOverlayActive(baseActivity)) {
                // While active, the speech overlay is shown for visible speed-dial hosts and also
                // for MainFrmDashboard and EinsatzDetails, even when they do not support the speed
                // dial.
                if (visible && (supportsSpeedDial() || (this instanceof MainFrmDashboard) || (this instanceof EinsatzDetails))) {
                    speechAssistantManager.setOverlayVisibility(true);
                } else {
                    speechAssistantManager.setOverlayVisibility(false);
                }
            }
        }
    }

    /**
     * Does nothing unless supportsSpeedDial is true; getParentGroup is then used without a null
     * check.
     */
    default void resetActionItems(boolean selectSingleAction) {
        if (supportsSpeedDial()) {
            View parentGroup = getParentGroup();
            int speedDialId = getSpeedDialId();
            SpeedDialView speedDialView = (SpeedDialView) parentGroup.findViewById(speedDialId);
            if (speedDialView != null) {
                speedDialView.clearActionItems();
                // The main button tint is reset to colorFloatingActionIconTint each time the items
                // are rebuilt.
                speedDialView.getMainFab().setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(Global.appContext, R.color.colorFloatingActionIconTint)));
                onItemsCleared(speedDialView);
                // A single action is not shown as an item; it is removed and optionally triggered directly.
                if (speedDialView.getActionItems().size() > 1 || speedDialView.getActionItems().size() != 1) {
                    return;
                }
                SpeedDialActionItem actionItem = speedDialView.getActionItems().get(0);
                speedDialView.clearActionItems();
                if (selectSingleAction) {
                    onActionSelected(actionItem.getId());
                }
            }
        }
    }
}
