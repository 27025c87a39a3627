/*
 * Dialog click handler that puts the stored SchmerzProtokoll's externalId into the intent as an
 * extra, then starts it with the request code. It starts it through the fragment when one was
 * given and through the activity otherwise. Which button was pressed is not checked.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import de.peltevia.vivendimobil.data.classes.schmerzprotokoll.SchmerzProtokoll;

public final class SchmerzCopyClickListener implements DialogInterface.OnClickListener {
	public final Intent intent;
	public final SchmerzProtokoll protokoll;
	public final BaseFormFragment fragment;
	public final int requestCode;
	public final BaseActivity activity;

	public SchmerzCopyClickListener(Intent intent, SchmerzProtokoll protokoll, BaseFormFragment fragment, int requestCode, BaseActivity activity) {
		this.intent = intent;
		this.protokoll = protokoll;
		this.fragment = fragment;
		this.requestCode = requestCode;
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		Integer protokollId = this.protokoll.externalId;
		this.intent.putExtra("IN_PARAM_SCHMERZ_COPY_PROTOKOLL_ID", protokollId);
		BaseFormFragment fragment = this.fragment;
		// A non-null fragment always takes precedence; the activity is used only when fragment is
		// null, so activity must be set in that case.
		if (fragment != null) {
			fragment.startActivityForCode(this.requestCode, this.intent);
		}
		else {
			this.activity.startActivityWithRequestCode(this.requestCode, this.intent);
		}
	}
}
