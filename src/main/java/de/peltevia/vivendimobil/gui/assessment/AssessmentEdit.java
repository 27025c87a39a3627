/*
 * Runs the screen where a user fills in or edits an assessment survey for one client, then
 * validates and saves it. onCreate checks the intent extras and builds the assessment tree that
 * picks the layout. initContent resets the shared SurveyNavigator singleton and either creates a
 * new survey, prefilled from the client's latest survey or from default choices, or loads an
 * existing one. initViews wires the question, evaluation and section-tree fragments, as ViewPager
 * tabs when the layout has a pager and as fixed fragments otherwise. The bottom buttons step
 * through question groups, and the middle button runs onConfirm, which checks status, rights and
 * required answers before saving and returning the survey id. Answers survive recreation through
 * the AppServices.hashFilter cache, not the Bundle.
 */
package de.peltevia.vivendimobil.gui.assessment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.ActionMode;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.button.MaterialButton;

import de.peltevia.vivendimobil.data.classes.Assessment;
import de.peltevia.vivendimobil.data.classes.AssessmentChoice;
import de.peltevia.vivendimobil.data.classes.AssessmentLevel;
import de.peltevia.vivendimobil.data.classes.AssessmentRole;
import de.peltevia.vivendimobil.data.classes.Benutzer;
import de.peltevia.vivendimobil.data.classes.BenutzerRecht;
import de.peltevia.vivendimobil.data.classes.Klient;
import de.peltevia.vivendimobil.data.classes.MyDateTime;
import de.peltevia.vivendimobil.data.classes.Survey;
import de.peltevia.vivendimobil.data.classes.SurveyDetail;
import de.peltevia.vivendimobil.data.classes.SurveyDetailType;
import de.peltevia.vivendimobil.data.classes.SurveyState;
import de.peltevia.vivendimobil.data.classes.SurveyValue;
import de.peltevia.vivendimobil.datasource.DaoHolderKatalog;
import de.peltevia.vivendimobil.gui.base.controls.SlidingTabLayout;
import de.peltevia.vivendimobil5.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import unnamed.AccessRights;
import unnamed.AppHelper;
import unnamed.AppHelpers;
import unnamed.AssessmentActionModeCallback;
import unnamed.AssessmentClickListener;
import unnamed.AssessmentScore;
import unnamed.AssessmentTree;
import unnamed.BaseActivity;
import unnamed.CallbackHandler;
import unnamed.DrawerActivity;
import unnamed.FilterOptionsProvider;
import unnamed.PathAndStringHelpers;
import unnamed.AppServices;
import unnamed.SelectionState;
import unnamed.SurveyAnswerProcessor;
import unnamed.SurveyNavigator;
import unnamed.FormTabPagerAdapter;

/**
 * Every fragment and handler here reads and writes the same SurveyNavigator singleton, so the
 * session fields below are shared state rather than private to this activity.
 */
public class AssessmentEdit extends DrawerActivity {

	public Klient klient = null;
	public Assessment assessment = null;
	/**
	 * Stays "???" when no "CurrentMitarbeiter" user is cached. initContent writes it into the
	 * session signature and the new survey's CreatedSignature.
	 */
	public String handzeichen = "???";
	/**
	 * Holds the SurveyNavigator singleton once initContent has run. Until then it is null, which
	 * is why isStatusEditable guards it.
	 */
	public SurveyNavigator assessmentSession = null;
	/**
	 * Built in onCreate from the assessment and set ids, before super.onCreate runs; its
	 * isSpecialRoot flag chooses the SIS layout, titles and fragments.
	 */
	public AssessmentTree assessmentModel = null;
	public AssessmentEditQuestion questionFragment = null;
	public AssessmentSectionTree sectionTree = null;
	public AssessmentEditEvaluation evaluationFragment = null;
	public ViewPager viewPager = null;
	/**
	 * Set only by showStatusEditor when it opens the status action mode.
	 */
	public ActionMode actionMode2 = null;

