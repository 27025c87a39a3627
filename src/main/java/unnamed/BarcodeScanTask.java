/*
 * Runs one of several UI actions, chosen by kind, on a target and payload given at construction.
 * Kinds 0 to 2 drive a KDC barcode scanner list: kind 0 sets the title from the chosen device and
 * starts a connect thread, kind 1 turns scanned data into action selections or saved barcodes, and
 * kind 2 shows a status subtitle. Other kinds pass a menu item or checked items to fragments,
 * request permissions, attach a touch delegate, run change animations for a recycler, or start a
 * master sync.
 */
package unnamed;

import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import de.peltevia.vivendimobil.common.Global;
import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.Barcode;
import de.peltevia.vivendimobil.data.classes.BarcodeAktion;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.datasource.main.DaoListAdapter;
import de.peltevia.vivendimobil.gui.BarcodeScanListeKDC;
import de.peltevia.vivendimobil.gui.base.controls.PersonInfoActionFeld;
import de.peltevia.vivendimobil5.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;

import pelvatia.kdc.sdk.KDCData;

public final class BarcodeScanTask implements Runnable
{
	public final int kind;
	public final Object target;
	public final Object payload;
	
	/**
	 * The activity becomes the payload and the serializable value becomes the target, the reverse
	 * of the argument order in the other constructor.
	 */
	public BarcodeScanTask(BaseActivity2 context, Serializable target, int kind)
	{
		this.kind = kind;
		payload = context;
		this.target = target;
	}
	
	public BarcodeScanTask(Object target, Object payload, int kind)
	{
		this.kind = kind;
		this.target = target;
		this.payload = payload;
	}
	
