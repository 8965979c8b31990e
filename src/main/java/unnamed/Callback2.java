/*
 * A runnable callback contract with a shared default instance.
 */
package unnamed;

public interface Callback2 {
   SimpleCallback DEFAULT = new SimpleCallback((byte)24);

   void run();
}
