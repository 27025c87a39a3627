/*
 * Implements media3's ExtractorsFactory for one container format, fixed at construction. Each
 * createExtractors call builds that format's extractors with the same captured subtitle parser
 * factory. Ids 0 to 2 select fragmented MP4, Matroska and MP4. Any other id selects MPEG-TS.
 */
package unnamed;

import androidx.media3.extractor.Extractor;
import androidx.media3.extractor.ExtractorsFactory;
import androidx.media3.extractor.mkv.MatroskaExtractor;
import androidx.media3.extractor.mp4.FragmentedMp4Extractor;
import androidx.media3.extractor.mp4.Mp4Extractor;
import androidx.media3.extractor.text.SubtitleParser;
import androidx.media3.extractor.ts.TsExtractor;

public final class ExtractorsProvider implements ExtractorsFactory {
    // Selects which container format's extractors are created.
    public final int id;
    public final SubtitleParser.Factory subtitleParserFactory;

    /**
     * The factory is stored without a null check and passed to whichever extractor builder the id
     * picks.
     */
    public ExtractorsProvider(SubtitleParser.Factory factory, int i) {
        this.id = i;
        this.subtitleParserFactory = factory;
    }

    @Override
    public final Extractor[] createExtractors() {
        switch (this.id) {
            case 0:
                return FragmentedMp4Extractor.a(this.subtitleParserFactory);
            case 1:
                return MatroskaExtractor.a(this.subtitleParserFactory);
            case 2:
                return Mp4Extractor.c(this.subtitleParserFactory);
            default:
                // Covers id 3 and every other unmatched value, so a wrong id yields TS extractors
                // rather than an error.
                return TsExtractor.b(this.subtitleParserFactory);
        }
    }
}
