/*
 * Turns a wound-analysis task result into updates on WoundPhotoViewModel's LiveData fields.
 * Failures post one of the wund_ki_* strings. A successful response is converted by
 * AppHelpers.convertWoundResponse into a ReportPayload, accepted only if its ratio is not below
 * the one already shown, then copied into the current photo-card and wound objects under the
 * editingExisting rule.
 */
package unnamed;

import de.peltevia.vivendimobil.sync.classes.WoundAnalysisResponse;
import de.peltevia.vivendimobil5.R;

import java.net.SocketTimeoutException;
import java.util.ArrayList;

/**
 * Posts the outcome of a wound analysis task to the view model. Every path through onError and
 * onSuccess ends with loadingFlag posted false. postValue lets these callbacks run off the main
 * thread.
 */
public final class WoundAnalysisCallback implements TaskResultListener {
    public final WoundPhotoViewModel viewModel;

    public WoundAnalysisCallback(WoundPhotoViewModel woundPhotoViewModel) {
        this.viewModel = woundPhotoViewModel;
    }

    @Override
    public final void onProgressUpdate(SyncResult syncTask3) {
    }

    @Override
    public final void onError(Throwable th) {
        AppHelpers.recordThrowable(th);
        WoundPhotoViewModel woundPhotoViewModel = this.viewModel;
        woundPhotoViewModel.loadingFlag.postValue(Boolean.FALSE);
        WoundPhotoViewModel woundPhotoViewModel2 = this.viewModel;
        // A SocketTimeoutException gets the timeout text and every other throwable the general
        // error text; dataLiveData is left as it was.
        woundPhotoViewModel2.errorLiveData.postValue(woundPhotoViewModel2.getApplication().getString(th instanceof SocketTimeoutException ? R.string.wund_ki_timeout : R.string.wund_ki_error));
    }

    @Override
    public final void onSuccess(SyncResult syncTask3) {
        WoundAnalysisResponse woundAnalysisResponse = (WoundAnalysisResponse) syncTask3.storedObject;
        // A task that finished with no stored response is reported as a general error without
        // calling the converter.
        if (woundAnalysisResponse == null) {
            this.viewModel.loadingFlag.postValue(Boolean.FALSE);
            WoundPhotoViewModel woundPhotoViewModel = this.viewModel;
            woundPhotoViewModel.errorLiveData.postValue(woundPhotoViewModel.getApplication().getString(R.string.wund_ki_error));
            return;
        }
        try {
            // The try covers conversion and every posting below, so any exception there is
            // recorded and shown as the general error while loading is still cleared.
            ReportPayload analysis = AppHelpers.convertWoundResponse(woundAnalysisResponse, this.viewModel.taskQueue);
            if (analysis == null) {
                this.viewModel.loadingFlag.postValue(Boolean.FALSE);
                WoundPhotoViewModel woundPhotoViewModel = this.viewModel;
                woundPhotoViewModel.errorLiveData.postValue(woundPhotoViewModel.getApplication().getString(R.string.wund_ki_mapping_failed));
            } else if (analysis.count == null) {
                this.viewModel.dataLiveData.postValue(null);
                this.viewModel.loadingFlag.postValue(Boolean.FALSE);
                WoundPhotoViewModel woundPhotoViewModel2 = this.viewModel;
                woundPhotoViewModel2.errorLiveData.postValue(woundPhotoViewModel2.getApplication().getString(R.string.wund_ki_no_woundtype));
            } else {
                ReportPayload reportPayload = (ReportPayload) this.viewModel.dataLiveData.getValue();
                double d = 0.0d;
                Double previous = reportPayload == null ? null : reportPayload.ratio;
                // Missing ratios count as 0.0 on both sides. A previous 0.8 against a new 0.6
                // keeps the old result. Equal values, or no previous result with a new ratio of
                // 0.0 or more, accept the new one, because only a strictly greater previous value
                // wins.
                double previousValue = previous != null ? previous.doubleValue() : 0.0d;
                Double current = analysis.ratio;
                if (current != null) {
                    d = current.doubleValue();
                }
                // An earlier result with a higher value is kept.
                if (previousValue > d) {
                    this.viewModel.loadingFlag.postValue(Boolean.FALSE);
                } else {
                    this.viewModel.listLiveData.postValue(new ArrayList<>());
                    this.viewModel.dataLiveData.postValue(analysis);
                    WoundPhotoViewModel woundPhotoViewModel3 = this.viewModel;
                    QuestionAnswerSet questionAnswerSet = woundPhotoViewModel3.photosLiveData.getValue();
                    LeistungsDatum leistungsDatum = woundPhotoViewModel3.woundLiveData.getValue();
                    boolean overwrite = woundPhotoViewModel3.editingExisting;
                    // One overwrite flag drives both copies, and both objects are changed in place
                    // from the values currently held, which may be null.
                    AppUtils.copyCardFields(questionAnswerSet, analysis, overwrite);
                    AppUtils.copyWoundFields(leistungsDatum, analysis, AppServices.hashFilter.getHandzeichen(), overwrite);
                    // This runs after copyWoundFields, so it sees the copied wound fields.
                    WoundPhotoViewModel.updatePhotoChecksums(leistungsDatum);
                    // The same changed objects are posted back so that their observers are told of
                    // the in-place changes.
                    woundPhotoViewModel3.photosLiveData.postValue(questionAnswerSet);
                    woundPhotoViewModel3.woundLiveData.postValue(leistungsDatum);
                    this.viewModel.loadingFlag.postValue(Boolean.FALSE);
                }
            }
        } catch (Exception e) {
            AppHelpers.recordThrowable(e);
            this.viewModel.loadingFlag.postValue(Boolean.FALSE);
            WoundPhotoViewModel woundPhotoViewModel4 = this.viewModel;
            woundPhotoViewModel4.errorLiveData.postValue(woundPhotoViewModel4.getApplication().getString(R.string.wund_ki_error));
        }
    }
}
