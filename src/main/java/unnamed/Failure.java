/*
 * Serializable wrapper around a Throwable whose equality follows the wrapped exception's own
 * equals.
 */
package unnamed;

import java.io.Serializable;
import java.util.Objects;

public final class Failure implements Serializable {
   public final Throwable exception;

   public Failure(Throwable exception) {
      this.exception = exception;
   }

   @Override
   public final boolean equals(Object other) {
      return other instanceof Failure && Objects.equals(this.exception, ((Failure)other).exception);
   }

   @Override
   public final int hashCode() {
      // Requires a non-null exception, because with null this throws NullPointerException.
      return this.exception.hashCode();
   }

   @Override
   public final String toString() {
      return "Failure(" + this.exception + ')';
   }
}
