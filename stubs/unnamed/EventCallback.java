// Stand-in for a renamed Play measurement internal that the decompiled copies name; only the members they call.
package unnamed;

import android.os.Bundle;
import android.os.IInterface;

/** Receives the answer of a measurement call as a bundle (its value under "r"). */
public interface EventCallback extends IInterface {
    void setResult(Bundle result);
}
