/*
 * Lets the user pick a letter filter by tapping a button. The button's label is returned to the
 * caller under OUT_PARAM_APLHA.
 */
package de.peltevia.vivendimobil.gui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import de.peltevia.vivendimobil5.R;

import unnamed.BaseActivity;

public class ChooseAlpha extends BaseActivity {
	/**
	 * The default value is used when no button has been pressed.
	 */
	public String selectedAlpha = "Alle";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentLayout(R.layout.choose_alpha);
		setTitleOnly(getString(R.string.filter));
    }

    public void onButtonClick(View view) {
		resultCode = RESULT_OK;
		selectedAlpha = ((Button)view).getText().toString();
		onClose();
		finish();
	}
	@Override
	public boolean onClose() {
		Intent resultIntent = new Intent(); 
		// The extra is added only on RESULT_OK. Otherwise an empty intent is returned with the
		// current resultCode.
		if (resultCode == RESULT_OK) {
			resultIntent.putExtra("OUT_PARAM_APLHA", selectedAlpha);
		}
		setActivityResult(resultCode, resultIntent);
		return true;
	}
}
