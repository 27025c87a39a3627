/*
 * Reacts to segment updates from SisRiskFragment and, when allowed, opens the ChooseHtmlBemerkung
 * editor, prefilled with the summary's Response text. If the fragment is read-only or has no
 * summary, it shows a long toast and returns. Otherwise it looks up the client's display name and
 * starts the editor for a result.
 */
package unnamed;

import android.content.Intent;
import android.widget.Toast;

import de.peltevia.vivendimobil.data.classes.Person;
import de.peltevia.vivendimobil.data.classes.SISAssistSummary;
import de.peltevia.vivendimobil.data.classes.SISKonfig;
import de.peltevia.vivendimobil.gui.ChooseHtmlBemerkung;
import de.peltevia.vivendimobil5.R;

public final class SisRemarkOpener implements SegmentListener {
    public final SisRiskFragment fragment;
    public final SISAssistSummary summary;
    public final SISKonfig konfig;

    public SisRemarkOpener(SisRiskFragment fragment, SISAssistSummary summary, SISKonfig konfig) {
        this.fragment = fragment;
        this.summary = summary;
        this.konfig = konfig;
    }

    @Override
    public final void onUpdate(int type, int maxTextLength, String bemerkung) {
        SisRiskFragment f = fragment;
        if (f.readOnly) {
            ((BaseActivity) f.getActivity()).showToast(Toast.LENGTH_LONG, f.getString(R.string.sis_lesemodus));
            return;
        }
        if (summary == null) {
            ((BaseActivity) f.getActivity()).showToast(Toast.LENGTH_LONG, f.getString(R.string.klient_sis_summary_nicht_vorhanden));
            return;
        }
        // Stays empty when no person matches klientIndex, and the editor then gets an empty name.
        String klientName = "";
        Person klient = AppServices.contactFilter.findByExtId(f.klientIndex);
        if (klient != null) {
            klientName = klient.toVornameName();
        }
        Intent intent = new Intent((BaseActivity) f.getActivity(), ChooseHtmlBemerkung.class);
        intent.putExtra("IN_PARAM_TEXT", summary.Response);
        intent.putExtra("IN_PARAM_TYPE", type);
        // The same name goes into both the replacement extra and the client extra.
        intent.putExtra("IN_PARAM_REPLACE_P", klientName);
        intent.putExtra("IN_PARAM_KLIENT", klientName);
        // Only summary is null-checked above, so a null konfig throws NullPointerException here.
        intent.putExtra("IN_PARAM_HEADER", konfig.sFrage);
        intent.putExtra("IN_PARAM_READONLY", f.readOnly);
        intent.putExtra("IN_PARAM_MAX_LENGTH", maxTextLength);
        intent.putExtra("IN_PARAM_REF_ID", f.summaryText.getId());
        intent.putExtra("IN_PARAM_THEME_ID", R.style.VivendiMobilTheme_Material_SIS);
        // 1020 is the request code that the result arrives under.
        f.startActivityForCode(1020, intent);
    }
}
