/*
 * Classifies the running Android device by comparing the Build manufacturer, brand and display
 * fields against decoded names, by reading values through getProperty, and by asking the
 * PackageManager for a decoded package. Every check is a stateless static boolean test. Several
 * checks combine Build matches with a getProperty lookup, and rely on short-circuit evaluation so
 * the reflective lookup runs only when the cheaper Build comparisons fail. getProperty never
 * returns null, so callers test its result with TextUtils.isEmpty or equalsIgnoreCase without a
 * null guard.
 */
package adid.api;

import adid.strings.StringDecoder;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import java.lang.reflect.Method;

public final class RomDetector {

    /**
     * Passes an empty default, so a missing key, a failed lookup and an empty value all make this
     * return false.
     */
    public static boolean hasPropertyValue() {

        String value = getProperty(StringDecoder.decode("", ""), "");

        return !TextUtils.isEmpty(value);
    }

    public static boolean isKnownVendorDevice() {

        // A case-insensitive match on either field is enough; BRAND is read only when MANUFACTURER
        // misses.
        return Build.MANUFACTURER.equalsIgnoreCase(StringDecoder.decode("", ""))
                || Build.BRAND.equalsIgnoreCase(StringDecoder.decode("", ""));
    }

    public static boolean isVendorDeviceMatch() {

        return Build.MANUFACTURER.equalsIgnoreCase(StringDecoder.decode("", ""))
                || Build.BRAND.equalsIgnoreCase(StringDecoder.decode("", ""));
    }

    public static boolean isPackageInstalled(final Context context) {

        boolean installed;
        // getPackageInfo throws when the package is absent, and any exception, not only that one,
        // is treated as not installed; flags 0 asks for no extra package details.
        try {
            final PackageManager packageManager = context.getPackageManager();
            packageManager.getPackageInfo(StringDecoder.decode("", ""), 0);
            installed = true;
        } catch (final Exception e) {
            installed = false;
        }
        return installed;
    }

    public static boolean isPropertyMatched() {

        String propertyValue = getProperty(StringDecoder.decode("", ""), "");
        String expectedValue = StringDecoder.decode("", "");

        // Needs no null guard because getProperty maps null and failures to an empty string, which
        // then takes part in the comparison.
        return propertyValue.equalsIgnoreCase(expectedValue);
    }

    public static boolean hasPropertySet() {

        String propertyValue = getProperty(StringDecoder.decode("", ""), "");

        boolean hasValue = !TextUtils.isEmpty(propertyValue);

        return hasValue;
    }

    public static boolean hasPropertyFlag() {

        String flagValue = getProperty(StringDecoder.decode("", ""), "");

        return !TextUtils.isEmpty(flagValue);
    }

    public static boolean isKnownBrandDevice() {

        return Build.BRAND.equalsIgnoreCase(StringDecoder.decode("", ""));
    }

    public static boolean matchesManufacturerOrBrand() {

        // Returns false only when the manufacturer misses and the brand matches neither of the two
        // decoded names; for example, a non-matching manufacturer with a brand equal to the second
        // name in any letter case yields true.
        if (!Build.MANUFACTURER.equalsIgnoreCase(StringDecoder.decode("", ""))) {
            String brand = Build.BRAND;
            if (!brand.equalsIgnoreCase(StringDecoder.decode("", ""))
                    && !brand.equalsIgnoreCase(StringDecoder.decode("", ""))) {
                return false;
            }
        }
        return true;
    }

    public static boolean matchesManufacturerOrBrandAlt() {

        if (!Build.MANUFACTURER.equalsIgnoreCase(StringDecoder.decode("", ""))) {
            String brandValue = Build.BRAND;
            if (!brandValue.equalsIgnoreCase(StringDecoder.decode("", ""))
                    && !brandValue.equalsIgnoreCase(StringDecoder.decode("", ""))) {
                return false;
            }
        }
        return true;
    }

    public static boolean isVendorOrDisplayMatch() {

        // DISPLAY is uppercased with the default locale before the substring test, while the
        // decoded token is used exactly as returned.
        return Build.MANUFACTURER.equalsIgnoreCase(StringDecoder.decode("", ""))
                || Build.BRAND.equalsIgnoreCase(StringDecoder.decode("", ""))
                || Build.DISPLAY.toUpperCase().contains(StringDecoder.decode("", ""));
    }

