package unnamed;

/**
 * Holds a product id.
 */
public final class ProductData {

  public final Integer productId;

  public ProductData(Integer productId) {
    this.productId = productId;
  }

  @Override
  public final boolean equals(Object object) {
    // If the object is compared with itself then return true
    if (object == this) {
      return true;
    }

    // Check if it is an instance of ProductData or not
    if (!(object instanceof ProductData)) {
      return false;
    }

    // typecast object to ProductData, so that we can compare data members
    ProductData other = (ProductData) object;

    return this.productId.equals(other.productId);
  }

  @Override
  public final int hashCode() {
    int h = 1000003;
    h ^= productId.hashCode();
    return h;
  }

  @Override
  public final String toString() {
    return new StringBuilder(30).append("ProductData{productId=").append(productId).append("}").toString();
  }

}
