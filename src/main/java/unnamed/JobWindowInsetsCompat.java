/*
 * Static pass-throughs that forward their arguments unchanged to platform builder setters: a trace
 * tag on a JobInfo.Builder, and bounding rectangles for an insets type on a WindowInsets.Builder,
 * with or without regard to visibility.
 */
package unnamed;

import android.app.job.JobInfo;
import android.view.WindowInsets;

import java.util.List;

public abstract class JobWindowInsetsCompat
{
    public static void setJobTraceTag (JobInfo.Builder builder, String tag) {

        builder.setTraceTag(tag);
    }



    public static void setWindowBoundingRects (WindowInsets.Builder insetsBuilder, int type,
                                               List bounds)
    {

        insetsBuilder.setBoundingRects(type, bounds);
    }

    public static void setWindowBoundingRectsIgnoringVisibility (WindowInsets.Builder insetsBuilder,
    int type, List bounds)
    {
        insetsBuilder.setBoundingRectsIgnoringVisibility(type, bounds);
    }
}
