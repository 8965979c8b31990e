/*
 * Wraps a Context and derives display and capability values from it. It yields a screen size class
 * from the configuration's dp sizes, an action bar height from styled attributes, and packed image
 * format support by MIME type and SDK level. It also builds a bundle of providers wired over one
 * shared store. Instance methods read the context field, and buildComponents rejects a null one
 * explicitly; getFormatSupport is static and uses no context.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Build;

import com.google.common.base.Preconditions;
import com.gallatec.ncee.R;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Helper class containing one-off context related helper methods.
 */
public final class ContextHelper {

  public Context context;

  public ContextHelper() {}

  /**
   * Variant 3 keeps the given context as is, even if null. Variant 4 requires a non-null context
   * and keeps its application context. Any other value requires non-null and keeps the context
   * itself.
   */
  public ContextHelper(Context context, byte variant) {
    switch (variant) {
      case 3:
        this.context = context;
        return;
      case 4:
        new ConcurrentHashMap<>();
        Validation.checkArgument(context != null, "Context cannot be null");
        this.context = context.getApplicationContext();
        return;
      default:
        this.context = Preconditions.checkNotNull(context);
        return;
    }
  }

  public static ContextHelper withContext(Context context) {
    ContextHelper contextHelper = new ContextHelper();
    contextHelper.context = context;
    return contextHelper;
  }

  /**
   * Classifies the current screen size into a value from 2 (smallest) to 5 (largest).
   */
  public int getScreenSizeClass() {
    // Checks run from largest to smallest and the first match wins. For example, smallest width
    // 411 and width 411 fall to the 360 check and give 3. Width 600 is not above 600 but is at
    // least 500, so it gives 4. Width 320 gives 2.
    Configuration configuration = context.getResources().getConfiguration();
    int widthDp = configuration.screenWidthDp;
    int heightDp = configuration.screenHeightDp;
    int smallestWidthDp = configuration.smallestScreenWidthDp;

    // Smallest screen width larger than 600
    if (smallestWidthDp > 600) {
      return 5;
    }

    // Width larger than 600
    if (widthDp > 600) {
      return 5;
    }

    // Width larger than 960 and height larger than 720
    if (widthDp > 960 && heightDp > 720) {
      return 5;
    }

    // Width larger than 720 and height larger than 960
    if (widthDp > 720 && heightDp > 960) {
      return 5;
    }

    // Width 500 or larger
    if (widthDp >= 500) {
      return 4;
    }

    // Width larger than 640 and height larger than 480
    if (widthDp > 640 && heightDp > 480) {
      return 4;
    }

    // Width larger than 480 and height larger than 640
    if (widthDp > 480 && heightDp > 640) {
      return 4;
    }

    if (widthDp >= 360) {
      return 3;
    }

    return 2;
  }

  public int getActionBarHeight() {
    final TypedArray a = context.obtainStyledAttributes(null, Styleables.actionBar, R.attr.actionBarStyle, 0);
    // Index 13 of the action bar styleable is read as a layout dimension, defaulting to 0 when
    // unset.
    int actionBarHeight = a.getLayoutDimension(13, 0);
    final Resources resources = context.getResources();
    boolean isStacked = context.getResources().getBoolean(R.bool.abc_action_bar_embed_tabs);
    // When the embed-tabs flag is false, the height is capped at the stacked maximum dimension in
    // pixels.
    if (!isStacked) {
      actionBarHeight = Math.min(actionBarHeight, resources.getDimensionPixelSize(R.dimen.abc_action_bar_stacked_max_height));
    }
    // The TypedArray is recycled only after every value has been read from it.
    a.recycle();
    return actionBarHeight;
  }

  public static int getFormatSupport(FormatInfo format) {
    String mimeType = format.mimeType;
    // A null or non-image MIME type gets a support value packed from all zeros.
    if (mimeType == null || !MimeTypeUtil.isImage(mimeType)) {
      return BaseRenderer2.packFormatSupport(0, 0, 0, 0);
    }

    String ignored = EmptyBytes.EMPTY;
    int decodingSupport;
    // Listed image types get a packed 4, and AVIF needs API 34 and HEIF/HEIC API 26 for it.
    // Otherwise they, and unknown image types, get a packed 1.
    switch (mimeType) {
      case "image/avif":
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
          decodingSupport = BaseRenderer2.packFormatSupport(4, 0, 0, 0);
        } else {
          decodingSupport = BaseRenderer2.packFormatSupport(1, 0, 0, 0);
        }
        break;
      case "image/heif":
      case "image/heic":
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
          decodingSupport = BaseRenderer2.packFormatSupport(4, 0, 0, 0);
        } else {
          decodingSupport = BaseRenderer2.packFormatSupport(1, 0, 0, 0);
        }
        break;
      case "image/jpeg":
      case "image/webp":
      case "image/bmp":
      case "image/png":
        decodingSupport = BaseRenderer2.packFormatSupport(4, 0, 0, 0);
        break;
      default:
        decodingSupport = BaseRenderer2.packFormatSupport(1, 0, 0, 0);
        break;
    }
    return decodingSupport;
  }

  /**
   * Builds the component instances for the set context.
   * @return ComponentBundle container class holding the instances
   *
   * @throws IllegalStateException if context is not set
   */
  public ComponentBundle buildComponents() {
    Context context = this.context;
    if (context == null) {
      throw new IllegalStateException(Context.class.getCanonicalName() + " must be set");
    }

    // One TaggedWrapper store is shared by the database, slot, preference and key components, and
    // a single preferenceProvider fills several constructor slots.
    ComponentBundle component = new ComponentBundle();
    component.defaultConfigProvider = MemoizingProvider.of(DefaultConfig.INSTANCE);
    TaggedWrapper store = new TaggedWrapper(context, (byte) 27);
    component.store = store;
    StoreAdapter storeAdapter = new StoreAdapter(store, (byte) 13);
    component.databaseProvider = MemoizingProvider.of(new SqlProvider(store, storeAdapter, (byte) 12, false));
    // Steps must stay in this order: storeSlot reads component.store set above, and
    // preferenceProvider then reads component.storeSlot.
    component.storeSlot = new StoreSlot(component.store, (byte) 1);
    ValueProvider slotProvider = MemoizingProvider.of(new StoreSlot(component.store, (byte) 0));
    ValueProvider preferenceProvider = MemoizingProvider.of(
        new PreferenceStore(component.storeSlot, slotProvider, (byte) 17));
    component.preferenceProvider = preferenceProvider;
    CategoryStatBuilder builder = new CategoryStatBuilder((byte) 12);
    DataHolder dataHolder = new DataHolder(component.store, preferenceProvider, builder, (byte) 5, false);
    ValueProvider defaultConfigProvider = component.defaultConfigProvider;
    ValueProvider databaseProvider = component.databaseProvider;
    ConsumerProvider consumerProvider = new ConsumerProvider(
        defaultConfigProvider, databaseProvider, dataHolder, preferenceProvider, preferenceProvider);
    KeyHolder keyHolder = new KeyHolder(component.store, databaseProvider, preferenceProvider, dataHolder,
        defaultConfigProvider, preferenceProvider, preferenceProvider);
    ProviderGroup group = new ProviderGroup();
    group.configProvider = defaultConfigProvider;
    group.preferenceProvider = preferenceProvider;
    group.dataHolder = dataHolder;
    group.fallbackPreferenceProvider = preferenceProvider;
    // The final setup provider combines the consumer provider, key holder and provider group
    // assembled above.
    component.appSetupProvider = MemoizingProvider.of(
        new DataHolder(consumerProvider, keyHolder, group, (byte) 11, false));
    return component;
  }
}
