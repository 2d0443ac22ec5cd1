package app.meta;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * A marker annotation for fields.
 */
@Target({ElementType.FIELD})
@Retention(RetentionPolicy.CLASS)
public @interface FieldMarker {
}
