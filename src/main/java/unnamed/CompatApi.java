/*
 * Static bridges to platform calls for audio routing and direct-playback profiles, back-gesture
 * dispatchers, package info, typed Bundle reads, accessibility node queries and per-app locales.
 * Most methods forward a single call. Parameters typed Object are cast inside to the platform
 * type, so passing any other type throws ClassCastException. buildAudioProfiles is the only method
 * with its own logic: it groups the direct profiles for a set of playback attributes by format and
 * wraps the result, together with the two lists it is given, in an AudioSupportInfo.
 */
package unnamed;

import android.app.Activity;
import android.app.LocaleManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.media.AudioProfile;
import android.os.Bundle;
import android.os.LocaleList;
import android.view.accessibility.AccessibilityNodeInfo;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import androidx.appcompat.widget.Toolbar;

import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import com.google.common.primitives.Ints;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class CompatApi {
    public static OnBackInvokedDispatcher findBackDispatcher(Toolbar toolbar) {
        return toolbar.findOnBackInvokedDispatcher();
    }
    public static AudioSupportInfo buildAudioProfiles(
            AudioManager audioManager,
            PlaybackAttributes audioAttributesCompat,
            ImmutableList immutableList,
            List list) {
        // The profiles are queried for the platform attributes built by toAudioAttributes.
        List directProfilesForAttributes =
                audioManager.getDirectProfilesForAttributes(
                        audioAttributesCompat.toAudioAttributes());
        Object obj = AudioSupportInfo.DEFAULT;
        // Maps each format to the set of channel masks seen for it; a set means a mask reported
        // twice is stored once.
        HashMap hashMap = new HashMap();
        Integer num = 2;
        List asList = Ints.asList(12);
        // Seeds format 2 with mask 12, so that pair is in the result whatever the device reports.
        hashMap.put(num, new HashSet(asList));
        for (int i = 0; i < directProfilesForAttributes.size(); i++) {
            AudioProfile audioProfile = (AudioProfile) directProfilesForAttributes.get(i);
            // Profiles whose encapsulation type is 1 are skipped entirely.
            if (audioProfile.getEncapsulationType() != 1) {
                int format = audioProfile.getFormat();
                // A format is kept only if Constants.isSupportedEncoding accepts it or
                // KNOWN_FORMATS has it as a key.
                if (Constants.isSupportedEncoding(format) || AudioSupportInfo.KNOWN_FORMATS.containsKey(format)) {
                    // A repeated format merges its masks into the existing set: profiles of one
                    // format with masks [12] and [12, 252] give {12, 252}. Masks for format 2 are
                    // added to the seeded set.
                    if (hashMap.containsKey(format)) {
                        Preconditions.checkNotNull((Set) hashMap.get(Integer.valueOf(format)))
                                .addAll(Ints.asList(audioProfile.getChannelMasks()));
                    } else {
                        hashMap.put(
                                Integer.valueOf(format),
                                new HashSet(Ints.asList(audioProfile.getChannelMasks())));
                    }
                }
            }
        }
        ImmutableList.Builder builder = ImmutableList.builder();
        // Produces one FormatProfile per map entry, in HashMap iteration order rather than the
        // order the device reported the profiles.
        for (Map.Entry entry : (Set<Map.Entry>) hashMap.entrySet()) {
            Object obj2 = FormatProfile.DEFAULT;
            builder.add(
                    new FormatProfile(
                            (Set) entry.getValue(), (Integer) entry.getKey()));
        }
        // immutableList and list are passed through unchanged.
        return new AudioSupportInfo(
                builder.build(), immutableList, list);
    }

    public static AudioDeviceInfo getPreferredAudioDevice(
            AudioManager audioManager,
            PlaybackAttributes audioAttributesCompat) {
        // checkNotNull throws NullPointerException for a null manager before the query runs.
        List audioDevicesForAttributes =
                Preconditions.checkNotNull(audioManager)
                        .getAudioDevicesForAttributes(
                                audioAttributesCompat.toAudioAttributes());
        // No routed device yields null, otherwise the first device in the list; callers must
        // handle null.
        if (audioDevicesForAttributes.isEmpty()) {
            return null;
        }
        return (AudioDeviceInfo) audioDevicesForAttributes.get(0);
    }
    public static OnBackInvokedDispatcher getActivityBackDispatcher(Activity activity) {
        return activity.getOnBackInvokedDispatcher();
    }
    public static PackageInfo getPackageInfoCompat(PackageManager packageManager, Context context)
            throws PackageManager.NameNotFoundException {
        // Flags of 0 ask for no optional package fields; an unknown package name throws
        // NameNotFoundException.
        return packageManager.getPackageInfo(
                context.getPackageName(),
                PackageManager.PackageInfoFlags.of(0L));
    }
    public static Object getParcelableCompat(String str, Bundle bundle) {
        return bundle.getParcelable(str, BundleParcelable.class);
    }
    public static String getUniqueId(AccessibilityNodeInfo accessibilityNodeInfo) {
        return accessibilityNodeInfo.getUniqueId();
    }
    public static boolean isSelectedChildViewEnabled(DrawableHost actionMenuPresenter) {
        return actionMenuPresenter.isSelectedChildViewEnabled();
    }
    public static boolean isTextSelectable(AccessibilityNodeInfo accessibilityNodeInfo) {
        return accessibilityNodeInfo.isTextSelectable();
    }
    public static LocaleList getAppLocales(Object obj) {
        return ((LocaleManager) obj).getApplicationLocales();
    }
    public static void setAppLocales(Object obj, LocaleList localeList) {
        ((LocaleManager) obj).setApplicationLocales(localeList);
    }
    public static BackCallbackAdapter registerBackCallbackCompat(Object obj, BackHandler backHandler) {
        // The handler is wrapped so it can be registered with priority 1000000. The returned
        // adapter is the only handle for unregistering, so the caller must keep it and pass it to
        // unregisterBackCallbackCompat.
        BackCallbackAdapter callbackAdapter = new BackCallbackAdapter(backHandler, (byte) 0);

        ((OnBackInvokedDispatcher) obj).registerOnBackInvokedCallback(1000000, callbackAdapter);
        return callbackAdapter;
    }

    public static void setSelectedChildViewEnabled(
            DrawableHost actionMenuPresenter, boolean z) {
        actionMenuPresenter.setSelectedChildViewEnabled(z);
    }

    /**
     * Registers at the same priority, 1000000, as registerBackCallbackCompat.
     */
    public static void registerBackCallback(Object obj, Object obj2) {
        ((OnBackInvokedDispatcher) obj).registerOnBackInvokedCallback(1000000, (OnBackInvokedCallback) obj2);
    }

    /**
     * obj2 must be the same callback instance that was registered, or the dispatcher has nothing
     * to remove.
     */
    public static void unregisterBackCallback(Object obj, Object obj2) {
        ((OnBackInvokedDispatcher) obj).unregisterOnBackInvokedCallback((OnBackInvokedCallback) obj2);
    }

    public static void unregisterBackCallbackCompat(Object obj, BackCallbackAdapter callbackAdapter) {
        ((OnBackInvokedDispatcher) obj).unregisterOnBackInvokedCallback(callbackAdapter);
    }
}
