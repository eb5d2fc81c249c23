// Stand-in for the Play-services annotation that keeps a class's name through shrinking.
package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
public @interface KeepAnnotation {
}
