/*
 * Shows one key figure in full screen on phones and in portrait. On a landscape tablet it closes
 * at once, because the list screen already shows the detail beside the list. Otherwise it reads
 * the key-figure id and date from the intent, builds the title from the stored calculation data
 * and its area, and places a MeasureDetailFragment in the detail container.
 */
package de.peltevia.vivendimobil.gui.easyview;

import android.annotation.SuppressLint;
import android.content.res.Configuration;
import android.os.Bundle;

import de.peltevia.vivendimobil.data.classes.Bereich;
import de.peltevia.vivendimobil.data.classes.EasyViewCalcData;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil5.R;

import java.text.SimpleDateFormat;

import unnamed.AppServices;
import unnamed.BaseActivity;
import unnamed.MeasureDetailFragment;

public class EasyViewDetailActvity extends BaseActivity {

	@Override
	public final void onCreate(Bundle saveState) {
		super.onCreate(saveState);
		setContentLayout(R.layout.fragment_activity_padding);

		// im Querformat mit Zweispalten-Layout wird die Detail-Activity nicht gebraucht
		if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE && isTablet()) {
			// The return is needed because finish() only schedules the close, so without it the
			// title and fragment code would still run.
			finish();
			return;
		}

		// A missing extra gives id 0, which is still handed to the fragment below.
		int kzId = getIntent().getIntExtra("IN_PARAM_KENNZAHL_ID", 0);
		MyDateTime berechnetFuer = (MyDateTime) getIntent().getSerializableExtra("IN_PARAM_DATE");

		// Titel --------------------------------------------------------------------
		EasyViewCalcData calcData = AppServices.textSearchTwentyThird.getEasyViewCalcData(kzId);

		// Without stored calculation data there is no area or calculation time to show, so only
		// the generic title is set.
		if (calcData != null) {
			Bereich b = AppServices.choiceTwentyFourth.loadBereich(calcData.MandantId);
			// An area that cannot be loaded falls back to the generic easyview title.
			String title = b != null ? b.toString() : getString(R.string.mainfrm_easyview);

			String standText = getString(R.string.easyview_detail_stand, calcData.BerechnetAm.toString());
			@SuppressLint("SimpleDateFormat")
			SimpleDateFormat format = new SimpleDateFormat("MMMM yyyy");
			// The subtitle is the full month name and four-digit year of the data month, a space,
			// then the formatted calculation-time text.
			setTitleAndSubtitleText(title, calcData.Datum.toFormat(format) + " " + standText);
		} else {
			setTitleOnly(getString(R.string.mainfrm_easyview));
		}
		// --------------------------------------------------------------------------

		MeasureDetailFragment detailFragment = MeasureDetailFragment.newInstance(getString(R.string.mainfrm_easyview), kzId, berechnetFuer);

		// replace() swaps out whatever fragment is already in the container, so a recreated
		// activity does not stack detail fragments.
		getSupportFragmentManager().beginTransaction()
								.replace(R.id.item_detail_container, detailFragment, "fc0")
								.commit();
	}
}
