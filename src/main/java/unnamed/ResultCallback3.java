/*
 * Single-method callback receiving one result object of any type.
 */
package unnamed;

public interface ResultCallback3 {
    void onResult(Object obj);
}
