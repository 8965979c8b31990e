/*
 * BillingWrapper holds the store client and the callback waiting for purchase results.
 * onProductDetailsResult turns the answer to a product query into a billing flow. It reads the
 * callback, wrapper, activity and product type from the dispatcher's FragmentRegistry and builds
 * one ProductParams per product. It then collects the flow settings in a LegendStyle and launches
 * through the client cast to PurchaseClient. Errors before the launch go to the callback's
 * onError, and a launch that succeeds calls onLaunched and keeps the callback as pending.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;

import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Wraps the store's billing client and keeps the callback of the purchase flow under way.
 */
public final class BillingWrapper {
    /**
     * Held as Object and cast to PurchaseClient only when the flow is launched.
     */
    public final Object client;
    /**
     * Set only after a launch that returns code 0, and replaced by each such launch.
     */
    public PurchaseCallback pendingCallback;

    public BillingWrapper(Object client) {
        this.client = client;
    }

    /**
     * Response code 0 is success; any other code, or an empty product list, reports an error to
     * the callback if one is set and stops.
     */
    public static void onProductDetailsResult(Dispatcher dispatcher, BillingOutcome billingResult, ProductQueryResult productDetailsResult) {
        // The dispatcher's purchaseRequest carries all per-purchase state: callback, wrapper,
        // activity and product type.
        FragmentRegistry params = (FragmentRegistry) dispatcher.purchaseRequest;
        int responseCode = billingResult.responseCode;
        if (responseCode != 0) {
            String message = "Failed to retrieve product details: " + billingResult.debugMessage;
            PurchaseCallback callback = (PurchaseCallback) params.callback;
            if (callback != null) {
                callback.onError(message);
                return;
            }
            return;
        }
        List products = productDetailsResult.products;
        if (products == null || products.isEmpty()) {
            PurchaseCallback callback2 = (PurchaseCallback) params.callback;
            if (callback2 != null) {
                callback2.onError("No product is available.");
                return;
            }
            return;
        }
        PurchaseCallback callback3 = (PurchaseCallback) params.callback;
        BillingWrapper playBillingClientWrapper = (BillingWrapper) params.billingWrapper;
        List<ProductParams> productParams = new ArrayList<>();
        Iterator it = products.iterator();
        while (it.hasNext()) {
            ProductInfo unifiedProductDetails = (ProductInfo) it.next();
            // Each product gets its own DataHolder: primary holds the product details, and
            // secondary holds the offer token when there is one.
            DataHolder productDetailsBuilder = new DataHolder(null, null, null, (byte) 4, false);
            productDetailsBuilder.primary = unifiedProductDetails;
            // The offer token is attached only when the product has an offer with a token.
            if (unifiedProductDetails.getOffer() != null) {
                unifiedProductDetails.getOffer().getClass();
                String offerToken = unifiedProductDetails.getOffer().offerToken;
                if (offerToken != null) {
                    productDetailsBuilder.secondary = offerToken;
                }
            }
            if (((ProductInfo) productDetailsBuilder.primary) == null) {
                CollectionFactory.throwNullPointer("ProductDetails is required for constructing ProductDetailsParams.");
                return;
            }
            productParams.add(new ProductParams(productDetailsBuilder));
        }
        // ImmutableList.copyOf rejects null elements, so the list passed on holds only params
        // built in the loop.
        ImmutableList<ProductParams> immutableProductParams = ImmutableList.copyOf(productParams);
        String productType = (String) params.productType;
        List<ProductParams> paramsList = new ArrayList<>(immutableProductParams);
        if (paramsList.isEmpty()) {
            CollectionFactory.throwIllegalArgument("Details of the products must be provided.");
            return;
        }
        Iterator it2 = paramsList.iterator();
        while (it2.hasNext()) {
            if (((ProductParams) it2.next()) == null) {
                CollectionFactory.throwIllegalArgument("ProductDetailsParams cannot be null.");
                return;
            }
        }
        LegendStyle billingFlowParamsBuilder = new LegendStyle(0);
        // The package-name flag is taken from the first product's JSON only.
        billingFlowParamsBuilder.hasPackageName = !((ProductParams) paramsList.get(0)).productInfo.json.optString("packageName").isEmpty();
        billingFlowParamsBuilder.productType = productType;
        // Both old-purchase fields are passed as null, so z comes out false and zIsEmpty true, and
        // the conflict check does not throw here.
        boolean z = !TextUtils.isEmpty(null) || !TextUtils.isEmpty(null);
        boolean zIsEmpty = TextUtils.isEmpty(null);
        if (z && !zIsEmpty) {
            CollectionFactory.throwIllegalArgument("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
            return;
        }
        billingFlowParamsBuilder.updateParams = new PrefsAndRandom((byte) 18);
        billingFlowParamsBuilder.extraList = new ArrayList<>();
        billingFlowParamsBuilder.productParams = ListUtils.copyOf(paramsList);
        // The launch result's code decides what happens next: 0 means the flow opened, and any
        // other code reports an error.
        BillingOutcome launchResult = ((PurchaseClient) playBillingClientWrapper.client).launchBillingFlow((Activity) params.activity, billingFlowParamsBuilder);
        // The callback is kept as pending only after a successful launch, so later purchase
        // results reach it.
        if (launchResult.responseCode == 0) {
            if (callback3 != null) {
                callback3.onLaunched();
            }
            // pendingCallback is assigned even when callback3 is null, which clears any earlier
            // pending callback.
            playBillingClientWrapper.pendingCallback = callback3;
        } else if (callback3 != null) {
            callback3.onError("Failed to launch google pay");
        }
    }
}
