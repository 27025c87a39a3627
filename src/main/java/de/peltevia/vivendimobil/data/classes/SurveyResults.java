/*
 * Wraps the result list of one survey and turns it into risk icons, risk counts, score sums and
 * result text. Each result's evaluationId is resolved through the DAO on every call, and
 * evaluations that cannot be found are skipped or end the output early. Both text builders treat
 * zero results as empty, one result as that evaluation's own text, and several as a localized
 * count.
 */
package de.peltevia.vivendimobil.data.classes;

import android.content.Context;
import unnamed.AppServices;
import android.text.SpannableString;
import android.widget.TextView;

import de.peltevia.vivendimobil.common.Global;
import de.peltevia.vivendimobil5.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.FilterDefaults;
import unnamed.IconTextBuilder;

public class SurveyResults {

    /**
     * The constructor replaces this default list with the one it is given.
     */
    List<SurveyResult> results = new ArrayList<>();

    public SurveyResults(List<SurveyResult> results) {
        this.results = results;
    }

    /**
     * Stops at the first result whose evaluation is marked as a risk and returns the warning icon.
     * The empty icon is returned when none is a risk or the list is empty.
     */
    public int getRiskImage() {
        for (SurveyResult result : results) {
            AssessmentEvaluation evaluation = (AssessmentEvaluation) AppServices.choiceTwelfth.dao.findById(result.evaluationId);
            if (evaluation != null && evaluation.IsRisk)
                return R.id.icon_vital_warning;
        }
        return R.id.icon_empty;
    }

    /**
     * Counts every risk evaluation rather than stopping at the first, and formats the count into
     * the localized text, for example 2 for two risky results.
     */
    public String getRiskString() {
        int count = 0;
        for (SurveyResult result : results) {
            AssessmentEvaluation evaluation = (AssessmentEvaluation) AppServices.choiceTwelfth.dao.findById(result.evaluationId);
            if (evaluation != null && evaluation.IsRisk)
                count++;
        }
        return Global.appContext.getString(R.string.survey_result_risiken, count);
    }


    /**
     * Null scores are skipped, so an empty list or all-null scores give 0.0. For example, scores
     * 3.0, null and 4.5 sum to 7.5.
     */
    public Double getScore() {
        Double score = 0.0;
        for (SurveyResult result : results)
            if (result.score != null) score = score + result.score;
        return score;
    }

    /**
     * For a single result, the warning icon, sized to warning_person_size, comes first when the
     * evaluation is a risk. Then comes the colored score value or, when show_score is false, the
     * score range. If the evaluation cannot be found, only the icon, if any, is returned.
     */
    public SpannableString getErgebnisString(Context ctx, boolean show_score) {
        IconTextBuilder ret = new IconTextBuilder();

        if (results.size() == 0) {
            return SpannableString.valueOf(ret);
        }
        else if (results.size() == 1) {
            int sz = Global.appContext.getResources().getDimensionPixelSize(R.dimen.warning_person_size);
            int risiko = getRiskImage();
            if (risiko != R.id.icon_empty) {
                ret.appendContextIcon(risiko, sz, ctx);
                ret.append(" ");
            }

            SurveyResult result = results.get(0);
            AssessmentEvaluation evaluation = (AssessmentEvaluation) AppServices.choiceTwelfth.dao.findById(result.evaluationId);
            if (evaluation == null)
                return SpannableString.valueOf(ret);
            Double score = result.score;
            if (show_score) {
                String spr = evaluation.getScoreValue(score);
                ret.appendColored(evaluation.getColor(ctx), spr);
            } else {
                String spr = evaluation.getScoreRange(score);
                ret.appendColored(evaluation.getColor(ctx), spr);
            }
        }
        else {
            // Several results show only their count, for example 3 results as the localized result
            // text with 3.
            ret.append(Global.appContext.getString(R.string.survey_result_ergebniss, results.size()));
        }

        return SpannableString.valueOf(ret);
    }

    /**
     * The plain-text form also writes the display string and color into v when v is not null.
     * Callers can pass null to get the text alone.
     */
    public String getErgebnisString(Survey es, TextView v, Context ctx) {

        if (results.size() == 0) {
            return "";
        }
        else if (results.size() == 1) {
            SurveyResult result = results.get(0);
            AssessmentEvaluation evaluation = (AssessmentEvaluation) AppServices.choiceTwelfth.dao.findById(result.evaluationId);
            if (evaluation == null)
                return "";
            Double score = result.score;
            if (v!=null) {
                v.setText(evaluation.getDisplayString(score));
                v.setTextColor(evaluation.getColor(ctx));
            }
            return evaluation.getDisplayString(score);
        }
        else {
            return ctx.getString(R.string.survey_result_ergebniss, results.size());
        }
    }


}
