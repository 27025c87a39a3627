/*
 * Function1 that binds one stored List to sixteen different two-argument helpers and supplies the
 * second argument at invoke time. The type field picks the helper, and the incoming object is cast
 * to the type that helper expects. The settings and sticky header builders take a LazyListScope,
 * and the tracing attribute helpers take a SpanBuilder. The rest take other types such as a
 * WorkDatabase, a MatchResult or a Throwable. An object of the wrong kind for the chosen type
 * fails at the cast with ClassCastException.
 */
package unnamed;

import androidx.camera.camera2.impl.UseCaseSurfaceManager;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.foundation.pager.PagerMeasureKt;
import androidx.compose.material3.DateRangePickerKt;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.utils.StatusRunnable;

import de.daldaro.core.mobile.settings.subscreens.appconfigstatus.AppConfigStatusScreenKt;
import de.daldaro.core.mobile.settings.subscreens.datastatistics.DataStatisticsContentKt;
import de.daldaro.core.mobile.settings.subscreens.deviceproperties.DevicePropertiesContentKt;
import de.daldaro.core.mobile.speech.clap.EmformerClapPostProcessingInferenceV0;
import de.daldaro.core.mobile.ui.components.listutils.ComposableSingletons$FloatingStickyHeaderKt;
import de.daldaro.core.mobile.ui.components.listutils.ComposableSingletons$ResidentStickyHeaderKt;
import de.daldaro.core.shared.forms.FormMatching;
import de.daldaro.core.shared.forms.hospital.HospitalFormAI;
import de.daldaro.core.shared.forms.seniorcare.SeniorCareFormAI;
import de.daldaro.core.shared.tracing.SpanBuilder;
import de.daldaro.modelinference.similarity.SimilarityInferenceV4;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.SequencesKt___SequencesKt$minus$4;
import kotlin.text.MatchResult;

import org.jetbrains.compose.resources.StringResourcesUtilsKt;

public final class SwitchingFunction1 implements Function1 {
  public final int type;

  public final List list;

  public SwitchingFunction1(List list, int type) {
    this.type = type;
    this.list = list;
  }

  @Override
  public final Object invoke(Object obj) {
    // Values 0 to 14 each have their own case. Any other value, including a negative one, reaches
    // the UseCaseSurfaceManager call at the end.
    switch (this.type) {
      case 0:
        // Cases 0, 1, 2, 3 and 5 all take a LazyListScope as their second argument.
        return AppConfigStatusScreenKt.appStateItems(this.list, (LazyListScope) obj);
      case 1:
        return ComposableSingletons$FloatingStickyHeaderKt.addFloatingHeaderItems(this.list, (LazyListScope) obj);
      case 2:
        return ComposableSingletons$ResidentStickyHeaderKt.addResidentHeaderItems(this.list, (LazyListScope) obj);
      case 3:
        return DataStatisticsContentKt.populateDataStatistics(this.list, (LazyListScope) obj);
      case 4:
        return DateRangePickerKt.k(this.list, (SemanticsPropertyReceiver) obj);
      case 5:
        return DevicePropertiesContentKt.populatePropertyRows(this.list, (LazyListScope) obj);
      case 6:
        // Cases 6, 7, 8, 10 and 12 all pair the list with a SpanBuilder.
        return EmformerClapPostProcessingInferenceV0.similarityAttributes(
            this.list, (SpanBuilder) obj);
      case 7:
        return FormMatching.setFormAttributes(this.list, (SpanBuilder) obj);
      case 8:
        return HospitalFormAI.buildFormAiSpan(this.list, (SpanBuilder) obj);
      case 9:
        return PagerMeasureKt.e(this.list, (Placeable.PlacementScope) obj);
      case 10:
        return SeniorCareFormAI.buildFormAiSpan(this.list, (SpanBuilder) obj);
      case 11:
        // Case 11 is the only one that passes the argument through without a cast.
        return SequencesKt___SequencesKt$minus$4.a(this.list, obj);
      case 12:
        return SimilarityInferenceV4.applyEncodeAttributes(
            this.list, (SpanBuilder) obj);
      case 13:
        return StatusRunnable.d(this.list, (WorkDatabase) obj);
      case 14:
        return StringResourcesUtilsKt.a(this.list, (MatchResult) obj);
    }
    // Default branch: type values above 14 or below 0 end up here, and the argument must be a
    // Throwable.
    return UseCaseSurfaceManager.a(this.list, (Throwable) obj);
  }
}
