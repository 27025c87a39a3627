/*
 * Drives a multi-step form. initViews wires the pager, tab strip, dot row and buttons and builds
 * the completion list, then refreshSteps draws the tabs and dots once and restyles them on every
 * later call. Navigation goes through onClick for the continue button and goToStep for direct
 * jumps. Both check the current page through validateCurrentStep, which marks passed steps
 * complete, then move state.index and call scrollToStep. They share state.index, state.items,
 * state.extra and stepCompletion, so initViews must run before any of them, and state.index must
 * be updated before scrollToStep.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewSwitcher;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.viewpager.widget.ViewPager;

import de.peltevia.vivendimobil5.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A stepper screen with a tab strip, a dot row and a pager. stepCompletion.target holds one
 * Boolean per step, and state.extra holds one Boolean per dot marking the enlarged one.
 */
public abstract class StepperActivity extends de.peltevia.vivendimobil.gui.base.activities.stepper.StepperActivity implements View.OnClickListener {
    /**
     * When true, a forward jump in goToStep is checked step by step; when false, goToStep moves
     * straight to any requested index.
     */
    public boolean allowSkipAhead;
    public Button continueButton;
    public Button prevButton;
    public MultiActionListener stepCompletion;
    public LinearLayout stepDots;
    public HorizontalScrollView stepsScroll;
    public ViewSwitcher stepSwitcher;
    public LinearLayout stepTabs;
    public final int inactiveColor = Color.parseColor("#9e9e9e");
    /**
     * Read at every refreshSteps: the previous button shows only when this is true and the current
     * index is above 0.
     */
    public boolean showPrevButton = false;
    /** The colour of the current step's dot, and the text colours of the current and the other steps. */
    public int primaryColor = 0;
    /**
     * Resource ids, not colour values: refreshSteps resolves them with ContextCompat.getColor,
     * textColorRes for the current tab's title and hintColorRes for every other title.
     */
    public int textColorRes;
    public int hintColorRes;

    /**
     * Marks as complete every step whose page has sub-filters or can proceed, and leaves other
     * flags untouched, so a step marked earlier stays complete. Does nothing until initViews has
     * built stepCompletion, whose list must hold at least as many entries as state.items.
     */
    public final void markCompletedSteps() {
        if (this.stepCompletion != null && state != null) {
            for (int i = 0; i < ((ArrayList) state.items).size(); i++) {
                AbstractStepperPage item = state.getItem(i);
                if (item != null) {
                    // A page that throws while being checked is skipped, so the loop still reaches
                    // the later steps.
                    try {
                        if (item.hasSubFilters() || item.canProceed()) {
                            ((List) this.stepCompletion.target).set(i + 1 > 0 ? i : 0, Boolean.TRUE);
                        }
                    } catch (Exception ignored) {

                    }
                }
            }
            refreshSteps();
        }
    }

    public final int getMenuResource() {
        return -1;
    }

    /**
     * The tab strip takes only the horizontal insets. The switcher also takes bottomInset as bottom
     * padding.
     */
    public final void applyWindowInsets(View view, int leftInset, int rightInset, boolean z, int i3, int bottomInset, Insets insets) {
        View findViewById = view.findViewById(R.id.steps);
        // Either view may be missing from the given view; only the ones found are padded.
        if (findViewById != null) {
            findViewById.setPadding(leftInset, 0, rightInset, 0);
        }
        View findViewById2 = view.findViewById(R.id.stepSwitcher);
        if (findViewById2 != null) {
            findViewById2.setPadding(leftInset, 0, rightInset, bottomInset);
        }
    }

