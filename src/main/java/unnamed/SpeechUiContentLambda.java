/*
 * Packs the arguments of one of two composable calls into a Kotlin two-argument function. The
 * constructor used fixes kind. invoke forwards the stored values, plus the Composer and changed
 * Integer it receives, to HospitalSpeechResultsKt.r for kind 0 and to
 * SpeechUiModelDownloadCardKt.m otherwise. state, config and handler are shared slots whose types
 * differ by kind, so invoke casts them according to kind.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import de.daldaro.core.mobile.ui.SpeechButtonAlignment;
import de.daldaro.core.mobile.ui.hospital.speechui.HospitalSpeechResultsKt;
import de.daldaro.core.mobile.ui.hospital.speechui.HospitalSpeechUiScreenState;
import de.daldaro.core.mobile.ui.modeldownload.ModelDownloadInfoViewModel;
import de.daldaro.core.mobile.ui.modeldownload.SpeechUiModelDownloadCardKt;
import de.daldaro.core.shared.forms.hospital.datamodel.HospitalNamingConfig;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SpeechUiContentLambda implements Function2 {
    public final int kind;
    /**
     * state holds the SpeechResults for kind 0 and the canShowUi Function0 for kind 1. config
     * holds the HospitalNamingConfig or the SpeechButtonAlignment, and handler holds the
     * onCardClick Function1 or the ModelDownloadInfoViewModel.
     */
    public final Object state;
    public final Object config;
    public final float startPadding;
    public final float endPadding;
    public final Object handler;
    public final Modifier modifier;
    public final int changedBits;
    public final int defaultBits;

    /**
     * In this kind 1 constructor the modifier comes before the view model, while kind 0 takes the
     * click handler before the modifier; invoke restores each call's own argument order.
     */
    public SpeechUiContentLambda(Function0 canShowUi, SpeechButtonAlignment speechButtonAlignment, float startPadding, float endPadding, Modifier modifier, ModelDownloadInfoViewModel viewModel, int changedBits, int defaultBits) {
        this.kind = 1;
        this.state = canShowUi;
        this.config = speechButtonAlignment;
        this.startPadding = startPadding;
        this.endPadding = endPadding;
        this.modifier = modifier;
        this.handler = viewModel;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    public SpeechUiContentLambda(HospitalSpeechUiScreenState.ContentState.SpeechResults speechResults, HospitalNamingConfig hospitalNamingConfig, float startPadding, float endPadding, Function1 onCardClick, Modifier modifier, int changedBits, int defaultBits) {
        this.kind = 0;
        this.state = speechResults;
        this.config = hospitalNamingConfig;
        this.startPadding = startPadding;
        this.endPadding = endPadding;
        this.handler = onCardClick;
        this.modifier = modifier;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        // Any kind other than 0 takes the default branch, so the slots must then hold the kind 1
        // types. changedObject must be a non-null Integer, and changedBits and defaultBits are
        // passed just ahead of the Composer.
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerObject;
                int intValue = ((Integer) changedObject).intValue();
                return HospitalSpeechResultsKt.r((HospitalSpeechUiScreenState.ContentState.SpeechResults) this.state, (HospitalNamingConfig) this.config, this.startPadding, this.endPadding, (Function1) this.handler, this.modifier, this.changedBits, this.defaultBits, composer, intValue);
            }
            default: {
                Composer composer = (Composer) composerObject;
                int intValue = ((Integer) changedObject).intValue();
                return SpeechUiModelDownloadCardKt.m((Function0) this.state, (SpeechButtonAlignment) this.config, this.startPadding, this.endPadding, this.modifier, (ModelDownloadInfoViewModel) this.handler, this.changedBits, this.defaultBits, composer, intValue);
            }
        }
    }
}
