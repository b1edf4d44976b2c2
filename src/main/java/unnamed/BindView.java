/*
 * Runtime field annotation naming the view to inject, either by numeric id or by resource name;
 * ViewInjector reads it.
 */
package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD})
public @interface BindView {
    int resId() default 0;
    String resName() default "";
}