    /**
     * setContentLayout has to run before the lookups below, and refreshSteps is first called only
     * after stepCompletion exists, because it reads one completion flag per tab.
     */
    public final void initViews(int i) {
        setContentLayout(i);
        // A colour set before initViews is kept; otherwise the theme's colorPrimary is used, and
        // colorPrimaryDark only if that resolves to 0.
        if (primaryColor == 0) {
            TypedValue typedValue = new TypedValue();
            getTheme().resolveAttribute(R.attr.colorPrimary, typedValue, true);
            primaryColor = typedValue.data;
        }
        if (primaryColor == 0) {
            TypedValue typedValue2 = new TypedValue();
            getTheme().resolveAttribute(R.attr.colorPrimaryDark, typedValue2, true);
            primaryColor = typedValue2.data;
        }
        TypedValue typedValue3 = new TypedValue();
        getTheme().resolveAttribute(R.attr.colorAccent, typedValue3, true);
        getTheme().resolveAttribute(R.attr.de_peltevia_text_hint_color, typedValue3, true);
        hintColorRes = typedValue3.resourceId;
        getTheme().resolveAttribute(R.attr.de_peltevia_text_color, typedValue3, true);
        textColorRes = typedValue3.resourceId;
        viewPager = (ViewPager) findViewById(R.id.stepPager);
        viewPager.setAdapter(pagerAdapter);
        // The first page receives onCompleteStep here, before the PageSelectionListener is
        // registered on the next line.
        state.getItem(0).onCompleteStep();
        viewPager.addOnPageChangeListener(new PageSelectionListener(this));
        stepsScroll = (HorizontalScrollView) findViewById(R.id.steps);
        stepTabs = (LinearLayout) stepsScroll.findViewById(R.id.stepTabs);
        stepSwitcher = (ViewSwitcher) findViewById(R.id.stepSwitcher);
        TextView textView = (TextView) findViewById(R.id.stepError);
        prevButton = (Button) findViewById(R.id.stepPrev);
        continueButton = (Button) findViewById(R.id.continueButton);
        continueButton.setOnClickListener(this);
        stepSwitcher.setDisplayedChild(0);
        stepSwitcher.setInAnimation(this, R.anim.in_from_bottom);
        stepSwitcher.setOutAnimation(this, R.anim.out_to_bottom);
        // The list is filled before being stored in stepCompletion; with 3 steps it becomes
        // [false, false, false].
        MultiActionListener multiActionListener = new MultiActionListener(2);
        multiActionListener.target = new ArrayList();
        int count = ((ArrayList) state.items).size();
        while (true) {
            int i2 = count - 1;
            // Counts down from the step count, adding one false per pass; a count of 0 leaves the
            // list empty.
            if (count <= 0) {
                break;
            }
            ((List) multiActionListener.target).add(false);
            count = i2;
        }
        this.stepCompletion = multiActionListener;
        if (!this.showPrevButton) {
            this.prevButton.setVisibility(View.GONE);
        }
        this.prevButton.setOnClickListener(new ClickHandler(this, 19));
        this.stepDots = (LinearLayout) findViewById(R.id.dots);
        // This first call finds stepTabs empty and so builds one tab and one dot per step.
        refreshSteps();
        if (savedState != null && savedState.containsKey("MY_STEPPER_CURRENT_STEP")) {
            int restoredStep = savedState.getInt("MY_STEPPER_CURRENT_STEP");
            // A saved index at or beyond the step count is ignored, so no step is marked and the
            // position is not restored.
            if (restoredStep < ((ArrayList) state.items).size()) {
                // Every step before the restored one counts as completed
                int i4 = 0;
                while (i4 < restoredStep) {
                    MultiActionListener multiActionListener2 = this.stepCompletion;
                    int i5 = i4 + 1;
                    List list = (List) multiActionListener2.target;
                    // Never true for i4 at 0 or above, so each pass sets flag i4.
                    if (i5 <= 0) {
                        i4 = 0;
                    }
                    list.set(i4, true);
                    i4 = i5;
                }
                // state.index is set before scrollToStep, which reads it. Example: a saved 2 with
                // 3 steps marks steps 0 and 1 done and sets index 2, and scrollToStep(2) then
                // jumps without animation because 2 is not a neighbour of itself.
                state.index = restoredStep;
                scrollToStep(restoredStep);
                refreshSteps();
            }
        }
    }

    /**
     * Overridable hook; onClick calls it on the last step after setting the activity result.
     */
    public void onRightButtonClicked() {
        onClickBottomButtonRight(null);
    }

    public void showStepError() {
        // The current page's error text is parsed as HTML, and an empty result shows no toast.
        Spanned fromHtml = Html.fromHtml(state.getItem(state.index).getErrorMessage());
        if (TextUtils.isEmpty(fromHtml)) {
            return;
        }
        Toast.makeText(this, fromHtml, Toast.LENGTH_SHORT).show();
    }

    @Override // android.app.Activity
    public final void onRestoreInstanceState(Bundle savedInstanceState) {
        restoreState(savedInstanceState);
    }

