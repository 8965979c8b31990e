/*
 * Callback whose single method receives the exception when an operation fails.
 */
package unnamed;

public interface ErrorListener {
   void onFailure(Exception exception);
}
