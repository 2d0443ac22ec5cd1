package app.meta;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a field as an alias of another field, given by class name and field name.
 */
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.CLASS)
public @interface FieldAlias {
    /**
     * Both members may be omitted; the annotation stays in class files, unseen at runtime.
     */
    String className() default "";
    String name() default "";
}
