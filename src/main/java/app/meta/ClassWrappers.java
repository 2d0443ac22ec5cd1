package app.meta;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Names the annotated type and lists the classes that wrap it.
 */
@Target(ElementType.TYPE)
@Retention(RetentionPolicy.CLASS)
public @interface ClassWrappers {
    /**
     * Required, unlike wrappers.
     */
    String name();
    /**
     * May be omitted, which yields an empty array.
     */
    Class<?>[] wrappers() default {};
}
