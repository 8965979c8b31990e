/*
 * An unsupported-operation exception that carries the absent Feature and builds its message from
 * it.
 */
package unnamed;

public final class MissingFeatureException extends UnsupportedOperationException {

   public final Feature feature;

   public MissingFeatureException(Feature feature) {
      this.feature = feature;
   }

   @Override
   public final String getMessage() {
      return "Missing " + this.feature;
   }
}
