/*
 * Expandable list adapter for the signature part of a session edit. Group headers show a
 * StringValue text and force their group open. Each child row shows one Sign with its client, its
 * date or period, its cost carrier type, the stored SVG signature and an add-signature speed dial.
 * Rows are recycled through a ListItemHolder kept in the view tag. What a row shows depends on
 * state in SitzungEditController's singleton (the current session, its group sessions, clients and
 * their status), on the owner's nachholenId and aktuellePeriodeId, and on SessionAccessFilter
 * checks against the session resolved for the signing client.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.caverock.androidsvg.SVGImageView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.leinardi.android.speeddial.SpeedDialView;

import de.peltevia.vivendimobil.common.Global;
import de.peltevia.vivendimobil.data.classes.Klient;
import de.peltevia.vivendimobil.data.classes.Kostentraeger;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.ObjectDB;
import de.peltevia.vivendimobil.data.classes.Sign;
import de.peltevia.vivendimobil.data.classes.Sitzung;
import de.peltevia.vivendimobil.data.classes.StringValue;
import de.peltevia.vivendimobil.gui.base.controls.LabelInfo;
import de.peltevia.vivendimobil.gui.sitzung.SitzungEditUnterschrift;
import de.peltevia.vivendimobil5.R;

import java.util.Iterator;

public final class SignatureExpandableAdapter extends GroupedExpandableAdapter {
	/**
	 * Supplies the strings, the activity used for inflating, the root view holding the list, and
	 * the two group ids that getChildView compares.
	 */
	public final SitzungEditUnterschrift owner;

	public SignatureExpandableAdapter(SitzungEditUnterschrift owner, Context context) {
		super(context);
		this.owner = owner;
	}

	@Override
	public final View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
		SitzungEditUnterschrift owner = this.owner;
		int nachholenId = owner.nachholenId;
		Sitzung sitzung;
		// Inflate only when no recycled row is passed in; the holder is stored as the tag so later
		// binds skip the findViewById lookups.
		if (convertView == null) {
			ListItemHolder holder = new ListItemHolder();
			LayoutInflater inflater = (LayoutInflater)((BaseActivity)owner.getActivity()).getSystemService("layout_inflater");
			convertView = inflater.inflate(R.layout.sitzung_unterschrift_list_item, parent, false);
			holder.iconView = (ImageView)convertView.findViewById(R.id.sign_edit_sign);
			holder.primaryLabel = (LabelInfo)convertView.findViewById(R.id.sitzung_edit_klientname);
			holder.titleText = (TextView)convertView.findViewById(R.id.sitzung_edit_sitzung_datum);
			holder.subtitleText = (TextView)convertView.findViewById(R.id.sitzung_edit_sitzung_traeger);
			holder.detailText = (TextView)convertView.findViewById(R.id.sitzung_edit_typ);
			convertView.setTag(holder);
		}

		ListItemHolder holder = (ListItemHolder)convertView.getTag();
		Sign sign = (Sign)this.getChild(groupPosition, childPosition);
		if (sign != null) {
			// The group's externalId is compared with nachholenId and aktuellePeriodeId below, to
			// pick the date text and to decide whether the speed dial may show.
			ObjectDB group = (StringValue)this.groups.get(groupPosition);
			Klient klient = AppServices.contactFilter.findByExtId(sign.KlientId);
			if (klient != null) {
				if (SitzungEditController.getInstance().sitzung.isGruppenSitzung()) {
					holder.primaryLabel.setTitle(klient.toNameVorname());
					// The client name is shown only in a
					// group session.
					holder.primaryLabel.setVisibility(View.VISIBLE);
				} else {
					holder.primaryLabel.setVisibility(View.GONE);
				}

				// In a group session use the session that belongs to the signing client
				int klientId = sign.KlientId;
				Sitzung currentSitzung = SitzungEditController.getInstance().sitzung;
				if (currentSitzung.isGruppenSitzung()) {
					Integer sitzungKlientId = currentSitzung.KlientId;
					if (sitzungKlientId != null) {
						int sitzungKlient = sitzungKlientId.intValue();
						if (sitzungKlient != klientId) {
							// Linear search for the first group session whose KlientId equals the
							// signer's; if none matches, the loop ends with null and the current
							// session is used. Example: the current session belongs to client 7
							// and the sign to client 9, so client 9's group session is used.
							Iterator iterator = SitzungEditController.getInstance().getGruppenSitzungen().iterator();

							while(true) {
								Sitzung gruppenSitzung;
								do {
									if (!iterator.hasNext()) {
										gruppenSitzung = null;
										break;
									}

									gruppenSitzung = (Sitzung)iterator.next();
								} while(gruppenSitzung.KlientId.intValue() != klientId);

								if (gruppenSitzung != null) {
									sitzung = gruppenSitzung;
								} else {
									sitzung = currentSitzung;
								}
								break;
							}
						} else {
							sitzung = currentSitzung;
						}
					} else {
						sitzung = currentSitzung;
					}
				} else {
					sitzung = currentSitzung;
				}

				// The title and type texts show only if the resolved session allows signature
				// editing or the sign's ModFlag is not 3; a ModFlag 3 sign in a non-editable
				// session gets no title.
				if (SessionAccessFilter.isSignatureEditable(sitzung, (Integer)null) || sign.ModFlag != 3) {
					String typeText = sign.Typ == 2 ? owner.getString(R.string.sitzung_sign) : owner.getString(R.string.sign_type_abtretung);
					holder.detailText.setText(typeText);
					String dateText = owner.getString(R.string.sitzung_edit_klient_unterschrift_datum, TextFormatUtils.formatDate(SitzungEditController.getInstance().sitzung.Datum));
					// Only rows in the nachholen or current-period group replace the session date
					// with the sign's own dates. If both AbDatum and BisDatum are empty, the
					// ongoing text is shown. If AbDatum is set and BisDatum is empty or on the
					// same day, one date is shown. Anything else, including only BisDatum set,
					// gives the from-to text.
					if (group.externalId.intValue() == nachholenId || group.externalId.intValue() == owner.aktuellePeriodeId) {
						boolean abDatumEmpty = MyDateTime.isNullOrEmpty(sign.AbDatum);
						if (!abDatumEmpty || !MyDateTime.isNullOrEmpty(sign.BisDatum)) {
							if (!abDatumEmpty && (MyDateTime.isNullOrEmpty(sign.BisDatum) || sign.AbDatum.equalsDate(sign.BisDatum))) {
								dateText = owner.getString(R.string.sitzung_edit_klient_unterschrift_datum, sign.AbDatum);
							} else {
								dateText = owner.getString(R.string.sitzung_edit_klient_unterschrift_datum_zeitraum, sign.AbDatum, sign.BisDatum);
							}
						} else {
							dateText = owner.getString(R.string.format_fortlaufend);
						}
					}

					int traegerArt = sign.TraegerArt;
					// With TraegerArt 0 no lookup is made and the subtitle is hidden; otherwise
					// the carrier matching the type and client supplies it, and it is hidden if
					// none is found or its Traegerart text is empty.
					if (traegerArt != 0) {
						Kostentraeger kostentraeger = AppServices.kostentraegerListFilter.findByTraegerartAndKlient(traegerArt, sign.KlientId);
						if (kostentraeger != null && !TextUtils.isEmpty(kostentraeger.Traegerart)) {
							holder.subtitleText.setText(kostentraeger.Traegerart);
							holder.subtitleText.setVisibility(View.VISIBLE);
						} else {
							holder.subtitleText.setVisibility(View.GONE);
						}
					} else {
						holder.subtitleText.setVisibility(View.GONE);
					}

					// Screen readers get the date followed by whether a signature is stored, while
					// the visible text stays just the date.
					if (sign.hasUnterschrift()) {
						holder.titleText.setContentDescription(new StringBuilder(dateText).append(owner.getString(R.string.access_sitzung_unterschrift_hinterlegt)).toString());
					} else {
						holder.titleText.setContentDescription(new StringBuilder(dateText).append(owner.getString(R.string.access_sitzung_unterschrift_nicht_hinterlegt)).toString());
					}

					holder.titleText.setText(dateText);
					holder.titleText.setVisibility(View.VISIBLE);
				} else {
					holder.titleText.setVisibility(View.GONE);
				}

				// The icon view is cast to SVGImageView, so the view with id sign_edit_sign must
				// be one; it is enabled only when canAccessSession allows the resolved session.
				if (sign.ModFlag != 3 && sign.hasUnterschriftSVG()) {
					ImageView iconView = holder.iconView;
					SVGImageView svgView = (SVGImageView)iconView;
					iconView.setEnabled(SessionAccessFilter.canAccessSession(sitzung, (Integer)null));
					holder.iconView.setVisibility(View.VISIBLE);
					sign.BiometricSigningInformation.setSVGToImageView(svgView);
				} else {
					holder.iconView.setVisibility(View.GONE);
				}

				int groupId = group.externalId;
				SpeedDialView speedDialView = (SpeedDialView)convertView.findViewById(R.id.sign_fab);
				if (speedDialView != null) {
					// With clients loaded, the check uses this client's status from
					// statusByKlient; otherwise it passes no status.
					boolean editable = SitzungEditController.getInstance().klienten.size() > 0
							? SessionAccessFilter.isSignatureEditable(sitzung, SitzungEditController.getInstance().statusByKlient.get(klient.externalId))
							: SessionAccessFilter.isSignatureEditable(sitzung, (Integer)null);
					// In the nachholen group the speed dial stays visible even when editing is not
					// allowed; anywhere else a non-editable row hides it and returns early,
					// skipping the listener setup.
					if (groupId != nachholenId && !editable) {
						speedDialView.setVisibility(View.GONE);
						return convertView;
					}

					speedDialView.setVisibility(View.VISIBLE);
					ImageView mainFab = speedDialView.getMainFab();
					Context appContext = Global.appContext;
					ColorStateList tint = ColorStateList.valueOf(ContextCompat.getColor(appContext, R.color.colorFloatingActionIconTint));
					mainFab.setImageTintList(tint);
					// Each bind sets a new listener holding this row's group id, client and sign,
					// replacing the one left from the row's previous use.
					speedDialView.setOnChangeListener(new SignatureSpeedDialListener(this, groupId, klient, sign));

					// Only the first FloatingActionButton child gets the add-signature
					// description; the loop stops there.
					for(int index = 0; index < speedDialView.getChildCount(); ++index) {
						View child = speedDialView.getChildAt(index);
						if (child instanceof FloatingActionButton) {
							String description = owner.getString(R.string.access_add_sign);
							child.setContentDescription(description);
							break;
						}
					}
				}
			} else {
				// With no client found, the label, title, subtitle, icon and speed dial are
				// hidden, so a recycled row does not keep the previous sign's content.
				holder.primaryLabel.setVisibility(View.GONE);
				holder.titleText.setVisibility(View.GONE);
				holder.subtitleText.setVisibility(View.GONE);
				holder.iconView.setVisibility(View.GONE);
				View speedDialView = convertView.findViewById(R.id.sign_fab);
				if (speedDialView != null) {
					speedDialView.setVisibility(View.GONE);
				}
			}
		}

		return convertView;
	}

	@Override
	public final View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		SitzungEditUnterschrift owner = this.owner;
		if (convertView == null) {
			ListItemHolder holder = new ListItemHolder();
			LayoutInflater inflater = (LayoutInflater)((BaseActivity) owner.getActivity()).getSystemService("layout_inflater");
			convertView = inflater.inflate(R.layout.sitzung_unterschrift_group_item, null);
			holder.titleText = (TextView)convertView.findViewById(R.id.text1);
			convertView.setTag(holder);
		}

		// After the header text is set, the group at this position is expanded on every bind, so a
		// group the user collapsed opens again once its header is bound again.
		ListItemHolder holder = (ListItemHolder)convertView.getTag();
		StringValue value = (StringValue)this.groups.get(groupPosition);
		if (value != null) {
			String text = value.Text;
			holder.titleText.setText(text);
		}

		((ExpandableListView) owner.rootView.findViewById(android.R.id.list)).expandGroup(groupPosition);
		return convertView;
	}
}
