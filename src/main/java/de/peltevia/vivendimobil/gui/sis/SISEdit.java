/*
 * Runs the editing screen for one SIS record of a client. It picks or creates the record and shows
 * it on a single SisRiskFragment page, with a banner and an options menu that switch between
 * read-only and edit mode. The record, the assistant protocol text and the pending assistant
 * responses live both in fields and in AppServices.hashFilter under the SAVED_SIS keys, and
 * refreshView and onCreate read them back after recreation. Menu actions change readOnly, then
 * call sisPagerFragment.onViewReady and refreshView, so the page, banner and menu follow the new
 * state. The history, participants and protocol screens report back through handleActivityResult
 * by request code. The protocol text is posted in an AssistSpeechToTextRequest, whose responses
 * can be merged into the record's details or discarded.
 */
package de.peltevia.vivendimobil.gui.sis;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.BulletSpan;
import android.text.style.StyleSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.MenuCompat;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.button.MaterialButton;
import com.leinardi.android.speeddial.SpeedDialView;

import de.peltevia.vivendimobil.data.MyArrayList;
import de.peltevia.vivendimobil.data.classes.EvaluierungTyp;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.Person;
import de.peltevia.vivendimobil.data.classes.SIS;
import de.peltevia.vivendimobil.data.classes.SISAssistSummary;
import de.peltevia.vivendimobil.data.classes.SISDetail;
import de.peltevia.vivendimobil.data.classes.SISKonfig;
import de.peltevia.vivendimobil.data.classes.SISKonfigSet;
import de.peltevia.vivendimobil.data.classes.SISRisiko;
import de.peltevia.vivendimobil.data.classes.SISRisikoBlock;
import de.peltevia.vivendimobil.gui.ChooseBemerkung;
import de.peltevia.vivendimobil.gui.base.controls.MyBanner;
import de.peltevia.vivendimobil.gui.base.controls.SlidingTabLayout;
import de.peltevia.vivendimobil.gui.evaluierung.KlientEvaluierungenEdit;
import de.peltevia.vivendimobil.sync.classes.SISAssistPostSummary;
import de.peltevia.vivendimobil.sync.classes.SISAssistSummarySet;
import de.peltevia.vivendimobil5.R;

import java.util.ArrayList;

import unnamed.AppContext;
import unnamed.AppHelpers;
import unnamed.AppServices;
import unnamed.AssistSpeechToTextRequest;
import unnamed.BaseActivity;
import unnamed.BaseFormFragment;
import unnamed.IconTextBuilder;
import unnamed.InitTaskRunner;
import unnamed.PathAndStringHelpers;
import unnamed.RunnableDialogClickListener;
import unnamed.SISEditDialogClickListener;
import unnamed.SisDao;
import unnamed.SisRiskFragment;
import unnamed.SisSummaryCallback;
import unnamed.FormTabPagerAdapter;
import unnamed.TextFormatUtils;
import unnamed.ViewClickDispatcher;
import unnamed.ViewUtils2;
import unnamed.AppStateStore;

public class SISEdit extends BaseActivity
{
	/**
	 * Result data of the history screen (request 3002), kept after it arrives and read for the
	 * klient and SIS ids it carries.
	 */
	public Intent intent;
	/**
	 * Set in onCreateOptionsMenu and null until then, which is why refreshView checks it before
	 * calling updateBannerAndMenu.
	 */
	public Menu menu;
	public MyBanner banner;

	/**
	 * Record being shown or edited; each place that loads a new record also stores it under
	 * SAVED_SIS, so refreshView can read it back after recreation.
	 */
	public SIS sis = null;
	/**
	 * Assistant responses not yet accepted or discarded, or null when none are left; copied into
	 * sisPagerFragment.sisAssistSummarySet and saved under SAVED_SIS_SUMMARY_SET in
	 * onSaveInstanceState.
	 */
	public SISAssistSummarySet assistSummarySet = null;
	/**
	 * Text last returned by the protocol editor (request 3003), offered again as the starting text
	 * when the editor is reopened.
	 */
	public String protocolText = null;
	/**
	 * Stays null when the start intent has no IN_PARAM_KLIENT_ID; loadOrCreateSis assigns it to an
	 * int, so that path needs it set.
	 */
	public Integer klientId = null;

	/**
	 * Single tab page, created by pagerAdapter in onCreate before loadSis runs, because loadSis
	 * and clearSavedSis call into it.
	 */
	public SisRiskFragment sisPagerFragment;
	public FormTabPagerAdapter pagerAdapter;
	public SlidingTabLayout slidingTabs;
	public ViewPager viewPager;

	/**
	 * Builds the page for a tab id: only id 0 yields a SisRiskFragment, carrying its id and title
	 * in the arguments, and any other id gets null.
	 */
	@Override
	public final BaseFormFragment createTabFragment(int fragmentId, String fragmentText, Bundle bundle)
	{
		if (fragmentId == 0)
		{
			SisRiskFragment sisPagerFragment = new SisRiskFragment();
			Bundle args = new Bundle();
			args.putInt("IN_FRAGMENT_ID", fragmentId);
			args.putString("IN_FRAGMENT_TEXT", fragmentText);
			// the fragment names the client (text modules, the text editor's menu) by this index
			if (klientId != null) args.putInt("IN_PARAM_KLIENT_INDEX", klientId);

			sisPagerFragment.setArguments(args);
			return sisPagerFragment;
		}
		return null;
	}

	/**
	 * Puts the fragment back on the page it showed, read from SAVED_SIS_POS (DEFAULT_INDEX if
	 * absent) and clamped to 0 … konfigs.size() + SISRisikoBlock.values().length - 1, one position
	 * per konfig plus one per block. With, say, 10 konfigs and 4 blocks the last index is 13, so a
	 * saved 15 becomes 13, and the -1 that acceptSummaries and discardSummaries leave behind
	 * becomes 0.
	 */
	@Override
	public final void restoreInstanceState(Bundle savedInstanceState)
	{
		if (sisPagerFragment != null)
		{
			int savedIndexIndex = savedInstanceState.getInt("SAVED_SIS_POS", DEFAULT_INDEX);

			if (savedIndexIndex < 0)
			{
				sisPagerFragment.position = 0;
			}
			else if (savedIndexIndex > sisPagerFragment.konfigs.size() + SISRisikoBlock.values().length - 1)
			{
				sisPagerFragment.position = sisPagerFragment.konfigs.size() + SISRisikoBlock.values().length - 1;
			}
			else
			{
				sisPagerFragment.position = savedIndexIndex;
			}
			sisPagerFragment.selectPosition();
		}
		super.restoreInstanceState(savedInstanceState);
	}

