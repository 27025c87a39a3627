/*
 * Answers the image decoder's EXIF orientation check by delegating to one of three static helpers
 * on the strategy interface, picked by the selector given at construction.
 */
package unnamed;

import coil3.decode.ExifOrientationStrategy;

import okio.BufferedSource;

public final class ExifOrientationMatcher implements ExifOrientationStrategy {
    public final int selector;

    public ExifOrientationMatcher(int i) {
        this.selector = i;
    }

    @Override // coil3.decode.ExifOrientationStrategy
    public final boolean supports(String mimeType, BufferedSource bufferedSource) {
        // Selectors 0 and 1 pick their own helper, and every other value uses the default branch.
        switch (this.selector) {
            case 0:
                return ExifOrientationStrategy.b(mimeType, bufferedSource);
            case 1:
                return ExifOrientationStrategy.c(mimeType, bufferedSource);
            default:
                return ExifOrientationStrategy.a(mimeType, bufferedSource);
        }
    }
}
