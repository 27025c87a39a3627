/*
 * Shows one menu plan item in tabs for order, nutrition values and, if the article has an image
 * URL, a picture, and lets the user place, edit or cancel an order for the current client.
 * onCreate reads the item, any existing order and the date from the intent, sets the page indices
 * and builds the pager. onPostSync picks the bottom buttons, those buttons set applyChanges, and
 * onClose writes the order through AppServices.dateRangeTwentyEighth based on that flag.
 */
package de.peltevia.vivendimobil.gui.mms;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import de.peltevia.vivendimobil.data.classes.ContextHelp;
import de.peltevia.vivendimobil.data.classes.ContextHelpTag;
import de.peltevia.vivendimobil.data.classes.DialogWhenLargeMode;
import de.peltevia.vivendimobil.data.classes.Klient;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.mms.MenueBestellung;
import de.peltevia.vivendimobil.data.classes.mms.MenueBestellungStatus;
import de.peltevia.vivendimobil.data.classes.mms.MenuePlanItem;
import de.peltevia.vivendimobil.datasource.DaoHolderMain;
import de.peltevia.vivendimobil.datasource.main.DaoExportData;
import de.peltevia.vivendimobil.gui.base.controls.SlidingTabLayout;
import de.peltevia.vivendimobil5.R;

import java.io.Serializable;
import java.text.SimpleDateFormat;

import unnamed.FormTabPagerAdapter;
import unnamed.BaseFormFragment;
import unnamed.MenuItemImageFragment;
import unnamed.KlientMenueServiceDetailFragment;
import unnamed.NutritionDetailFragment;
import unnamed.BaseActivity;
import unnamed.SyncType;
import unnamed.AppServices;

public class KlientMenueserviceDetail extends BaseActivity {
	/**
	 * The starting values 10, 11 and 12 are replaced with 0, 1 and 2 in onCreate. pageImage keeps
	 * 12 when there is no image, so position 2 then matches no tab.
	 */
	public int pageOrder = 10;
	public int pageNutrition = 11;
	public int pageImage = 12;

	public FormTabPagerAdapter pagerAdapter;
	public ViewPager viewPager;
	public SlidingTabLayout slidingTabs;

	public Klient klient = null;
	public MenueBestellung bestellung = null;
	public MenuePlanItem menuePlanItem = null;
	public MyDateTime chosenDate;

	/**
	 * Set by the bottom buttons: true saves the order in onClose, false cancels it.
	 */
	public boolean applyChanges = true;

	@Override
	public final DialogWhenLargeMode getDialogWhenLargeMode() {
		return DialogWhenLargeMode.Dialog;
	}

	@Override
	public final ContextHelp getContextHelp() {
		return super.getContextHelp().setTags(ContextHelpTag.MenueServiceBestellen);
	}