	/**
	 * Reads the three saved values back from the store when the base class holds a saved state.
	 * The title is then the client's name, with the text built from getPflegeartText as subtitle,
	 * or that text alone when no Person matches klientId.
	 */
	@Override
	public final void refreshView()
	{
		if (savedState != null)
		{
			AppStateStore store = AppServices.hashFilter;
			sis = store.getTypedValue("SAVED_SIS", SIS.class);
			protocolText = store.getTypedValue("SAVED_SIS_PROTOCOL_TEXT", String.class);
			assistSummarySet = store.getTypedValue("SAVED_SIS_SUMMARY_SET", SISAssistSummarySet.class);
		}
		Person pflegekraft = AppServices.contactFilter.findByExtId(klientId);
		String title = AppContext.mobileDevicesModule.getPflegeartText();
		if (pflegekraft != null)
		{
			setTitleAndSubtitle(new SpannableString(pflegekraft.toNameVorname(false)), new SpannableString(getString(R.string.klient_sis_edit_new, title)));
		}
		else
		{
			setTitleOnly(getString(R.string.klient_sis_edit_new, title));
		}

		// updateBannerAndMenu calls findItem on menu, which does not exist before
		// onCreateOptionsMenu.
		if (menu != null)
		{
			updateBannerAndMenu();
		}
		super.refreshView();
		// Set after updateBannerAndMenu, so isEditMode also reflects the read-only mode that
		// method forces on closed or invalid records.
		isEditMode = !readOnly;
		hideProgress();
	}

	/**
	 * Merges each response into the detail of sis whose KonfigId equals summary.SisKonfigId and
	 * removes the response from assistSummarySet. Callers pass a copy of that list, so the
	 * removals do not touch the list being iterated.
	 */
	public final void acceptSummaries(MyArrayList<SISAssistSummary> responses)
	{
		for (SISAssistSummary summary : responses)
		{
			SISDetail consideredDetail = null;
			for (SISDetail detail : sis.Details)
			{
				if (summary.SisKonfigId == detail.KonfigId.intValue())
				{
					consideredDetail = detail;
					break;
				}
			}
			if (consideredDetail != null)
			{
				// An empty detail takes the response as it is; otherwise the response is appended
				// on a new line unless the text already contains it. Content "A" with response "B"
				// gives "A\nB", a second "B" leaves it unchanged, and setModified runs in both
				// cases.
				if (TextUtils.isEmpty(consideredDetail.sInhalt))
				{
					consideredDetail.sInhalt = summary.Response;
				}
				else if (!consideredDetail.sInhalt.contains(summary.Response))
				{
					consideredDetail.sInhalt += '\n' + summary.Response;
				}
				consideredDetail.setModified();
			}
			else
			{
				// No detail exists yet for this konfig, so a new one is linked through ErhebungId
				// to sis.externalId and gets ModFlag 2, the value loadOrCreateSis also gives a new
				// record.
				SISDetail detail = new SISDetail();
				detail.KonfigId = summary.SisKonfigId;
				detail.ErhebungId = sis.externalId;
				detail.sInhalt = summary.Response;
				detail.ModFlag = 2;
				sis.Details.add(detail);
			}

			if ((assistSummarySet != null) && (assistSummarySet.SisKonfigResponses != null))
			{
				assistSummarySet.SisKonfigResponses.remove(summary);
			}
		}
		// Once no responses remain, the set is dropped here and in the fragment, so onItemsCleared
		// and getFabIconRes take their no-response branch.
		if ((assistSummarySet != null) && ((assistSummarySet.SisKonfigResponses == null) || assistSummarySet.SisKonfigResponses.isEmpty()))
		{
			assistSummarySet = null;
			sisPagerFragment.sisAssistSummarySet = null;
			showToast(Toast.LENGTH_SHORT, getString(R.string.klient_sis_summary_uebernommen));
		}
		// The position is reset to -1 before onViewReady; the bottom buttons and
		// restoreInstanceState treat a negative position as 0.
		sisPagerFragment.position = -1;
		sisPagerFragment.onViewReady();

		// Every view under the activity's content frame is set enabled through
		// setViewEnabledRecursive.
		FrameLayout contentView = (FrameLayout) getRoot().findViewById(android.R.id.content);
		if (contentView != null)
		{
			setViewEnabledRecursive(contentView, true);
		}
	}

	/**
	 * Forwards to onActivityResult, then acts only on RESULT_OK for the request codes this class
	 * starts: 3002 from the history screen, 1020 from the participants screen and 3003 from the
	 * protocol editor.
	 */
	@Override
	public final void handleActivityResult(int requestCode, int resultCode, Intent data)
	{
		onActivityResult(requestCode, resultCode, data);
		if (resultCode == Activity.RESULT_OK)
		{
			if (requestCode == 3002)
			{
				intent = data;

				// A record picked in the history opens read-only, and the saved protocol and
				// pending responses are dropped along with the previous SAVED_SIS.
				readOnly = true;
				klientId = intent.getIntExtra("IN_PARAM_KLIENT_ID", 0);
				int sisExtId = intent.getIntExtra("IN_PARAM_SIS_ID", 0);
				AppServices.hashFilter.removeValue("SAVED_SIS");
				clearSavedSis();
				SIS t = AppServices.formFilter.findByExtId(sisExtId);
				sis = t;
				AppServices.hashFilter.setValue("SAVED_SIS", t);

				sisPagerFragment.onViewReady();
				refreshView();
				return;
			}
			if (requestCode == 1020)
			{
				// Only the three fields edited on the participants screen are copied back, and
				// only while the shown record is OFFEN; the change marks the activity modified and
				// switches it to edit mode.
				SIS sisTemp = (SIS) data.getSerializableExtra("SAVED_SIS");
				if (sisTemp != null && sis.SisStatusType == SIS.SisStatus.OFFEN.id)
				{
					sis.sAngehoerigerText = sisTemp.sAngehoerigerText;
					sis.GespraechAmDate = sisTemp.GespraechAmDate;
					sis.GespraechDurchText = sisTemp.GespraechDurchText;
					AppServices.hashFilter.setValue("SAVED_SIS", sis);
					invalidateOptionsMenu();
					setModified(true);
					readOnly = false;
					pagerAdapter.refreshAll();
				}
			}
			else if (requestCode == 3003)
			{
				// An empty or missing text sends nothing. Otherwise the text is kept under
				// SAVED_SIS_PROTOCOL_TEXT and posted together with the konfigs for this record,
				// and a SisSummaryCallback holding this activity receives the answer.
				protocolText = data.getStringExtra("IN_PARAM_TEXT");
				if (!TextUtils.isEmpty(protocolText))
				{
					AppServices.hashFilter.setValue("SAVED_SIS_PROTOCOL_TEXT", protocolText);
					AssistSpeechToTextRequest sis20AssistantRequest = new AssistSpeechToTextRequest();
					sis20AssistantRequest.summary = new SISAssistPostSummary(protocolText, AppServices.enumFifteenth.findKonfigsForSis(sis));
					sis20AssistantRequest.resumeWith(new SisSummaryCallback(this));
				}
			}
		}
	}

