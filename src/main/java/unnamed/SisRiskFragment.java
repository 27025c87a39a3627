/*
 * Builds one page of an SIS editing form: either a "Themenfeld" text section for a single konfig,
 * or a checkbox grid for one risk block, or, in landscape with a valid form, every section plus
 * every risk block at once. onViewReady loads the SIS from AppServices.hashFilter, fills in
 * missing details and risks on the model, clears the container and rebuilds the views.
 * selectPosition turns the page index into selectedKonfig or selectedBlock and then rebuilds
 * through onViewReady. onChildResult writes text returned by child activities back into the model
 * and the matching view, then marks the activity modified. The summary and themenfeldText fields
 * always point at the views of the most recently built theme section.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.content.ContextCompat;

import com.google.android.material.button.MaterialButton;

import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.EigenschaftZuord;
import de.peltevia.vivendimobil.data.classes.EigenschaftZuordParam;
import de.peltevia.vivendimobil.data.classes.SIS;
import de.peltevia.vivendimobil.data.classes.SISAssistSummary;
import de.peltevia.vivendimobil.data.classes.SISDetail;
import de.peltevia.vivendimobil.data.classes.SISKonfig;
import de.peltevia.vivendimobil.data.classes.SISRisiko;
import de.peltevia.vivendimobil.data.classes.SISRisikoBlock;
import de.peltevia.vivendimobil.gui.base.controls.BemerkungView;
import de.peltevia.vivendimobil.gui.base.controls.MyCheckBox;
import de.peltevia.vivendimobil.gui.base.controls.MyImageButton;
import de.peltevia.vivendimobil.gui.sis.SISEdit;
import de.peltevia.vivendimobil.sync.classes.SISAssistSummarySet;
import de.peltevia.vivendimobil5.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SisRiskFragment
extends BaseFormFragment {

	/**
	 * Page index: values below konfigs.size() select a theme section, and higher values select
	 * risk block position - konfigs.size(). For example, with 3 konfigs, position 4 selects the
	 * second block.
	 */
	public int position;
	/**
	 * Read from hashFilter on every onViewReady and changed in place: Details, Risiken and
	 * sBlockSonstText are all written by this fragment.
	 */
	public SIS sis = null;
	/**
	 * Reloaded on each onViewReady; its order sets the page order, the theme section order and the
	 * header numbering.
	 */
	public ArrayList<SISKonfig> konfigs = new ArrayList<>();
	/**
	 * Only assigned when the argument key is present, otherwise it keeps its previous value.
	 */
	public Integer klientIndex = null;

	/**
	 * Header TextView of the SONSTIGES block, set while that block is built; result code 1010 is
	 * ignored until it exists.
	 */
	public TextView sonstigesText = null;
	/**
	 * Kept across rebuilds; reset to the first konfig when it is null or belongs to a different
	 * konfig set.
	 */
	public SISKonfig selectedKonfig = null;
	public SISRisikoBlock selectedBlock = null;
	/**
	 * Overwritten by each createThemeSection call, so it holds the text view of the last section
	 * built.
	 */
	public BemerkungView themenfeldText = null;

	/**
	 * These four views are reassigned by every createThemeSection call; setSummaryVisibility acts
	 * on whichever section was built last.
	 */
	public BemerkungView summaryText = null;
	public Button summaryAcceptButton = null;
	public Button summaryResetButton = null;
	public View summaryDivider = null;

	/**
	 * While this is null no summary is matched, so every section hides its summary views.
	 */
	public SISAssistSummarySet sisAssistSummarySet = null;

	/**
	 * Only inflates the themed shell; the content container is filled later by onViewReady.
	 */
	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		LayoutInflater themedInflater = createThemedInflater(inflater, R.style.VivendiMobilTheme_Material_SIS);
		rootView = themedInflater.inflate(R.layout.klient_sis_edit_question, container, false);

		return rootView;
	}

	/**
	 * Clones the inflater with a ContextThemeWrapper so inflated views resolve the SIS theme's
	 * attributes; it needs an attached activity because of the cast.
	 */
	@Override
	public final LayoutInflater createThemedInflater(LayoutInflater is, int themeId) {
		return is.cloneInContext(new ContextThemeWrapper((BaseActivity) getActivity(), themeId));
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setHasOptionsMenu(true);
	}

	/**
	 * Dispatches on the request code. A result other than RESULT_OK returns before anything
	 * changes, so cancelling neither edits the model nor sets the modified flag.
	 */
	@Override
	public final void onChildResult(int requestCode, int resultCode, Intent data) {
		if (resultCode != Activity.RESULT_OK) {
			return;
		}
		// Sonstiges header: the raw text, even an empty one, is stored on the SIS, but an empty
		// value is shown as the default label.
		if (requestCode == 1010 && sonstigesText != null) {
			String sonstigesStr = data.getStringExtra("IN_PARAM_TEXT");
			sis.sBlockSonstText = sonstigesStr;
			if (TextUtils.isEmpty(sonstigesStr)) {
				sonstigesStr = getString(R.string.sis_risiko_sonstiges);
			}
			sonstigesText.setText(sonstigesStr);
		} else if (requestCode == 1020) {
			String text = data.getStringExtra("IN_PARAM_TEXT");
			int refId = data.getIntExtra("IN_PARAM_REF_ID", -1);
			if (refId > 0) {
				View v = rootView.findViewById(refId);
				if (v instanceof BemerkungView) {
					Object tag = v.getTag();
					if (tag instanceof SISAssistSummary) {
						SISAssistSummary summary = (SISAssistSummary) tag;
						// This is the same object given to the accept and reset listeners in
						// createThemeSection, so they see the edited response.
						summary.Response = text;
						((BemerkungView) v).setText(text);
						((BemerkungView) v).setLabelText(TextUtils.isEmpty(text) ? getString(R.string.sis_edit_text) : "");
						((BemerkungView) v).setFormattedText(normalizeLineBreaks(text));
					}
				}
			}
		} else {
			// Any other code is used directly as a view id, which matches theme text views because
			// createThemeSection sets their id to konfig.externalId.
			String text = data.getStringExtra("IN_PARAM_TEXT");
			View v = rootView.findViewById(requestCode);
			if (v != null) {
				if (v.getTag() instanceof SISDetail) {
					((SISDetail)v.getTag()).sInhalt = text;
				}
				// Precondition: a view found under this id must be a BemerkungView, or the cast
				// throws.
				BemerkungView remarkView = (BemerkungView) v;
				remarkView.setText(text);
				remarkView.setLabelText(TextUtils.isEmpty(text) ? getString(R.string.sis_edit_text) : "");
				remarkView.setFormattedText(normalizeLineBreaks(text));
			}
		}

		((BaseActivity) getActivity()).setModified(true);
	}

	/**
	 * Rebuilds the whole content from the model on each call; selectPosition relies on this to
	 * switch pages.
	 */
	@Override
	public final void onViewReady() {
		// getActivity and resources below need an attached fragment.
		if (!isAdded()) {
			return;
		}

		boolean readOnly = ((BaseActivity) getActivity()).isReadOnly();
		this.readOnly = readOnly;

		// Bundle.get returns null for an absent key, so the 0 default only applies when the key
		// holds no int.
		if (getArguments().get("IN_PARAM_KLIENT_INDEX") != null) {
			klientIndex = getArguments().getInt("IN_PARAM_KLIENT_INDEX", 0);
		}

		// The SIS may be null; then nothing is built and only the changed flag is cleared at the
		// end.
		sis = AppServices.hashFilter.getTypedValue("SAVED_SIS", SIS.class);

		konfigs = AppServices.sisKonfigDao.findKonfigsForSis(sis);

		if (sis != null) {

			// DetailDb aufs Model upgraden (für die Themenfelder)
			MyArrayList<SISDetail> details = new MyArrayList<>();
			// The details are copied so sis.Details can be scanned while placeholders are added to
			// the new list.
			details.addAll(sis.Details);
			for (SISKonfig konfig : konfigs) {
				// Placeholder details are created only for konfigs of the SIS's own konfig set.
				if (!konfig.KonfigSetId.equals(sis.KonfigSetId))
					continue;
				// A placeholder is added only when no detail references the konfig. For example,
				// details for A and C with konfigs A, B and C add one for B.
				boolean add = true;
				for (SISDetail detail : sis.Details) {
					if (detail.KonfigId != null && detail.KonfigId.equals(konfig.externalId)) {
						add = false;
						break;
					}
				}
				if (add) {
					SISDetail detail = new SISDetail();
					detail.KonfigId = konfig.externalId;
					details.add(detail);
				}
			}
			sis.Details = details;

			// Risks are seeded only when the list is empty, with one risk per block and konfig
			// pair; for example, 3 konfigs give 3 risks per block.
			if (sis.Risiken.size() == 0) {
				// init Risiken (Fragester & Block)
				for (SISRisikoBlock block : SISRisikoBlock.values()) {
					for (SISKonfig konfig : konfigs) {
						SISRisiko risiko = new SISRisiko(sis.externalId, konfig.externalId, block.value);
						sis.Risiken.add(risiko);
					}
				}
			}


			LinearLayout contentLayout = rootView.findViewById(R.id.sis_edit_themenfeld_container);
			// Cleared so repeated calls do not stack views.
			contentLayout.removeAllViews();

			// A valid form in landscape shows every section and block; anything else shows a
			// single page.
			final boolean isFormValid = isFormValid();
			// Run on landscape grid with question headers
			if (isFormValid && isLandscape()) {

				rootView.setBackground(getResources().getDrawable(R.color.dashboard_bg, getContext().getTheme()));

				LayoutInflater layoutInflater = (LayoutInflater) ((BaseActivity) getActivity()).getSystemService(Context.LAYOUT_INFLATER_SERVICE);

				int padding = (int)getResources().getDimension(R.dimen.sis_themenfeld_padding);
				contentLayout.setPadding(padding, 0, padding, 0);

				// add Themenfelder
				for (SISKonfig konfig : konfigs) {
					// This loop has no break, so if several details share a KonfigId, the last one
					// is used.
					SISDetail detail = null;
					for (SISDetail det : sis.Details) {
						if (konfig.externalId.equals(det.KonfigId))
							detail = det;
					}
					// A detail can still be missing here for konfigs outside the SIS's konfig set,
					// which the upgrade above skipped.
					if (detail == null) {
						// nicht vorhanden -> neu anlegen
						detail = new SISDetail();
						detail.KonfigId = konfig.externalId;
						sis.Details.add(detail);
					}

					View themeView = createThemeSection(detail, konfig, layoutInflater);
					contentLayout.addView(themeView);
					// Empty spacer view of padding height between the sections.
					View paddingLayout = new View(getContext());
					paddingLayout.setMinimumHeight(padding);
					contentLayout.addView(paddingLayout);
				}

				// add Risiken
				View riskView = layoutInflater.inflate(R.layout.klient_sis_edit_risiko, null);
				contentLayout.addView(riskView);

				LinearLayout gridContainer = (LinearLayout) riskView.findViewById(R.id.klient_sis_grid);
				gridContainer.setBackgroundColor(Color.WHITE);
				LinearLayout grid_header = (LinearLayout) riskView.findViewById(R.id.klient_sis_grid_header);
				createQuestionHeaders(grid_header, konfigs, layoutInflater);
				LinearLayout grid_content = (LinearLayout) riskView.findViewById(R.id.klient_sis_grid_content);
				// All blocks are drawn in enum order under a single header column.
				for (SISRisikoBlock block : SISRisikoBlock.values()) {
					LinearLayout block_layout = createRiskBlockView(block, sis.Risiken, konfigs, layoutInflater);
					grid_content.addView(block_layout);
				}
			} else {
				// Otherwise show only the current page (Themenfeld or Risiko block)
				LayoutInflater layoutInflater = (LayoutInflater) ((BaseActivity) this.getActivity())
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

				if (konfigs.size() > 0) {
					// The konfig set is compared only when the stored konfig has a set id.
					if (selectedKonfig != null) {
						// anderes Konfig-Set -> auf erstes Konfig zurücksetzen
						Integer konfigSetId = selectedKonfig.KonfigSetId;
						if (konfigSetId != null && !konfigSetId.equals(konfigs.get(0).KonfigSetId))
							selectedKonfig = konfigs.get(0);
					} else {
						selectedKonfig = konfigs.get(0);
					}
				}


				SISKonfig selKonf = selectedKonfig;
				// DEKUBITUS is the default block before any page has been selected.
				if (selectedBlock == null) {
					selectedBlock = SISRisikoBlock.DEKUBITUS;
				}
				SISRisikoBlock selBlock = selectedBlock;

				if (selKonf != null) {
					// A theme page uses selectedKonfig; in that case the detail must exist,
					// because createThemeSection reads its content.
					if (position < konfigs.size()) {
						// themenfeld layout
						SISDetail detail = null;
						for (SISDetail det : sis.Details) {
							if (selKonf.externalId.equals(det.KonfigId)) {
								detail = det;
								break;
							}
						}
						View themeView = createThemeSection(detail, selKonf, layoutInflater);
						contentLayout.addView(themeView);
					} else {
						View riskView = layoutInflater.inflate(R.layout.klient_sis_edit_risiko, null);
						contentLayout.addView(riskView);
						LinearLayout gridContainer = (LinearLayout) riskView.findViewById(R.id.klient_sis_grid);
						gridContainer.setBackgroundColor(Color.WHITE);
						LinearLayout grid_header = (LinearLayout) riskView.findViewById(R.id.klient_sis_grid_header);
						createQuestionHeaders(grid_header, konfigs, layoutInflater);

						LinearLayout gridContent = (LinearLayout) riskView.findViewById(R.id.klient_sis_grid_content);
						LinearLayout block_layout = createRiskBlockView(selBlock, sis.Risiken, konfigs, layoutInflater);
						gridContent.addView(block_layout);
					}

					// Precondition: the host activity is SISEdit.
					SISEdit act = (SISEdit) (BaseActivity) this.getActivity();
					// show navigation
					boolean showPrevious = position != 0;

					// There are konfigs.size() plus the block count pages. For example, with 4
					// konfigs and 3 blocks the pages run 0–6, and Next is disabled on page 6.
					boolean showNext = position < konfigs.size() + SISRisikoBlock.values().length - 1;
					MaterialButton btnPrevious = (MaterialButton) act.findViewById(R.id.bottombar_button_left);
					if (btnPrevious != null) {
						btnPrevious.setEnabled(showPrevious);
					}
					MaterialButton btnNext = (MaterialButton) act.findViewById(R.id.bottombar_button_right);
					if (btnNext != null) {
						btnNext.setEnabled(showNext);
					}
				}
			}
		}

		// Filling in details and risks while building does not count as a user change.
		markChanged(false);
	}

	/**
	 * Builds one block's rows, one per risk konfig, and appends any missing SISRisiko to the
	 * passed list, which here is the SIS model's own list.
	 */
	public final LinearLayout createRiskBlockView(SISRisikoBlock block, List<SISRisiko> list,
											  ArrayList<SISKonfig> konfigs,
											  LayoutInflater layoutInflater) {
		// A width of 0 makes each checkbox share the row by weight 1 instead.
		int checkboxWidth = (int) getResources().getDimension(R.dimen.sis2_grid_column_width);

		LayoutInflater inflater = createThemedInflater(layoutInflater, R.style.VivendiMobilTheme_Material_SIS);
		LinearLayout blockLayout = (LinearLayout)inflater.inflate(R.layout.klient_sis_edit_risiko_block, null);
		LinearLayout contentContainer = (LinearLayout) blockLayout.findViewById(R.id.sis_edit_risiko_checkbox_container);

		// SIS-Block header
		TextView headerText = blockLayout.findViewById(R.id.sis_edit_block_header_text);
		headerText.setText(block.getLabel());

		// Without Einsatz or Sitzungen the Beratung column header is hidden, and the loop below
		// also skips that checkbox.
		if (!PflegeConfigHelper.hasEinsatzOrSitzungen()) {
			View view = blockLayout.findViewById(R.id.sis_edit_block_header_beratung_container);
			view.setVisibility(View.GONE);
		}

		// Sonstiges text maintenance
		if (SISRisikoBlock.SONSTIGES.equals(block)) {
			if (!TextUtils.isEmpty(sis.sBlockSonstText)) {
				headerText.setText(sis.sBlockSonstText);
			}
			sonstigesText = headerText;
			if (SIS.SisStatus.OFFEN.equals(sis.getAbgeschlossenStatus())) {
				MyImageButton btn = (MyImageButton) blockLayout.findViewById(R.id.sis_edit_risiko_edit_icon);
				btn.setTag(headerText);
				btn.setVisibility(View.VISIBLE);
				btn.setOnClickListener(new ViewClickDispatcher(this, 25));

			} else {
				setViewVisibility(R.id.sis_edit_risiko_edit_icon, View.GONE);
			}
		} else {
			setViewVisibility(R.id.sis_edit_risiko_edit_icon, View.GONE);
		}

		for (SISKonfig konfig : konfigs) {
			// Iteriere über alle Konfigs des SIS.

			if (!konfig.IsRisiko) {
				continue;
			}

			final int bgColor = R.color.colorCardBackground;
			int rowheight = (int) getResources().getDimension(R.dimen.sis2_grid_row_height);

			LinearLayout row = createRowLayout(contentContainer, bgColor, rowheight);

			SISRisiko risiko = null;
			// There is no break, so the last matching risk wins.
			for (SISRisiko res : list) {
				if (res.BlockType != null && block.value == res.BlockType && konfig.externalId.equals(res.KonfigId)) {
					risiko = res;
				}
			}
			// A newly created risk is stored in the model, so the checkbox has an object to write
			// to.
			if (risiko == null) {
				// Keine Antworten zu diesem Konfig & Block -> Neuen Eintrag hinzufügen & Antworten erstellen
				risiko = new SISRisiko(sis.externalId, konfig.externalId, block.value);
				list.add(risiko);
			}

			// Antworten checkboxen: Ja, Nein, Einschätzung ja, Einschätzung nein, Beratung
			for (SISRisiko.RisikoCheckBox checkBoxTag : SISRisiko.RisikoCheckBox.values()) {

				if (!PflegeConfigHelper.hasEinsatzOrSitzungen() && checkBoxTag.equals(SISRisiko.RisikoCheckBox.BERATUNG)) continue;

				boolean isEnabled;
				// Read-only disables every box. Otherwise the Einschätzung boxes are enabled only
				// when the answer is JA, and an ordinal that getByPos cannot map stays disabled.
				if (!readOnly) {
					SISRisiko.RisikoCheckBox byPos = SISRisiko.RisikoCheckBox.getByPos(checkBoxTag.ordinal());
					if (byPos == null) {
						isEnabled = false;
					} else {
						switch (byPos) {
							case EINSCHAETZUNG_JA:
							case EINSCHAETZUNG_NEIN:
								// Einschätzung nur bei Antwort Ja
								isEnabled = risiko.hasAntwort(SISRisiko.SisRisikoAntwort.JA);
								break;
							default:
								isEnabled = true;
								break;
						}
					}
				} else {
					isEnabled = false;
				}
				boolean isChecked = isRiskChecked(checkBoxTag.ordinal(), risiko);
				int checkedColor = 0;
				// Only the JA and Einschätzung JA boxes take the konfig colour; the other boxes
				// keep 0.
				if (!TextUtils.isEmpty(konfig.sFarbe) && (checkBoxTag.equals(SISRisiko.RisikoCheckBox.ANTWORT_JA)
						|| checkBoxTag.equals(SISRisiko.RisikoCheckBox.EINSCHAETZUNG_JA))) {
					checkedColor = Color.parseColor(konfig.sFarbe);
				}
				// The view id combines the block type, the konfig id scaled by 10000 and the
				// checkbox ordinal.
				int id = PathAndRequestHelpers.multiplyAdd(risiko.BlockType, 100, risiko.KonfigId * 10000, checkBoxTag.ordinal());

				LinearLayout.LayoutParams checkBoxParams = new LinearLayout.LayoutParams(checkboxWidth, ViewGroup.LayoutParams.MATCH_PARENT);
				if (checkboxWidth == 0) checkBoxParams.weight = 1;
				MyCheckBox checkBox = (MyCheckBox) layoutInflater.inflate(R.layout.klient_sis_grid_row_checkbox, null);
				checkBox.setId(id);
				checkBox.setTag(risiko);
				// bindCheckBox below replaces this with the rule-based enabled state.
				checkBox.setEnabled(!readOnly);
				row.addView(checkBox, checkBoxParams);
				checkBox.checkedColor = checkedColor;
				checkBox.setOnCheckedChangeListener(new MultiActionListener(this, 16));

				bindCheckBox(checkBox, isEnabled, isChecked);
			}
		}

		return blockLayout;
	}

	/**
	 * Maps a checkbox ordinal to the model flag it shows; an ordinal that getByPos does not map
	 * counts as unchecked.
	 */
	public static boolean isRiskChecked(int checkBoxTag, SISRisiko risiko) {
		SISRisiko.RisikoCheckBox risikoCheckBox = SISRisiko.RisikoCheckBox.getByPos(checkBoxTag);
		if (risikoCheckBox == null) return false;
		switch (risikoCheckBox) {
			case ANTWORT_JA:
				return risiko.hasAntwort(SISRisiko.SisRisikoAntwort.JA);
			case ANTWORT_NEIN:
				return risiko.hasAntwort(SISRisiko.SisRisikoAntwort.NEIN);
			case EINSCHAETZUNG_JA:
				return risiko.hasEinschaetzung(SISRisiko.SisRisikoAntwort.JA);
			case EINSCHAETZUNG_NEIN:
				return risiko.hasEinschaetzung(SISRisiko.SisRisikoAntwort.NEIN);
			case BERATUNG:
				return risiko.IsBeratung;
			default:
				return false;
		}
	}


	/**
	 * Fills the header column with one numbered row per risk konfig, in the same order and row
	 * height as the block rows.
	 */
	public final void createQuestionHeaders(LinearLayout grid, ArrayList<SISKonfig> konfigs, LayoutInflater layoutInflater) {
		// Zuerst den Kopf auffüllen (Labels)

		boolean hasEinsatz = PflegeConfigHelper.hasEinsatzOrSitzungen();

		// The full question text is shown when there are no Einsatz or Sitzungen, in landscape, or
		// on a valid form; otherwise the header is only the number.
		boolean showLongTitle = !hasEinsatz || isFormValid() || isLandscape();
		int num = 1;
		for (SISKonfig konfig : konfigs) {

			if (!konfig.IsRisiko) {
				continue;
			}

			// An empty sFarbe leaves the row transparent; otherwise it must be a colour string
			// that Color.parseColor accepts.
			int bgcolor = TextUtils.isEmpty(konfig.sFarbe) ? Color.TRANSPARENT : Color.parseColor(konfig.sFarbe);
			LinearLayout row = createRowLayout(grid, R.color.full_transparent, (int) getResources().getDimension(R.dimen.sis2_grid_row_height));
			row.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					(int) getResources().getDimension(R.dimen.sis2_grid_row_height)));

			row.setBackgroundColor(bgcolor);

			// num grows only for risk konfigs, so numbering stays consecutive: konfigs R, non-R, R
			// give "1. " and "2. ".
			String header = String.format(Locale.getDefault(), "%d. ", num++);
			if (showLongTitle) {
				String frage = konfig.sFrage;
				// Keeps the text after the first " - ", so "Frage - Mobilität" gives "Mobilität".
				// Without " - ", the whole text is kept.
				int minusIndex = frage.indexOf(" - ");
				String replaceHyphen = minusIndex < 0 ? frage : frage.substring(minusIndex + 3);

				header = header + replaceHyphen;
			}

			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			TextView view = (TextView) layoutInflater.inflate(R.layout.klient_sis_grid_row_header, null);
			view.setText(header);
			row.addView(view, params);
			view.setGravity(Gravity.CENTER_VERTICAL);

			// Long titles may wrap to two lines, and bare numbers stay on one.
			if (showLongTitle) {
				view.setMaxLines(2);
			} else {
				view.setSingleLine();
			}
		}
	}

	/**
	 * Builds a theme section from a non-null detail. The text view's id becomes konfig.externalId
	 * so onChildResult can find it by request code.
	 */
	public final View createThemeSection(SISDetail detail, final SISKonfig konfig, LayoutInflater layoutInflater) {
		// Themenfeld
		View themeView = layoutInflater.inflate(R.layout.klient_sis_edit_themenfeld, null);

		if (isFormValid() && isLandscape()) {
			themeView.setBackground(getResources().getDrawable(R.drawable.sis_menu_edit_box, getContext().getTheme()));
		}

		// header with icon
		View themeHeader = themeView.findViewById(R.id.sis_edit_themenfeld_header_container);
		if (!TextUtils.isEmpty(konfig.sFarbe)) {
			themeHeader.setBackgroundColor(Color.parseColor(konfig.sFarbe));
		}
		TextView textView = themeView.findViewById(R.id.sis_edit_themenfeld_header_text);
		textView.setText(konfig.sFrage);
		MyImageButton button = (MyImageButton) themeView.findViewById(R.id.sis_edit_themenfeld_header_icon);
		button.setTag(konfig);
		button.setOnClickListener(new ClickHandler(this, 24));
		// The info button is hidden when the konfig has no info text.
		if (TextUtils.isEmpty(konfig.getInfoText())) {
			button.setVisibility(View.GONE);
		}

		// Themenfeld content
		themenfeldText = themeView.findViewById(R.id.sis_edit_themenfeld_text);
		themenfeldText.setId(konfig.externalId); // setze auf Themenfeld-Id
		themenfeldText.setTag(detail);
		themenfeldText.setRemark(11, -1, getString(R.string.sis_edit_text));
		themenfeldText.setText("");
		EigenschaftZuordParam param = AppServices.eigenschaftZuordDao.findParamByPosition(EigenschaftZuord.EigenschaftType.ME_StrukturModellVerwenden, 3);
		// The length limit applies only when the parameter's IntValue is 1; otherwise 0 is passed.
		// The summary view below uses the same rule.
		if (param == null || param.IntValue == null || param.IntValue != 1) {
			themenfeldText.setMaxLength(0);
		} else {
			themenfeldText.setMaxLength(getResources().getInteger(R.integer.sis_max_laenge));
		}
		themenfeldText.setTextViewColor(getContext().getResources().getColor(R.color.colorSign));
		themenfeldText.setLabelText(getString(R.string.sis_edit_hier_text));

		String inhalt = detail.sInhalt;
		// With content present the placeholder label is cleared; otherwise the "hier Text" label
		// stays.
		if (!TextUtils.isEmpty(inhalt)) {
			themenfeldText.setFormattedText(normalizeLineBreaks(inhalt));
			themenfeldText.setLabelText("");
		}

		themenfeldText.setOnShowBemerkungActivity(new SisBemerkungCallback(this, detail, konfig));

		// get Matching Summary
		SISAssistSummary summary = null;
		// The summary is matched against the konfig argument, so in landscape every section
		// looks up its own summary.
		if (sisAssistSummarySet != null && konfig != null) {
			for (SISAssistSummary sISAssistModel : sisAssistSummarySet.SisKonfigResponses) {
				if (sISAssistModel.SisKonfigId == konfig.externalId ) {
					summary = sISAssistModel;
					break;
				}
			}
		}

		// A summary with an empty response counts as none, so its views stay hidden even though
		// the tag and listeners are still set below.
		boolean hasSummary = summary != null && !TextUtils.isEmpty(summary.Response);

		summaryDivider = themeView.findViewById(R.id.sis_edit_themenfeld_summary_divider);

		summaryAcceptButton = themeView.findViewById(R.id.sis_edit_themenfeld_summary_accept);
		summaryResetButton = themeView.findViewById(R.id.sis_edit_themenfeld_summary_reset);
		summaryText = themeView.findViewById(R.id.sis_edit_themenfeld_summary_text);
		summaryText.setRemark(11, -1, "");
		summaryText.setText("");
		summaryText.setLabelText("");

		int viewVisibility = hasSummary ? View.VISIBLE : View.GONE;
		setSummaryVisibility(viewVisibility);

		param = AppServices.eigenschaftZuordDao.findParamByPosition(EigenschaftZuord.EigenschaftType.ME_StrukturModellVerwenden, 3);
		if (param == null || param.IntValue == null || param.IntValue != 1) {
			summaryText.setMaxLength(0);
		} else {
			summaryText.setMaxLength(getResources().getInteger(R.integer.sis_max_laenge));
		}

		if (summary != null) {
			summaryText.setTag(summary);
			inhalt = summary.Response;
			if (!TextUtils.isEmpty(inhalt)) {
				summaryText.setFormattedText(normalizeLineBreaks(inhalt));
				summaryText.setLabelText("");
			}
		}

		// The summary may be null here; the opener and both listeners receive it as is.
		summaryText.setOnShowBemerkungActivity(new SisRemarkOpener(this, summary, konfig));

		// The last argument chooses the action: 0 for accept, 1 for reset.
		summaryAcceptButton.setOnClickListener(new SISAssistClickListener(this, summary, 0));

		summaryResetButton.setOnClickListener(new SISAssistClickListener(this, summary, 1));

		return themeView;
	}


	/**
	 * Creates a horizontal row of the given height, with a vertical border drawn between its
	 * children, and adds it to the parent.
	 */
	public final LinearLayout createRowLayout(LinearLayout parent, int colorId, int rowheight) {
		LinearLayout row = new LinearLayout((BaseActivity) getActivity());

		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, rowheight);

		row.setBackgroundColor(getResources().getColor(colorId));
		row.setOrientation(LinearLayout.HORIZONTAL);
		row.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
		row.setDividerDrawable(ContextCompat.getDrawable((BaseActivity) getActivity(), R.drawable.sis_grid_vert_border));

		parent.addView(row, params);
		return row;
	}

	/**
	 * An out-of-range position leaves the selection unchanged, but the view is still rebuilt. For
	 * example, with 3 konfigs, position 4 selects block index 1.
	 */
	public final void selectPosition() {
		var isRiskBlock = position >= konfigs.size();

		if (isRiskBlock) {
			if (position - konfigs.size() < SISRisikoBlock.values().length) {
				selectedBlock = SISRisikoBlock.values()[position - konfigs.size()];
			}
		} else {
			if (position < konfigs.size()) {
				selectedKonfig = konfigs.get(position);
			}
		}


		onViewReady();
	}

	/**
	 * Read-only always wins over the requested state, and the unchecked icon shows whether the box
	 * is enabled; a null view does nothing.
	 */
	public final void bindCheckBox(MyCheckBox buttonView, boolean enabled, boolean isChecked) {
		if (buttonView == null) return;
		if (readOnly) {
			buttonView.setEnabled(false);
		} else {
			buttonView.setEnabled(enabled);
		}

		if (buttonView.isEnabled()) {
			buttonView.setIcons(R.id.icon_sis_check, R.id.icon_sis_uncheck);
		} else {
			buttonView.setIcons(R.id.icon_sis_check, R.id.icon_sis_uncheck_disabled);
		}

		buttonView.updateChecked(isChecked, false);
	}


	/**
	 * Ends each paragraph with a br tag, so "<p>a</p><p>b</p>" becomes "a<br>b<br>". Existing br
	 * tags are removed first, so "a<br>b" becomes "ab".
	 */
	public static String normalizeLineBreaks(String text) {
		// ersetzt p und br, um in allen Situationen konsistent den Zeilenumbruch zu bekommen
		String replace = text.replaceAll("\\<p>","");
		replace = replace.replaceAll("\\<br.*?>","");
		replace = replace.replaceAll("</p>","<br>");
		return replace;
	}

	/**
	 * Each view is checked for null, so this can run before any theme section has been built.
	 */
	public final void setSummaryVisibility(int viewVisibility) {
		if (summaryText != null) {
			summaryText.setVisibility(viewVisibility);
		}
		if (summaryDivider != null) {
			summaryDivider.setVisibility(viewVisibility);
		}
		if (summaryAcceptButton != null) {
			summaryAcceptButton.setVisibility(viewVisibility);
		}
		if (summaryResetButton != null) {
			summaryResetButton.setVisibility(viewVisibility);
		}
	}
}
