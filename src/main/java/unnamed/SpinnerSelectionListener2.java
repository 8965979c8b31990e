/*
 * Writes the selected position into one of two static fields on ComponentBuilder, which every form
 * instance shares; any kind other than 0 writes the payment method.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

/**
 * Keeps the bank payment form's choice: kind 0 the bank, kind 1 the payment method.
 */
public final class SpinnerSelectionListener2 implements AdapterView.OnItemSelectedListener {
    public final byte kind;

    public SpinnerSelectionListener2(byte kind) {
        this.kind = kind;
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (kind == 0) {
            ComponentBuilder.bankSelection = position;
        } else {
            ComponentBuilder.paymentMethodSelection = position;
        }
    }

    /**
     * Clearing the selection leaves the last stored position in place.
     */
    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
    }
}