	@Override
	public final boolean onConfirm() {
		// Checks and saving run only for RESULT_OK; any other result skips them and
		// just drops the saved snapshot below.
		if (resultCode == RESULT_OK) {
			AssessmentEditEvaluation evaluation = evaluationFragment;
			if (evaluation != null) {
				// take over the status and area selected on the evaluation page
				evaluation.assessmentSession = SurveyNavigator.getInstance();
				// The status spinner is ignored for the PFLEGEVISITEN role, so the session's
				// surveyState keeps whatever value it already had.
				if (evaluation.assessmentSession.role != AssessmentRole.PFLEGEVISITEN) {
					SurveyState selectedState = SurveyState.getById(evaluation.statusSpinner.getSelectedId());
					evaluation.assessmentSession.surveyState = selectedState;
				}
				// A disabled area spinner leaves areaId untouched, and the Bereich detail is then
				// not changed below.
				if (evaluation.areaSpinner.isEnabled()) {
					evaluation.assessmentSession.areaId = evaluation.areaSpinner.getSelectedId();
				}
			}
			AssessmentRole role = assessmentSession.role;
			SurveyState closeState = assessmentSession.surveyState;
			// Validation runs only for the PFLEGEVISITEN role or when a status has been chosen.
			// Each failure shows a long toast and returns false, so onClickBottomButtonMiddle does
			// not finish and the user stays on the form.
			if (role == AssessmentRole.PFLEGEVISITEN || closeState != null) {
				// Closing, whether by choosing Closed or always for PFLEGEVISITEN, needs write
				// access to the role's close action and no incomplete assessments left.
				if (closeState == SurveyState.Closed || role == AssessmentRole.PFLEGEVISITEN) {
					BenutzerRecht.ActionEnum action = role.getCloseAction();
					if (!AccessRights.canWrite(action)) {
						showToast(Toast.LENGTH_LONG, getString(R.string.warning_assessment_close_forbidden));
						return false;
					}
					if (assessmentSession.getIncompleteAssessments().size() > 0) {
						showToast(Toast.LENGTH_LONG, getString(R.string.warning_assessment_required_questions));
						return false;
					}
				}
				// Impractical and Invalid need a non-empty survey Description as the reason. For
				// example, Invalid with an empty Description is rejected even when every question
				// is answered.
				if ((closeState == SurveyState.Impractical || closeState == SurveyState.Invalid) &&
						TextUtils.isEmpty(assessmentSession.surveyContext.survey.Description)) {
					showToast(Toast.LENGTH_LONG, getString(R.string.warning_assessment_comment));
					return false;
				}
			}
			// Stays 0 when the session cannot be edited, and that 0 is then returned as
			// OUT_PARAM_SURVEY_ID.
			int surveyId = 0;
			if (assessmentSession.canEdit()) {
				// For a survey that is still Open, the chosen state and signature are always
				// applied, and the area goes into the Bereich detail, updating an existing one or
				// appending a new one, before saving with false.
				if (assessmentSession.getSurvey().getSurveyState() == SurveyState.Open) {
					assessmentSession.surveyContext.setState(assessmentSession.surveyState, assessmentSession.signature);
					SurveyAnswerProcessor context = assessmentSession.surveyContext;
					Integer areaId = assessmentSession.areaId;
					if (areaId != null) {
						SurveyDetail detail = context.survey.getDetail(SurveyDetailType.Bereich);
						if (detail != null) {
							detail.Value = areaId;
						} else {
							context.survey.Details.add(new SurveyDetail(SurveyDetailType.Bereich, areaId.intValue()));
						}
					}
					surveyId = assessmentSession.surveyContext.saveSurvey(assessmentSession.signature, false);
				} else {
					// For a survey that is no longer Open, the state is reapplied only for
					// Invalid, or for Closed when no closing date and closing signature have been
					// recorded yet. A survey already closed with a date keeps its stored state and
					// is only saved again, with true.
					if (assessmentSession.surveyState == SurveyState.Invalid || (assessmentSession.surveyState == SurveyState.Closed
							&& assessmentSession.getSurvey().ClosedDateTime == null
							&& TextUtils.isEmpty(assessmentSession.getSurvey().ClosedSignature))) {
						assessmentSession.surveyContext.setState(assessmentSession.surveyState, assessmentSession.signature);
					}
					surveyId = assessmentSession.surveyContext.saveSurvey(assessmentSession.signature, true);
				}
			}
			// The SIS form is logged under the fixed name "SIS", and every other form under its
			// role's name.
			if (assessmentSession.formData.isSpecialRoot) {
				AppHelpers.logUserAction("SIS");
			} else {
				AppHelpers.logUserAction(assessmentSession.role.toString());
			}
			Intent data = new Intent();
			data.putExtra("OUT_PARAM_SURVEY_ID", surveyId);
			setActivityResult(resultCode, data);
		}
		// Runs for every result code, so the recreation snapshot written by onSaveInstanceState
		// does not outlive this edit.
		AppServices.hashFilter.removeValue("SAVED_SURVEY");
		AppServices.hashFilter.removeValue("SAVED_STATE");
		return true;
	}

