package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Qualifies the executor that runs on the main thread. */
@Retention(RetentionPolicy.RUNTIME)
public @interface MainExecutor {
}