	/**
	 * Same bookkeeping as acceptSummaries but leaves sis untouched: the given responses are
	 * removed from assistSummarySet, and once none remain the set is cleared and a different toast
	 * is shown.
	 */
	public final void discardSummaries(MyArrayList<SISAssistSummary> responses)
	{
		for (SISAssistSummary summary : responses)
		{
			if ((assistSummarySet != null) && (assistSummarySet.SisKonfigResponses != null))
			{
				assistSummarySet.SisKonfigResponses.remove(summary);
			}
		}
		if ((assistSummarySet != null) && ((assistSummarySet.SisKonfigResponses == null) || assistSummarySet.SisKonfigResponses.isEmpty()))
		{
			assistSummarySet = null;
			sisPagerFragment.sisAssistSummarySet = null;
			showToast(Toast.LENGTH_SHORT, getString(R.string.klient_sis_summary_verworfen));
		}
		sisPagerFragment.position = -1;
		sisPagerFragment.onViewReady();

		FrameLayout contentView = (FrameLayout) getRoot().findViewById(android.R.id.content);
		if (contentView != null)
		{
			setViewEnabledRecursive(contentView, true);
		}
	}

	/**
	 * Needs menu and sis to be set. With the sisSurveyModule view right, the banner shows one of
	 * three texts and the menu items follow the record status and readOnly; without that right
	 * only the no-rights banner is set. Items that onCreateOptionsMenu removes for a missing right
	 * are looked up only in the branch where the right exists, so findItem finds them.
	 */
	public final void updateBannerAndMenu()
	{
		if (AppContext.sisSurveyModule.canView())
		{
			if (banner != null)
			{
				// A closed or invalid record forces readOnly here whatever mode was requested, so
				// refreshView and onCreateOptionsMenu then set isEditMode to false.
				if (sis.isAbgeschlossen() || sis.isUngueltig())
				{
					IconTextBuilder messageTextBuilder = new IconTextBuilder();
					messageTextBuilder.appendBold(getString(R.string.sis_banner_abgeschlossen_nachricht, sis.GespraechAmDate.toString()));
					banner.setTextWithLineLimit(banner.getLines(), buildBannerText(R.string.sis_banner_abgeschlossen, SpannableString.valueOf(messageTextBuilder), null), true);
					readOnly = true;
				}
				else if (readOnly)
				{
					IconTextBuilder messageTextBuilder = new IconTextBuilder();
					messageTextBuilder.appendBold(getString(R.string.sis_banner_leseansicht));
					IconTextBuilder iconBuilder = new IconTextBuilder();
					iconBuilder.appendDrawable(ViewUtils2.getIconDrawable(R.id.icon_dots_vertical, getBaseContext()));
					banner.setTextWithLineLimit(banner.getLines(), buildBannerText(R.string.sis_banner_lesemodus, SpannableString.valueOf(messageTextBuilder), SpannableString.valueOf(iconBuilder)), true);
				}
				else
				{
					IconTextBuilder messageTextBuilder = new IconTextBuilder();
					String message = getString(R.string.sis_banner_bearbeitungsansicht);
					messageTextBuilder.appendColored(getResources().getColor(R.color.material_Red), message);
					messageTextBuilder.setSpan(new StyleSpan(Typeface.BOLD), 0, messageTextBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
					banner.setTextWithLineLimit(banner.getLines(), buildBannerText(R.string.sis_banner_bearbeiten, SpannableString.valueOf(messageTextBuilder), null), true);
				}
			}

            // OFFEN shows either the edit item (read-only) or save and cancel (editing), plus
            // completion when sisCompletionModule allows it. Closed and invalid records offer only
            // sis_menu_fortschreiben, which handleMenuItem answers with loadOrCreateSis.
            switch (sis.getAbgeschlossenStatus())
            {
                case OFFEN:
                    if (readOnly)
                    {
                        menu.findItem(R.id.sis_menu_bearbeiten_abbrechen).setVisible(false);
                        menu.findItem(R.id.sis_menu_speichern).setVisible(false);
						menu.findItem(R.id.sis_menu_bearbeiten).setVisible(true);
                    }
                    else
                    {
                        menu.findItem(R.id.sis_menu_bearbeiten_abbrechen).setVisible(true);
                        menu.findItem(R.id.sis_menu_speichern).setVisible(true);
						menu.findItem(R.id.sis_menu_bearbeiten).setVisible(false);
					}
                    menu.findItem(R.id.sis_menu_abschliessen).setVisible(AppContext.sisCompletionModule.canView());
					menu.findItem(R.id.sis_menu_fortschreiben).setVisible(false);
                    break;
                case ABGESCHLOSSEN:
                case UNGUELTIG:
                    menu.findItem(R.id.sis_menu_bearbeiten_abbrechen).setVisible(false);
                    menu.findItem(R.id.sis_menu_speichern).setVisible(false);
                    menu.findItem(R.id.sis_menu_bearbeiten).setVisible(false);
                    menu.findItem(R.id.sis_menu_abschliessen).setVisible(false);
                    menu.findItem(R.id.sis_menu_fortschreiben).setVisible(true);
                    break;
            }
        }
		else
		{
			IconTextBuilder iconBuilder = new IconTextBuilder();
			iconBuilder.appendDrawable(ViewUtils2.getIconDrawable(R.id.icon_dots_vertical, getBaseContext()));
			banner.setTextWithLineLimit(banner.getLines(), buildBannerText(R.string.sis_banner_keine_Rechte, null, SpannableString.valueOf(iconBuilder)), true);
		}
    }

	/**
	 * Uses the resource text as a template: its first four characters stand for message and the
	 * four-character token %2$s stands for modeText; without message the first four characters
	 * stay, and without modeText the rest is appended unchanged. For "%1$s in %2$s." with both
	 * given, the result is message + " in " + modeText + ".". A modeText needs %2$s at index 4 or
	 * later, or substring fails.
	 */
	public final SpannableString buildBannerText(int messageId, SpannableString message, SpannableString modeText)
	{
		String messageText = getString(messageId);
		SpannableStringBuilder builder = new IconTextBuilder();

		if (message != null)
		{
			builder.append(message);
		}
		else
		{
			builder.append(messageText.substring(0, 4));
		}

		if (modeText != null)
		{
			int index = messageText.indexOf("%2$s");
			builder.append(messageText.substring(4, index));
			builder.append(modeText);
			builder.append(messageText.substring(index + 4));
		}
		else
		{
			builder.append(messageText.substring(4));
		}

		return new SpannableString(SpannableString.valueOf(builder));
	}

	/**
	 * Drops the protocol text and the pending responses from the store, the fields and the
	 * fragment, then calls onViewReady. SAVED_SIS itself stays; each caller removes it just
	 * before.
	 */
	public final void clearSavedSis()
	{
		AppStateStore store = AppServices.hashFilter;
		store.removeValue("SAVED_SIS_PROTOCOL_TEXT");
		protocolText = null;

		store.removeValue("SAVED_SIS_SUMMARY_SET");
		assistSummarySet = null;
		sisPagerFragment.sisAssistSummarySet = null;
		sisPagerFragment.onViewReady();
	}

	/**
	 * The record, protocol and responses go to the shared store rather than to outState; only the
	 * fragment position goes into the bundle, where restoreInstanceState reads it.
	 */
	@Override
	public final void onSaveInstanceState(Bundle outState)
	{
		super.onSaveInstanceState(outState);
		AppServices.hashFilter.setValue("SAVED_SIS", sis);
		AppServices.hashFilter.setValue("SAVED_SIS_PROTOCOL_TEXT", protocolText);
		AppServices.hashFilter.setValue("SAVED_SIS_SUMMARY_SET", assistSummarySet);
		if (sisPagerFragment != null)
		{
			outState.putInt("SAVED_SIS_POS", sisPagerFragment.position);
		}
	}

	/**
	 * Does nothing without the view right or without a record. Stamps the change time and the
	 * user's Handzeichen, marks the record modified and writes it with formFilter.saveRecord;
	 * clearing the activity's modified flag afterwards stops the history and cancel items from
	 * asking to discard.
	 */
	public final void saveSis()
	{
		if (AppContext.sisSurveyModule.canView() && (sis != null))
		{
			AppHelpers.logUserAction("SIS 2.0");
			sis.GeaendertAmDate = MyDateTime.getCurrentDateTime();
			sis.GeaendertDurchText = AppServices.hashFilter.getHandzeichen();
			sis.setModified();
			// A new record that has an externalId gets an ext id derived from it through
			// toExtIdOrNull before it is saved.
			if (sis.isNew() && (sis.externalId != null))
			{
				sis.setExtId(AppServices.formFilter.toExtIdOrNull(sis.externalId));
			}

			AppServices.formFilter.saveRecord(sis, true);
			setModified(false);
		}
	}

	@Override
	public void onClickBottomButtonLeft(View v)
	{
		if (isTablet() && !isTablet())
		{
			super.onClickBottomButtonLeft(v);
		}
		else if (sisPagerFragment != null)
		{
			// Steps one page back and clamps at 0, so the -1 left by acceptSummaries or
			// discardSummaries also lands on 0.
			sisPagerFragment.position--;
			if (sisPagerFragment.position < 0)
			{
				sisPagerFragment.position = 0;
			}
			sisPagerFragment.selectPosition();
		}
	}

	@Override
	public void onClickBottomButtonRight(View v)
	{
		if (isTablet() && !isTablet())
		{
			super.onClickBottomButtonRight(v);
		}
		else if (sisPagerFragment != null)
		{
			// A negative position counts as 0 before stepping, so from -1 the next page is 1; the
			// upper bound is the same last index restoreInstanceState uses.
			if (sisPagerFragment.position < 0)
			{
				sisPagerFragment.position = 0;
			}
			sisPagerFragment.position++;
			if (sisPagerFragment.position > (sisPagerFragment.konfigs.size() + SISRisikoBlock.values().length - 1))
			{
				sisPagerFragment.position = sisPagerFragment.konfigs.size() + SISRisikoBlock.values().length - 1;
			}
			sisPagerFragment.selectPosition();
		}
	}

	/**
	 * Sets up the banner, reads IN_PARAM_READONLY and IN_PARAM_KLIENT_ID and creates the
	 * single-page pager, then loads the record only on a fresh start.
	 */
	@Override
	public final void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentLayout(R.layout.klient_sis_edit);
		contentInitialized = true;
		banner = (MyBanner) findViewById(R.id.banner);
		banner.setLines(2);
		banner.setEndIcon(getResources().getDrawable(R.drawable.vc_arrow_down, getTheme()));
		banner.setOnClickListener(new ViewClickDispatcher(this, 24));

		if (getIntent().hasExtra("IN_PARAM_READONLY"))
		{
			readOnly = getIntent().getBooleanExtra("IN_PARAM_READONLY", true);
		}
		if (getIntent().hasExtra("IN_PARAM_KLIENT_ID"))
		{
			klientId = getIntent().getIntExtra("IN_PARAM_KLIENT_ID", 0);
		}
		if (!isTablet() || !!isTablet())
		{
			setBottomButtons(R.string.back, R.string.next);
		}

		// setSaveEnabled(false) stops Android from saving and restoring these buttons' own view
		// state with the activity.
		MaterialButton bottomButtonLeft = findViewById(R.id.bottombar_button_left);
		if (bottomButtonLeft != null)
		{
			bottomButtonLeft.setSaveEnabled(false);
		}
		MaterialButton bottomButtonRight = findViewById(R.id.bottombar_button_right);
		if (bottomButtonRight != null)
		{
			bottomButtonRight.setSaveEnabled(false);
		}

		viewPager = (ViewPager) super.findViewById(R.id.viewpager);

		// The adapter is told whether the layout lacks a ViewPager; only page 0 is created, and
		// its fragment is kept in sisPagerFragment before anything calls into it.
		pagerAdapter = new FormTabPagerAdapter(R.id.viewpager, this, viewPager == null);
		pagerAdapter.instantiateFragment(0, 0, getString(R.string.hinweis_liste_tab1), null);
		sisPagerFragment = pagerAdapter.getFragmentAs(0, SisRiskFragment.class);

		if (viewPager != null)
		{
			slidingTabs = (SlidingTabLayout) findViewById(R.id.sliding_tabs);
			viewPager.setAdapter(pagerAdapter);
			// An offscreen limit of fragments.size() - 1 keeps every page alive, and the tab strip
			// is hidden while only one page exists.
			viewPager.setOffscreenPageLimit(pagerAdapter.fragments.size() - 1);
			pagerAdapter.notifyDataSetChanged();
			slidingTabs.setViewPager(viewPager);
			slidingTabs.setVisibility((pagerAdapter.fragments.size() == 1) ? View.GONE : View.VISIBLE);
		}

		// On recreation the record is not reloaded and edit mode is assumed; refreshView reads
		// SAVED_SIS back when savedState is set.
		if (savedInstanceState == null)
		{
			loadSis();
		}
		else
		{
			readOnly = false;
		}

		// On a fresh start every branch of loadSis has already removed these two keys through
		// clearSavedSis, so they hold values only after recreation.
		AppStateStore store = AppServices.hashFilter;
		assistSummarySet = store.getTypedValue("SAVED_SIS_SUMMARY_SET", SISAssistSummarySet.class);
		protocolText = store.getTypedValue("SAVED_SIS_PROTOCOL_TEXT", String.class);
		if (assistSummarySet != null)
		{
			sisPagerFragment.sisAssistSummarySet = assistSummarySet;
		}

		int drawableId = R.drawable.vc_arrow_left;
		if (getSupportActionBar() != null)
		{
			getSupportActionBar().setHomeAsUpIndicator(drawableId);
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
			getSupportActionBar().setDisplayShowHomeEnabled(true);
		}
	}