	@Override
	public final void onPostSync() {

		// Buttons are set only when the current time is not before BestellDatum. An existing order
		// with status KeinStatus, Eingelesen or InBearbeitung gets cancel and edit buttons, other
		// statuses keep the base buttons, and no order gives only the order button with -1 as the
		// left one.
		if (!MyDateTime.getCurrentDateTime().before(this.menuePlanItem.BestellDatum)) {
			if (bestellung != null) {
				MenueBestellungStatus menueBestellungStatus = MenueBestellungStatus.getById(bestellung.Status);
				switch (menueBestellungStatus) {
					case KeinStatus:
					case Eingelesen:
					case InBearbeitung:
						setBottomButtons(R.string.menue_order_cancel, R.string.menue_order_edit);
						break;
					default:

						break;
				}
			} else {
				setBottomButtons(-1, R.string.menue_order);

			}

		}
		super.onPostSync();

	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		onAttachedLayout(R.layout.base_viewpager);

		Intent intent = getIntent();
		if (intent != null) {
			Serializable menuePlanSerialzable = intent.getSerializableExtra("menuePlanItems");
			menuePlanItem = (MenuePlanItem) menuePlanSerialzable;
			if (intent.hasExtra("menueBestellung")) {
				Serializable menueBestellungSerializable = intent.getSerializableExtra("menueBestellung");
				bestellung = (MenueBestellung) menueBestellungSerializable;
			}
			this.chosenDate = (MyDateTime) intent.getSerializableExtra(("choosed_date"));
		}

		// The pattern gives the weekday name, a two-digit day, the full month name and the year in
		// the device's default locale.
		String dateString = this.chosenDate.toFormat(new SimpleDateFormat("EEEE, dd. MMMM yyyy"));
		setTitleAndSubtitleText(dateString, this.getString(R.string.menue_items_detail));

		Integer akteId = AppServices.hashFilter.getTypedValue("CURRENT_KLIENTEN_AKTE", Integer.class);
		// The client comes from the record id stored under CURRENT_KLIENTEN_AKTE, not from the
		// intent.
		this.klient = AppServices.contactFilter.findByExtId(akteId);

		viewPager = super.findViewById(R.id.viewpager);
		pagerAdapter = new FormTabPagerAdapter(R.id.viewpager, this, viewPager == null);

		// The assignments inside the calls set the page fields that createTabFragment and onClose
		// match against.
		pagerAdapter.instantiateFragment(pageOrder = 0, 0, getString(R.string.menueservice_detail_menue), null);
		pagerAdapter.instantiateFragment(pageNutrition = 1, 0, getString(R.string.menueservice_detail_naehrwerte), null);

		if (!menuePlanItem.Artikel.ImageUrl.equals("")) {
			pagerAdapter.instantiateFragment(pageImage = 2, 0, getString(R.string.menueservice_detail_bild), null);
		}

		if (viewPager != null) {
			viewPager.setAdapter(pagerAdapter);
			// A limit of size minus one keeps every tab's fragment alive, e.g. 2 with three tabs,
			// so the order tab still exists when onClose reads it.
			viewPager.setOffscreenPageLimit(pagerAdapter.fragments.size()-1);

			viewPager.addOnPageChangeListener(pagerAdapter);

			if(viewPager != null) viewPager.setCurrentItem(pageOrder, true);

			slidingTabs = (SlidingTabLayout) findViewById(R.id.sliding_tabs);
			slidingTabs.setViewPager(viewPager);
			// The tab strip is hidden when the adapter holds only one fragment.
			slidingTabs.setVisibility(pagerAdapter.fragments.size() == 1? View.GONE : View.VISIBLE);
		}

	}

	@Override
	public void onClickBottomButtonLeft(View clicked) {
		applyChanges = false;
		// This calls the base right-button handler, not the left one, so both buttons take the
		// same base path and onClose tells them apart only by applyChanges.
		super.onClickBottomButtonRight(clicked);
	}

	@Override
	public void onClickBottomButtonRight(View clicked) {
		applyChanges = true;
		super.onClickBottomButtonRight(clicked);
	}

