/*
 * Groups one-line static wrappers that each make a single call on a platform or library object
 * passed in, so callers can reach newer Android builder and layout APIs through one place. The
 * class is abstract and holds no state; each method either returns a fresh builder or changes the
 * argument it receives.
 */
package unnamed;

import android.app.job.JobInfo;
import android.net.NetworkRequest;
import android.text.PrecomputedText;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.view.WindowManager;
import android.view.textclassifier.TextClassificationContext;

import com.github.gcacace.signaturepad.views.SignaturePad;

// Wrappers around calls to newer Android APIs
public abstract class AndroidBuilderHelpers
{
  public static PrecomputedText.Params.Builder newParamsBuilder(final TextPaint paint)
  {
    return new PrecomputedText.Params.Builder(paint);
  }

  public static TextClassificationContext.Builder newTextClassificationContextBuilder(final String packageName, final String widgetType)
  {
    return new TextClassificationContext.Builder(packageName, widgetType);
  }

  public static void setJobRequiredNetwork(final JobInfo.Builder builder, final NetworkRequest networkRequest)
  {
    builder.setRequiredNetwork(networkRequest);
  }

  /**
   * Writes the public field directly; the mode is stored as given, with no range check here.
   */
  public static void setLayoutInDisplayCutoutMode(final WindowManager.LayoutParams params, final int mode)
  {
    params.layoutInDisplayCutoutMode = mode;
  }

  /**
   * Always passes true, so this helper can only turn the flag on, never off.
   */
  public static void setJobImportantWhileForeground(final JobInfo.Builder builder)
  {
    builder.setImportantWhileForeground(true);
  }

  public static void setLineSpacingFromFallbacks(final StaticLayout.Builder builder, final boolean value)
  {
    builder.setUseLineSpacingFromFallbacks(value);
  }

  public static void noOp()
  {
  }

  public static void setScreenReaderFocusable(final SignaturePad view)
  {
    view.setScreenReaderFocusable(true);
  }
}