	/**
	 * An SIS passed in IN_PARAM_DALDARO_SIS is used as it is and opened for editing. Otherwise
	 * invalid records of the client are skipped and the first record not closed wins; if every
	 * valid one is closed, the last of them is kept. [closed A, invalid B, closed C] gives C, and
	 * [closed A, open B] gives B. loadOrCreateSis runs only when no usable record is found.
	 */
	public final void loadSis()
	{
		if ((getIntent() != null) && getIntent().hasExtra("IN_PARAM_DALDARO_SIS"))
		{
			readOnly = false;

			AppServices.hashFilter.removeValue("SAVED_SIS");
			clearSavedSis();

			SIS sisExternal = (SIS) getIntent().getSerializableExtra("IN_PARAM_DALDARO_SIS");
			sis = sisExternal;
			AppServices.hashFilter.setValue("SAVED_SIS", sisExternal);
			sisPagerFragment.onViewReady();
		}
		else
		{
			ArrayList<SIS> sises = (ArrayList<SIS>) AppServices.formFilter.findByKlientId(getIntent().getIntExtra("IN_PARAM_KLIENT_ID", 0));
			if (sises.size() > 0)
			{
				AppServices.hashFilter.removeValue("SAVED_SIS");
				clearSavedSis();
				for (SIS newSis : sises)
				{
					if (newSis.isUngueltig()) continue;

					sis = newSis;
					if (!sis.isAbgeschlossen())
					{
						break;
					}
				}

				if (sis != null)
				{
					// The chosen record's details and risks are loaded separately by its
					// externalId before it is stored.
					sis.Details = AppServices.enumFourteenth.findBySisId(sis.externalId);
					sis.Risiken = AppServices.enumSeventeenth.findBySisId(sis.externalId);
					AppServices.hashFilter.setValue("SAVED_SIS", sis);
					sisPagerFragment.onViewReady();
				}
				else
				{
					loadOrCreateSis();
				}
			}
			else
			{
				loadOrCreateSis();
			}
		}
	}

