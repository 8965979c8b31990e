/*
 * Bundles several unrelated callbacks behind one class: a seeded pseudo-random integer generator,
 * a ViewPager page animation, SSL socket matching and adapter creation, and a completion handler
 * that stores a subscription result in shared preferences. The generator keeps its two seeds in
 * static fields, so every call to nextInt, from any instance, advances the same sequence. The
 * (long, long) constructor restarts that sequence for everyone. The byte kind fixed at
 * construction is read only by onComplete, which uses it to pick the preference key; the other
 * callbacks ignore it.
 */
package unnamed;

import android.content.SharedPreferences;
import android.view.View;

import androidx.viewpager.widget.ViewPager;


import javax.net.ssl.SSLSocket;

public class PrefsAndRandom implements ViewPager.PageTransformer,
        ConfigHandler, ProviderHandler, Component {
    
    /**
     * Multiply-with-carry state shared by all callers. nextInt reads and replaces both values on
     * each call, so any result depends on the order and number of earlier calls.
     */
    public static long seedA = 45656;
    public static long  seedB = 62568;
    
    /**
     * Prebuilt instances that differ only in kind. None of them has kind 15, so each of them
     * stores onComplete results under the app key.
     */
    public static final PrefsAndRandom kindOne = new PrefsAndRandom((byte) 1);
    public static final PrefsAndRandom kindTwo = new PrefsAndRandom((byte) 2);
    public static final PrefsAndRandom kindThree = new PrefsAndRandom((byte) 3);
    public static final PrefsAndRandom kindFour = new PrefsAndRandom((byte) 4);
    public static final PrefsAndRandom kindFive = new PrefsAndRandom((byte) 5);
    public static final PrefsAndRandom kindSix = new PrefsAndRandom((byte) 6);
    public static final PrefsAndRandom kindSeven = new PrefsAndRandom((byte) 7);
    public static final PrefsAndRandom kindNine =  new PrefsAndRandom((byte) 9);
    public static final PrefsAndRandom kindTen = new PrefsAndRandom((byte) 10);
    public static final PrefsAndRandom kindEleven = new PrefsAndRandom((byte) 11);
    
    public final byte kind;
    
    /**
     * Sets kind to 24 and overwrites the static seeds. This restarts the nextInt sequence for
     * every caller, not just for this instance.
     */
    public PrefsAndRandom(long seedA, long seedB){
        
        this.kind = 24;
        PrefsAndRandom.seedA = seedA;
        PrefsAndRandom.seedB = seedB;
    }
    
    public PrefsAndRandom(byte kind){
        
        this.kind =  kind;
    }
    
    
    /**
     * Advances both multiply-with-carry seeds and maps the combined
     * value into the range [min, max).
     */
    public static int nextInt(final int min, final int max) {
        long result = 0;

        final double MM = Math.pow(2, 32);
        final double A = max - min;
        // B is 2^32 + 2, so (result + 1) / B lies strictly between 0 and 1 for any result in [0,
        // 2^32). That keeps the returned value at least min and below max when max > min.
        final double B = MM + 2;

        long a0 = seedA;
        // Each seed steps as its multiplier times its low 16 bits, plus its high bits as the
        // carry. Values reaching 2^32 are reduced by 2^32.
        long a1 = 36969L * (a0 & 0xffffl) + (a0 >>> 16);
        seedA = a1;
        if (a1 >= 4294967296L) {
            a1 -= 4294967296L;
            seedA = a1;
        }

        long b0 = seedB;
        long b1 = 18000l * (b0 & 0xffffl) + (b0 >>> 16);
        seedB = b1;
        if (b1 >= 4294967296L) {
            seedB = b1 - 4294967296L;
        }

        // These steps left-pad a1 to 32 binary digits and keep the last 16, which are its low 16
        // bits. Right-padding back to 32 digits then equals shifting those bits left by 16.
        String a= Long.toBinaryString(a1);
        a = padBits(a, true);
        a = a.substring(16);
        a = padBits(a, false);

        // With the initial seeds 45656 and 62568, seedA becomes 1687856664 (low 16 bits 42520) and
        // seedB becomes 1126224000. The result is then 42520 * 65536 + 1126224000 = 3912814720,
        // and nextInt(0, 10) returns floor(3912814721 / 4294967298 * 10) = 9.
        result = Long.valueOf(a, 2) + seedB;
        if (result >= 4294967296L) {
            result -= 4294967296L;
        }

        return (int) Math.floor((result + 1.0) / B * A) + min;

    }
    
    
    /**
     * Prepends or appends "0" to a String so that
     * the result has a length of 32.
     * @param intermediateString The String to perform the operation on.
     * @param prepend Pass true to prepend "0" and false
     *                to append "0".
     * @return The padded string.
     */
    public static String padBits (String intermediateString, boolean prepend) {
        // A string that already has 32 or more characters is returned unchanged; longer strings
        // are not trimmed.
        int numBits = 32 - intermediateString.length();

        if (numBits <= 0)
            return intermediateString;

        for (int i = 0; i < numBits; i++) {
            if (prepend) {
                intermediateString = "0" + intermediateString;
            } else {
                intermediateString = intermediateString + "0";
            }
        }
        return intermediateString;
    }
    
    
    @Override
    public boolean matchesSocket(SSLSocket sSLSocket) {
        // Matches by class-name prefix only, so any socket whose implementation class lives under
        // that package prefix is accepted.
        return sSLSocket.getClass().getName().startsWith("com.google.android.gms.org.conscrypt.");
    }
    
    @Override
    public void transformPage(View page, float position) {
        
        // position is the page's offset from the centred page, measured in page widths. At 0.5 the
        // page gets alpha 0.5, a translationX of minus half its width, and a scale of 0.5 * 0.25 +
        // 0.75 = 0.875.
        int pageWidth = page.getWidth();
    
        if (position < -1) { // [-Infinity,-1)
            // This page is way off-screen to the left.
            page.setAlpha(0);
    
        } else if (position <= 0) { // [-1,0]
            // Use the default slide transition when moving to the left page
            page.setAlpha(1);
            // Resets translation and scale because a page may still carry values that were set
            // while it was in the (0,1] range.
            page.setTranslationX(0);
            page.setScaleX(1);
            page.setScaleY(1);
    
        } else if (position <= 1) { // (0,1]
            // Fade the page out.
            page.setAlpha(1 - position);
    
            // Counteract the default slide transition
            page.setTranslationX(pageWidth * -position);
    
            // Scale the page down (between 0.75 and 1)
            float scaleFactor = (1 - Math.abs(position)) * 0.25F + 0.75F;
            page.setScaleX(scaleFactor);
            page.setScaleY(scaleFactor);
    
        } else { // (1,+Infinity]
            // This page is way off-screen to the right.
            page.setAlpha(0);
        }
    }
    
    
    @Override
    public SslSocketAdapter create(SSLSocket sslSocketParam) throws NoSuchMethodException {
        
        final Class<?> sslSocketClass = sslSocketParam.getClass();
        Class<?> clazz = sslSocketClass;
    
        // The socket's own class is checked first, then each superclass in turn, matching by
        // simple name only. Reaching the top of the hierarchy without a match ends in an
        // AssertionError that names the socket's class.
        while (!clazz.getSimpleName().equals("OpenSSLSocketImpl")) {
           
            clazz = clazz.getSuperclass();
            if (clazz == null) {
               
                StringBuilder errMsg = new StringBuilder();
                errMsg.append("No OpenSSLSocketImpl superclass of socket of type ");
                errMsg.append(sslSocketClass);
            
                throw new AssertionError(errMsg.toString());
            }
        }
        
        // The adapter receives the matched ancestor class, not the socket's runtime class.
        return new SocketAdapterImpl(clazz);
    }
    
    
    @Override
    public void onComplete(Command config) {
        
        
        // Only kind 15 writes the author key; every other kind, including the prebuilt ones and
        // 24, writes the app key. In both cases the stored flag is the command's success state.
        switch (kind){
            
            case 15:
               
                {
                    PreferenceStore store = PreferenceStore.getInstance();
                    boolean successful = config.isSuccessful();
                    SharedPreferences.Editor editor = (SharedPreferences.Editor) store.editor;
                    editor.putBoolean("_subscribe_author_", successful);
                    // commit writes synchronously on the calling thread, and its boolean result is
                    // not checked.
                    editor.commit();
                }
                break;
            default:
    
                {
                    PreferenceStore store = PreferenceStore.getInstance();
                    boolean successful = config.isSuccessful();
                    SharedPreferences.Editor editor = (SharedPreferences.Editor) store.editor;
                    editor.putBoolean("_subscribe_app_", successful);
                    editor.commit();
                }
                break;
        }
    }
    
    
    /**
     * Relies on generic erasure. Because the cast to T is unchecked, the Throwable passed in is
     * thrown as is, checked or not, without the caller declaring it. The method never returns
     * normally.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
    
}