    @Override // android.app.Activity
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (state != null) {
            // initViews reads this key back from savedState and restores the step if it is still
            // in range.
            outState.putInt("MY_STEPPER_CURRENT_STEP", state.index);
        }
    }

    /**
     * Returns at once if i is already the current step. Otherwise validateCurrentStep runs in
     * either direction and may mark the current step complete, even when moving backward.
     */
    public final void goToStep(int i) {
        int step = state.index;
        if (i == step) {
            return;
        }
        boolean validateCurrentStep = validateCurrentStep();
        int stopStep = -1;
        // Skipping ahead stops at the current step if it is invalid, or at the first step in between
        // that is neither completed nor optional
        if (allowSkipAhead && i > step) {
            if (!validateCurrentStep) {
                stopStep = step;
            } else {
                // Example: at step 1 jumping to 4, with step 2 complete and step 3 neither
                // complete nor optional, the loop checks 2, then 3, and stops there, so index
                // becomes 3.
                while (true) {
                    step++;
                    if (step >= i) {
                        break;
                    }
                    AbstractStepperPage item = state.getItem(step);
                    if (!((Boolean) ((List) stepCompletion.target).get(step)) && !item.hasSubFilters()) {
                        stopStep = step;
                        break;
                    }
                }
            }
        }
        if (stopStep != -1) {
            i = stopStep;
        }
        ItemHolder itemHolder = state;
        itemHolder.index = i;
        scrollToStep(i);
        // The error shown belongs to the step navigation stopped at, since state.index already
        // points there.
        if (stopStep != -1) {
            showStepError();
        }
        refreshSteps();
    }

    /**
     * Builds the tabs and dots only while stepTabs has no children, then restyles every tab on
     * each call; stepCompletion.target and state.extra must hold one entry per tab.
     */
    public void refreshSteps() {
        Animation loadAnimation = AnimationUtils.loadAnimation(this, R.anim.scale_in);
        Animation loadAnimation2 = AnimationUtils.loadAnimation(this, R.anim.scale_out);
        if (stepTabs.getChildCount() == 0) {
            int i = 0;
            while (i < ((ArrayList) state.items).size()) {
                AbstractStepperPage item = state.getItem(i);
                int stepNumber = i + 1;
                String title = item.getTitle();
                boolean hasSubFilters = item.hasSubFilters();
                String optionalHint = item.getOptionalHint();
                // Each tab shows its 1-based number and title, plus the optional hint for steps
                // with sub-filters; the last tab has no divider.
                View inflate = getLayoutInflater().inflate(R.layout.step_tab, (ViewGroup) stepTabs, false);
                ((TextView) inflate.findViewById(R.id.step)).setText(String.valueOf(stepNumber));
                if (hasSubFilters) {
                    inflate.findViewById(R.id.optional).setVisibility(View.VISIBLE);
                    ((TextView) inflate.findViewById(R.id.optional)).setText(optionalHint);
                }
                if (i == ((ArrayList) state.items).size() - 1) {
                    inflate.findViewById(R.id.divider).setVisibility(View.GONE);
                }
                ((TextView) inflate.findViewById(R.id.title)).setText(title);
                inflate.setOnClickListener(new ClickDispatcher(this, i, 1));
                stepTabs.addView(inflate);
                // Dots start with the scale_out animation and the colorFloatingAction tint; the
                // current one is enlarged in the restyle loop below.
                AppCompatImageView appCompatImageView = (AppCompatImageView) getLayoutInflater().inflate(R.layout.dot, (ViewGroup) stepDots, false);
                appCompatImageView.startAnimation(loadAnimation2);
                appCompatImageView.setColorFilter(getResources().getColor(R.color.colorFloatingAction));
                stepDots.addView(appCompatImageView);
                i = stepNumber;
            }
            new Handler().postDelayed(new UiActionRunnable(this, 19), 500L);
        }
        for (int i3 = 0; i3 < stepTabs.getChildCount(); i3++) {
            View childAt = stepTabs.getChildAt(i3);
            boolean booleanValue = (Boolean) ((List) stepCompletion.target).get(i3);
            View findViewById = childAt.findViewById(R.id.done);
            View findViewById2 = childAt.findViewById(R.id.step);
            findViewById.setVisibility(booleanValue ? View.VISIBLE : View.GONE);
            findViewById2.setVisibility(!booleanValue ? View.VISIBLE : View.GONE);
            // Example with 3 steps, index 1 and completion [true, false, false]: tab 0 shows the
            // done icon tinted primaryColor with a bold hint-coloured title. Tab 1 shows its
            // number tinted primaryColor with a bold title in textColorRes, and tab 2 shows a grey
            // number with a normal hint-coloured title.
            View view = !booleanValue ? findViewById2 : findViewById;
            int currentIndex = state.index;
            List list = (List) state.extra;
            boolean selected = i3 == currentIndex || booleanValue;
            view.getBackground().setColorFilter(new PorterDuffColorFilter(selected ? primaryColor : inactiveColor, PorterDuff.Mode.SRC_ATOP));
            TextView textView = (TextView) childAt.findViewById(R.id.title);
            textView.setTypeface(null, i3 == state.index || booleanValue ? Typeface.BOLD : Typeface.NORMAL);
            textView.setTextColor(ContextCompat.getColor(this, i3 == state.index ? textColorRes : hintColorRes));
            this.prevButton.setVisibility(this.showPrevButton && state.index > 0 ? View.VISIBLE : View.GONE);
            // state.extra remembers which dot is enlarged, so each dot animates only when it
            // changes: the current dot scales in to full alpha once, and a previously current dot
            // scales out to half alpha once.
            if (i3 == state.index && !((Boolean) list.get(i3)).booleanValue()) {
                stepDots.getChildAt(i3).startAnimation(loadAnimation);
                list.set(i3, true);
                View childAt2 = stepDots.getChildAt(i3);
                if (childAt2 != null) {
                    childAt2.setAlpha(1.0f);
                }
            } else if (i3 != state.index && ((Boolean) list.get(i3)).booleanValue()) {
                stepDots.getChildAt(i3).startAnimation(loadAnimation2);
                list.set(i3, false);
                View childAt3 = stepDots.getChildAt(i3);
                if (childAt3 != null) {
                    childAt3.setAlpha(0.5f);
                }
            }
        }
        int pageIndex = state.index;
        int lastPosition = ((ArrayList) state.items).size() - 1;
        Button button = continueButton;
        // Only the last step shows the end label; every other step shows continue.
        if (pageIndex != lastPosition) {
            button.setText(R.string.stepper_continue);
        } else {
            button.setText(R.string.stepper_end);
        }
    }

    /**
     * A page that cannot proceed passes only if it has sub-filters, and is then not marked
     * complete; a page that can proceed is marked complete and passes. The i + 1 <= 0 guard never
     * fires for an index of 0 or more.
     */
    public final boolean validateCurrentStep() {
        if (!state.getItem(state.index).canProceed()) {
            return state.getItem(state.index).hasSubFilters();
        }
        MultiActionListener multiActionListener = stepCompletion;
        int i = state.index;
        List list = (List) multiActionListener.target;
        if (i + 1 <= 0) {
            i = 0;
        }
        list.set(i, true);
        return true;
    }

    /**
     * The target is always state.index, so callers set it first. The argument only decides
     * animation: the pager animates only between neighbouring steps.
     */
    public final void scrollToStep(int i) {
        boolean animate = false;
        // The tab at the new index must already exist, which the first refreshSteps in initViews
        // ensures.
        View childAt = stepTabs.getChildAt(state.index);
        int currentIndex = state.index;
        // Example: with state.index 2, an argument of 1 or 3 animates, while 2 or 5 jumps
        // directly.
        if (currentIndex == i - 1 || currentIndex == i + 1) {
            animate = true;
        }
        viewPager.setCurrentItem(state.index, animate);
        // Scrolls the tab strip so the current tab starts 20 pixels from the strip's visible left
        // edge.
        stepsScroll.smoothScrollTo(childAt.getLeft() - 20, 0);
        refreshSteps();
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // An invalid step only shows its error and keeps the index.
        if (validateCurrentStep()) {
            int i = state.index;
            ArrayList list = (ArrayList) state.items;
            AbstractStepperPage item = state.getItem(i);
            if (!item.hasSubFilters() && !item.canProceed()) {
                item.getErrorMessage();
                showStepError();
            } else if (state.index == list.size() - 1) {
                Intent intent = new Intent();
                intent.putExtras(arguments);
                setActivityResult(1, intent);
                onRightButtonClicked();
            } else if (state.index <= list.size() - 1) {
                ItemHolder itemHolder = state;
                itemHolder.index++;
                refreshSteps();
            }
            // Passing index + 1 makes scrollToStep animate. Example: at step 0 of 3, a valid click
            // sets index 1, and scrollToStep(2) moves the pager to page 1 with animation; on the
            // last step it re-scrolls to the same page.
            scrollToStep(state.index + 1);
            return;
        }
        showStepError();
    }
}
