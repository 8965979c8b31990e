/*
 * Callback pair that is invoked when an action view collapses or expands.
 */
package unnamed;

public interface ActionViewListener {
   void onActionViewCollapsed();

   void onActionViewExpanded();
}
