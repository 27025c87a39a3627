/*
 * Hosts the speech assistants in a fragment and ties the shared SpeechAssistantManager from Global
 * to the current activity. On resume it attaches the manager only when this activity is the top
 * activity of the app's first task, then passes in the klient and einsatz suppliers; on pause it
 * detaches. The attach call gets a bottom margin chosen for EinsatzDetails or for other screens,
 * plus the window's soft input mode. The suppliers' values are written to the saved state and read
 * back through BundleSupplier. When both assistants are enabled, the view gets guidelines and a
 * switch button; when only one is enabled, only its container is made visible.
 */
package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.Guideline;
import androidx.core.util.Supplier;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LiveData;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import de.peltevia.vivendimobil.common.Global;
import de.peltevia.vivendimobil.data.classes.speechAssistant.SpeechAssistantManager;
import de.peltevia.vivendimobil.gui.einsatz.EinsatzDetails;
import de.peltevia.vivendimobil5.R;

import java.io.Serializable;
import java.util.List;

public class SpeechAssistantFragment extends Fragment {

    public SpeechAssistantManager assistantManager = null;
    /**
     * This is created with the fragment from Global.appContext, which therefore must be set before
     * any instance is built.
     */
    public ActivityManager activityManager = (ActivityManager) Global.appContext.getSystemService(Context.ACTIVITY_SERVICE);
    public LiveData activeAssistant;
    public FragmentContainerView daldaroFragment;
    public FragmentContainerView vivaFragment;
    public FloatingActionButton switchButton;
    public boolean assistantVisible = true;

    public Supplier klientSupplier = null;
    public Supplier einsatzSupplier = null;

    /**
     * activeAssistant is read here so onViewCreated can observe it. The suppliers start null until
     * a caller sets them or they are restored from saved state.
     */
    public SpeechAssistantFragment() {
        super(R.layout.speech_assistant_fragment);
        assistantManager = Global.speechAssistantManager;
        klientSupplier = null;
        einsatzSupplier = null;
        activeAssistant = assistantManager.getActiveAssistant();
    }

    public SpeechAssistantFragment(int layoutId) {
        super(layoutId);
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Without an activity there is nothing to detach from.
        if(this.getActivity() == null) return;
        assistantManager.detach((BaseActivity) this.getActivity());
    }

    @Override
    public final void onResume() {
        super.onResume();
        Activity currentActivity = this.getActivity();
        if (currentActivity != null) {
            String currentActivityName = currentActivity.getComponentName().getClassName();
            // Each step of the top activity lookup may yield nothing; the name is replaced only
            // once a component is found.
            List <ActivityManager.AppTask> tasks = activityManager.getAppTasks();
            String topActivityName = "";
            if(!tasks.isEmpty()){
                ActivityManager.AppTask topTask = tasks.get(0);
                if(topTask != null) {
                    ActivityManager.RecentTaskInfo topTaskInfo = topTask.getTaskInfo();
                    if(topTaskInfo != null) {
                        ComponentName topTaskComponent = topTaskInfo.topActivity;
                        if(topTaskComponent != null) {
                            topActivityName = topTaskComponent.getClassName();
                        }
                    }
                }
            }
            // The manager is attached only when this activity's class name equals the top activity
            // of the first app task.
            if (currentActivityName.equals(topActivityName)) {
                float bottom_margin;
                if (currentActivity instanceof EinsatzDetails) {
                    bottom_margin =
                            getResources().getDimension(R.dimen.speech_assistent_bottom_bar_bottom_margin);
                } else {
                    bottom_margin =
                            getResources().getDimension(R.dimen.speech_assistent_bottom_margin);
                }
                // The window's softInputMode is passed along with the margin.
                assistantManager.attach((BaseActivity) this.getActivity(), bottom_margin,
                        this.getActivity().getWindow().getAttributes().softInputMode);
                assistantManager.setUserContext((BaseActivity) this.getActivity(), this.klientSupplier, this.einsatzSupplier);
            }
        }
    }
    @Override
    public final void onSaveInstanceState(Bundle outState) {
        // Both suppliers must be set by now and must supply Serializable values, or this throws
        // before super is called.
        outState.putSerializable("klient", (Serializable) klientSupplier.get());
        outState.putSerializable("einsatz", (Serializable) einsatzSupplier.get());
        super.onSaveInstanceState(outState);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // restore klient and einsatz from the saved state
        if (savedInstanceState != null) {
            // Restored suppliers replace the current ones before super runs; 0 is used for the
            // klient supplier and 1 for the einsatz supplier.
            this.klientSupplier = new BundleSupplier(0, savedInstanceState);
            this.einsatzSupplier = new BundleSupplier(1, savedInstanceState);
        }
        super.onViewCreated(view, savedInstanceState);
        this.daldaroFragment = view.findViewById(R.id.daldaroFragment);
        this.vivaFragment = view.findViewById(R.id.vivaFragment);
        this.switchButton = view.findViewById(R.id.switchButton);
        // Observers are bound to the view lifecycle, so they stop when the view is destroyed even
        // if the fragment lives on.
        this.activeAssistant.observe(this.getViewLifecycleOwner(), new SpeechAssistantFragmentObserver(this, 0));
        float bottom_margin;
        if (assistantManager.isVivaEnabled() && assistantManager.isDaldaroEnabled()) {
            Guideline horizontalGuideline = view.findViewById(R.id.horizontal_guideline);
            Guideline verticalGuideline = view.findViewById(R.id.vertical_guideline);
            if (this.getActivity() instanceof EinsatzDetails) {
                bottom_margin =
                        getResources().getDimension(R.dimen.speech_assistent_bottom_bar_bottom_margin);
            } else {
                bottom_margin =
                        getResources().getDimension(R.dimen.speech_assistent_bottom_margin);
            }
            // The horizontal guideline ends the bottom margin above the bottom edge.
            horizontalGuideline.setGuidelineEnd((int)bottom_margin);
            // Example: a daldaro button size of 150 px gives a margin of 50. With a switch size of
            // 60 and a screen width of 1080, the vertical guideline starts at 540 - 50 - 60 = 430.
            int switch_margin = (int) (getResources().getDimension(R.dimen.daldaro_button_size)/3);
            int switch_size = (int) getResources().getDimension(R.dimen.speech_assistent_switch_button_size);
            verticalGuideline.setGuidelineBegin(getResources().getDisplayMetrics().widthPixels/2 - switch_margin - switch_size);

            // The insets listener receives the same guidelines, margin and sizes used for the
            // initial placement.
            ViewCompat.setOnApplyWindowInsetsListener(view, new InsetsGuidelineListener(this,  horizontalGuideline, bottom_margin, verticalGuideline, switch_margin, switch_size));
            this.switchButton.setImageDrawable(ViewUtils2.getIconDrawable(R.id.icon_viva, this.getContext()));
            this.switchButton.setOnClickListener(new ClickHandler5(this, 1));
        } else if(assistantManager.isVivaEnabled()) {
            // With a single assistant enabled, its container is shown directly and the switch
            // button is not set up; with none enabled, nothing is shown.
            this.vivaFragment.setVisibility(View.VISIBLE);
        } else if(assistantManager.isDaldaroEnabled()) {
            this.daldaroFragment.setVisibility(View.VISIBLE);
        }

        // A second observer, in mode 1, follows the manager's isOpen state.
        Global.speechAssistantManager.isOpen().observe(this.getViewLifecycleOwner(), new SpeechAssistantFragmentObserver(this, 1));
    }
}
