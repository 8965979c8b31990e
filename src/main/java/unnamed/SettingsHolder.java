/*
 * A general holder whose four untyped fields take different roles depending on the constructor:
 * response-style bytes with header map and header list, a Handler-driven polling task, a pair of
 * 16-float arrays, or a cached preference string. Each method casts the fields to the types it
 * expects, so it only works on an instance built for that use. Otherwise the casts throw
 * ClassCastException.
 */
package unnamed;

import android.content.SharedPreferences;
import android.opengl.Matrix;
import android.os.Handler;

import com.zenvotro.nicev.DrawInputView;
import com.zenvotro.nicev.FloatingLinearLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

public final class SettingsHolder {
   public Object primary;
   public Object cachedValue;
   public Object source;
   public boolean initialized;

   public SettingsHolder(byte[] data, Map headerMap) {
      // Builds the header list from the map, so both forms are stored.
      this(data, headerMap, toHeaderList(headerMap), false);
   }

   // Sets the target to a rotation about the Y axis built from entries 8 and 10 of the source matrix.
   public static void buildRotationMatrix(float[] target, float[] matrix) {
      Matrix.setIdentityM(target, 0);
      float z = matrix[10];
      float x = matrix[8];
      // Length is the norm of (x, z). For example, entries 8=3 and 10=4 give length 5, cosine 0.8
      // and sine 0.6. If both entries are zero, the result is 0/0, so the four entries become NaN.
      float length = (float)Math.sqrt((double)(z * z + x * x));
      target[0] = matrix[10] / length;
      target[2] = matrix[8] / length;
      target[8] = -matrix[8] / length;
      target[10] = matrix[10] / length;
   }

   /**
    * Keeps null distinct from empty: a null map gives null, and an empty map gives the immutable
    * empty list. Otherwise there is one HttpHeader per entry, in the map's iteration order, and
    * keys or values that are not Strings throw ClassCastException.
    */
   private static List toHeaderList(Map headerMap) {
      if (headerMap == null) {
         return null;
      } else if (headerMap.isEmpty()) {
         return Collections.emptyList();
      } else {
         ArrayList headers = new ArrayList(headerMap.size());
         for (Map.Entry entry : (Set<Map.Entry>) headerMap.entrySet()) {
            headers.add(new HttpHeader((String)entry.getKey(), (String)entry.getValue()));
         }
         return headers;
      }
   }

   /**
    * The map ignores case, so names that differ only in case collapse into one entry. For example,
    * "Accept" then "accept" leaves the key "Accept" holding the second value.
    */
   private static Map toHeaderMap(List headers) {
      if (headers == null) {
         return null;
      } else if (headers.isEmpty()) {
         return Collections.emptyMap();
      } else {
         TreeMap headerMap = new TreeMap(String.CASE_INSENSITIVE_ORDER);
         for (HttpHeader header : (List<HttpHeader>) headers) {
            headerMap.put(header.name, header.value);
         }
         return headerMap;
      }
   }

   /**
    * Removing first means this call leaves at most one pending post of the ProgressHost. When
    * polling is enabled, that post runs one second later. This needs the Handler and ProgressHost
    * set up by the Runnable constructor.
    */
   public final void setPolling(boolean enabled) {
      this.initialized = enabled;
      ((Handler)this.primary).removeCallbacks((ProgressHost)this.source);
      if (this.initialized) {
         ((Handler)this.primary).postDelayed((ProgressHost)this.source, 1000L);
      }

   }

   /**
    * Does nothing unless initialized is true. A light theme gives a near-white fill with a black
    * pen, and a dark theme gives a dark grey fill with a white pen. The floating layout, when
    * present, gets the same fill.
    */
   public final void applyTheme(boolean light) {
      if (this.initialized) {
         String fillColor;
         if (light) {
            fillColor = "#F5F5F5";
         } else {
            fillColor = "#404040";
         }

         String penColor;
         if (light) {
            penColor = "#000000";
         } else {
            penColor = "#FFFFFF";
         }

         ((DrawInputView)this.source).setFillColor(fillColor);
         ((DrawInputView)this.source).setPenColor(penColor);
         ((DrawInputView)this.source).redrawBitmap(true);
         if (this.primary != null) {
            ((FloatingLinearLayout)this.primary).setFillColor(ColorFormatter.parseColor(-16777216, fillColor));
            ((FloatingLinearLayout)this.primary).invalidate();
         }
      }
   }

   /**
    * On the first call, the flag marks the value as loaded and the value is read from preferences,
    * or null if absent, then cached. Later calls return the cache without reading again, so
    * changes made elsewhere are not seen.
    */
   public final String getStoredString() {
      if (!this.initialized) {
         this.initialized = true;
         this.cachedValue = ((PreferenceStore)this.source).getPreferences().getString((String)this.primary, (String)null);
      }

      return (String)this.cachedValue;
   }

   /**
    * The cache is updated at once, so getStoredString returns the new value right away while apply
    * persists it in the background.
    */
   public final void setStoredString(String value) {
      SharedPreferences.Editor editor = ((PreferenceStore)this.source).getPreferences().edit();
      editor.putString((String)this.primary, value);
      editor.apply();
      this.cachedValue = value;
   }

   /**
    * Polling starts off. The new Handler is bound to the constructing thread's Looper, and the
    * task is kept in cachedValue.
    */
   public SettingsHolder(Runnable task) {
      this.initialized = false;
      this.source = null;
      this.primary = new Handler();
      this.cachedValue = task;
      this.source = new ProgressHost(this, task, (byte)8, false);
   }

   /**
    * Mode 5 stores only null and false. Any other mode allocates two 16-float arrays, each sized
    * for a 4x4 matrix.
    */
   public SettingsHolder(byte mode) {
      switch (mode) {
         case 5:
            this.primary = null;
            this.initialized = false;
            return;
         default:
            this.primary = new float[16];
            this.cachedValue = new float[16];
            return;
      }
   }

   public SettingsHolder(byte[] data, Map headerMap, List headers, boolean flag) {
      this.primary = data;
      this.cachedValue = headerMap;
      if (headers == null) {
         this.source = null;
      } else {
         // Wrapping gives an unmodifiable view: the list cannot be changed through this holder,
         // but changes to the caller's list still show through.
         this.source = Collections.unmodifiableList(headers);
      }
      this.initialized = flag;
   }

   public SettingsHolder(byte[] data, boolean flag, List headers) {
      // Builds the case-insensitive header map from the list, so lookups by name can ignore case.
      this(data, toHeaderMap(headers), headers, flag);
   }

   public SettingsHolder(PreferenceStore store, String key) {
      this.source = store;
      Checks.checkNotEmpty(key);
      this.primary = key;
   }

   public SettingsHolder() {
   }
}