	@Override
	public final boolean isReadOnly() {
		// Dereferences assessmentSession without a check, so it relies on initContent having set
		// it.
		return assessmentSession.isSurveyClosed();
	}

	@Override
	public final boolean isStatusEditable() {
		// Only the SIS form's status can be edited, and only while its survey is open. The null
		// check covers calls made before initContent.
		return assessmentSession != null && assessmentSession.formData.isSpecialRoot && !assessmentSession.isSurveyClosed();
	}

	@Override
	public final void onActivityResultReceived(int requestCode, int resultCode, Intent data) {
		// Hands results from started activities to the standard onActivityResult handling.
		onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		// Three extras are required and checked in this order: client id, assessment id, role id.
		// The first one missing is passed by name to throwIllegalArgument, and nothing further is
		// set up.
		if (getIntent() != null) {
			if (getIntent().hasExtra("IN_PARAM_KLIENT_ID")) {
				if (getIntent().hasExtra("IN_PARAM_ASSESSMENT_ID")) {
					if (getIntent().hasExtra("IN_PARAM_ASSESSMENT_ROLE_ID")) {
						int assessmentId = getIntent().getIntExtra("IN_PARAM_ASSESSMENT_ID", 0);
						// The set id is optional and defaults to 0.
						int assessmentSetId = getIntent().getIntExtra("IN_PARAM_ASSESSMENT_SET_ID", 0);
						assessmentModel = new AssessmentTree(assessmentId, assessmentSetId);
						// Because assessmentModel is assigned before super.onCreate, it already
						// exists for anything the base class calls while it runs.
						super.onCreate(savedInstanceState);

						if (assessmentModel.isSpecialRoot) {
							setContentLayout(R.layout.assessment_sis_edit);
							// The SIS layout hides the risks panel; showStatusEditor makes it
							// visible again on demand.
							setViewVisibility(R.id.assessment_edit_risks, View.GONE);
						} else {
							setContentLayout(R.layout.assessment_edit);
						}

						if (assessmentModel.isSpecialRoot) {
							// On a tablet or in landscape the SIS drawer gets no toggle and is
							// locked closed, but only when no toggle already exists. Other SIS
							// cases and every non-SIS form use a drawer toggle.
							boolean hideDrawer = isTablet() || isLandscape();
							drawerLayout = findViewById(R.id.drawer_layout);
							if (hideDrawer) {
								if (drawerToggle == null) {
									drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
								}
							} else {
								setupDrawerToggle();
							}
						} else {
							drawerLayout = findViewById(R.id.drawer_layout);
							setupDrawerToggle();
						}
						setBottomButtons(R.string.back, R.string.next);
						MaterialButton buttonMiddle = findViewById(R.id.bottombar_button_middle);
						buttonMiddle.setText(getString(R.string.save));
						// The middle button becomes "save". AssessmentClickListener is given this
						// activity and code 0, while updateBottomButtons later uses code 1 for the
						// right button.
						buttonMiddle.setOnClickListener(new AssessmentClickListener(this, 0));
					} else {
						FilterOptionsProvider.throwIllegalArgument("IN_PARAM_ASSESSMENT_ROLE_ID");
					}
				} else {
					FilterOptionsProvider.throwIllegalArgument("IN_PARAM_ASSESSMENT_ID");
				}
			} else {
				FilterOptionsProvider.throwIllegalArgument("IN_PARAM_KLIENT_ID");
			}
		} else {
			FilterOptionsProvider.throwIllegalArgument("getIntent()");
		}
	}

