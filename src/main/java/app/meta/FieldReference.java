package app.meta;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Refers to a field by the name of its class and the name of the field.
 */
@Target({ElementType.FIELD})
@Retention(RetentionPolicy.CLASS)
public @interface FieldReference {
    // Both members may be omitted; CLASS retention hides this annotation from runtime reflection.
    String className() default "";
    String name() default "";
}
