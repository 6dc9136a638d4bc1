/*
 * Field annotation kept at runtime so reflection can read it; when no value is given it becomes
 * the literal "##default".
 */
package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD})
public @interface FieldNameOverride {
    String value() default "##default";
}
