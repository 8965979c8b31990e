package unnamed;

import java.util.List;

/** Hears how an app store purchase went. */
public interface PurchaseCallback {
    void onPurchases(List purchases);

    void onCancelled();

    void onError(String message);

    /** The store's purchase screen opened. */
    void onLaunched();
}
