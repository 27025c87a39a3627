/*
 * Shows the product picture for the PZN passed in IN_PARAM_CONTENT. The picture is requested from
 * a web service with that PZN, picture number 1 and a token built from the current date as day,
 * month and year digits. A returned bitmap replaces the label, and a null result shows the
 * no-picture text instead.
 */
package de.peltevia.vivendimobil.gui.medikament;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil5.R;

import java.text.SimpleDateFormat;

import unnamed.BaseActivity;
import unnamed.UrlBitmapLoadTask;

public class MedikamentMediBild extends BaseActivity {

	@Override 
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

        setContentLayout(R.layout.medikament_search_medibild);
        
        ImageView bild = (ImageView) findViewById(R.id.medi_bild_1);
        TextView lblBild = (TextView) findViewById(R.id.textView);
        
        String pzn = getIntent().getStringExtra("IN_PARAM_CONTENT");
        String url = "https://medication.example/isam/api/Medi/MediBildPZN?pzn=" + pzn + "&bildnr=1&token=" + 
				MyDateTime.getCurrentDateTime().toFormat(new SimpleDateFormat("ddMMyyyy"));
        
        // The download runs in the background; its result is shown on the main thread.
        new UrlBitmapLoadTask() {
            @Override
            protected void onPostExecute(Object result) {
                // The label is hidden rather than removed, so it keeps its space in the layout.
                if (result != null){
                    bild.setImageBitmap((Bitmap) result);
                    lblBild.setVisibility(TextView.INVISIBLE);

                }else{
                    lblBild.setText(getString(R.string.medikament_bild_kein_bild));
                }
            }
        }.execute(new String[]{url});
	}

}
