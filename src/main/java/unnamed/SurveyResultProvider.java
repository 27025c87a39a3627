package unnamed;

import java.util.ArrayList;

/**
 * Gives the results of a survey: one per root-level score that an evaluation's range matches.
 */
public interface SurveyResultProvider {
    ArrayList buildSurveyResults();
}