    public static boolean hasPropertyCheck() {

        String propertyValue = getProperty(StringDecoder.decode("", ""), "");

        boolean result = !TextUtils.isEmpty(propertyValue);

        return result;
    }

    public static boolean isManufacturerOrBrandMatch() {

        return Build.MANUFACTURER.equalsIgnoreCase(StringDecoder.decode("", ""))
                || Build.BRAND.equalsIgnoreCase(StringDecoder.decode("", ""));
    }

    public static boolean isManufacturerOrBrandCheck() {

        return Build.MANUFACTURER.equalsIgnoreCase(StringDecoder.decode("", ""))
                || Build.BRAND.equalsIgnoreCase(StringDecoder.decode("", ""));
    }

    public static boolean isManufacturerOrBrandFlag() {

        return Build.MANUFACTURER.equalsIgnoreCase(StringDecoder.decode("", ""))
                || Build.BRAND.equalsIgnoreCase(StringDecoder.decode("", ""));
    }

    public static boolean matchesVendorOrProperty() {

        if (!Build.MANUFACTURER.equalsIgnoreCase(StringDecoder.decode("", ""))) {
            String brandValue = Build.BRAND;
            // All four conditions must fail for this to return false; the reflective property
            // lookup runs only after the manufacturer and both brand checks miss.
            if (!brandValue.equalsIgnoreCase(StringDecoder.decode("", ""))
                    && !brandValue.equalsIgnoreCase(StringDecoder.decode("", ""))
                    && TextUtils.isEmpty(getProperty(StringDecoder.decode("", ""), ""))) {
                return false;
            }
        }
        return true;
    }

    public static boolean hasPropertyEnabled() {

        String enabledValue = getProperty(StringDecoder.decode("", ""), "");

        return !TextUtils.isEmpty(enabledValue);
    }

    public static boolean isVendorOrBrandListed() {

        return Build.MANUFACTURER.equalsIgnoreCase(StringDecoder.decode("", ""))
                || Build.BRAND.equalsIgnoreCase(StringDecoder.decode("", ""));
    }

    public static boolean isVendorOrPropertySet() {

        // Through short-circuiting, getProperty is called only when neither Build field matches.
        return Build.MANUFACTURER.equalsIgnoreCase(StringDecoder.decode("", ""))
                || Build.BRAND.equalsIgnoreCase(StringDecoder.decode("", ""))
                || !TextUtils.isEmpty(getProperty(StringDecoder.decode("", ""), ""));
    }

    public static boolean matchesBrandFallback() {

        // Has the same structure as matchesManufacturerOrBrand: it is false only when the
        // manufacturer and both brand names all miss.
        if (!Build.MANUFACTURER.equalsIgnoreCase(StringDecoder.decode("", ""))) {
            String brandCode = Build.BRAND;
            if (!brandCode.equalsIgnoreCase(StringDecoder.decode("", ""))
                    && !brandCode.equalsIgnoreCase(StringDecoder.decode("", ""))) {
                return false;
            }
        }
        return true;
    }

    public static boolean isManufacturerOrBrandFound() {

        return Build.MANUFACTURER.equalsIgnoreCase(StringDecoder.decode("", ""))
                || Build.BRAND.equalsIgnoreCase(StringDecoder.decode("", ""));
    }

    // Calls a static (String, String) lookup on a reflectively loaded class; yields "" on failure or null.
    public static String getProperty(String key, String defaultValue) {
        // Starts as null so that a failure before invoke leaves it unset, and the return line
        // turns it into an empty string.
        String result = null;
        try {
            Class<?> lookupClass = Class.forName(StringDecoder.decode("", ""));
            Method getMethod = lookupClass.getMethod(StringDecoder.decode("", ""), String.class, String.class);
            // The receiver argument is ignored for a static method; the call forwards the caller's
            // key and default unchanged.
            result = (String) getMethod.invoke(lookupClass, key, defaultValue);
        } catch (Exception e) {
            // Any class-loading, lookup or invocation error is logged with the exception text and
            // swallowed instead of being thrown.
            AdLog.log(StringDecoder.decode("", "") + e);
        }
        return result == null ? "" : result;
    }
}