	@Override
	public final void initContent() {
		// Missing ids fall back to 0 and a missing role to -1. The two survey ids become null when
		// absent, so "not given" differs from 0.
		int klientId = getIntent().getIntExtra("IN_PARAM_KLIENT_ID", 0);
		int assessmentId = getIntent().getIntExtra("IN_PARAM_ASSESSMENT_ID", 0);
		Integer surveyId = getIntent().hasExtra("IN_PARAM_SURVEY_ID") ? getIntent().getIntExtra("IN_PARAM_SURVEY_ID", 0) : null;
		Integer surveyExternalId = getIntent().hasExtra("IN_PARAM_SURVEY_EXTERN_ID") ? getIntent().getIntExtra("IN_PARAM_SURVEY_EXTERN_ID", 0) : null;
		boolean adopt = getIntent().getBooleanExtra("IN_PARAM_ADOPT_PREVIOUS_VALUES", false);
		int roleId = getIntent().getIntExtra("IN_PARAM_ASSESSMENT_ROLE_ID", -1);

		// The client is looked up by its external id. When it is missing, the error message
		// carries the id and the method returns before touching the session.
		klient = AppServices.contactFilter.findByExtId(klientId);
		if (klient == null) {
			FilterOptionsProvider.throwIllegalArgument(PathAndStringHelpers.concatIntString(klientId, "Klient mit id nicht gefunden: "));
			return;
		}

		assessment = DaoHolderKatalog.assessment.findById(assessmentId);
		if (assessment == null) {
			FilterOptionsProvider.throwIllegalArgument(PathAndStringHelpers.concatIntString(assessmentId, "Assessment mit id nicht gefunden: "));
			return;
		}

		Benutzer benutzer = AppServices.hashFilter.getTypedValue("CurrentMitarbeiter", Benutzer.class);
		if (benutzer != null) {
			handzeichen = benutzer.Handzeichen;
		}

		assessmentSession = SurveyNavigator.getInstance();
		// reset the shared session for this client and assessment
		assessmentSession.currentAssessment = null;
		assessmentSession.selectedAssessment = null;
		assessmentSession.formData = null;
		assessmentSession.surveyContext = null;
		assessmentSession.signature = null;
		assessmentSession.surveyState = null;
		// The role stays UNKNOWN for the rest of this method and gets its real value only on the
		// last line, after the answers have been filled.
		assessmentSession.role = AssessmentRole.UNKNOWN;
		assessmentSession.modified = false;
		assessmentSession.klientId = klientId;
		assessmentSession.formData = assessmentModel;
		assessmentSession.signature = handzeichen;
		// A survey id of null, 0 or below counts as "no survey", so a new one is created.
		if (surveyId == null || surveyId <= 0) {
			// create survey
			SurveyAnswerProcessor context = new SurveyAnswerProcessor();
			context.assessmentLookup = null;
			context.survey = null;
			context.pendingCount = 0;
			context.valuesByQuestion = new SparseArray<>();
			context.scoresByAssessment = new SparseArray<>();
			// The new context starts with empty answer and score maps and looks questions up in
			// this activity's tree.
			context.assessmentLookup = assessmentModel;
			Survey survey = new Survey();
			survey.ResidentId = klientId;
			survey.AssessmentId = assessmentModel.rootId;
			survey.ModFlag = 2;
			survey.CreatedSignature = handzeichen;
			survey.CreatedDateTime = MyDateTime.getCurrentDateTime();
			survey.SystemDateTime = MyDateTime.getCurrentDateTime();
			// Gets null when no IN_PARAM_SURVEY_EXTERN_ID extra was passed.
			survey.setExtId(surveyExternalId);
			context.survey = survey;
			assessmentSession.surveyContext = context;
			AssessmentTree tree = assessmentSession.formData;
			if (adopt) {
				// take over the answers of the client's latest survey
				Survey lastSurvey = AppServices.surveys.findSurvey(tree.rootId, klientId);
				if (lastSurvey != null) {
					// Each type copies only the field it uses from the old answer: ChoiceId for
					// YesNo and SingleChoice, RawNumberValue for Range, DateValue for Date and
					// DateTime, TextValue for Text. When the old answer is missing, null is stored
					// for that question. Types not listed here are skipped.
					for (Assessment question : (ArrayList<Assessment>) tree.collectQuestions()) {
						SurveyValue value = assessmentSession.createSurveyValue(question);
						switch (question.getQuestionType()) {
							case YesNo: {
								SurveyValue lastValue = AppHelper.findSingleSurveyValue(question, lastSurvey);
								if (lastValue == null) {
									value = null;
								} else {
									value.ChoiceId = lastValue.ChoiceId;
								}
								assessmentSession.surveyContext.setValue(question, value, 0);
								break;
							}
							case Range: {
								SurveyValue lastValue = AppHelper.findSingleSurveyValue(question, lastSurvey);
								if (lastValue == null) {
									value = null;
								} else {
									value.RawNumberValue = lastValue.RawNumberValue;
								}
								assessmentSession.surveyContext.setValue(question, value, 0);
								break;
							}
							case SingleChoice: {
								SurveyValue lastValue = AppHelper.findSingleSurveyValue(question, lastSurvey);
								if (lastValue == null) {
									value = null;
								} else {
									value.ChoiceId = lastValue.ChoiceId;
								}
								assessmentSession.surveyContext.setValue(question, value, 0);
								break;
							}
							case MultipleChoice: {
								// For multiple choice, each earlier choice is cloned from the
								// fresh value, so two old choices give two values with the new
								// survey's other fields. Nothing is stored when there were none.
								ArrayList<SurveyValue> lastValues = AppServices.surveyValues.findSurveyValues(lastSurvey.externalId, question.externalId);
								List<SurveyValue> list;
								if (lastValues.size() == 0) {
									list = new ArrayList<>();
								} else {
									ArrayList<SurveyValue> results = new ArrayList<>();
									for (SurveyValue lastValue : lastValues) {
										SurveyValue v = value.clone();
										v.ChoiceId = lastValue.ChoiceId;
										results.add(v);
									}
									list = results;
								}
								if (list.size() > 0) {
									assessmentSession.surveyContext.setValues(question, list);
								}
								break;
							}
							case Date: {
								SurveyValue lastValue = AppHelper.findSingleSurveyValue(question, lastSurvey);
								if (lastValue == null) {
									value = null;
								} else {
									value.DateValue = lastValue.DateValue;
								}
								assessmentSession.surveyContext.setValue(question, value, 0);
								break;
							}
							case DateTime: {
								SurveyValue lastValue = AppHelper.findSingleSurveyValue(question, lastSurvey);
								if (lastValue == null) {
									value = null;
								} else {
									value.DateValue = lastValue.DateValue;
								}
								assessmentSession.surveyContext.setValue(question, value, 0);
								break;
							}
							case Text: {
								SurveyValue lastValue = AppHelper.findSingleSurveyValue(question, lastSurvey);
								if (lastValue == null) {
									value = null;
								} else {
									value.TextValue = lastValue.TextValue;
								}
								assessmentSession.surveyContext.setValue(question, value, 0);
								break;
							}
						}
					}
				}
			} else {
				// preselect the default choices
				for(Assessment question : (ArrayList<Assessment>) tree.collectQuestions()) {
					switch (question.getQuestionType()) {
						case Range: {
							SurveyValue value = assessmentSession.createSurveyValue(question);
							// Choices are read in ColumnOrder, so when several are marked default
							// the first one wins. With choices A (default), B, C (default), the
							// question gets A. With no default at all, null is stored.
							ArrayList<AssessmentChoice> choices = DaoHolderKatalog.assessmentChoice.findList("ParentId=?", "ColumnOrder", new String[]{"" + question.externalId});
							boolean found = false;
							for (AssessmentChoice item : choices) {
								if (item.IsDefault) {
									value.RawNumberValue = item.RawNumberValue;
									found = true;
									break;
								}
							}
							if (!found) {
								value = null;
							}
							assessmentSession.surveyContext.setValue(question, value, 0);
							break;
						}
						case SingleChoice: {
							SurveyValue value = assessmentSession.createSurveyValue(question);
							ArrayList<AssessmentChoice> choices = DaoHolderKatalog.assessmentChoice.findList("ParentId=?", "ColumnOrder", new String[]{"" + question.externalId});
							boolean found = false;
							for (AssessmentChoice item : choices) {
								if (item.IsDefault) {
									value.ChoiceId = item.externalId;
									found = true;
									break;
								}
							}
							if (!found) {
								value = null;
							}
							assessmentSession.surveyContext.setValue(question, value, 0);
							break;
						}
						case YesNo: {
							SurveyValue value = assessmentSession.createSurveyValue(question);
							ArrayList<AssessmentChoice> choices = DaoHolderKatalog.assessmentChoice.findList("ParentId=?", "ColumnOrder", new String[]{"" + question.externalId});
							boolean found = false;
							for (AssessmentChoice item : choices) {
								if (item.IsDefault) {
									value.ChoiceId = item.externalId;
									found = true;
									break;
								}
							}
							if (!found) {
								value = null;
							}
							assessmentSession.surveyContext.setValue(question, value, 0);
							break;
						}
						case MultipleChoice: {
							SurveyValue value = assessmentSession.createSurveyValue(question);
							// Unlike the single-value types, every default choice is kept. In the
							// A, B, C example above the question gets A and C. Nothing is stored
							// when no choice is a default.
							ArrayList<AssessmentChoice> result = DaoHolderKatalog.assessmentChoice.findList("ParentId=?", "ColumnOrder", new String[]{"" + question.externalId});
							List<SurveyValue> list = new ArrayList<>();
							for (AssessmentChoice item : result) {
								if (item.IsDefault) {
									SurveyValue v = value.clone();
									v.ChoiceId = item.externalId;
									list.add(v);
								}
							}
							if (list.size() > 0) {
								assessmentSession.surveyContext.setValues(question, list);
							}
							break;
						}
					}
				}
			}
		} else {
			// open survey
			Survey survey = (Survey) AppServices.surveys.dao.findById(surveyId);
			if (survey != null) {
				survey.Details = AppServices.surveyDetails.findSurveyDetails(surveyId);
			}
			if (survey != null) {
				assessmentSession.surveyContext = new SurveyAnswerProcessor(survey, assessmentModel);
			}
		}
		// The first catalog position becomes the current catalog only when its level really is
		// Catalog. The first group is always selected, so the form opens on its first group.
		Assessment catalog = (Assessment) assessmentSession.formData.catalogPositions.get(0);
		if (catalog != null && catalog.getLevel() == AssessmentLevel.Catalog) {
			assessmentSession.currentAssessment = catalog;
		}
		Assessment group = (Assessment) assessmentSession.formData.groupsByPosition.get(0);
		assessmentSession.selectAssessment(group);
		// The session is marked modified as soon as it is set up, even before the user changes
		// anything.
		assessmentSession.modified = true;
		assessmentSession.role = AssessmentRole.get(roleId);
	}

