/*
 * Turns a stored receiver and an index into a no-argument function. Each call switches on the
 * index, casts the receiver to the type the chosen static helper takes, and returns that helper's
 * result. Indices 0 to 28 each select one helper; any other value, negatives included, falls to
 * the last branch. A receiver of the wrong type throws ClassCastException when the function is
 * invoked, not when it is built.
 */
package unnamed

import androidx.camera.core.featuregroup.GroupableFeature
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession
import androidx.compose.foundation.text.contextmenu.internal.DefaultTextContextMenuDropdownProvider_androidKt
import androidx.compose.foundation.text.input.internal.InputMethodManagerImpl
import androidx.compose.foundation.text.input.internal.LegacyTextInputMethodRequest
import androidx.compose.material3.DefaultHorizontalFloatingToolbarOverride
import androidx.compose.material3.DefaultTwoRowsTopAppBarOverride
import androidx.compose.material3.DefaultVerticalFloatingToolbarOverride
import androidx.compose.material3.DrawerState
import androidx.compose.material3.HorizontalFloatingToolbarOverrideScope
import androidx.compose.material3.TwoRowsTopAppBarOverrideScope
import androidx.compose.material3.VerticalFloatingToolbarOverrideScope
import androidx.compose.material3.adaptive.layout.DragToResizeState
import androidx.compose.material3.adaptive.layout.DragToResizeStateKt
import androidx.compose.ui.tooling.animation.ClockInfo
import androidx.compose.ui.tooling.animation.search.InfiniteTransitionSearchInfo
import androidx.paging.LegacyPagingSource
import androidx.paging.LivePagedList
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper
import androidx.window.embedding.ExtensionEmbeddingBackend
import coil.decode.GifDecoder
import coil3.ImageLoader
import coil3.network.ConcurrentRequestStrategy
import coil3.network.ktor3.KtorNetworkFetcher
import com.google.accompanist.drawablepainter.DrawablePainter
import de.daldaro.core.mobile.nlp.llm.LLMTextGenerationModelImpl
import de.daldaro.core.mobile.speech.handsfree.HandsfreeManagerImpl
import de.daldaro.core.mobile.ui.animation.FadeInOutKt
import io.intercom.android.sdk.m5.helpcenter.HelpCenterViewModel
import io.intercom.android.sdk.m5.inbox.InboxViewModel
import io.intercom.android.sdk.m5.preview.ui.IntercomPreviewActivity
import io.intercom.android.sdk.survey.ui.IntercomSurveyActivity
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.KTypeParameterBase
import kotlinx.datetime.Clock
import okhttp3.internal.http2.Http2Connection
import okio.fakefilesystem.FakeFileSystem

/**
 * Both fields are fixed when the function is built, so every invoke call repeats the same dispatch
 * with the same receiver.
 */
class IndexedFunction0(private val receiver: Any?, private val index: Int): Function0<Any?> {
    override fun invoke(): Any? = when (index) {
      // The cast runs on each call, inside the chosen branch only, so other branches never check
      // the receiver's type.
      0 -> DefaultHorizontalFloatingToolbarOverride.a(receiver as HorizontalFloatingToolbarOverrideScope)
      1 -> DefaultTextContextMenuDropdownProvider_androidKt.g(receiver as TextContextMenuSession)
      2 -> DefaultTwoRowsTopAppBarOverride.h(receiver as TwoRowsTopAppBarOverrideScope)
      3 -> DefaultVerticalFloatingToolbarOverride.d(receiver as VerticalFloatingToolbarOverrideScope)
      4 -> DragToResizeStateKt.b(receiver as DragToResizeState)
      5 -> DrawablePainter.a(receiver as DrawablePainter)
      6 -> DrawerState.b(receiver as DrawerState)
      7 -> ExtensionEmbeddingBackend.a(receiver as ExtensionEmbeddingBackend)
      8 -> FadeInOutKt.c(receiver as MutableTransitionState)
      // Indices 9 and 10 both go to FakeFileSystem but take different Clock types: 9 takes
      // kotlinx.datetime.Clock and 10 takes kotlin.time.Clock. Passing one where the other is
      // expected throws.
      9 -> FakeFileSystem.d(receiver as Clock)
      10 -> FakeFileSystem.c(receiver as kotlin.time.Clock)
      11 -> FrameworkSQLiteOpenHelper.b(receiver as FrameworkSQLiteOpenHelper)
      12 -> GifDecoder.a(receiver as GifDecoder)
      13 -> GroupableFeature.a(receiver as GroupableFeature)
      14 -> HandsfreeManagerImpl.d(receiver as HandsfreeManagerImpl)
      15 -> HelpCenterViewModel.a(receiver as HelpCenterViewModel)
      16 -> Http2Connection.F(receiver as Http2Connection)
      // Indices 17 and 18 both go to ImageLoader.Builder, but 17 takes the builder while 18 takes
      // a CoroutineContext.
      17 -> ImageLoader.Builder.f(receiver as ImageLoader.Builder)
      18 -> ImageLoader.Builder.b(receiver as CoroutineContext)
      19 -> InboxViewModel.a(receiver as InboxViewModel)
      // The receiver here is a ClockInfo, not the type named on the left.
      20 -> InfiniteTransitionSearchInfo.a(receiver as ClockInfo)
      21 -> InputMethodManagerImpl.a(receiver as InputMethodManagerImpl)
      22 -> IntercomPreviewActivity.N(receiver as IntercomPreviewActivity)
      23 -> IntercomSurveyActivity.R(receiver as IntercomSurveyActivity)
      24 -> KTypeParameterBase.a(receiver as KTypeParameterBase)
      // The receiver here is a ConcurrentRequestStrategy, not a KtorNetworkFetcher.
      25 -> KtorNetworkFetcher.a(receiver as ConcurrentRequestStrategy)
      26 -> LLMTextGenerationModelImpl.a(receiver as LLMTextGenerationModelImpl)
      27 -> LegacyPagingSource.b(receiver as LegacyPagingSource)
      // Index 28 is the last explicit branch; the branch after it takes all other indices.
      28 -> LegacyTextInputMethodRequest.a(receiver as LegacyTextInputMethodRequest)
      else -> LivePagedList.b(receiver as LivePagedList)
    }
  }
