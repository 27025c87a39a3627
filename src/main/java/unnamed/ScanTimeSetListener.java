/*
 * Handles a dialog click by setting the scanner's clock to the current date and time. A toast is
 * shown only when the reader reports success. A time-sync task for the activity is then always
 * scheduled half a second later.
 */
package unnamed;

import android.content.DialogInterface;
import android.os.Handler;
import android.widget.Toast;

import de.peltevia.vivendimobil.common.Global;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.gui.BarcodeScanListeKDC;
import de.peltevia.vivendimobil5.R;

public final class ScanTimeSetListener implements DialogInterface.OnClickListener
{
	public final BarcodeScanListeKDC activity;

	public ScanTimeSetListener(BarcodeScanListeKDC activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		which = BarcodeScanListeKDC.defaultValue;
		if (Global.kdcReader.SetTime(MyDateTime.getCurrentDateTime().getDateTime()))
		{
			activity.showToast(Toast.LENGTH_SHORT, activity.getString(R.string.bardcode_scan_uhrzeit_gesetzt));
		}
		// Handler() binds to the calling thread's Looper, so the task runs on the thread that
		// handled the click, 500 ms after it.
		new Handler().postDelayed(new KdcTimeSyncTask(activity), 500L);
	}
}