	@Override
	public final void run()
	{
		BarcodeScanListeKDC owner;
		
		switch (kind)
		{
			case 0:
				owner = (BarcodeScanListeKDC)target;
				// Index -1 means no device is chosen. That case and an empty entry both fall back
				// to the barcode list title.
				String deviceName = (owner.selectedDeviceIndex > -1 ? ((CharSequence[])payload)[owner.selectedDeviceIndex].toString() : "");
				if (TextUtils.isEmpty(deviceName))
					deviceName = owner.getString(R.string.mainfrm_barcodelist);					
				owner.statusText = deviceName;
				owner.setTitleAndSubtitleText(deviceName, "");
				(new KdcConnectThread(this, 0)).start();
				return;
			case 1:
				owner = (BarcodeScanListeKDC)target;
				KDCData kdcData = (KDCData)payload;
				MyArrayList aktionItems = owner.actionList;
				// When syncEnabled is false, the scanned data is ignored entirely.
				if (owner.syncEnabled)
				{
					Barcode barcode = new Barcode();
					barcode.Datum.setDateTime(MyDateTime.getCurrentDateTime());
					// gescannte Daten
					String data = kdcData.GetData();
					// During a memory sync each scan counts toward syncTotal. With syncTotal 5,
					// the fifth scan clears the flag, erases the scanner memory and hides the
					// progress. That scan is then handled below as a live scan, with a beep and
					// the detail display.
					if (owner.syncInProgress)
					{
						owner.syncCounter++;
						if (owner.progressDialog != null)
						{
							owner.progressDialog.setTitle(data);
							owner.progressDialog.setProgress(owner.syncCounter);
						}
						if (owner.syncCounter == owner.syncTotal)
						{
							owner.syncInProgress = false;
							Global.kdcReader.EraseMemory();
							owner.hideProgress();
						}
					}
					// Empty data skips both branches and the erase of the scanner's last record.
					// Non-empty data outside a sync ends with EraseLastData, while during a sync
					// the whole memory is erased once the count is reached.
					if (!TextUtils.isEmpty(data))
					{
						if (data.startsWith("A"))
						{									
							// Mögliche Barcode-Aktionen:
							// A<Id> (Aktion wählen bzw. wechseln)
							int actionId = AppHelper.parseIntOr(0, data.substring(1, data.length()));
							// For "A12", the text after the prefix is parsed and looked up as
							// action 12. The action found is shown in the spinner and stored as
							// the last action.
							BarcodeAktion action = (BarcodeAktion)aktionItems.find(actionId);
							if (action != null)
							{
								owner.filterSpinner.setSelectedValue(action.externalId, action.Bezeichnung);
								// zuletzt gewählte Aktion speichern
								AppServices.hashFilter.setValue("BARCODE_SCANNER_LAST_ACTION", action.externalId);
								// Erfolg
								if (!owner.syncInProgress)
									Global.kdcReader.SetSuccessAlertBeep();
							}
							else
								// keine Aktion gefunden
								owner.showToast(Toast.LENGTH_SHORT, owner.getString(R.string.barcodelist_no_action_found));
						}
						else if (data.startsWith("P"))
						{
							// Barcode: P<KlientExternId>							
							// aktuell gewählte Aktion zuweisen
							BarcodeAktion action = (BarcodeAktion)aktionItems.find(owner.filterSpinner.getSelectedId());
							// If the spinner holds no known action, the barcode keeps its default
							// AktionId.
							if (action != null)
								barcode.AktionId = action.externalId;
							// Klient zum Barcode zuweisen
							int personId = AppHelper.parseIntOr(0, data.substring(1, data.length()));
							barcode.KlientExternId = personId;
							// Only positive person IDs are mapped to a local KlientId, and only a
							// mapped index above 0 is stored.
							if (personId > 0)
							{
								int index = owner.indexMap.get(barcode.KlientExternId);
								if (index > 0)
									barcode.KlientId = index;
							}
							barcode.Device = AppHelper.getDeviceId();
							barcode.Scanner =  Global.kdcReader.GetBluetoothDevice().getName();
							barcode.ModFlag = 2;
							// Input starts as the raw scan. If the scanner sends a timestamp, that
							// time replaces the current time, is shifted by retryCount minutes and
							// is appended after ";", so "P42" becomes "P42;" followed by the
							// formatted time.
							barcode.Input = data;
							// Benutzer dazufuegen
							String user = AppServices.hashFilter.getCurrentBenutzer().toString(); 
							barcode.Benutzer = user;
							// Zeitstempel des Scanners übernehmen, falls vorhanden
							if (kdcData.GetTimestamp() != null)
							{ 
								// Zeitstempel des Scans
								barcode.Datum.setDateTime(kdcData.GetTimestamp());
								// Zeitversatz addieren
								barcode.Datum.addMinutes(owner.retryCount);
								// Scanzeit in Input vermerken
								barcode.Input += ";" + TextFormatUtils.formatWith(kdcData.GetTimestamp(), TextFormatUtils.getDateTimeFormat());
							}
							// Barcode speichern									
							AppServices.barcodeDao.saveRecord(barcode, true);								
							// in die Liste einfügen und sortieren
							DaoListAdapter adapter = owner.barcodeAdapter;
							// The new barcode joins the adapter list, which is re-sorted by
							// Barcode's natural order before the adapter is told of the new item.
							adapter.items.add(barcode);
							Collections.sort(adapter.items);
							adapter.commitNewItem();
							if (!owner.syncInProgress)
							{
								if (owner.isTablet())
								{
									owner.activatedPosition = 0;
									owner.showSelectedBarcodeDetail(0);
								}
								else
								{
									// Infos zum Klienten 
									KlientRepository contacts = AppServices.contactFilter;
									String klientInfo = contacts.buildHinweisText(4, true, barcode.KlientId);
									if (!TextUtils.isEmpty(klientInfo))
										owner.showToast(Toast.LENGTH_LONG, klientInfo);
								}

								// Erfolg
								Global.kdcReader.SetSuccessAlertBeep();
							}
						}

						// letzte Daten im Scanner loeschen
						if (!owner.syncInProgress)
							Global.kdcReader.EraseLastData();
					}
				}
				return;
			case 2:
				owner = (BarcodeScanListeKDC)target;
				// Keeps the existing title, or uses the list title if that is empty, and shows the
				// payload string as the subtitle.
				owner.invalidateOptionsMenu();
				String title = owner.statusText;
				String statusInfo = (String)payload;
				if (TextUtils.isEmpty(title))
					title = owner.getString(R.string.mainfrm_barcodelist);
				owner.statusText = title;
				owner.setTitleAndSubtitleText(title, statusInfo);
				return;
			case 5:
				ChatInfoEditFragment fragment = (ChatInfoEditFragment)target;
				fragment.confirmShown = true;
				fragment.onContextItemSelected((MenuItem)payload);
				return;
			case 4:
				NachrichtenListFragment contacts = (NachrichtenListFragment)target;
				contacts.skipWarning = true;
				contacts.collectCheckedItems((SparseBooleanArray)payload);
				return;
			case 6:
				// The target holds the permission names and the payload holds the activity. 124 is
				// the request code passed to requestPermissions.
				ActivityCompat.requestPermissions((BaseActivity2) payload, (String[]) target, 124);
				return;
			case 7:
				((PersonInfoActionFeld)target).setTouchDelegate((TouchDelegateGroup)payload);
				return;
			// Any kind not listed, such as 8, logs the incomplete sync and starts a master sync
			// with the Integer target. Although default comes before case 3 in the source, it
			// never catches 3.
			default:
				AppHelpers.logUserAction("MasterSync-Unvollstaendig-Sync");
				SyncHelper.startSync((BaseActivity)payload, (Integer)target, "IN_PARAM_MASTER_SYNC", null);
				return;
			case 3:
				AddAnimationController controller = (AddAnimationController)target;
				ArrayList<ChangeInfoHolder> pendingChanges = (ArrayList<ChangeInfoHolder>)payload;
				// For each pending change, the old view slides by toX - fromX and toY - fromY
				// while fading out over 1000 ms, and the new view slides back to 0 and fades in.
				// Each holder goes into changeAnimations before its animation starts.
				for (ChangeInfoHolder holder : pendingChanges)
				{
					ArrayList<RecyclerView.ViewHolder> viewsChanged = controller.changeAnimations;
					View viewNew = holder.oldHolder == null ? null: holder.oldHolder.itemView;
					View viewNew2 = holder.newHolder == null ? null: holder.newHolder.itemView;
					if (viewNew != null)
					{
						ViewPropertyAnimator anim = viewNew.animate().setDuration(1000L);
						viewsChanged.add(holder.oldHolder);
						anim.translationX(holder.toX - holder.fromX);
						anim.translationY(holder.toY - holder.fromY);
						anim.alpha(0).setListener(new ChangeAnimationListener(controller, holder, anim, viewNew)).start();
					}					
					if (viewNew2 != null)
					{
						ViewPropertyAnimator newViewAnimation = viewNew2.animate();
						viewsChanged.add(holder.newHolder);
						newViewAnimation.translationX(0).translationY(0).setDuration(1000L).alpha(1).setListener(new ChangeAnimatorListener(controller, holder, newViewAnimation, viewNew2)).start();
					}
				}
				// The batch is emptied and then removed from changesList after the loop has
				// started its animations.
				pendingChanges.clear();
				controller.changesList.remove(pendingChanges);
				return;
		}
	}
}
