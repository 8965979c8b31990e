package unnamed;

import com.google.gson.Gson;
import com.qualera.db.RoundTable;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands for three things, told apart by the constructor used:
 * the billing client wrapper of the activation purchase (each submitted operation, a TypedHolder2
 * of kind 4 holding this handle and the task to report to, first needs the store connection);
 * a subject list read from a JSON array (items); and the callback of a challenge round's subject
 * picker, which stores the chosen subjects on the round.
 */
public final class ActivationHandle implements ListCallback {
    public final Object client;
    public Object callback;
    public Object pendingCallback;
    public Object items;
    public final Object owner;
    public final Object round;

    public ActivationHandle(PurchaseClient client) {
        this.client = client;
        this.owner = null;
        this.round = null;
    }

    public ActivationHandle(String json) {
        this.client = null;
        this.owner = null;
        this.round = null;
        this.items = new Gson().fromJson(json, ArrayList.class);
    }

    public ActivationHandle(ChallengeRoundFragment owner, RoundTable round, boolean unused) {
        this.client = null;
        this.owner = owner;
        this.round = round;
    }

    public final void submit(TypedHolder2 operation) {
        PurchaseClient client = (PurchaseClient) this.client;
        boolean ready = client.connected || client.startConnection();
        Object task = operation.value;
        if (task instanceof ActivationTask) {
            ((ActivationTask) task).onConnected(ready);
        } else {
            ((ExecutionTask) task).onConnected(ready);
        }
    }

    /**
     * The picked subjects become the round's subject list, are stored, and the round's screen
     * shows them.
     */
    @Override
    public final void onItems(List items) {
        RoundTable table = (RoundTable) round;
        table.subjects = new Gson().toJson(items);
        RoundTable.upload(table);
        ChallengeRoundFragment fragment = (ChallengeRoundFragment) owner;
        fragment.updateSubjects();
        fragment.refreshView();
    }
}