	@Override
	public final void initViews() {
		if (assessmentSession.formData.isSpecialRoot) {
			// The subtitle is the fixed SIS title for the SIS form, and the assessment's own name
			// otherwise.
			setTitleAndSubtitleText(klient.toNameVorname(), getString(R.string.sis_title));
		} else {
			setTitleAndSubtitleText(klient.toNameVorname(), assessment.Name);
		}
		// Without a pager, the fragments come straight from the layout and are refreshed at once.
		// With a pager, they are created or reused below and handed to the adapter.
		viewPager = super.findViewById(R.id.viewpager);
		if (viewPager == null) {
			questionFragment = (AssessmentEditQuestion) getSupportFragmentManager().findFragmentById(R.id.assessment_edit_questions);
			evaluationFragment = (AssessmentEditEvaluation) getSupportFragmentManager().findFragmentById(R.id.assessment_edit_risks);
			if (questionFragment != null) {
				questionFragment.onViewReady();
			}
			if (evaluationFragment != null) {
				evaluationFragment.onViewReady();
			}
		} else {
			// reuse fragments if they already exist
			questionFragment = (AssessmentEditQuestion) getSupportFragmentManager()
					.findFragmentByTag(FormTabPagerAdapter.switcherTag(R.id.viewpager, 0));
			// The SIS form uses AssessmentEditQuestionSIS titled with the assessment name. Other
			// forms use the plain question fragment with the generic form tab title.
			if (questionFragment == null) {
				if (assessmentSession.formData.isSpecialRoot) {
					AssessmentEditQuestionSIS sis = new AssessmentEditQuestionSIS();
					Bundle args = new Bundle();
					args.putInt("IN_FRAGMENT_ID", 0);
					args.putString("IN_FRAGMENT_TEXT", assessment.Name);
					sis.setArguments(args);
					questionFragment = sis;
				} else {
					AssessmentEditQuestion question = new AssessmentEditQuestion();
					Bundle args = new Bundle();
					args.putInt("IN_FRAGMENT_ID", 0);
					args.putString("IN_FRAGMENT_TEXT", getString(R.string.assessment_edit_tab_form));
					question.setArguments(args);
					questionFragment = question;
				}
			}
			evaluationFragment = (AssessmentEditEvaluation) getSupportFragmentManager()
					.findFragmentByTag(FormTabPagerAdapter.switcherTag(R.id.viewpager, 1));
			if (evaluationFragment == null) {
				if (assessmentSession.formData.isSpecialRoot) {
					// Both variants pass the IN_PARAM_SAVE_CLOSE flag through, and only the tab
					// title differs.
					evaluationFragment = AssessmentEditEvaluation.newInstance(getString(R.string.assessment_edit_tab_SIS_eval),
							getIntent().getBooleanExtra("IN_PARAM_SAVE_CLOSE", false));
				} else {
					evaluationFragment = AssessmentEditEvaluation.newInstance(getString(R.string.assessment_edit_tab_eval),
							getIntent().getBooleanExtra("IN_PARAM_SAVE_CLOSE", false));
				}
			}

			Vector<Fragment> fragments = new Vector<>();
			fragments.add(questionFragment);
			fragments.add(evaluationFragment);
			FormTabPagerAdapter adapter = new FormTabPagerAdapter(getSupportFragmentManager(), fragments);
			viewPager.setAdapter(adapter);
			// With two pages the limit is 1, so neither page is destroyed while the user switches
			// tabs and both keep their views.
			viewPager.setOffscreenPageLimit(fragments.size() - 1);

			SlidingTabLayout tabs = findViewById(R.id.sliding_tabs);
			tabs.setViewPager(viewPager);
		}
		// The section tree is optional. When present it reports clicks through treeListener and is
		// refreshed only after the question fragment knows about it.
		sectionTree = (AssessmentSectionTree) getSupportFragmentManager().findFragmentById(R.id.assessment_edit_tree);
		if (sectionTree != null) {
			sectionTree.childClickListener = treeListener;
		}
		// questionFragment is used here without a null check, so the layout or the pager branch
		// must have supplied one.
		questionFragment.sectionTree = sectionTree;
		questionFragment.evaluation = evaluationFragment;
		if (sectionTree != null) {
			sectionTree.onViewReady();
		}
		updateMenu(false);
		super.initViews();
	}

