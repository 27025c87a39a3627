/*
 * Picks a string converter for Retrofit parameters: the first annotation that is a
 * ConverterAnnotationOne or ConverterAnnotationTwo is wrapped in an AnnotationConverter, and with
 * neither present the base Converter.Factory result is returned.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.Converter;
import retrofit2.Retrofit;

public final class AnnotatedStringConverterFactory
        extends Converter.Factory {
    @Override
    public final Converter stringConverter(Type type, Annotation[] annotationArray,
            Retrofit retrofit) {
        Annotation annotation = null;
        for (Annotation currentAnnotation : annotationArray) {
            // Stops at the first match, so when both annotations are present, array order decides
            // which one is used.
            if (!(currentAnnotation instanceof ConverterAnnotationOne) && !(currentAnnotation instanceof ConverterAnnotationTwo)) continue;
            annotation = currentAnnotation;
            break;
        }
        if (annotation == null) {
            return super.stringConverter(type, annotationArray, retrofit);
        }
        return new AnnotationConverter(annotation, 3);
    }
}
