/*
 * Handles purchase events and the server's acknowledgement reply for a HeicUiController. Starting
 * a purchase shows a Processing Purchase dialog. An acknowledged purchase clears the controller's
 * pending state and posts the transaction to acknowledge_inapp_purchase, passing this object as
 * the handler so that onResponse gets the reply. A failed reply shows the server message in a
 * dialog; a successful one submits a follow-up task to the controller's activation handle.
 */
package unnamed;

import com.google.gson.internal.LinkedTreeMap;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class PurchaseListener implements PurchaseEvents, ResponseHandler {
   public final HeicUiController controller;

   public PurchaseListener(HeicUiController controller) {
      this.controller = controller;
   }

   @Override
   public void onPurchaseStarted(String message) {
      DispatchRunnable5 action = new DispatchRunnable5(this, (byte)18);
      this.controller.showDialogWithAction(message, "Processing Purchase", action);
   }

   @Override
   public void onPurchaseAcknowledged(String transactionId) {
      ApiClient client = new ApiClient((byte)13);
      HeicUiController controller = this.controller;
      controller.resetPending(false, false);
      HashMap params = new HashMap();
      // The product id is the first entry of tokenList, so the list must be non-empty when an
      // acknowledgement arrives.
      params.put("purchase_product_id", ((ArrayList)controller.tokenList).get(0));
      params.put("transaction_id", transactionId);
      params.put("store", "google");
      params.put("consumed", Boolean.TRUE);
      client.post("acknowledge_inapp_purchase", params, this);
   }

   @Override
   public void onResponse(ServerResponse response) {
      boolean success = response.success;
      HeicUiController controller = this.controller;
      if (!success) {
         // The failure dialog shows the server's message, with its own action object built from
         // this listener.
         controller.showDialogWithAction((String)response.message, "Acknowledging Payment", new DispatchRunnable5(this, (byte)20));
      } else {
         LinkedTreeMap data = (LinkedTreeMap)((Map)response.payload).get("data");
         ActivationHandle handle = (ActivationHandle)controller.corners;
         ExecutionTask task = new ExecutionTask(controller, true, (byte)5);
         // getClass is called only so that a null corners throws NullPointerException before the
         // task is submitted.
         handle.getClass();
         handle.submit(new TypedHolder2(handle, task, (byte)4));
      }
   }
}