	@Override
	public void onClickBottomButtonLeft(View view) {
		if (questionFragment != null) {
			// On the evaluation tab, "back" returns to the form tab. Otherwise it moves to the
			// previous assessment and redraws the questions.
			if (viewPager != null && viewPager.getCurrentItem() == 1) {
				viewPager.setCurrentItem(0);
			} else {
				SurveyNavigator session = questionFragment.state;
				session.selectAssessment(session.getPreviousAssessment());
				questionFragment.onViewReady();
			}
		}
	}

	@Override
	public void onClickBottomButtonRight(View view) {
		if (questionFragment != null) {
			((BaseActivity) questionFragment.getActivity()).setModified(true);
			SurveyNavigator session = questionFragment.state;
			// updateBottomButtons replaces this button's click listener when a pager is present,
			// so this handler is not the only path for the right button.
			session.selectAssessment(session.getNextAssessment());
			questionFragment.onViewReady();
		}
	}

	public void onClickBottomButtonMiddle(View view) {
		// Sets RESULT_OK first, so onConfirm runs its checks and saves. The activity finishes only
		// when onConfirm accepts.
		resultCode = RESULT_OK;
		if (onConfirm()) {
			finish();
		}
	}

	public void onClickInfoCatalog(View v) {
		// Shows the current catalog's plain description and does nothing when there is no catalog
		// or the description is empty.
		Assessment catalog = assessmentSession.currentAssessment;
		if (catalog != null) {
			String text = catalog.DescriptionPlain;
			if (!TextUtils.isEmpty(text)) {
				showInfoDialog(getString(R.string.assessment_edit_form_hinweis), text);
			}
		}
	}

