package app.meta;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Links a field to another field, given by class name and field name.
 */
@Target({ElementType.FIELD})
@Retention(RetentionPolicy.CLASS)
public @interface FieldLink {
    // Optional, like name; kept in class files but never visible through runtime reflection.
    String className() default "";
    String name() default "";
}
