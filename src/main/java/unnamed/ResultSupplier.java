/*
 * Supplies a result chosen by kind. Kind 0 runs a list of FunctionCall requests in order, collects
 * their responses and posts busy and cleared progress messages around each one. It also leaves the
 * last UI action produced in slot 0 of the sink array. Any other kind exports the item collection
 * as a zip to a content Uri and returns whether that worked as a Boolean.
 */
package unnamed;

import android.net.Uri;

import com.qualera.ai.function.BaseAIFunction;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.function.Supplier;

public final class ResultSupplier implements Supplier {
    public final byte kind;
    public final Object owner;
    public final Object input;
    public final Object sink;

    public ResultSupplier(Object obj, Object obj2, Object obj3, byte b) {
        this.kind = b;
        this.owner = obj;
        this.input = obj2;
        this.sink = obj3;
    }

    @Override // java.util.function.Supplier
    public final Object get() {
        int i = this.kind;
        Object obj = this.sink;
        Object obj2 = this.input;
        Object obj3 = this.owner;
        switch (i) {
            case 0:
                ArrayList arrayList = new ArrayList();
                boolean z = true;
                Iterator it = ((List) obj2).iterator();
                while (it.hasNext()) {
                    // A request that fails at any step is skipped, with no response added, yet its
                    // clearing progress message is still posted.
                    FunctionCall aIRequest = (FunctionCall) it.next();
                    try {
                        BaseAIFunction InstantiateFromString = BaseAIFunction.InstantiateFromString(aIRequest.functionName);
                        InstantiateFromString.SetParameters(aIRequest);
                        if (((ProgressReporter) ((TypedHolder2) obj3).extra) != null) {
                            String busyMessage = InstantiateFromString.GetBusyMessage();
                            String tag = aIRequest.tag.toString();
                            // The busy message is posted before GetResponse runs and cleared
                            // afterwards, both under the request's tag.
                            AsyncRunner.post(new SpeechCallback((ProgressReporter) ((TypedHolder2) obj3).extra, tag, busyMessage, z));
                        }
                        arrayList.add(InstantiateFromString.GetResponse());
                        TestTarget testTarget = InstantiateFromString.UIAction;
                        // A later non-null UI action overwrites an earlier one, so slot 0 ends
                        // with the last one set.
                        if (testTarget != null) {
                            ((TestTarget[]) obj)[0] = testTarget;
                        }
                    } catch (Exception unused) {
                    }
                    if (((ProgressReporter) ((TypedHolder2) obj3).extra) != null) {
                        String tag = aIRequest.tag.toString();
                        AsyncRunner.post(new SpeechCallback((ProgressReporter) ((TypedHolder2) obj3).extra, tag, "", false));
                    }
                    z = true;
                }
                return arrayList;
            default:
                // Gives true only when exportZip completes, and false when it throws IOException.
                // A failure opening or closing the stream, including a null stream, is caught and
                // gives Boolean.FALSE.
                boolean z2 = false;
                Boolean result;
                try {
                    OutputStream openOutputStream = ((NavigableActivity) ((TypedHolder) obj3).payload).getContentResolver().openOutputStream((Uri) obj2);
                    try {
                        ((ItemCollection) ((Dispatcher) obj).items).exportZip(openOutputStream);
                        z2 = true;
                    } catch (IOException unused2) {
                    }
                    result = z2;
                    openOutputStream.close();
                } catch (Exception unused3) {
                    result = Boolean.FALSE;
                }
                return result;
        }
    }
}