	/**
	 * The title is the icon followed by the text; menu must be set and contain menuId.
	 */
	public final void setMenuItemTitle(int menuId, int iconId, int stringId) {
		IconTextBuilder stringBuilder = new IconTextBuilder();
		stringBuilder.appendIcon(iconId);
		stringBuilder.append(getResources().getString(stringId));
		menu.findItem(menuId).setTitle(SpannableString.valueOf(stringBuilder));
	}

	/**
	 * Keeps the inflated menu in the menu field and drops items the user has no right to. The rest
	 * get icon titles on phones or permanent action-bar places on tablets. updateBannerAndMenu
	 * runs only after menu is assigned, since it looks items up in it.
	 */
	@Override
	public final boolean onCreateOptionsMenu(Menu optionMenu)
	{
		getMenuInflater().inflate(R.menu.sis_menu, optionMenu);
		MenuCompat.setGroupDividerEnabled(optionMenu, true);
		menu = optionMenu;
		if (!AppContext.evaluationsModule.canEvaluateSis())
		{
			optionMenu.removeItem(R.id.evaluation_option_menu);
		}
		if (!AppContext.sisSurveyModule.canView())
		{
			optionMenu.removeItem(R.id.sis_menu_fortschreiben);
			optionMenu.removeItem(R.id.sis_menu_bearbeiten);
			optionMenu.removeItem(R.id.sis_menu_abschliessen);
			optionMenu.removeItem(R.id.sis_menu_bearbeiten_abbrechen);
			optionMenu.removeItem(R.id.sis_menu_speichern);
		}
		else
		{
			setMenuItemTitle(R.id.sis_menu_abschliessen, R.id.icon_lock, R.string.sis_menu_abschliessen);

			if (!isTablet())
			{
				setMenuItemTitle(R.id.sis_menu_bearbeiten_abbrechen, R.id.icon_deleted, R.string.sis_menu_bearbeiten_abbrechen);
				setMenuItemTitle(R.id.sis_menu_bearbeiten, R.id.icon_sis_menu_edit, R.string.sis_menu_bearbeiten);
				setMenuItemTitle(R.id.sis_menu_speichern, R.id.icon_save, R.string.sis_menu_speichern);
				setMenuItemTitle(R.id.sis_menu_fortschreiben, R.id.icon_sis_menu_fortschreiben, R.string.sis_menu_fortschreiben);
				if (AppContext.evaluationsModule.canEvaluateSis())
				{
					setMenuItemTitle(R.id.evaluation_option_menu, R.id.icon_evaluierungen, R.string.klient_evaluierungen_evaluieren);
				}
			}
			else
			{
				menu.findItem(R.id.sis_menu_speichern).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
				menu.findItem(R.id.sis_menu_bearbeiten_abbrechen).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
				menu.findItem(R.id.sis_menu_bearbeiten).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
				menu.findItem(R.id.sis_menu_fortschreiben).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
				if (AppContext.evaluationsModule.canEvaluateSis())
				{
					menu.findItem(R.id.evaluation_option_menu).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
				}
			}
		}

		setMenuItemTitle(R.id.sis_menu_verlauf, R.id.icon_verlauf, R.string.sis_menu_verlauf);
		setMenuItemTitle(R.id.sis_menu_edit_status, R.id.icon_klienten, R.string.sis_menu_teilnehmer);

		updateBannerAndMenu();

		super.onCreateOptionsMenu(optionMenu);
		isEditMode = !readOnly;
		return true;
	}

