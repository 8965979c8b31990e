package unnamed;

import java.util.List;

/** The products a product-details query found (ProductInfo items). */
public final class ProductQueryResult {
    public final List products;

    public ProductQueryResult(List products) {
        this.products = products;
    }
}
