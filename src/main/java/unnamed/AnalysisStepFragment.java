/*
 * Runs one page of a stepper that lets the user start an analysis of wound photos and then shows
 * the outcome as a description and tappable suggestion cards. onCreateView collects the view
 * references, takes a WoundPhotoViewModel scoped to the hosting activity, registers observers on
 * five of its LiveData and renders once through updateUi. updateUi uses the loading flag and the
 * current data to choose one of four screens: call to action, loading overlay with four progress
 * phases, typing indicator, or result. The phase rows, the typing animators and the handler's
 * posted callbacks are shared state that onDestroyView cancels and resets.
 */
package unnamed;

import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.card.MaterialCardView;

import de.peltevia.vivendimobil.data.classes.WundFoto;
import de.peltevia.vivendimobil5.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public class AnalysisStepFragment extends AbstractStepperPage {
    /**
     * Extra start delay for each phase that advancePhases newly marks done, so the check marks pop
     * in one after another; advancing freshly reset rows to 4 gives delays of 0, 70, 140 and 210
     * ms.
     */
    private static final long PHASE_APPEAR_STAGGER_MS = 70L;

    /**
     * Cancels any running property animation and restores neutral alpha, offset and scale, so a
     * row changed mid-animation starts its new look from a known state.
     */
    public static void resetView(View view) {
        view.animate().cancel();
        view.setAlpha(1f);
        view.setTranslationX(0f);
        view.setScaleX(1f);
        view.setScaleY(1f);
    }

    /**
     * Null until onCreateView runs; updateUi returns early while it is null.
     */
    public View rootView = null;
    public WoundPhotoViewModel viewModel = null;

    public FrameLayout ctaContainer = null;
    public TextView ctaText = null;
    public Button analyzeButton = null;

    public LinearLayout resultContainer = null;
    public TextView descriptionText = null;
    public LinearLayout suggestedContainer = null;
    public LinearLayout chatContainer = null;

    // Ladebildschirm + Chat-Typingindikator
    public FrameLayout loadingOverlay = null;
    /**
     * Each of the three phase arrays holds four views, indexed 0 to 3 to match the fixed loops of
     * four in resetPhases and advancePhases.
     */
    public ImageView[] phaseIcons = null;
    public View[] phaseSpinners = null;
    public TextView[] phaseTexts = null;
    public MaterialCardView chatTypingContainer = null;
    /**
     * Three dots are set in onCreateView, which with the 900 ms cycle in setTypingAnimation gives
     * each dot a 300 ms offset.
     */
    public View[] typingDots = null;
    /**
     * Running dot animators; null means none are running, and setTypingAnimation checks this so
     * repeated show calls do not stack animators.
     */
    public ArrayList typingAnimators = null;

    /**
     * Bound to the main looper, so the phase tick and the delayed result callback run on the UI
     * thread, where views may be touched.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final DeferredCallRunnable2 phaseTickRunnable = new DeferredCallRunnable2(this, 9);

    /**
     * Phase count last passed to advancePhases, or -1 after resetPhases so the next advance always
     * takes effect.
     */
    public int currentPhase = -1;
    // Phasenstatus je Eintrag: 0 = offen, 1 = aktiv, 2 = erledigt
    public int[] phaseStates;
    /**
     * Set when loading is seen without data, so data that arrives later runs the finishing phase
     * animation instead of showing at once.
     */
    public boolean analysisStarted = false;
    /**
     * While true, updateUi returns at once, so further calls cannot cut short the 600 ms pause
     * before the result; onDestroyView clears it so a rebuilt view is not blocked.
     */
    public boolean resultPending = false;

    @Override
    @NonNull
    public final String getErrorMessage() {
        return "";
    }

    @Override
    public final boolean hasSubFilters() {
        return true;
    }

    @Override
    @NonNull
    public final String getTitle() {
        // Both texts come from the fragment arguments and fall back to an empty string when there
        // are no arguments or the key is missing.
        return getArguments() != null ? getArguments().getString("IN_PARAM_STEP_NAME", "") : "";
    }

    @Override
    @NonNull
    public final String getOptionalHint() {
        return getArguments() != null ? getArguments().getString("IN_PARAM_STEP_OPTIONAL", "") : "";
    }

    /**
     * Builds an empty full-width card; the 8 dp top margin spaces cards stacked in a vertical
     * LinearLayout.
     */
    public final MaterialCardView createSuggestionCard() {
        MaterialCardView card = new MaterialCardView(getContext());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.topMargin = dpToPx(8);
        card.setLayoutParams(params);
        card.setCardElevation(dpToPx(2));
        card.setRadius(dpToPx(6));
        card.setCardBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorKiCardBackground));
        card.setContentPadding(dpToPx(12), dpToPx(12), dpToPx(12), dpToPx(12));
        return card;
    }

    public final int dpToPx(int dp) {
        // Rounded to the nearest pixel. At density 2.625, 8 dp gives
        // 21 px.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics()));
    }

    /**
     * Shows the call-to-action area in place of the result and picks its content. The checks run
     * in a fixed order, so read-only wins over every photo count, and the loading flag only
     * matters with one to four photos.
     */
    public final void updateCtaState(boolean loading) {
        ctaContainer.setVisibility(View.VISIBLE);
        resultContainer.setVisibility(View.GONE);
        LeistungsDatum data = viewModel.woundLiveData.getValue();

        // Counts only non-null photos that did not come from a wound analysis, so earlier analysis
        // images do not count toward the limit.
        int photoCount = 0;
        if (data != null && data.photos != null) {
            Iterator it = data.photos.iterator();
            while (it.hasNext()) {
                WundFoto foto = (WundFoto) it.next();
                if (foto != null && !foto.isFromWoundAnalysis) photoCount++;
            }
        }
        if (readOnly) {
            loadingOverlay.setVisibility(View.GONE);
            ctaText.setVisibility(View.VISIBLE);
            ctaText.setText(R.string.wund_stepper_readonly_hinweis);
            analyzeButton.setVisibility(View.GONE);
            return;
        }
        if (photoCount <= 0) {
            loadingOverlay.setVisibility(View.GONE);
            ctaText.setVisibility(View.VISIBLE);
            ctaText.setText(R.string.wund_ki_no_image);
            analyzeButton.setVisibility(View.GONE);
            return;
        }
        int maxAllowedImages = 4;
        // With five counted photos, the limit message gets 4 as its format argument and the button
        // stays visible but disabled.
        if (photoCount > maxAllowedImages) {
            loadingOverlay.setVisibility(View.GONE);
            ctaText.setVisibility(View.VISIBLE);
            ctaText.setText(getString(R.string.wund_ki_max_images, Integer.valueOf(maxAllowedImages)));
            analyzeButton.setVisibility(View.VISIBLE);
            analyzeButton.setEnabled(false);
            return;
        }
        // Loading replaces the text and button with the overlay that holds the phase rows.
        if (loading) {
            ctaText.setVisibility(View.GONE);
            analyzeButton.setVisibility(View.GONE);
            loadingOverlay.setVisibility(View.VISIBLE);
            return;
        }
        loadingOverlay.setVisibility(View.GONE);
        ctaText.setVisibility(View.VISIBLE);
        ctaText.setText(R.string.wund_ki_cta);
        analyzeButton.setVisibility(View.VISIBLE);
        analyzeButton.setText(R.string.wund_ki_analyze_button);
        analyzeButton.setEnabled(true);
    }

    @Override
    @Nullable
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.rootView = inflater.inflate(R.layout.wund_stepper_ki_assistent, container, false);

        ImageView disclaimerIcon = (ImageView) rootView.findViewById(R.id.ki_disclaimer_icon);
        this.ctaContainer = (FrameLayout) rootView.findViewById(R.id.ki_cta_container);
        this.ctaText = (TextView) rootView.findViewById(R.id.ki_cta_text);
        this.analyzeButton = (Button) rootView.findViewById(R.id.ki_analyze_button);
        this.resultContainer = (LinearLayout) rootView.findViewById(R.id.ki_result_container);
        this.descriptionText = (TextView) rootView.findViewById(R.id.ki_description_text);
        this.suggestedContainer = (LinearLayout) rootView.findViewById(R.id.ki_suggested_container);
        this.chatContainer = (LinearLayout) rootView.findViewById(R.id.ki_chat_container);

        this.loadingOverlay = (FrameLayout) rootView.findViewById(R.id.ki_loading_overlay);
        this.phaseIcons = new ImageView[]{
                rootView.findViewById(R.id.ki_phase_icon_1),
                rootView.findViewById(R.id.ki_phase_icon_2),
                rootView.findViewById(R.id.ki_phase_icon_3),
                rootView.findViewById(R.id.ki_phase_icon_4)
        };
        this.phaseSpinners = new View[]{
                rootView.findViewById(R.id.ki_phase_spinner_1),
                rootView.findViewById(R.id.ki_phase_spinner_2),
                rootView.findViewById(R.id.ki_phase_spinner_3),
                rootView.findViewById(R.id.ki_phase_spinner_4)
        };
        this.phaseTexts = new TextView[]{
                rootView.findViewById(R.id.ki_phase_text_1),
                rootView.findViewById(R.id.ki_phase_text_2),
                rootView.findViewById(R.id.ki_phase_text_3),
                rootView.findViewById(R.id.ki_phase_text_4)
        };
        // Filled with -1 before resetPhases because setPhaseState skips a row whose stored state
        // already equals the new one; left at the default 0, the reset to open would change
        // nothing and the rows would keep their layout look.
        this.phaseStates = new int[4];
        Arrays.fill(this.phaseStates, -1);
        resetPhases();

        this.chatTypingContainer = (MaterialCardView) rootView.findViewById(R.id.ki_chat_typing_container);
        this.typingDots = new View[]{
                rootView.findViewById(R.id.ki_typing_dot1),
                rootView.findViewById(R.id.ki_typing_dot2),
                rootView.findViewById(R.id.ki_typing_dot3)
        };

        // Obtained from the activity, so other fragments of the same activity that ask for this
        // class share the instance and its data.
        this.viewModel = new ViewModelProvider(requireActivity()).get(WoundPhotoViewModel.class);

        analyzeButton.setOnClickListener(new ViewClickDispatcher(this, 11));
        // The observers are tied to the view lifecycle, so they stop with the view rather than
        // with the fragment.
        viewModel.loadingFlag.observe(getViewLifecycleOwner(), new LiveDataChangeObserver(this, 0));
        viewModel.dataLiveData.observe(getViewLifecycleOwner(), new LiveDataChangeObserver(this, 1));
        viewModel.woundLiveData.observe(getViewLifecycleOwner(), new LiveDataChangeObserver(this, 2));
        this.viewModel.listLiveData.observe(getViewLifecycleOwner(), new LiveDataChangeObserver(this, 3));
        this.viewModel.errorLiveData.observe(getViewLifecycleOwner(), new LiveDataChangeObserver(this, 4));
        // Renders the current ViewModel values once, right after the view is built.
        updateUi();
        return rootView;
    }

    @Override
    public final void onDestroyView() {
        // Drops the pending phase tick and the delayed result callback so neither runs against a
        // destroyed view.
        this.handler.removeCallbacksAndMessages(null);
        this.resultPending = false;
        resetPhases();
        // The dot animators repeat without end, so they must be cancelled here.
        stopTypingAnimation();
        super.onDestroyView();
    }

    @Override
    public final void onCompleteStep() {
    }

    /**
     * Replaces the call-to-action with the result: a description, with null shown as empty, and up
     * to nine suggestion cards.
     */
    public final void showResult(ReportPayload data) {
        this.ctaContainer.setVisibility(View.GONE);
        this.resultContainer.setVisibility(View.VISIBLE);
        TextView textView = this.descriptionText;
        String label = data.label;
        if (label == null) {
            label = "";
        }
        textView.setText(label);
        List list = data.tags;
        // Cleared first so a repeated call replaces the cards instead of adding to them.
        this.suggestedContainer.removeAllViews();
        if (list != null) {
            // Only the first nine tags are looked at; null or blank ones among them are skipped,
            // so fewer cards may appear.
            int limit = Math.min(list.size(), 9);
            for (int i = 0; i < limit; i++) {
                String item = (String) list.get(i);
                if (item != null && !item.trim().isEmpty()) {
                    ViewGroup viewGroup = this.suggestedContainer;
                    MaterialCardView suggestionCard = createSuggestionCard();
                    suggestionCard.setClickable(true);
                    suggestionCard.setFocusable(true);

                    TypedValue typedValue = new TypedValue();
                    // Resolves the theme's selectable background so a tap shows the usual touch
                    // feedback on the card.
                    getContext().getTheme().resolveAttribute(android.R.attr.selectableItemBackground, typedValue, true);
                    suggestionCard.setForeground(ContextCompat.getDrawable(getContext(), typedValue.resourceId));

                    LinearLayout rowLayout = new LinearLayout(getContext());
                    rowLayout.setOrientation(LinearLayout.HORIZONTAL);
                    rowLayout.setGravity(Gravity.CENTER_VERTICAL);
                    rowLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

                    FrameLayout iconWrapper = new FrameLayout(getContext());
                    LinearLayout.LayoutParams wrapperParams = new LinearLayout.LayoutParams(dpToPx(32), dpToPx(32));
                    wrapperParams.setMarginEnd(dpToPx(12));
                    iconWrapper.setLayoutParams(wrapperParams);
                    iconWrapper.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_ki_bubble_icon));

                    ImageView icon = new ImageView(getContext());
                    FrameLayout.LayoutParams iconParams = new FrameLayout.LayoutParams(dpToPx(18), dpToPx(18));
                    iconParams.gravity = Gravity.CENTER;
                    icon.setLayoutParams(iconParams);
                    icon.setImageResource(R.drawable.vc_comment_text);
                    icon.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.colorPrimary)));
                    // The icon is decorative and the label next to it is read out instead.
                    icon.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO);
                    iconWrapper.addView(icon);

                    TextView textViewLabel = new TextView(getContext());
                    textViewLabel.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f));
                    textViewLabel.setText(item);

                    rowLayout.addView(iconWrapper);
                    rowLayout.addView(textViewLabel);
                    suggestionCard.addView(rowLayout);

                    // The listener receives the tag text shown on this card.
                    suggestionCard.setOnClickListener(new MultiClickListener(this, item, 2));
                    viewGroup.addView(suggestionCard);
                }
            }
        }
    }

    /**
     * Returns every row to open and forgets the current phase count.
     */
    public final void resetPhases() {
        this.currentPhase = -1;
        for (int i = 0; i < 4; i++) {
            setPhaseState(i, 0, 0L, false);
        }
    }

    /**
     * Applies state 0 open, 1 active or 2 done to the row at index, which must be 0 to 3. Returns
     * false without touching views when the views are not built, the fragment has no context, or
     * the row already has that state; advancePhases uses the result to stagger only rows that
     * really changed.
     */
    public final boolean setPhaseState(int index, int state, long appearDelayMs, boolean animate) {
        if (this.phaseIcons == null || this.phaseSpinners == null || this.phaseTexts == null || this.phaseStates == null || getContext() == null || this.phaseStates[index] == state) {
            return false;
        }

        this.phaseStates[index] = state;
        ImageView icon = this.phaseIcons[index];
        View spinner = this.phaseSpinners[index];
        TextView text = this.phaseTexts[index];

        resetView(icon);
        resetView(spinner);
        resetView(text);

        boolean isActive = state == 1;
        // An active row shows the spinner in place of the icon; open and done rows show the icon.
        icon.setVisibility(isActive ? View.GONE : View.VISIBLE);
        spinner.setVisibility(isActive ? View.VISIBLE : View.GONE);

        if (state == 2) {
            icon.setBackgroundResource(R.drawable.bg_ki_phase_check);
            icon.setImageResource(R.drawable.vc_check);
        } else {
            icon.setBackgroundResource(R.drawable.bg_ki_phase_pending);
            icon.setImageDrawable(null);
        }

        // The active row is bold. Open rows use the hint
        // color.
        text.setTypeface(null, state == 1 ? Typeface.BOLD : Typeface.NORMAL);
        text.setTextColor(ViewUtils2.getThemeColor(state == 0 ? R.attr.de_peltevia_text_hint_color : R.attr.de_peltevia_text_color, getContext()));

        // A newly done icon pops from half size with an overshoot after appearDelayMs; a newly
        // active row fades in from 0.45 alpha and slides in from 8 dp to the left. Open rows, and
        // calls with animate false, change without motion.
        if (animate && state == 2) {
            icon.setScaleX(0.5f);
            icon.setScaleY(0.5f);
            icon.animate().scaleX(1.0f).scaleY(1.0f).setStartDelay(appearDelayMs).setDuration(260L).setInterpolator(new OvershootInterpolator(2.5f)).start();
            return true;
        } else if (animate && state == 1) {
            View[] viewsToAnimate = {spinner, text};
            for (View view : viewsToAnimate) {
                view.setAlpha(0.45f);
                view.setTranslationX(-dpToPx(8));
                view.animate().alpha(1.0f).translationX(0.0f).setDuration(220L).setInterpolator(new DecelerateInterpolator()).start();
            }
        }
        return true;
    }

    /**
     * Shows or hides the typing card in place of the chat area; nothing happens when the card view
     * is missing.
     */
    public final void setTypingAnimation(boolean visible) {
        if (this.chatTypingContainer != null) {
            if (this.chatContainer != null) {
                // The typing card replaces the chat area while it shows.
                this.chatContainer.setVisibility(visible ? View.GONE : View.VISIBLE);
            }
            this.chatTypingContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
            if (visible) {
                // Builds animators only when none are running; a second show call while visible
                // leaves the running ones alone.
                if (this.typingAnimators == null && this.typingDots != null) {
                    // The 900 ms cycle is split across the dots; with three dots they start 0, 300
                    // and 600 ms apart.
                    long staggerDelay = 900 / ((long) this.typingDots.length);
                    this.typingAnimators = new ArrayList();
                    int i = 0;
                    while (i < this.typingDots.length) {
                        ArrayList arrayList = this.typingAnimators;
                        View dot = this.typingDots[i];
                        long j = ((long) i) * staggerDelay;

                        // Each dot shrinks to 0.4 in the first 15 percent of the cycle, about 135
                        // ms, is back to full size at 30 percent, about 270 ms, and rests for the
                        // remainder.
                        Keyframe keyframeX0 = Keyframe.ofFloat(0.0f, 1.0f);
                        Keyframe keyframeX1 = Keyframe.ofFloat(0.15f, 0.4f);
                        Keyframe keyframeX2 = Keyframe.ofFloat(0.3f, 1.0f);
                        Keyframe keyframeX3 = Keyframe.ofFloat(1.0f, 1.0f);
                        PropertyValuesHolder scaleX = PropertyValuesHolder.ofKeyframe(View.SCALE_X, keyframeX0, keyframeX1, keyframeX2, keyframeX3);

                        Keyframe keyframeY0 = Keyframe.ofFloat(0.0f, 1.0f);
                        Keyframe keyframeY1 = Keyframe.ofFloat(0.15f, 0.4f);
                        Keyframe keyframeY2 = Keyframe.ofFloat(0.3f, 1.0f);
                        Keyframe keyframeY3 = Keyframe.ofFloat(1.0f, 1.0f);
                        PropertyValuesHolder scaleY = PropertyValuesHolder.ofKeyframe(View.SCALE_Y, keyframeY0, keyframeY1, keyframeY2, keyframeY3);

                        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(dot, scaleX, scaleY);
                        animator.setDuration(900L);
                        // The start delay applies only before the first cycle, so the dots keep
                        // their offset as they repeat.
                        animator.setStartDelay(j);
                        animator.setRepeatCount(ValueAnimator.INFINITE);
                        animator.start();
                        arrayList.add(animator);
                        i++;
                    }
                    return;
                }
                return;
            }
            stopTypingAnimation();
        }
    }

    public final void stopTypingAnimation() {
        if (this.typingAnimators == null) {
            return;
        }
        Iterator it = this.typingAnimators.iterator();
        while (it.hasNext()) {
            ObjectAnimator anim = (ObjectAnimator) it.next();
            // Cancelling can leave a dot partway through its scale, so its scale is set back to 1.
            anim.cancel();
            if (anim.getTarget() instanceof View) {
                View target = (View) anim.getTarget();
                target.setScaleX(1f);
                target.setScaleY(1f);
            }
        }
        // Null lets the next show call build fresh animators.
        this.typingAnimators = null;
    }

    /**
     * Marks the first phaseCount rows done, the row at phaseCount active and the rest open;
     * advancePhases(2) gives done, done, active, open, and advancePhases(4) marks all four done
     * with none active.
     */
    public final void advancePhases(int phaseCount) {
        // Repeating the current count does nothing, so running animations are not restarted.
        if (this.currentPhase == phaseCount) {
            return;
        }
        this.currentPhase = phaseCount;
        long pendingDelay = 0;
        for (int i = 0; i < 4; i++) {
            int state = i < phaseCount ? 2 : i == phaseCount ? 1 : 0;
            // Only rows that newly became done push the delay, so rows already done leave no gaps:
            // going from 2 to 4 gives rows 2 and 3 delays of 0 and 70 ms.
            if (setPhaseState(i, state, pendingDelay, true) && state == 2) {
                pendingDelay += PHASE_APPEAR_STAGGER_MS;
            }
        }
    }

    /**
     * Chooses the screen from the loading flag and the current data, in this order: loading with
     * data, loading without data, no data, data after a started analysis, and otherwise data
     * alone.
     */
    public final void updateUi() {
        if (this.rootView == null || this.resultPending) {
            return;
        }
        boolean loading = Boolean.TRUE.equals(this.viewModel.loadingFlag.getValue());
        ReportPayload data = (ReportPayload) this.viewModel.dataLiveData.getValue();
        // Loading while a result already exists shows the typing indicator and makes the
        // suggestion cards unclickable at half alpha; otherwise the cards are restored.
        boolean isLive = loading && data != null;
        boolean clickable = !isLive;

        if (this.suggestedContainer != null) {
            for (int i = 0; i < this.suggestedContainer.getChildCount(); i++) {
                View child = this.suggestedContainer.getChildAt(i);
                child.setClickable(clickable);
                child.setAlpha(clickable ? 1.0f : 0.5f);
            }
        }
        if (isLive) {
            setTypingAnimation(true);
            return;
        }
        setTypingAnimation(false);
        if (loading) {
            this.analysisStarted = true;
            this.loadingOverlay.setVisibility(View.VISIBLE);
            // Removed before posting so only one tick is queued even when updateUi runs again
            // during loading.
            this.handler.removeCallbacks(this.phaseTickRunnable);
            this.handler.post(this.phaseTickRunnable);
            updateCtaState(true);
            return;
        }
        if (data == null) {
            this.loadingOverlay.setVisibility(View.GONE);
            // Loading ended without data, so a started run is abandoned: callbacks are dropped and
            // the phase rows reset.
            if (this.analysisStarted) {
                this.analysisStarted = false;
                this.handler.removeCallbacksAndMessages(null);
                this.resultPending = false;
                resetPhases();
            }
            updateCtaState(false);
            return;
        }
        // Data arrived after a run: all four phases are shown done, the overlay stays for 600 ms
        // with updateUi blocked, and then the callback receives the data.
        if (this.analysisStarted) {
            this.analysisStarted = false;
            this.handler.removeCallbacksAndMessages(null);
            this.resultPending = true;
            this.loadingOverlay.setVisibility(View.VISIBLE);
            advancePhases(4);
            this.handler.postDelayed(new CallbackRunnable2(this, data, 18), 600L);
            return;
        }
        // Data with no run in progress is shown at once, without the phase animation.
        this.loadingOverlay.setVisibility(View.GONE);
        showResult(data);
    }
}
