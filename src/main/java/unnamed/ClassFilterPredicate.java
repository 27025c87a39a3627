/*
 * Guava Predicate whose apply tests its argument with one of ten checks picked by the classId
 * given at construction; each case casts the argument to the type its check expects, so a
 * mismatched object throws ClassCastException.
 */
package unnamed;

import androidx.media3.container.MdtaMetadataEntry;
import androidx.media3.datasource.HttpDataSource;
import androidx.media3.exoplayer.source.preload.DefaultPreloadManager;
import androidx.media3.extractor.GaplessInfoHolder;
import androidx.media3.extractor.metadata.id3.CommentFrame;
import androidx.media3.extractor.metadata.id3.InternalFrame;
import androidx.media3.extractor.metadata.id3.TextInformationFrame;
import androidx.media3.extractor.mp3.Mp3Extractor;
import androidx.media3.extractor.mp4.Mp4Extractor;

import com.google.common.base.Predicate;
import com.google.common.reflect.ClassPath;

public final class ClassFilterPredicate implements Predicate {
    public final int classId;

    public ClassFilterPredicate(int i) {
        this.classId = i;
    }

    @Override // com.google.common.base.Predicate
    public final boolean apply(Object obj) {
        // Cases 1 to 8 delegate to static helpers of media3 classes and return their result
        // unchanged; 0 uses ClassPath.ClassInfo.isTopLevel and every value outside 0 to 8 falls to
        // Class.isInterface.
        switch (this.classId) {
            case 0:
                return ((ClassPath.ClassInfo) obj).isTopLevel();
            case 1:
                return DefaultPreloadManager.k((DefaultPreloadManager.PreloadStatus) obj);
            case 2:
                return GaplessInfoHolder.a((CommentFrame) obj);
            case 3:
                return GaplessInfoHolder.b((InternalFrame) obj);
            case 4:
                // Case 4 is the only one whose argument is a String.
                return HttpDataSource.a((String) obj);
            case 5:
                return Mp3Extractor.a((TextInformationFrame) obj);
            case 6:
                return Mp4Extractor.f((MdtaMetadataEntry) obj);
            case 7:
                return Mp4Extractor.b((MdtaMetadataEntry) obj);
            case 8:
                return Mp4Extractor.e((MdtaMetadataEntry) obj);
            default:
                return ((Class) obj).isInterface();
        }
    }
}
