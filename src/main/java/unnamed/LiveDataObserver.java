/*
 * A LiveData observer that sends each emitted value to one UI target chosen by variant. The
 * targets are wound photo lists, wound body-location and anamnesis question sets, a bottom-bar
 * button, speech assistant and Viva managers, and a Viva fragment whose WebView follows an
 * access-token Optional. The captured target and the value are cast to the types each variant
 * expects, so a wrong pairing throws ClassCastException on the first change.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import de.peltevia.vivendimobil.data.classes.speechAssistant.SpeechAssistantManager;
import de.peltevia.vivendimobil.data.classes.viva.VivaManager;
import de.peltevia.vivendimobil5.R;

import java.util.ArrayList;
import java.util.Optional;

public final class LiveDataObserver implements Observer {
    public final int variant;
    public final Object target;

    public LiveDataObserver(Object obj, int i) {
        this.variant = i;
        this.target = obj;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int i = this.variant;
        Object obj2 = this.target;
        switch (i) {
            case 0:
                // The emitted record is not used for the photos; the adapter is refilled from the
                // current value of viewModel.woundLiveData, and nothing happens until photoAdapter
                // exists.
                WundFotoStepFragment wundFotoStepFragment = (WundFotoStepFragment) obj2;
                LeistungsDatum woundRecord = (LeistungsDatum) obj;
                WundFotoAdapter wundFotoAdapter = wundFotoStepFragment.photoAdapter;
                if (wundFotoAdapter != null) {
                    LeistungsDatum woundRecord2 = wundFotoStepFragment.viewModel.woundLiveData.getValue();
                    WundFotoAdapter wundFotoAdapter2 = wundFotoStepFragment.photoAdapter;
                    // A missing wound record yields an empty list, so the adapter ends up empty.
                    ArrayList arrayList = woundRecord2 != null ? woundRecord2.photos : new ArrayList();
                    // Clearing before adding replaces the photo list; a null photos list leaves it
                    // empty.
                    wundFotoAdapter2.fotos.clear();
                    if (arrayList != null) {
                        wundFotoAdapter2.fotos.addAll(arrayList);
                    }
                    wundFotoAdapter2.notifyDataSetChanged();
                    return;
                }
                return;
            case 1:
                WoundBodyLocationStep woundBodyLocationStep = (WoundBodyLocationStep) obj2;
                QuestionAnswerSet questionAnswerSet = (QuestionAnswerSet) obj;
                woundBodyLocationStep.updateSelectionView(questionAnswerSet);
                return;
            case 2:
                // library case: androidx.camera.core.impl (LiveDataObservable)
                throw new UnsupportedOperationException("unreachable: library case");
            case 3:
                // library case: androidx.camera.core.impl.utils (MappingRedirectableLiveData)
                throw new UnsupportedOperationException("unreachable: library case");
            case 4:
                ((BaseActivity) obj2).findViewById(R.id.bottombar_button_right).setEnabled(obj != null && ((Boolean) obj).booleanValue());
                return;
            case 5:
                SpeechAssistantManager.onOverlayStateChanged((SpeechAssistantManager) obj2, (Boolean) obj);
                return;
            case 6:
                VivaFragment vivaFragment = (VivaFragment) obj2;
                Optional optional = (Optional) obj;
                // Acts only while accessTokenData holds TRUE.
                if (Boolean.TRUE.equals(vivaFragment.accessTokenData.getValue())) {
                    // An empty Optional counts as a token failure: the spinner hides, the button
                    // shows again and accessTokenData becomes FALSE, so later emissions are
                    // ignored until it is TRUE again; postValue delivers that change
                    // asynchronously on the main thread.
                    if (!optional.isPresent()) {
                        vivaFragment.progressBar.setVisibility(View.GONE);
                        vivaFragment.vivaButton.setVisibility(View.VISIBLE);
                        vivaFragment.vivaButton.setImageResource(R.drawable.vc_viva);
                        vivaFragment.accessTokenData.postValue(Boolean.FALSE);
                        ((BaseActivity) vivaFragment.getContext()).showToast(Toast.LENGTH_LONG, vivaFragment.getContext().getString(R.string.viva_token_error));
                        return;
                    } else if (((String) optional.get()).isEmpty()) {
                        vivaFragment.progressBar.setVisibility(View.VISIBLE);
                        vivaFragment.vivaButton.setImageDrawable(null);
                        vivaFragment.webView.setVisibility(View.GONE);
                        return;
                    } else {
                        // Masking the icon tint with 0xFFFFFF drops its alpha byte, and %06X
                        // prints six upper-case hex digits, e.g. 0xFF1A2B3C becomes 1A2B3C; the
                        // same colour fills both path segments and the token goes into the query
                        // string.
                        String format = String.format("https://ki.vendor.example/chatbot/viva/custom/%S/%S?token=%s&useLocalSTT=true", String.format("%06X", Integer.valueOf(vivaFragment.getResources().getColor(R.color.colorIconTint, vivaFragment.getContext().getTheme()) & 16777215)), String.format("%06X", Integer.valueOf(vivaFragment.getResources().getColor(R.color.colorIconTint, vivaFragment.getContext().getTheme()) & 16777215)), optional.get());
                        vivaFragment.webView.setVisibility(View.VISIBLE);
                        // pending is set to false before loadUrl, so it starts false for this
                        // load.
                        vivaFragment.pending = false;
                        vivaFragment.webView.loadUrl(format);
                        vivaFragment.progressBar.setVisibility(View.GONE);
                        vivaFragment.vivaButton.setVisibility(View.GONE);
                        vivaFragment.vivaButton.setImageResource(R.drawable.vc_viva);
                        return;
                    }
                } else {
                    return;
                }
            case 7:
                VivaManager.postOpenState((VivaManager) obj2, (Boolean) obj);
                return;
            default:
                WundAnamneseFragment wundAnamneseFragment = (WundAnamneseFragment) obj2;
                QuestionAnswerSet questionAnswerSet2 = (QuestionAnswerSet) obj;
                // A null question set is ignored, so the views stay bound to the previous one.
                if (questionAnswerSet2 != null) {
                    wundAnamneseFragment.bindModelToViews(questionAnswerSet2);
                    return;
                }
                return;
        }
    }
}