	@Override
	public final boolean onClose() {
		Intent intent = new Intent();
		intent.putExtra("OUT_PARAM_CHANGES", modified);
		
		if (resultCode == Activity.RESULT_OK) {
			KlientMenueServiceDetailFragment orderDisc =
					pagerAdapter.getFragmentAs(pageOrder, KlientMenueServiceDetailFragment.class);

			if (applyChanges) {
				// A new order is saved with ModFlag 2, status KeinStatus and Quelle 0, and takes
				// quantity and remark from the order tab.
				if (bestellung == null) {
					MenueBestellung best = new MenueBestellung();
					best.ModFlag = 2;
					best.Anzahl = orderDisc.mQuantity.getValue();
					best.ArtikelId = menuePlanItem.Artikel.externalId;
					best.LeistungId = menuePlanItem.Kategorie.externalId;
					best.KlientId = this.klient.externalId;

					if (orderDisc.mRemarks.getText() != null)
						best.Bemerkung = orderDisc.mRemarks.getText().toString();

					best.Datum = menuePlanItem.Datum;
					best.Status = MenueBestellungStatus.KeinStatus.getId();
					best.Quelle = 0;

					AppServices.dateRangeTwentyEighth.saveRecord(best, true);
				} else {
					// An existing order is saved with ModFlag 1 only if something changed, e.g.
					// quantity 2 to 3 with the same remark. When the remark text is null, only the
					// quantity is compared.
					if (orderDisc.mRemarks.getText() != null) {
						if (bestellung.Anzahl != orderDisc.mQuantity.getValue()
								|| !orderDisc.mRemarks.getText().toString().equals(bestellung.Bemerkung)) {
							bestellung.Anzahl = orderDisc.mQuantity.getValue();
							bestellung.Bemerkung = orderDisc.mRemarks.getText().toString();
							bestellung.ModFlag = 1;
							AppServices.dateRangeTwentyEighth.saveRecord(bestellung, true);
						}
					} else {
						if (bestellung.Anzahl != orderDisc.mQuantity.getValue()) {
							bestellung.Anzahl = orderDisc.mQuantity.getValue();
							bestellung.ModFlag = 1;
							AppServices.dateRangeTwentyEighth.saveRecord(bestellung, true);
						}
					}
				}
			} else {
				// Bestellung löschen
				if (bestellung != null) {
					DaoExportData dao = DaoHolderMain.exportDataDao;
					// If the order's externalId is among the export keys, the order and its
					// pending PostMenueBestellung entry are deleted locally. Otherwise it is saved
					// as Stoniert with quantity 0 and ModFlag 1.
					if (dao.loadExportKeys().containsKey(bestellung.externalId)) {
						AppServices.dateRangeTwentyEighth.deleteLocal(bestellung);
						AppServices.leistungFilter.deleteByTypeAndKey(SyncType.PostMenueBestellung, bestellung.externalId);
					} else {
						bestellung.Status = MenueBestellungStatus.Stoniert.getId();
						bestellung.Anzahl = 0;
						bestellung.ModFlag = 1;
						AppServices.dateRangeTwentyEighth.saveRecord(bestellung, true);
					}
				}
			}
		}

		// Sent for every result code; the 1-based category position becomes 0-based, e.g. Position
		// 3 gives 2.
		intent.putExtra("kategorie_position", menuePlanItem.Kategorie.Position-1);
		finishWithResult( resultCode, intent );

		return true;
	}

	@Override
	public final BaseFormFragment createTabFragment(int position, String title, Bundle args) {

		// Each branch copies the given args, plus the item and, where needed, the order and
		// client, into a fresh Bundle after IN_FRAGMENT_ID and IN_FRAGMENT_TEXT. The order tab
		// gets item, order and client, nutrition gets item and order, and the image tab gets only
		// the item.
		if (args == null) args = new Bundle();

		if (position == pageOrder) {
			args.putSerializable("menuePlanItems", menuePlanItem);
			args.putSerializable("menueBestellung", bestellung);
			args.putSerializable("klient", klient);

			BaseFormFragment fragment = new KlientMenueServiceDetailFragment();

			Bundle arguments = new Bundle();
			arguments.putInt("IN_FRAGMENT_ID", position);
			arguments.putString("IN_FRAGMENT_TEXT", title);
			arguments.putAll(args);

			fragment.setArguments(arguments);

			return fragment;
		} else if (position == pageNutrition) {
			args.putSerializable("menuePlanItems", menuePlanItem);
			args.putSerializable("menueBestellung", bestellung);

			BaseFormFragment fragment = new NutritionDetailFragment();

			Bundle arguments = new Bundle();
			arguments.putInt("IN_FRAGMENT_ID", position);
			arguments.putString("IN_FRAGMENT_TEXT", title);
			arguments.putAll(args);

			fragment.setArguments(arguments);

			return fragment;
		} else if (position == pageImage) {
			args.putSerializable("menuePlanItems", menuePlanItem);

			BaseFormFragment fragment = new MenuItemImageFragment();

			Bundle arguments = new Bundle();
			arguments.putInt("IN_FRAGMENT_ID", position);
			arguments.putString("IN_FRAGMENT_TEXT", title);
			arguments.putAll(args);

			fragment.setArguments(arguments);

			return fragment;
		}
		// Any position that matches no page field, such as 2 when pageImage is still 12, gets no
		// fragment.
		return null;
	}

}
