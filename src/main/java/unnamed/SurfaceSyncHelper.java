/*
 * Ties one draw of a SurfaceView's root surface to a SurfaceSyncGroup. syncDraw opens a group,
 * adds the root surface control, runs the given task, and then applies an empty transaction on the
 * next draw. finishSync marks the group ready and drops it. Only the latest group is held, so each
 * syncDraw is meant to be followed by one finishSync.
 */
package unnamed;

import android.view.AttachedSurfaceControl;
import android.view.SurfaceControl;
import android.view.SurfaceView;
import android.window.SurfaceSyncGroup;

import com.google.common.base.Preconditions;

public final class SurfaceSyncHelper {
   public SurfaceSyncGroup syncGroup;

   public final void syncDraw(SurfaceView surfaceView, DeferredTask onRemovedSuccessfully) {
      AttachedSurfaceControl rootSurfaceControl = surfaceView.getRootSurfaceControl();
      // With no root surface control, nothing is synced, the task is not run, and syncGroup keeps
      // its previous value.
      if (rootSurfaceControl == null) {
         return;
      }

      String name = "";
      this.syncGroup = new SurfaceSyncGroup(name);
      SurfaceSyncGroup syncGroup = this.syncGroup;
      // Nothing is left to do once the transaction is ready.
      Runnable transactionReady = new Runnable() {
         @Override
         public void run() {
         }
      };
      boolean added = syncGroup.add(rootSurfaceControl, transactionReady);
      // If the group refuses the surface control, this throws IllegalStateException before the
      // task runs.
      Preconditions.checkState(added);
      onRemovedSuccessfully.run();
      SurfaceControl.Transaction emptyTransaction = new SurfaceControl.Transaction();
      rootSurfaceControl.applyTransactionOnDraw(emptyTransaction);
   }

   public final void finishSync() {
      SurfaceSyncGroup syncGroup = this.syncGroup;
      if (syncGroup != null) {
         syncGroup.markSyncReady();
         // Clearing the field turns a repeated finishSync into a no-op.
         this.syncGroup = null;
      }
   }
}
