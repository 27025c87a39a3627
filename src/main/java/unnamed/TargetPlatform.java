/*
 * Runtime-visible annotation that names an AppVariant, defaulting to MOBIL.
 */
package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface TargetPlatform {
    AppVariant value() default AppVariant.MOBIL;
}
