package app.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Names a class to be used for the annotated type or field.
 */
@Target({ElementType.TYPE, ElementType.FIELD})
@Retention(RetentionPolicy.RUNTIME)
public @interface Adapted {
    // The class to use for the annotated type or field.
    Class<?> value();

    // Defaults to true when the annotation does not set it.
    boolean nullSafe() default true;
}
