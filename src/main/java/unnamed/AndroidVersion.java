package unnamed;

import java.lang.reflect.Field;

public abstract class AndroidVersion {
  // Build.VERSION.SDK_INT read reflectively; null when not running on Android or not positive.
  public static final Integer SDK_INT;

  static {
    Integer i = null;
    // Any failure, including the class being absent off Android, leaves the value null.
    try {
      Class<?> versionClass = Class.forName("android.os.Build$VERSION");
      Field field = versionClass.getField("SDK_INT");
      Object sdkInt = field.get(null);
      i = sdkInt instanceof Integer ? (Integer) sdkInt : null;
    } catch (Throwable ignore) {
    }
    SDK_INT = (i != null && i > 0) ? i : null;
  }

}
