package unnamed;

/**
 * A product to buy in a billing flow, taken from a builder whose primary is the ProductInfo and
 * secondary the offer token.
 */
public final class ProductParams {
    public final ProductInfo productInfo;
    public final String offerToken;

    public ProductParams(DataHolder builder) {
        this.productInfo = (ProductInfo) builder.primary;
        this.offerToken = (String) builder.secondary;
    }
}
