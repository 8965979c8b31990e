/*
 * Derives a device code. generateDeviceId hashes the seed parts with the Android ID and a stored
 * "pif" value, runs the uppercased hash through encodeToken and drops the first two characters. It
 * then appends a suffix built from the product short name and version and mapped onto the pchar
 * alphabet. encodeToken writes each input character as bit groups and repeats them three times,
 * then shuffles, reverses and randomly flips bits from a seeded source. It reads fixed-width
 * groups back as symbols, cut to ak_size. The seed parts and symbolSet are static and must be set
 * before either method runs.
 */
package unnamed;

import android.provider.Settings;

import com.gallatec.ncee.R;
import com.gallatec.qualera.AppController;

import java.util.HashMap;
import java.util.Random;

public abstract class DeviceCodeGenerator {
    /**
     * Caps how many hash characters go into encodeToken.
     */
    public static final byte maxLength = 100;
    public static final byte repeatCount = 3;
    public static String seedPartA;
    public static String seedPartB;
    public static String seedPartC;
    public static String seedPartD;
    public static String seedPartE;
    public static String seedPartF;
    public static String symbolSet;
    public static String keyPrefix;
    public static String keySuffix;
    public static final char zeroChar = "0".charAt(0);

    public static String encodeToken(String license) {
        int len = AppController.getInstance().getApplicationContext().getResources().getInteger(R.integer.ak_size);
        // Empty input gives "", which generateDeviceId's substring(2) cannot accept.
        if (license.length() == 0) {
            return "";
        }
        int numChars = symbolSet.length();
        char pad = zeroChar;
        // With fewer than 29 symbols, the result is a random number below 10,000,000 padded with
        // '0' to ak_size rather than a code derived from the input.
        if (numChars < 29) {
            return DialogUtils.pad(len, String.valueOf(new Random().nextInt(10000000)), String.valueOf(pad), false);
        }
        // binLen is the bit width of numChars itself. For example, 36 symbols give "100100" and
        // width 6, so every index 0 to 35 fits.
        String baseCode = Integer.toString(numChars, 2);
        int binLen = baseCode.length();
        String binString = "";
        String appBrand = AppSettings.appBrand;
        for (int i = 0; i < license.length(); i++) {
            char ch = license.charAt(i);
            // The brand character is chosen by the input character's code modulo the brand length.
            // For example, 'A' (65) with a seven-character brand picks index 2.
            String binPart = Integer.toBinaryString((int) appBrand.charAt(ch % appBrand.length()));
            int val = symbolSet.indexOf(license.substring(i, i + 1));
            // Characters not found in symbolSet count as the last symbol.
            if (val < 0) {
                val = numChars - 1;
            }
            binString = binString + binPart + Integer.toBinaryString(ch) + ResultAnalysisHelper.shuffleString(DialogUtils.pad(binLen, Integer.toBinaryString(val), pad + "", true));
        }
        String fullbinString = "";
        for (int j = 0; j < repeatCount; j++) {
            fullbinString = fullbinString + binString;
        }
        String fullbinString2 = ResultAnalysisHelper.shuffleString(fullbinString);
        // The split uses half the unshuffled length: the first part comes from the shuffled copy
        // and the rest from the original.
        int mid = fullbinString.length() / 2;
        String fullbinStringFinal = fullbinString2.substring(0, mid) + fullbinString.substring(mid);
        char[] chars = fullbinStringFinal.toCharArray();
        ResultAnalysisHelper.reverseChars(chars);
        String reversedFullbinString = new String(chars);
        // seeds the random source used for the bit flips below
        new PrefsAndRandom(ResultAnalysisHelper.weightedHash(fullbinStringFinal), ResultAnalysisHelper.weightedHash(reversedFullbinString));
        String modInvertedBin = "";
        int someLen = fullbinStringFinal.length();
        for (int k = 0; k < someLen; k++) {
            String temp = fullbinStringFinal.substring(k, k + 1);
            // Each bit is kept or flipped depending on PrefsAndRandom.nextInt(0, 2), so the output
            // depends on the seeding just above.
            if (PrefsAndRandom.nextInt(0, 2) == 0) {
                modInvertedBin = modInvertedBin + temp;
            } else {
                if (temp.equals("0")) {
                    modInvertedBin = modInvertedBin + "1";
                } else {
                    modInvertedBin = modInvertedBin + "0";
                }
            }
        }
        int k2 = 0;
        String modInvertedBin2 = "";
        int binCount = modInvertedBin.length();
        // Reads binLen-bit groups; trailing bits fewer than binLen are dropped. Each group modulo
        // numChars picks a symbol, so with width 6, "111111" = 63 and 63 % 36 = 27.
        while (k2 < binCount) {
            int next = k2 + binLen;
            if (next > binCount) {
                break;
            }
            int decVal = Integer.valueOf(modInvertedBin.substring(k2, next), 2).intValue();
            int modPos = decVal % numChars;
            modInvertedBin2 = modInvertedBin2 + symbolSet.substring(modPos, modPos + 1);
            k2 = next;
        }
        // Requires at least ak_size symbols, or substring throws.
        return ResultAnalysisHelper.shuffleString(modInvertedBin2).substring(0, len);
    }

    public static String generateDeviceId() {
        String pif = PreferenceStore.getInstance().getString("pif");
        String did = Settings.Secure.getString(AppController.getInstance().getContentResolver(), "android_id") + pif;
        String hash = CacheCrypto.hash(seedPartA + seedPartB + seedPartC + did);
        String base = hash.substring(0, Math.min(hash.length(), maxLength)).toUpperCase();
        // The token must have at least two characters, and productShortName at least three.
        StringBuilder tokenPart = new StringBuilder(encodeToken(base).substring(2));
        StringBuilder brandPart = new StringBuilder(AppSettings.productShortName.substring(0, 3));
        // Maps the last version digit d to the character two places later in 0–9, A, B, so "7"
        // gives "9"; any other last character gives "2".
        HashMap<String, String> map = new HashMap<>();
        map.put("0", "2");
        map.put("1", "3");
        map.put("2", "4");
        map.put("3", "5");
        map.put("4", "6");
        map.put("5", "7");
        map.put("6", "8");
        map.put("7", "9");
        map.put("8", "A");
        map.put("9", "B");
        String appVersion = String.valueOf(AppSettings.productVersion.charAt(AppSettings.productVersion.length() - 1));
        String appPart = brandPart.append(map.containsKey(appVersion) ? map.get(appVersion) : "2").append("A").toString().toUpperCase();
        String pc = AppController.getInstance().getApplicationContext().getString(R.string.pchar);
        String ppart = "";
        // Characters already in pc are kept, and others become the pc character at (code − '0')
        // modulo pc length. For example, 'Z' (90) with a ten-character pc gives index 2. A
        // character below '0' would give a negative index.
        for (int i = 0; i < appPart.length(); i++) {
            char v = appPart.charAt(i);
            if (pc.contains(String.valueOf(v))) {
                ppart = ppart + v;
            } else {
                ppart = ppart + pc.charAt((v - '0') % pc.length());
            }
        }
        return tokenPart.append(ppart).toString();
    }
}