	public void onClickInfoQuestionGroup(View v) {
		// The clicked view's id is used as the id of the question group to look up.
		Assessment qg = (Assessment) AppServices.assessmentQueries.dao.findById(v.getId());
		if (qg != null) {
			String text = qg.DescriptionPlain;
			if (!TextUtils.isEmpty(text)) {
				showInfoDialog(getString(R.string.assessment_edit_form_hinweis), text);
			}
		}
	}

	public final void showInfoDialog(String title, String message) {
		AlertDialog.Builder builder;
		builder = new AlertDialog.Builder(this);
		builder.setMessage(message);
		builder.setTitle(title);
		// The dialog cannot be cancelled, so only the OK button closes it.
		builder.setCancelable(false);
		builder.setPositiveButton(getString(R.string.ok), null);
		builder.create().show();
	}

	public final void updateBottomButtons(boolean prevEnabled, boolean nextEnabled) {
		// The texts are reset on every call, because the branch below may have renamed the right
		// button to the evaluation tab.
		setButtonText(R.id.bottombar_button_left, getString(R.string.back));
		setButtonText(R.id.bottombar_button_right, getString(R.string.forward));

		MaterialButton left = findViewById(R.id.bottombar_button_left);
		MaterialButton right = findViewById(R.id.bottombar_button_right);

		if (right != null) {
			right.setEnabled(nextEnabled);
		}
		if (left != null) {
			left.setEnabled(prevEnabled);
		}
		if (viewPager != null) {
			// In pager layouts, at the last group (next disabled) and outside PFLEGEVISITEN, the
			// right button turns into an enabled link to the evaluation tab. Otherwise its click
			// goes to onBottomButtonClick with RESULT_OK.
			if (!nextEnabled && assessmentSession != null && assessmentSession.role != AssessmentRole.PFLEGEVISITEN) {
				right.setText(getString(R.string.assessment_edit_tab_eval));
				right.setEnabled(true);
				right.setOnClickListener(new AssessmentClickListener(this, 1));
			} else {
				right.setOnClickListener(v -> onBottomButtonClick(v, RESULT_OK));
			}
		}
	}

