package unnamed;

import de.peltevia.vivendimobil.data.classes.MyDateTime;

import java.io.UnsupportedEncodingException;
import java.lang.annotation.Annotation;
import java.net.URLEncoder;

import retrofit2.Converter;

/**
 * Turns a query parameter marked with ConverterAnnotationOne or ConverterAnnotationTwo into text:
 * a date as ISO 8601 with its time, the way the JSON adapters write it. ConverterAnnotationTwo
 * parameters are declared {@code encoded = true}, so their text is URL-encoded here.
 */
public final class AnnotationConverter implements Converter<Object, String> {
    public final Annotation annotation;
    public final int kind;

    public AnnotationConverter(Annotation annotation, int kind) {
        this.annotation = annotation;
        this.kind = kind;
    }

    @Override
    public String convert(Object value) throws UnsupportedEncodingException {
        String text = value instanceof MyDateTime ? TextFormatUtils.formatIso8601((MyDateTime) value, true) : String.valueOf(value);
        return annotation instanceof ConverterAnnotationTwo ? URLEncoder.encode(text, "UTF-8") : text;
    }
}
