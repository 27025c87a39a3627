package unnamed;

import android.app.Activity;
import android.os.Message;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import de.peltevia.vivendimobil.gui.BarcodeScanListeKDC;
import de.peltevia.vivendimobil.gui.assessment.AssessmentEditQuestionSIS;
import de.peltevia.vivendimobil.gui.base.activities.MyActivityUIHelper;
import de.peltevia.vivendimobil5.R;

/**
 * A single LoadingIndicator subclass whose kind decides what target is and how the two callbacks
 * treat it. Kind 0 refreshes an AssessmentEditQuestionSIS after loading, and kind 3 tells a
 * BaseActivity the task completed. Kinds 1, 2 and 4 react to handler messages for a barcode list,
 * a device map and a progress dialog. A kind with no branch in a callback does nothing in
 * onLoadingFinished and falls back to the superclass in handleMessage.
 */
public final class MultiActionTask extends LoadingIndicator {
    public final int kind;
    /**
     * Its type is fixed by kind; a mismatched target fails with ClassCastException when a callback
     * casts it.
     */
    public final Object target;

    public MultiActionTask(final int kind, final BaseActivity activity, final Object target) {
        super(activity);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onLoadingFinished() {
        switch (this.kind) {
            case 0: {
                final AssessmentEditQuestionSIS assessmentEditQuestionSIS = (AssessmentEditQuestionSIS)this.target;
                final ViewGroup viewGroup = (LinearLayout)assessmentEditQuestionSIS.getActivity().findViewById(R.id.questionGroups);
                assessmentEditQuestionSIS.updateOptionsMenu();
                // A prepared gridLayout replaces the questionGroups children once and is then
                // nulled, so a later finish does not re-add the same view.
                if (assessmentEditQuestionSIS.gridLayout != null) {
                    viewGroup.removeAllViews();
                    viewGroup.addView(assessmentEditQuestionSIS.gridLayout);
                    assessmentEditQuestionSIS.gridLayout = null;
                }
                if (assessmentEditQuestionSIS.state.currentAssessment != null && assessmentEditQuestionSIS.sectionTree != null) {
                    assessmentEditQuestionSIS.sectionTree.onViewReady();
                }
                assessmentEditQuestionSIS.state.update();
                break;
            }
            case 3: {
                ((BaseActivity)this.target).onTaskCompleted();
                break;
            }
        }
    }

    @Override
    public void handleMessage(final Message message) {
        switch (this.kind) {
            case 4: {
                final MyActivityUIHelper myActivityUIHelper = (MyActivityUIHelper)this.target;
                try {
                    // A message with what 1001 hides the progress; one with what 1000 shows the
                    // Bundle's msg text and advances the bar by one.
                    if (message.what == 1001) {
                        myActivityUIHelper.hideProgress();
                    }
                    else if (message.what == 1000) {
                        final String string = message.getData().getString("msg");
                        if (myActivityUIHelper.progressDialog != null) {
                            myActivityUIHelper.progressDialog.setMessage(string);
                            // The bar never passes its maximum: with max 10, progress 9 becomes
                            // 10, and at 10 the step is skipped.
                            if (myActivityUIHelper.progressDialog.getProgress() <= myActivityUIHelper.progressDialog.getMax() - 1) {
                                myActivityUIHelper.progressDialog.incrementProgressBy(1);
                            }
                        }
                    }
                }
                catch (Exception ex) {
                }
                return;
            }
            case 2: {
                try {
                    if (message.what == 1001) {
                        DeviceMapFragment.updateMarkers((DeviceMapFragment)this.target);
                    }
                }
                catch (Exception ex2) {
                }
                return;
            }
            case 1: {
                try {
                    if (message.what == 1001) {
                        ((Activity)this.target).runOnUiThread(new UiActionRunnable((BarcodeScanListeKDC)this.target, 3));
                    }
                }
                catch (Exception ex3) {
                }
                return;
            }
            default: {
                super.handleMessage(message);
                return;
            }
        }
    }

    /**
     * Uses the no-argument superclass constructor, so unlike the other constructor it hands no
     * BaseActivity up.
     */
    public MultiActionTask(final Object target, final int kind) {
        super();
        this.kind = kind;
        this.target = target;
    }
}