	@Override
	public final void onSaveInstanceState(Bundle outState) {
		// The answers go into the AppServices.hashFilter cache rather than outState, under
		// "SAVED_SURVEY" and "SAVED_STATE". onRestoreState reads them back and onSave removes
		// them.
		SurveyAnswerProcessor survey = SurveyNavigator.getInstance().surveyContext;
		// Scores are flattened into selectedItems and per-question lists into items, skipping null
		// entries. pendingCount goes into count, so restoreState can rebuild the maps and the
		// position.
		if (survey != null) {
			SelectionState state = new SelectionState();
			state.items = new ArrayList<>();
			state.selectedItems = new ArrayList<>();
			state.count = 0;
			SparseArray<AssessmentScore> scores = survey.scoresByAssessment;
			state.selectedItems.clear();
			for (int index = 0; index < scores.size(); index++) {
				AssessmentScore score = scores.valueAt(index);
				if (score != null) {
					state.selectedItems.add(score);
				}
			}
			SparseArray<List<SurveyValue>> values = survey.valuesByQuestion;
			state.items.clear();
			for (int index = 0; index < values.size(); index++) {
				List<SurveyValue> list = values.valueAt(index);
				if (list != null) {
					state.items.addAll(list);
				}
			}
			state.count = survey.pendingCount;
			AppServices.hashFilter.setValue("SAVED_SURVEY", survey.survey);
			AppServices.hashFilter.setValue("SAVED_STATE", state);
		}
		super.onSaveInstanceState(outState);
	}

	@Override
	public final void restoreState(Bundle savedInstanceState) {
		// The base restore runs first. Only the survey context, when there is one, is then
		// refilled from the hashFilter snapshot.
		super.restoreState(savedInstanceState);
		SurveyNavigator state = SurveyNavigator.getInstance();
		if (state.surveyContext != null) {
			Survey survey = AppServices.hashFilter.getTypedValue("SAVED_SURVEY", Survey.class);
			state.surveyContext.survey = survey;
			SelectionState savedState = AppServices.hashFilter.getTypedValue("SAVED_STATE", SelectionState.class);
			if (savedState != null) {
				// The flat list is regrouped by QuestionId, keeping its order. Values for
				// questions 5, 5, 7 become {5: [a, b], 7: [c]}.
				SparseArray<List<SurveyValue>> qVal = new SparseArray<>();
				for (SurveyValue value : (List<SurveyValue>) savedState.items) {
					List<SurveyValue> list = qVal.get(value.QuestionId);
					if (list == null) {
						list = new ArrayList<>();
						list.add(value);
						qVal.put(value.QuestionId, list);
					} else {
						list.add(value);
					}
				}
				state.surveyContext.valuesByQuestion = qVal;
				SparseArray<AssessmentScore> selected = new SparseArray<>();
				for (AssessmentScore score : (List<AssessmentScore>) savedState.selectedItems) {
					// Scores are keyed by parentId, so a later score with the same parentId
					// replaces an earlier one.
					selected.put(score.parentId, score);
				}
				state.surveyContext.scoresByAssessment = selected;
				state.surveyContext.pendingCount = savedState.count;
			}
			// pendingCount doubles as the position used to reselect both the assessment and its
			// catalog after recreation.
			state.selectedAssessment = state.formData.getAssessment(state.surveyContext.pendingCount);
			state.currentAssessment = (Assessment) state.formData.catalogByItem.get(state.surveyContext.pendingCount);
		}
		// questionFragment and sectionTree are dereferenced here, so initViews must have set them
		// before any restore.
		questionFragment.onViewReady();
		if (evaluationFragment != null) {
			evaluationFragment.onViewReady();
		}
		if (sectionTree.adapter != null) {
			sectionTree.adapter.notifyDataSetChanged();
		}
	}

	/**
	 * Created with the activity and given to the section tree in initViews, with code 2.
	 */
	public final CallbackHandler treeListener = new CallbackHandler(this, 2);

	@Override
	public final void showStatusEditor() {
		Fragment evaluator = evaluationFragment;
		// Acts only when the evaluation fragment exists but is hidden. It opens an action mode
		// titled with the SIS status label, then shows the risks panel in place of the questions.
		if (evaluator != null && !evaluator.isVisible()) {
			actionMode2 = startActionMode(new AssessmentActionModeCallback(this));
			actionMode2.setTitle(getText(R.string.sis_status));
			setViewVisibility(R.id.assessment_edit_risks, View.VISIBLE);
			setViewVisibility(R.id.assessment_edit_questions, View.GONE);
		}
	}
}
