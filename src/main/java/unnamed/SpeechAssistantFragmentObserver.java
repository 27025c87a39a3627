/*
 * Lifecycle Observer bound to a SpeechAssistantFragment that keeps its two assistant views and its
 * switch button in line with observed values. Variant 0 receives the active SpeechAssistantType
 * and shows daldaroFragment or vivaFragment to match, revealing the switch button, with a
 * different icon in each case, when switching is possible. Any other variant receives a Boolean:
 * true hides the switch button, otherwise the button is shown again under the same conditions.
 * Variant 0 uses the views without null checks, while the Boolean path checks switchButton for
 * null.
 */
package unnamed;

import android.view.View;

import androidx.lifecycle.Observer;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import de.peltevia.vivendimobil.data.classes.viva.SpeechAssistantType;
import de.peltevia.vivendimobil5.R;

public final /* synthetic */ class SpeechAssistantFragmentObserver implements Observer {
    public final /* synthetic */ int variant;
    public final /* synthetic */ SpeechAssistantFragment fragment;

    public /* synthetic */ SpeechAssistantFragmentObserver(SpeechAssistantFragment speechAssistantFragment, int i) {
        this.variant = i;
        this.fragment = speechAssistantFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int i = this.variant;
        SpeechAssistantFragment speechAssistantFragment = this.fragment;
        switch (i) {
            case 0:
                SpeechAssistantType speechAssistantType = (SpeechAssistantType) obj;
                // assistantVisible is read once before the switch, so both cases test the same
                // value.
                boolean canSwitch = speechAssistantFragment.assistantVisible;
                // A switch over an enum dereferences its value, so a null type here throws a
                // NullPointerException.
                switch (speechAssistantType) {
                    // NONE sets both fragments and the switch button to GONE, so none of them
                    // takes layout space.
                    case NONE:
                        speechAssistantFragment.daldaroFragment.setVisibility(View.GONE);
                        speechAssistantFragment.vivaFragment.setVisibility(View.GONE);
                        speechAssistantFragment.switchButton.setVisibility(View.GONE);
                        return;
                    case DALDARO:
                        speechAssistantFragment.daldaroFragment.setVisibility(View.VISIBLE);
                        // The Viva fragment is only INVISIBLE here and keeps its layout space.
                        // In the VIVA case the Daldaro fragment is GONE instead.
                        speechAssistantFragment.vivaFragment.setVisibility(View.INVISIBLE);
                        // The button is shown only when switching is allowed and both assistants
                        // are enabled. Otherwise its visibility is left as it was, not hidden. Its
                        // icon is the Viva icon while Daldaro is shown.
                        if (canSwitch && speechAssistantFragment.assistantManager.isVivaEnabled() && speechAssistantFragment.assistantManager.isDaldaroEnabled()) {
                            speechAssistantFragment.switchButton.setVisibility(View.VISIBLE);
                            speechAssistantFragment.switchButton.setImageDrawable(ViewUtils2.getIconDrawable(R.id.icon_viva, speechAssistantFragment.getContext()));
                        }
                        return;
                    case VIVA:
                        // In the VIVA case the roles swap. The same three-part check gates the
                        // button, this time with the icon_mic_on drawable.
                        speechAssistantFragment.daldaroFragment.setVisibility(View.GONE);
                        speechAssistantFragment.vivaFragment.setVisibility(View.VISIBLE);
                        if (canSwitch && speechAssistantFragment.assistantManager.isVivaEnabled() && speechAssistantFragment.assistantManager.isDaldaroEnabled()) {
                            speechAssistantFragment.switchButton.setVisibility(View.VISIBLE);
                            speechAssistantFragment.switchButton.setImageDrawable(ViewUtils2.getIconDrawable(R.id.icon_mic_on, speechAssistantFragment.getContext()));
                        }
                        return;
                    // Any other enum constant leaves every view as it is.
                    default:
                        return;
                }
            default:
                Boolean hideSwitch = (Boolean) obj;
                // Only an explicit true hides the button. Null and false fall through to the show
                // check below.
                if (hideSwitch != null && hideSwitch.booleanValue()) {
                    FloatingActionButton floatingActionButton = speechAssistantFragment.switchButton;
                    // If switchButton is null, nothing is hidden and the call returns.
                    if (floatingActionButton != null) {
                        floatingActionButton.setVisibility(View.GONE);
                        return;
                    }
                    return;
                }
                // The button reappears only if all of these hold: activeAssistant has a non-null
                // value other than NONE, assistantVisible is true, and both assistants are
                // enabled. For example, with VIVA active but Daldaro disabled, the button is left
                // as it was.
                if (speechAssistantFragment.activeAssistant.getValue() == null || speechAssistantFragment.activeAssistant.getValue() == SpeechAssistantType.NONE || !speechAssistantFragment.assistantVisible || !speechAssistantFragment.assistantManager.isDaldaroEnabled() || !speechAssistantFragment.assistantManager.isVivaEnabled()) {
                    return;
                }
                FloatingActionButton floatingActionButton2 = speechAssistantFragment.switchButton;
                if (floatingActionButton2 != null) {
                    floatingActionButton2.setVisibility(View.VISIBLE);
                    return;
                }
                return;
        }
    }
}
