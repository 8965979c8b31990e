package unnamed;

import java.util.List;

/**
 * A purchase the store reports: the products bought and the store's transaction id.
 */
public final class PurchaseResult {
    public final List<String> productIds;
    public final String transactionId;

    public PurchaseResult(List<String> productIds, String transactionId) {
        this.productIds = productIds;
        this.transactionId = transactionId;
    }

    public final List<String> getProductIds() {
        return productIds;
    }

    public final String getTransactionId() {
        return transactionId;
    }
}
