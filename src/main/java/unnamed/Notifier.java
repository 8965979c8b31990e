/*
 * Single-method callback that signals a change.
 */
package unnamed;

public interface Notifier
{
     void notifyChanged();
}
