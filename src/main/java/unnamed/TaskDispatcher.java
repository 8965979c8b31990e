/*
 * A Callable whose work depends on type, with first and second as its inputs. Type 0 runs a
 * Callable under a temporary thread name. Type 1 queues an Intent and starts the app's Firebase
 * Messaging service, returning a status code. Any other type renders a drawing to a bitmap, runs a
 * two-stage handwriting model on it through HandwritingRecognizer, and returns the decoded words
 * joined by spaces.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.Log;

import com.zenvotro.nicev.DrawInputView;
import com.google.common.base.Supplier;

import java.lang.reflect.Array;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public final class TaskDispatcher implements Callable {

    public final Object first;

    public final Object second;

    public final byte type;

    /** In the dispatching role: the executor deferred tasks are handed to. */
    public Executor executor;

    /**
     * first and second are cast in call according to type, so objects of the wrong kind fail there
     * with ClassCastException.
     */
    public TaskDispatcher(Object obj, Object obj2, byte b) {
        this.type = b;
        this.first = obj;
        this.second = obj2;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() throws Exception {
        int i;
        switch (this.type) {
            case 0:
                // Type 0 expects first to be a Supplier and second to be a Callable. The call runs
                // under the supplied thread name, and the old name is put back after it.
                Thread thread = Thread.currentThread();
                String oldName = thread.getName();
                thread.setName((String) ((Supplier) this.first).get());
                try {
                    return ((Callable) this.second).call();
                } finally {
                    thread.setName(oldName);
                }
            case 1:
                Context context = (Context) this.first;
                Intent intent = (Intent) this.second;
                FragmentRegistry fragmentRegistry = FragmentRegistry.getInstance();
                if (Log.isLoggable("FirebaseMessaging", 3)) {
                    Log.d("FirebaseMessaging", "Starting service");
                }
                ((ArrayDeque) fragmentRegistry.pending).offer(intent);
                Intent intent2 = new Intent("com.google.firebase.MESSAGING_EVENT");
                intent2.setPackage(context.getPackageName());
                String str = null;
                // The resolved class name is cached in fragmentRegistry.primary under the
                // registry's lock, so the package manager is queried only until a name is cached;
                // a failed lookup caches nothing and is retried on the next call.
                synchronized (fragmentRegistry) {
                    String str2 = (String) fragmentRegistry.primary;
                    if (str2 != null) {
                        str = str2;
                    } else {
                        ResolveInfo resolveService = context.getPackageManager().resolveService(intent2, 0);
                        ServiceInfo serviceInfo;
                        if (resolveService == null || (serviceInfo = resolveService.serviceInfo) == null) {
                            Log.e("FirebaseMessaging", "Failed to resolve target intent service, skipping classname enforcement");
                        } else if (context.getPackageName().equals(serviceInfo.packageName) && (str2 = serviceInfo.name) != null) {
                            // A name starting with a dot is relative to the app package, e.g.
                            // package a.b with .Svc becomes a.b.Svc.
                            if (str2.startsWith(".")) {
                                String packageName = context.getPackageName();
                                String str3 = packageName + serviceInfo.name;
                                fragmentRegistry.primary = str3;
                                str = str3;
                            } else {
                                str = serviceInfo.name;
                                fragmentRegistry.primary = str;
                            }
                        } else {
                            Log.e("FirebaseMessaging", "Error resolving target intent service, skipping classname enforcement. Resolved service was: " + serviceInfo.packageName + "/" + serviceInfo.name);
                        }
                    }
                }
                // Without a resolved name the intent is still limited to this package, but not to
                // one class.
                if (str != null) {
                    if (Log.isLoggable("FirebaseMessaging", 3)) {
                        Log.d("FirebaseMessaging", "Restricting intent to a specific service: ".concat(str));
                    }
                    intent2.setClassName(context.getPackageName(), str);
                }
                try {
                    ComponentName componentName;
                    // Status codes: -1 means started, 404 means no matching service, 402 means the
                    // start was refused with IllegalStateException, as happens in the background,
                    // and 401 means a SecurityException.
                    if (fragmentRegistry.hasWakeLockPermission(context)) {
                        componentName = AssetReader.startWakefulService(context, intent2);
                    } else {
                        componentName = context.startService(intent2);
                        Log.d("FirebaseMessaging", "Missing wake lock permission, service start may be delayed");
                    }
                    if (componentName == null) {
                        Log.e("FirebaseMessaging", "Error while delivering the message: ServiceIntent not found.");
                        return 404;
                    }
                    return -1;
                } catch (IllegalStateException e) {
                    Log.e("FirebaseMessaging", "Failed to start service while in background: " + e);
                    return 402;
                } catch (SecurityException e2) {
                    Log.e("FirebaseMessaging", "Error while delivering the message to the serviceIntent", e2);
                    return 401;
                }
            default:
                DrawPageManager drawPageManager = (DrawPageManager) this.first;
                DrawInputView drawInputView = (DrawInputView) this.second;
                String str4 = "";
                // An empty drawing yields an empty string without touching the model; a disabled
                // recognizer also returns an empty string.
                if (!drawInputView.hasStrokes()) {
                    return "";
                }
                Bitmap bitmap = drawInputView.renderStrokeBitmap("#FFFFFF", drawInputView.getPenWidth(), drawPageManager.pageCount, "#000000");
                HandwritingRecognizer handwritingRecognizer = drawPageManager.options;
                LuminanceMapper luminanceMapper = handwritingRecognizer.luminanceMapper;
                if (handwritingRecognizer.enabled) {
                    byte endToken = luminanceMapper.mode;
                    int width = bitmap.getWidth();
                    int height = bitmap.getHeight();
                    // points holds the model input size: entry 1 is compared with the bitmap width
                    // and entry 0 with its height.
                    Integer num = (Integer) luminanceMapper.points.get(1);
                    Integer num2 = (Integer) luminanceMapper.points.get(0);
                    // Luminance statistics of the drawing, used to pick the background colour
                    int pixelCount = width * height;
                    double minLuminance = 1.0d;
                    double sum = 0.0d;
                    double maxLuminance = 0.0d;
                    for (int y = 0; y < height; y++) {
                        for (int x = 0; x < width; x++) {
                            int pixel = bitmap.getPixel(x, y);
                            int red = Color.red(pixel);
                            int green = Color.green(pixel);
                            // The 0.299/0.587/0.114 weights are divided by 255 to give 0..1, so
                            // white is 1.0 and black is 0.0.
                            double luminance = (Color.blue(pixel) * 0.114d + (green * 0.587d + red * 0.299d)) / 255.0d;
                            minLuminance = Math.min(minLuminance, luminance);
                            maxLuminance = Math.max(maxLuminance, luminance);
                            sum += luminance;
                        }
                    }
                    double mean = sum / pixelCount;
                    double range = maxLuminance - minLuminance;
                    // The mean is rescaled into the observed min..max span, e.g. min 0.2, max 1.0
                    // and mean 0.9 give 0.875; a near-flat image with a span up to 1e-5 keeps the
                    // raw mean, avoiding division by almost zero.
                    double adjustedMean = range > 1.0E-5d ? (mean - minLuminance) / range : mean;
                    HashMap<String, Double> stats = new HashMap<>();
                    stats.put("mean", mean);
                    stats.put("adj_mean", adjustedMean);
                    stats.put("min", minLuminance);
                    stats.put("max", maxLuminance);
                    // Above 0.4 the image counts as light, which picks white (-1) over opaque
                    // black for padding and is passed on to toLuminanceMap.
                    boolean z = stats.get("adj_mean").doubleValue() > 0.4d;
                    float[][][] luminanceMap;
                    if (width == num && height == num2) {
                        luminanceMap = LuminanceMapper.toLuminanceMap(bitmap, z);
                    } else {
                        // Shrink to fit the model input and pad the rest with the background colour
                        int backgroundColor = z ? -1 : -16777216;
                        float scaledWidth = bitmap.getWidth();
                        float scaledHeight = bitmap.getHeight();
                        // The scale keeps the aspect ratio and only shrinks: e.g. 400x200 into
                        // 200x50 gives min(0.5, 0.25) = 0.25, so 100x50. A smaller bitmap keeps
                        // its size, and either way it is drawn at the top-left with background
                        // around it.
                        float scale = Math.min(num / scaledWidth, num2 / scaledHeight);
                        Bitmap scaled = scale < 1.0f
                                ? Bitmap.createScaledBitmap(bitmap, (int) (scaledWidth * scale), (int) (scaledHeight * scale), true)
                                : bitmap;
                        Bitmap padded = Bitmap.createBitmap(num, num2, Bitmap.Config.ARGB_8888);
                        Canvas canvas = new Canvas(padded);
                        canvas.drawColor(backgroundColor);
                        canvas.drawBitmap(scaled, 0.0f, 0.0f, null);
                        luminanceMap = LuminanceMapper.toLuminanceMap(padded, z);
                    }
                    float[][][][] fArr = {luminanceMap};
                    float[][][] fArr2 = new float[1][][];
                    int i2 = 0;
                    while (i2 < 1) {
                        // Encoder output buffer of shape [1][count][height], filled by
                        // interpreter.run from the batch of one image.
                        fArr2[i2] = (float[][]) Array.newInstance((Class<?>) Float.TYPE, luminanceMapper.count, luminanceMapper.height);
                        i2++;
                    }
                    handwritingRecognizer.interpreter.run(fArr, fArr2);
                    ArrayList arrayList = new ArrayList();
                    // Decoding starts from token 1; each chosen token is appended to both the
                    // model prefix and the output list.
                    arrayList.add(1);
                    ArrayList arrayList2 = new ArrayList();
                    int size = luminanceMapper.counts.size();
                    // Greedy decoding: feed the best token back in until token 2 appears
                    for (int i3 = 0; i3 < luminanceMapper.width; i3++) {
                        // Builds the [1][prefix length] token input; the decoder is re-run on the
                        // whole prefix at each step, for at most luminanceMapper.width steps.
                        int[][] iArr = new int[1][];
                        for (int i4 = 0; i4 < 1; i4++) {
                            iArr[i4] = new int[arrayList.size()];
                        }
                        for (int i5 = 0; i5 < arrayList.size(); i5++) {
                            iArr[0][i5] = ((Integer) arrayList.get(i5)).intValue();
                        }
                        Object[] objArr = {fArr2, iArr};
                        HashMap hashMap = new HashMap();
                        float[][][] fArr3 = new float[1][][];
                        for (int i6 = 0; i6 < 1; i6++) {
                            // Decoder output has shape [1][prefix length][vocabulary size], with
                            // the vocabulary size taken from counts.
                            fArr3[i6] = (float[][]) Array.newInstance((Class<?>) Float.TYPE, arrayList.size(), size);
                        }
                        hashMap.put(0, fArr3);
                        handwritingRecognizer.multiInterpreter.runForMultipleInputsOutputs(objArr, hashMap);
                        // Only the last position's scores are used, and because the comparison is
                        // strict the first of several equal highest scores wins.
                        float[] fArr4 = fArr3[0][fArr3[0].length - 1];
                        float f = Float.NEGATIVE_INFINITY;
                        int i7 = -1;
                        for (int i8 = 0; i8 < fArr4.length; i8++) {
                            if (fArr4[i8] > f) {
                                f = fArr4[i8];
                                i7 = i8;
                            }
                        }
                        // Token 2 ends decoding and is not added; if the step limit is reached
                        // first, the output simply stops there.
                        if (i7 == 2) {
                            break;
                        }
                        arrayList2.add(Integer.valueOf(i7));
                        arrayList.add(Integer.valueOf(i7));
                    }
                    ArrayList arrayList3 = new ArrayList();
                    HashSet<Integer> integerSet = new HashSet<>();
                    // Tokens in this set (0, the mode token, and 1 or 0 depending on flag) are
                    // dropped, and the mode token also ends the text at its first occurrence.
                    integerSet.add(luminanceMapper.flag ? 1 : 0);
                    integerSet.add((int) endToken);
                    integerSet.add(0);
                    Iterator it = arrayList2.iterator();
                    while (it.hasNext()) {
                        Integer num3 = (Integer) it.next();
                        if (num3.intValue() == endToken) {
                            break;
                        }
                        if (!integerSet.contains(num3)) {
                            // Each kept token is looked up in counts to get its word; e.g. tokens
                            // 7 and 12 become the entries for 7 and 12, joined with a single
                            // space.
                            arrayList3.add((String) luminanceMapper.counts.get(num3));
                        }
                    }
                    StringBuilder sb = new StringBuilder();
                    int size2 = arrayList3.size();
                    for (i = 0; i < size2; i++) {
                        if (i > 0) {
                            sb.append(" ");
                        }
                        sb.append((String) arrayList3.get(i));
                    }
                    return sb.toString();
                }
                return str4;
        }
    }
}
