package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks the method of a caching DAO that empties its cache. GlobalInitService.invalidateAllCaches
 * finds it by reflection and calls it without arguments when the value is "invalidateCache".
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface CacheInvalidator {
    String value();
}
