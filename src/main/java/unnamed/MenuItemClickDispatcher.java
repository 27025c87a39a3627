/*
 * Single menu-item click listener whose behavior is picked by kind. The target is cast to the
 * screen or controller that this kind expects, so kind and target must match or the cast throws.
 * The branches open activities, finish an action mode, jump to a tour list or to a started
 * Einsatz, mark a list as read, expand a search view, or step back in a web view. Only kinds 4 and
 * 6 return true and consume the click; the others return false, so Android's normal menu handling
 * still runs.
 */
package unnamed;

import android.content.Intent;
import android.view.MenuItem;
import android.widget.Toast;

import de.peltevia.vivendimobil.data.classes.DpDienst;
import de.peltevia.vivendimobil.data.classes.Einsatz;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.data.classes.ReadStateType;
import de.peltevia.vivendimobil.gui.KlientDashboard;
import de.peltevia.vivendimobil.gui.MainFrmDashboard;
import de.peltevia.vivendimobil.gui.SendDataListe;
import de.peltevia.vivendimobil.gui.WebViewBrowser;
import de.peltevia.vivendimobil.gui.dienst.DienstDetailListe;
import de.peltevia.vivendimobil.gui.dienst.DienstListe;
import de.peltevia.vivendimobil.gui.einsatz.EinsatzDetails;
import de.peltevia.vivendimobil.gui.einsatz.EinsatzListe;
import de.peltevia.vivendimobil.gui.klient.neuanlage.KlientNeuanlageStepper;
import de.peltevia.vivendimobil.gui.optionen.AppInfo;
import de.peltevia.vivendimobil.gui.optionen.ConfigurationAssist;
import de.peltevia.vivendimobil5.R;

public final class MenuItemClickDispatcher implements MenuItem.OnMenuItemClickListener {
	public final int kind;
	public final Object target;

	public MenuItemClickDispatcher(Object target, int kind) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public final boolean onMenuItemClick(MenuItem item) {
		switch(kind) {
			case 0: {
				AssessmentActionModeCallback callback = (AssessmentActionModeCallback)target;
				callback.assessmentEdit.finish();
				return false;
			}
			case 1: {
				ConfigurationAssist assist = (ConfigurationAssist)target;
				assist.startActivity(new Intent(assist, AppInfo.class));
				return false;
			}
			case 2: {
				DienstDetailListe liste = (DienstDetailListe)target;
				DpDienst dienst = liste.selectedDienst;
				if (dienst != null) {
					// The selected Dienst's DienstId is looked up as an external id; if no Dienst
					// is selected or no match is found, nothing opens.
					ObjectDB kostentraeger = AppServices.tourListFilter.findByExtId(dienst.DienstId);
					if (kostentraeger != null) {
						EinsatzListe.openEinsatzListe(liste, dienst.AbDatum, kostentraeger.externalId, true, true, null);
					}
				}
				return false;
			}
			case 3: {
				DienstListe dienstListe = (DienstListe)target;
				dienstListe.startActivity(new Intent(dienstListe, WebViewBrowser.class));
				return false;
			}
			case 4: {
				EinsatzListe einsatzListe = (EinsatzListe)target;
				einsatzListe.onClickTourInfo(null);
				return true;
			}
			case 5: {
				KlientDashboard dashboard = (KlientDashboard)target;
				Intent intent = new Intent(dashboard, KlientNeuanlageStepper.class);
				intent.putExtra("IN_PARAM_KLIENT_ID", dashboard.klient.externalId);
				dashboard.startActivityWithRequestCode(1001, intent);
				return false;
			}
			case 6: {
				MainFrmDashboard mainDashboard = (MainFrmDashboard)target;
				// Passes the item id on, so the dashboard's own click handling decides what to do.
				mainDashboard.onViewClicked(item.getItemId());
				return true;
			}
			case 7: {
				// Mark all entries as read and refresh the list
				SearchableListFragment fragment = (SearchableListFragment)target;
				// All three conditions must hold, and markListAsRead runs only after the first two
				// pass. A return of 0 means nothing was newly marked, so no toast is shown and no
				// refresh happens.
				if (fragment.getReadStateFilter() != ReadStateType.Alle && AppContext.employeeModule.isFlagSet()
						&& AppServices.readStateRepository.markListAsRead(fragment.getAllItems(), null) > 0) {
					fragment.showToast(Toast.LENGTH_LONG, fragment.getString(R.string.mylistactivity_alle_gelesen_msg));
					fragment.refreshList();
				}
				return false;
			}
			case 8: {
				VolltextSearchController controller = (VolltextSearchController)target;
				// Without a stored menu item the click does nothing.
				if (controller.menuItem != null) {
					controller.menuItem.expandActionView();
				}
				return false;
			}
			case 9: {
				SendDataListe sendDataListe = (SendDataListe)target;
				// Opens the Einsatz that is currently started, if any, with request code 1001 and
				// that Einsatz's own stationary flag.
				Einsatz einsatz = AppServices.einsatzRepository.findStartedEinsatz(null);
				if (einsatz != null) {
					EinsatzDetails.openEinsatz(einsatz, sendDataListe, 1001, einsatz.isStationaerEinsatz(), false);
				}
				return false;
			}
			default: {
				// Mode 1 closes the browser, otherwise navigate back in the web view
				WebViewBrowser browser = (WebViewBrowser)target;
				if (browser.webServiceMode == 1) {
					browser.navigateBack(browser.backCallback);
				} else {
					// Going back needs history, but the menu is redrawn either way so the
					// controls match the page shown.
					if (browser.webView.canGoBack()) {
						browser.webView.goBack();
					}
					browser.invalidateOptionsMenu();
				}
				return false;
			}
		}
	}
}