	@Override
	public final void onDone()
	{
		finishEditing(true);
	}

	/**
	 * Returns true for each item handled here and false for any other. Mode changes follow one
	 * order: set readOnly, call sisPagerFragment.onViewReady, then refreshView, which updates
	 * banner and menu.
	 */
	@Override
	public final boolean handleMenuItem(int menuId)
	{
		if (menuId == R.id.sis_menu_fortschreiben)
		{
			// Switches to edit mode on the client's open record, or on a new one built by
			// loadOrCreateSis.
			readOnly = false;
			loadOrCreateSis();
			refreshView();
			return true;
		}
		if (menuId == R.id.sis_menu_verlauf)
		{
			// With unsaved changes a discard dialog is shown instead of opening the history screen
			// directly; the history result comes back as request 3002.
			if (modified)
			{
				showDiscardDialog(new SISEditDialogClickListener(this, 0));
			}
			else
			{
				Intent i = new Intent(getBaseContext(), KlientSIS.class);
				startActivityWithRequestCode(3002, i);
			}
			return true;
		}
		// Completion is refused while any topic or risk is incomplete; the gaps are listed in a
		// dialog and the record stays open.
		if (menuId == R.id.sis_menu_abschliessen)
		{
			MyArrayList<String> themen = new MyArrayList<String>();
			MyArrayList<SISRisiko> riskKonfigs = new MyArrayList<SISRisiko>();

			MyArrayList<SISKonfig> allKonfigs = (MyArrayList<SISKonfig>) AppServices.enumFifteenth.findKonfigsForSis(sis);

			// Es muss zu allen Themenfeldern eine Eintragung existieren
			for (SISKonfig konfig : allKonfigs)
			{
				SISDetail konfigDetail = null;
				for (SISDetail detail : sis.Details)
				{
					if (konfig.externalId.equals(detail.KonfigId))
					{
						konfigDetail = detail;
						break;
					}
				}

				if ((konfigDetail == null) || TextUtils.isEmpty(konfigDetail.sInhalt))
				{
					// The topic name is the part after " - " when sFrage contains one, otherwise
					// the whole text, capitalized; "X - topic" gives "Topic", and with more
					// separators only the second part is used.
					String[] splitThemenfeld = konfig.sFrage.split(" - ");
					if (splitThemenfeld.length == 1)
					{
						themen.add(TextFormatUtils.capitalize(splitThemenfeld[0]));
					}
					else
					{
						themen.add(TextFormatUtils.capitalize(splitThemenfeld[1]));
					}
				}
			}

			// Alle Risiken müssen mit Nein oder mit Ja samt Einschätzung beantwortet sein
			for (SISRisiko risiko : sis.Risiken)
			{
				// Risks whose konfig is missing or not flagged IsRisiko are skipped, and contains
				// below keeps each risk listed once.
				SISKonfig konfig = (SISKonfig) AppServices.enumFifteenth.dao.findById(risiko.KonfigId);

				if ((konfig != null) && konfig.IsRisiko)
				{
					// Sonstiges wird nur geprüft, wenn dazu ein Text erfasst wurde
					if (!risiko.isBlockType(SISRisikoBlock.SONSTIGES) || !TextUtils.isEmpty(sis.sBlockSonstText))
					{
						// Wurde die Frage nicht mit Nein beantwortet?
						if (!risiko.hasAntwort(SISRisiko.SisRisikoAntwort.NEIN))
						{
							// Bei Ja müssen Einschätzungen abgegeben worden sein
							boolean hasEinshaetzung = risiko.hasAntwort(SISRisiko.SisRisikoAntwort.JA)
									&& (risiko.hasEinschaetzung(SISRisiko.SisRisikoAntwort.JA) || risiko.hasEinschaetzung(SISRisiko.SisRisikoAntwort.NEIN));
							if (!hasEinshaetzung)
							{
								if (!riskKonfigs.contains(risiko))
								{
									riskKonfigs.add(risiko);
								}
							}
						}
					}
				}
			}

			// Each gap becomes a bulleted paragraph with the topic in bold; risk entries also name
			// their block through SISRisikoBlock.getLabelById.
			if ((themen.size() > 0) || (riskKonfigs.size() > 0))
			{
				IconTextBuilder bokumentText = new IconTextBuilder();
				bokumentText.append("\n\n");
				for (String thema : themen)
				{
					String bullPoint = "" + getString(R.string.sis_edit_error_themenfeld);
					bokumentText.initDimensions();
					bokumentText.append(bullPoint, new BulletSpan(bokumentText.bulletSize), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
					String themaString = " " + thema + " ";
					bokumentText.appendBold(themaString);
					String hinweisString = "" + getString(R.string.sis_edit_error_themenfeld2);
					bokumentText.append(hinweisString);
					if (bokumentText.length() > 0)
					{
						bokumentText.append("\n\n");
					}
				}
				for (SISRisiko risiko : riskKonfigs)
				{
					SISKonfig konfig = (SISKonfig) AppServices.enumFifteenth.dao.findById(risiko.KonfigId);
					String themaString = "";
					if (konfig != null)
					{
						String[] splitThemenfeld = konfig.sFrage.split(" - ");
						if (splitThemenfeld.length >= 2)
						{
							themaString = TextFormatUtils.capitalize(splitThemenfeld[1]);
						}
						else
						{
							themaString = TextFormatUtils.capitalize(splitThemenfeld[0]);
						}
					}

					String bullPoint = getString(R.string.sis_edit_error_themenfeld) + " ";
					bokumentText.initDimensions();
					bokumentText.append(bullPoint, new BulletSpan(bokumentText.bulletSize), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

					themaString = " " + themaString + " ";
					bokumentText.appendBold(themaString);
					String hinweisString = "" + getString(R.string.sis_edit_error_themenfeld3);
					bokumentText.append(hinweisString);

					String blockString = " " + SISRisikoBlock.getLabelById(risiko.BlockType) + " ";
					bokumentText.appendBold(blockString);
					String blockHinweisString = "" + getString(R.string.sis_edit_error_themenfeld2);
					bokumentText.append(blockHinweisString);

					if (bokumentText.length() > 0)
					{
						bokumentText.append("\n\n");
					}
				}

				AlertDialog.Builder builder;
				// Messages longer than 200 characters get a themed builder chosen by isTablet;
				// shorter ones use the default dialog theme.
				if (bokumentText.length() > 200)
				{
					if (isTablet())
					{
						builder = new AlertDialog.Builder(this, R.style.VivendiMobilDialogTheme_Material);
					}
					else
					{
						builder = new AlertDialog.Builder(this, R.style.VivendiMobilTheme_Material);
					}
				}
				else
				{
					builder = new AlertDialog.Builder(this);
				}
				builder.setTitle(R.string.sis_edit_abschluss_error);
				builder.setMessage(bokumentText);
				InitTaskRunner okRunner = new InitTaskRunner(7);
				builder.setPositiveButton(R.string.ok, new RunnableDialogClickListener(okRunner, 0));
				builder.create().show();
				return true;
			}

			// The status and completion stamp are set before saveSis, so the stored record carries
			// them; refreshView runs first and, through updateBannerAndMenu, already shows the
			// closed banner and menu.
			sis.AbgeschlossenDate = MyDateTime.getCurrentDateTime();
			sis.AbgeschlossenHdz = AppServices.hashFilter.getHandzeichen();
			sis.SisStatusType = SIS.SisStatus.ABGESCHLOSSEN.id;
			readOnly = true;
			sisPagerFragment.onViewReady();
			refreshView();
			saveSis();
			return true;
		}
		if (menuId == R.id.sis_menu_bearbeiten_abbrechen)
		{
			// Without changes, cancelling just returns to read-only; with changes the choice goes
			// through the discard dialog.
			if (modified)
			{
				showDiscardDialog(new SISEditDialogClickListener(this, 1));
			}
			else
			{
				readOnly = true;
				sisPagerFragment.onViewReady();
				refreshView();
			}
			return true;
		}
		if (menuId == R.id.sis_menu_bearbeiten)
		{
			readOnly = false;
			sisPagerFragment.onViewReady();
			refreshView();
			return true;
		}
		if (menuId == R.id.sis_menu_speichern)
		{
			// Saving always ends edit mode, even when saveSis wrote nothing for lack of a right or
			// a record.
			saveSis();
			readOnly = true;
			sisPagerFragment.onViewReady();
			refreshView();
			return true;
		}
		if (menuId == R.id.sis_menu_edit_status)
		{
			// The participants screen opens read-only for closed or invalid records and for users
			// without the sisCompletionModule right; its result comes back as request 1020.
			Intent i = new Intent(SISEdit.this, SISEditTeilnehmerActivity.class);
			if (sis.isAbgeschlossen() || sis.isUngueltig())
			{
				i.putExtra("IN_PARAM_READONLY", true);
				i.putExtra("IN_PARAM_KLIENT_INDEX", klientId);
			}
			else
			{
				i.putExtra("IN_PARAM_READONLY", !AppContext.sisCompletionModule.canView());
				i.putExtra("IN_PARAM_KLIENT_INDEX", klientId);
			}

			startActivityWithRequestCode(1020, i);
			return true;
		}
		if (menuId == R.id.evaluation_option_menu)
		{
			// Opens the evaluation screen for this client and konfig set, always editable, with
			// the SIS evaluation type.
			Intent intent = new Intent(SISEdit.this, KlientEvaluierungenEdit.class);
			if (klientId != null)
			{
				intent.putExtra("IN_PARAM_KLIENT_ID", klientId);
			}
			if ((sis != null) && (sis.KonfigSetId != null))
			{
				intent.putExtra("IN_PARAM_KONFIG_SET", sis.KonfigSetId);
			}
			intent.putExtra("IN_PARAM_READONLY", false);
			intent.putExtra("IN_PARAM_EVAL_TYPE", EvaluierungTyp.Sis.Id);

			startActivityWithRequestCode(1001, intent);
			return true;
		}
		if (menuId == R.id.klient_sis_summary_edit_protocol)
		{
			// The protocol editor is prefilled with the last protocol text, and its result comes
			// back as request 3003.
			Intent i = new Intent(this, ChooseBemerkung.class);
			i.putExtra("IN_PARAM_HEADER", getString(R.string.klient_sis_assistent));
			i.putExtra("IN_PARAM_KLIENT_ID", klientId);
			i.putExtra("IN_PARAM_RIGHT_BUTTON_RES_ID", R.string.send);
			if (!TextUtils.isEmpty(protocolText))
			{
				i.putExtra("IN_PARAM_TEXT", protocolText);
			}

			startActivityWithRequestCode(3003, i);
			return true;
		}
		if (menuId == R.id.klient_sis_summary_annehmen)
		{
			// A copy is passed because acceptSummaries removes each response from this same list
			// while it iterates; the discard branch below does the same.
			if ((assistSummarySet != null) && (assistSummarySet.SisKonfigResponses != null))
			{
				acceptSummaries(new MyArrayList<SISAssistSummary>(assistSummarySet.SisKonfigResponses));
			}
			return true;
		}
		if (menuId == R.id.klient_sis_summary_verwerfen)
		{
			if ((assistSummarySet != null) && (assistSummarySet.SisKonfigResponses != null))
			{
				discardSummaries(new MyArrayList<SISAssistSummary>(assistSummarySet.SisKonfigResponses));
			}
			return true;
		}
		return false;
	}

	/**
	 * The speed dial is offered only when both module flags are set.
	 */
	@Override
	public final boolean supportsSpeedDial()
	{
		return AppContext.sisSurveyModule.isFlagSet() && AppContext.sisAssistantModule.isFlagSet();
	}

	/**
	 * With pending responses the dial offers editing the protocol, discarding and accepting;
	 * otherwise it offers only the protocol entry. The condition matches getFabIconRes, so the
	 * icon and the entries change together.
	 */
	@Override
	public final void onItemsCleared(SpeedDialView pSpeedDialView)
	{
		if ((assistSummarySet != null) && (assistSummarySet.SisKonfigResponses != null) && !assistSummarySet.SisKonfigResponses.isEmpty())
		{
			// Befüllung
			addLabelledAction(pSpeedDialView, R.id.klient_sis_summary_edit_protocol, getString(R.string.sis_menu_bearbeiten), R.id.icon_floating_action_eingabe);
			addLabelledAction(pSpeedDialView, R.id.klient_sis_summary_verwerfen, getString(R.string.discard), R.id.icon_floating_action_delete);
			addLabelledAction(pSpeedDialView, R.id.klient_sis_summary_annehmen, getString(R.string.apply_bemerkung), R.id.icon_floating_action_accept);
		}
		else
		{
			addLabelledAction(pSpeedDialView, R.id.klient_sis_summary_edit_protocol, getString(R.string.einsatz_addons_protokoll), R.id.icon_floating_action_eingabe);
		}
	}

	@Override
	public final int getFabIconRes()
	{
		if ((assistSummarySet != null) && (assistSummarySet.SisKonfigResponses != null) && !assistSummarySet.SisKonfigResponses.isEmpty())
		{
			return R.drawable.vc_plus_floating_button;
		}
		else
		{
			return R.drawable.vc_assist_ki;
		}
	}

	/**
	 * Clears all saved values, then reuses the client's OFFEN record if the lookup finds one,
	 * loading its details and risks. Otherwise it builds a new record from the client's active
	 * record. Either way the result is stored under SAVED_SIS and onViewReady is called.
	 */
	public final void loadOrCreateSis()
	{
		AppStateStore store = AppServices.hashFilter;
		store.removeValue("SAVED_SIS");
		clearSavedSis();

		SisDao sisDao = AppServices.formFilter;
		// Selection arguments for klient_id and abgeschlossen_status, passed as strings.
		String[] args = new String[2];
		int klient = klientId;
		args[0] = "" + klient;
		args[1] = "" + SIS.SisStatus.OFFEN.id;

		// Gibt es schon eine offene Erhebung?
		SIS openSis = (SIS) sisDao.dao.findUnique("klient_id=? AND abgeschlossen_status=?", args);
		if (openSis == null)
		{
			SIS templateSis = sisDao.findActiveByKlient(klientId);
			if (templateSis == null)
			{
				// A missing active record is reported only by a short toast.
				Toast.makeText(SISEdit.this, getString(R.string.sis_edit_error_invalid_konfig_set), Toast.LENGTH_SHORT).show();
			}

			sis = new SIS(templateSis);
			sis.PflegebedId = klientId;
			// Creation and conversation fields start from the current time and the user's
			// Handzeichen; GespraechAmDate gets its own MyDateTime copied from ErstelltDate.
			sis.ErstelltDate = MyDateTime.getCurrentDateTime();
			sis.ErstelltHdz = store.getHandzeichen();
			sis.GespraechAmDate = new MyDateTime(sis.ErstelltDate);
			sis.GespraechDurchText = sis.ErstelltHdz;
			sis.ModFlag = 2;

			// The record is tied to the konfig set marked ist_gueltig=1 if there is one; otherwise
			// KonfigSetId keeps what the constructor gave it.
			SISKonfigSet activeSet = (SISKonfigSet) AppServices.enumSixteenth.dao.findUnique("ist_gueltig=?", new String[]{"1"});
			if (activeSet != null)
			{
				sis.KonfigSetId = activeSet.externalId;
			}
		}
		else
		{
			sis = openSis;
			sis.Details = AppServices.enumFourteenth.findBySisId(sis.externalId);
			sis.Risiken = AppServices.enumSeventeenth.findBySisId(sis.externalId);
		}
		AppServices.hashFilter.setValue("SAVED_SIS", sis);

		sisPagerFragment.onViewReady();
	}

	/**
	 * The dialog cannot be closed by back or outside taps; only the discard button runs
	 * cancelListener, and the neutral button just closes it.
	 */
	public final void showDiscardDialog(DialogInterface.OnClickListener cancelListener)
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setCancelable(false);
		builder.setTitle(R.string.cancel_question_title);
		String message = getString(R.string.cancel_question);
		builder.setMessage(message);
		builder.setPositiveButton(R.string.discard, cancelListener);
		builder.setNeutralButton(R.string.cancel, null);
		builder.create().show();
	}

	/**
	 * Fragment position used when the saved bundle has no SAVED_SIS_POS.
	 */
	public static final int DEFAULT_INDEX = 0;

	/**
	 * Enables or disables the view and every view inside it.
	 */
	public final void setViewEnabledRecursive(View view, boolean enabled)
	{
		view.setEnabled(enabled);
		if (view instanceof ViewGroup)
		{
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
				setViewEnabledRecursive(((ViewGroup) view).getChildAt(i), enabled);
		}
	}

	// r2-b: onDone: leaves the edit mode as the save menu item does, saving first when save is set
	public final void finishEditing(boolean save)
	{
		// With save false nothing is written and the modified flag stays as it was; the mode
		// change and the refresh happen either way.
		if (save)
		{
			saveSis();
		}
		readOnly = true;
		sisPagerFragment.onViewReady();
		refreshView();
	}
}
