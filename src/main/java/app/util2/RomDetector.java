/*
 * Detects the device's custom ROM name and version by probing system properties, Build fields and
 * a reflected static method, and also offers package, storage, settings and file helpers.
 * getRomNameAndVersion runs the is and has predicates in a fixed order and uses the first that
 * matches to choose a name and to pull a version from a property or Build.DISPLAY. System
 * properties are read through getProperty, which loads its class and method by reflection. Every
 * key, tag, class name and separator comes from StringDecoder.decode rather than a literal. All
 * methods are static and keep no shared state, and many of them swallow exceptions and return
 * false, null or empty strings.
 */
package app.util2;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Pair;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

import app.context.AppContextHolder;
import app.log.Logger;
import app.util3.StringDecoder;

public class RomDetector {

    /**
     * Returns true only when the package manager knows packageName. A null or empty name
     * short-circuits to false, and NameNotFoundException is the only signal for not installed. The
     * flag 8192 is passed straight to getApplicationInfo.
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        if (packageName == null || "".equals(packageName)) {
            return false;
        }
        try {
            context.getPackageManager().getApplicationInfo(packageName, 8192);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    
    /* 判断外部存储是否可用（可读写） */
    public static boolean isExternalStorageWritable() {
        // The current time in milliseconds is both the probe file's name and the text written into
        // it, so the read-back compares against the same string.
        String string = System.currentTimeMillis()+"";
        File file = new File(Environment.getExternalStorageDirectory().getPath() + File.separator + string);
        // A leftover file with the same millisecond name is removed so that createNewFile starts
        // from an empty file.
        if (file.exists()) {
            file.delete();
        }
        OutputStreamWriter outputStreamWriter = null;
        BufferedReader bfReader = null;
        try {
            file.createNewFile();
            outputStreamWriter=new OutputStreamWriter(new FileOutputStream(file));
            outputStreamWriter.write(string);
            // The writer is closed before reading so the written text reaches the file first. The
            // finally block closes it again, which has no effect on an already closed Java stream.
            outputStreamWriter.close();
            bfReader=new BufferedReader(new InputStreamReader(new FileInputStream(file)));
            // Success needs the first line read back to equal the written string exactly. The file
            // is deleted before returning true.
            if (string.equals(bfReader.readLine())) {
                if (file.exists()) {
                    file.delete();
                }
                return true;
            }
        } catch (Exception e) {

        }finally {
            try {
                if (outputStreamWriter!=null){
                    outputStreamWriter.close();
                }
            }catch (Exception e){

            }
            try {
                if (bfReader!=null){
                    bfReader.close();
                }
            }catch (Exception e){

            }
        }
        // Reached on any exception or mismatch. The probe file is removed if it was created, and
        // false is returned.
        if (file.exists()){
            file.delete();
        }
        return false;
    }




    // 从 Build.DISPLAY 中按标记拆分，用前一段的末位和后一段的首位拼成版本号；不含标记时返回 -1
    public static int getDisplayVersionNumber() {
        String romVersion = Build.DISPLAY;
        // Returns -1 when DISPLAY is empty or, lowercased, lacks the decoded marker. The same
        // marker is then used as the regex for the split.
        if (TextUtils.isEmpty(romVersion) || !romVersion.toLowerCase().contains(StringDecoder.decode("", ""))) {
            return -1;
        }

        // Spaces are removed first so they cannot sit next to the marker. For example "v3 <marker>
        // 7.1" becomes "v3<marker>7.1", which splits into "v3" and "7.1" and gives 3 * 10 + 7 =
        // 37.
        romVersion = romVersion.replaceAll(" ", "");
        int version = -1;
        try {
            String[] split = romVersion.toLowerCase().split(StringDecoder.decode("", ""));
            if (split.length < 2) return -1;
            // 第一部分的最后一位作为十位
            String part1 = split[0];
            version = Integer.valueOf(part1.substring(part1.length() - 1));

            // 第二部分的首位作为个位
            String part2 = split[1];
            version = version * 10 + Integer.valueOf(part2.substring(0, 1));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // If the first digit parsed but the second part does not start with a digit, the single
        // digit is returned, 3 in the example. If the first parse fails, the result stays -1.
        return version;
    }

    /**
     * The predicates are tried in priority order, and the first that returns true sets the name
     * and the way the version is extracted; later predicates are not evaluated. Each branch
     * catches its own extraction failure and falls back to an empty version. The outer catch
     * clears both values if a predicate itself throws.
     */
    public static Pair<String, String> getRomNameAndVersion() {
        String romName = "";
        String romVersion = "";
        try {
            if (isFingerprintRomMatch()) {
                romName = StringDecoder.decode("", "");
                try {
                    // The first character of the property value is dropped, so "V14" becomes "14".
                    // A null value throws and leaves the version empty.
                    romVersion = getProperty(StringDecoder.decode("", "")).substring(1);
                } catch (Exception e) {
                    romVersion = "";
                }
            } else {
                if (isReflectedValueMatch()) {
                    romName = StringDecoder.decode("", "");
                    try {
                        romVersion = getProperty(StringDecoder.decode("", ""));
                    } catch (Exception e) {
                        romVersion = "";
                    }
                } else if (hasProperty()) {
                    // Both properties are read up front. The second takes priority, and the first
                    // is split only when the second is empty.
                    String sysVer = getProperty(StringDecoder.decode("", ""));
                    String romVerProp = getProperty(StringDecoder.decode("", ""));

                    if (!TextUtils.isEmpty(romVerProp)) {
                        romName = StringDecoder.decode("", "");
                        romVersion = romVerProp;
                    } else if (!TextUtils.isEmpty(sysVer)) {
                        // The first segment becomes the ROM name and the second the version, so
                        // "Name<sep>2.0" gives "Name" and "2.0". With a single segment the version
                        // is empty.
                        String[] parts = sysVer.split(StringDecoder.decode("", ""));
                        romName = parts[0];
                        try {
                            romVersion = parts.length > 1 ? sysVer.split(StringDecoder.decode("", ""))[1] : "";
                        } catch (Exception e) {
                            romVersion = "";
                        }
                    } else {
                        romName = "";
                        romVersion = "";
                    }
                } else if (isPropertyContainsIgnoreCase()) {
                    // The name is taken verbatim from a property, not from a decoded constant.
                    romName = getProperty(StringDecoder.decode("", ""));
                    try {
                        romVersion = getProperty(StringDecoder.decode("", ""));
                        try {
                            if (!TextUtils.isEmpty(romVersion)) {
                                // Only the segment after the first separator is kept. A value
                                // without a separator fails the index, and the unsplit value stays
                                // as the version.
                                romVersion = romVersion.split(StringDecoder.decode("", ""))[1];
                            } else {
                                // When the first version property is empty, a second property is
                                // used unchanged.
                                romVersion = getProperty(StringDecoder.decode("", ""));
                            }
                        } catch (Exception e) {
                            // 拆分失败时保留原始属性值
                        }
                    } catch (Exception e) {
                        romVersion = "";
                    }
                } else if (isBrandOrFingerprintMatch()) {
                    // The name joins a decoded prefix with Build.MODEL, so it differs per device
                    // model.
                    romName = StringDecoder.decode("", "") + Build.MODEL;
                    try {
                        String customVer = getProperty(StringDecoder.decode("", ""));
                        // Only values longer than six characters give a version, with the first
                        // five characters cut off. "abcde1.2.3" gives "1.2.3", while a
                        // six-character value gives "".
                        if (customVer.length() > 6) {
                            romVersion = customVer.substring(5);
                        } else {
                            romVersion = "";
                        }
                    } catch (Exception e) {
                        romVersion = "";
                    }
                } else if (isRomPropertyContainsTag()) {
                    romName = StringDecoder.decode("", "");
                    try {
                        String osVerProp = getProperty(StringDecoder.decode("", ""));
                        // A value of three or more characters loses its first character, so "V13"
                        // gives "13". "V1" gives an empty version.
                        romVersion = osVerProp.length() > 2 ? osVerProp.substring(1) : "";
                    } catch (Exception e) {
                        romVersion = "";
                    }
                } else if (isDisplayContainsRomTagAlt()) {
                    romName = StringDecoder.decode("", "");
                    try {
                        String verProp = getProperty(StringDecoder.decode("", ""));
                        romVersion = "";
                        // The version is the second space-separated token, so "Name 3.1 beta"
                        // gives "3.1". A value without a space gives "".
                        if (verProp.contains(" ")) {
                            String[] verSplit = verProp.split(" ");
                            if (verSplit.length >= 2) {
                                romVersion = verSplit[1];
                            }
                        }
                    } catch (Exception e) {
                        romVersion = "";
                    }
                } else if (isDisplayContainsRomTag()) {
                    romName = StringDecoder.decode("", "");
                    try {
                        String display = Build.DISPLAY;
                        // Each test drops as many leading characters as the matched decoded tag is
                        // long, which takes DISPLAY to begin with that tag. The second tag is
                        // tried only when the first is absent.
                        if (display.contains(StringDecoder.decode("", ""))) {
                            romVersion = display.substring(StringDecoder.decode("", "").length(), display.length());
                        } else if (display.contains(StringDecoder.decode("", ""))) {
                            romVersion = display.substring(StringDecoder.decode("", "").length(), display.length());
                        } else {
                            romVersion = "";
                        }
                    } catch (Exception e) {
                        romVersion = "";
                    }
                } else if (hasRomPropertyTag()) {
                    romName = StringDecoder.decode("", "");
                    try {
                        romVersion = getProperty(StringDecoder.decode("", ""));
                    } catch (Exception e) {
                        romVersion = "";
                    }
                } else if (isPropertyNotEqualToTag()) {
                    romName = StringDecoder.decode("", "");
                    try {
                        romVersion = getProperty(StringDecoder.decode("", ""));
                    } catch (Exception e) {
                        romVersion = "";
                    }
                } else if (isPropertyEqualToTag()) {
                    romName = StringDecoder.decode("", "");
                    try {
                        String verProp = getProperty(StringDecoder.decode("", ""));
                        String[] verParts;
                        // The split result is assigned inside the condition. Its second segment is
                        // used only when the value is non-empty, contains the separator and splits
                        // into at least two parts.
                        if (!TextUtils.isEmpty(verProp) && verProp.contains(StringDecoder.decode("", ""))
                                && (verParts = verProp.split(StringDecoder.decode("", ""))).length >= 2) {
                            romVersion = verParts[1];
                        } else {
                            romVersion = "";
                        }
                    } catch (Exception e) {
                        romVersion = "";
                    }
                } else if (isBrandContainsTag()) {
                    romName = StringDecoder.decode("", "");
                    try {
                        romVersion = getProperty(StringDecoder.decode("", ""));
                    } catch (Exception e) {
                        romVersion = "";
                    }
                } else {
                    // No predicate matched, so both name and version are empty.
                    romName = "";
                    romVersion = "";
                }
            }
        } catch (Exception e) {
            romName = "";
            romVersion = "";
        }

        try {
            // The log line uses decoded labels and the untrimmed values. A null name or version,
            // which can come from getProperty returning null, makes trim throw, and the catch then
            // returns an empty pair.
            Logger.log(StringDecoder.decode("", "") + romName + StringDecoder.decode("", "") + romVersion);
            return new Pair<>(romName.trim(), romVersion.trim());
        } catch (Exception e) {
            return new Pair<>("", "");
        }
    }

    /**
     * Loads a decoded class name by reflection and calls a decoded method that takes one String
     * key. The Class object is passed as the receiver, which reflection ignores for a static
     * method. Any exception, a null result or a non-String result gives null, so callers must
     * handle null.
     */
    public static String getProperty(String key) {
        String value = null;
        try {
            Class<?> targetClass = Class.forName(StringDecoder.decode("", ""));
            Method getter = targetClass.getMethod(StringDecoder.decode("", ""), String.class);
            Object propertyValue = getter.invoke(targetClass, key);
            if (propertyValue != null && propertyValue instanceof String) {
                value = (String) propertyValue;
            }
        } catch (Exception e) {

        }
        return value;
    }

    /**
     * Case-sensitive check of Build.DISPLAY for either of two decoded tags. The version branch
     * that uses this check strips the matched tag's length from the front.
     */
    public static boolean isDisplayContainsRomTag(){
        String tag = Build.DISPLAY;
        return tag.contains(StringDecoder.decode("", "")) || tag.contains(StringDecoder.decode("", ""));
    }

    /**
     * True only when the first property, lowercased, equals a decoded tag and either a second
     * property is non-empty or a third property contains another decoded tag.
     */
    public static boolean isRomPropertyContainsTag(){
        String romProp = getProperty(StringDecoder.decode("", ""));
        if (TextUtils.isEmpty(romProp)) {
            return false;
        }
        if(StringDecoder.decode("", "").equals(romProp.toLowerCase())){
            if (!TextUtils.isEmpty(getProperty(StringDecoder.decode("", "")))) {
                return true;
            }
            String versionProp = getProperty(StringDecoder.decode("", ""));
            if(versionProp != null && versionProp.contains(StringDecoder.decode("", ""))){
                return true;
            }
        }
        return false;
    }
    public static boolean isVersionPropertyPrefixMatch(){
        // Needs the lowercased first property to equal a tag exactly and the lowercased second
        // property to start with a prefix. An empty value at either step gives false.
        String uiProp = getProperty(StringDecoder.decode("", ""));
        if (TextUtils.isEmpty(uiProp)) {
            return false;
        }
        if(StringDecoder.decode("", "").equals(uiProp.toLowerCase())){
            String uiVerProp = getProperty(StringDecoder.decode("", ""));
            if (!TextUtils.isEmpty(uiVerProp) && uiVerProp.toLowerCase().startsWith(StringDecoder.decode("", ""))) {
                return true;
            }
        }
        return false;
    }
    public static boolean isVersionPropertyPrefixMatchAlt(){
        // Same shape as isVersionPropertyPrefixMatch, with its own decoded keys and prefix.
        String romProp = getProperty(StringDecoder.decode("", ""));
        if (TextUtils.isEmpty(romProp)) {
            return false;
        }
        if(StringDecoder.decode("", "").equals(romProp.toLowerCase())){
            String versionProp = getProperty(StringDecoder.decode("", ""));
            if (!TextUtils.isEmpty(versionProp) && versionProp.toLowerCase().startsWith(StringDecoder.decode("", ""))) {
                return true;
            }
        }
        return false;
    }
    public static boolean hasProperty(){
        // True whenever the decoded property is present and non-empty; its content is not
        // inspected.
        String sysProp = getProperty(StringDecoder.decode("", ""));
        return !TextUtils.isEmpty(sysProp);
    }
    public static boolean isPropertyPrefixEndsWithSuffix(){
        // Takes the part of the value before the first decoded separator and tests whether it ends
        // with either of two decoded suffixes.
        String verProp = getProperty(StringDecoder.decode("", ""));
        if (!TextUtils.isEmpty(verProp)) {
            verProp = verProp.substring(0, verProp.indexOf(StringDecoder.decode("", "")));
            if (verProp.endsWith(StringDecoder.decode("", "")) || verProp.endsWith(StringDecoder.decode("", ""))) {
                return true;
            }
        }
        return false;
    }
    public static boolean isDisplayContainsRomTagAlt(){
        // Checks Build.DISPLAY for either of a second pair of decoded tags. Case is significant.
        String displayKey = Build.DISPLAY;
        return displayKey.contains(StringDecoder.decode("", "")) || displayKey.contains(StringDecoder.decode("", ""));
    }
    public static boolean isPropertyContainsIgnoreCase(){
        String version = getProperty(StringDecoder.decode("", ""));
        // The value is lowercased before the containment test, so only a lowercase tag can match.
        // A missing property gives false.
        return !TextUtils.isEmpty(version) && version.toLowerCase().contains(StringDecoder.decode("",""));
    }

    // 反射调用某个类的静态无参方法，并将结果与标记比较
    public static boolean isReflectedValueMatch() {
        // Catching Throwable also covers a missing class or method and a null result, whose
        // toString would throw. All of these give false.
        try{
            Class<?> targetClass = Class.forName(StringDecoder.decode("", ""));
            Method method = targetClass.getMethod(StringDecoder.decode("", ""));
            Object result = method.invoke(targetClass);
            return StringDecoder.decode("", "").equalsIgnoreCase(result.toString());
        }catch(Throwable throwable){
            return false;
        }
    }

    public static boolean arePropertiesEqualToTags() {
        try{
            String firstProp = getProperty(StringDecoder.decode("", ""));
            String secondProp = getProperty(StringDecoder.decode("", ""));

            // Both properties must be non-empty and equal their decoded tags exactly, with case
            // significant.
            return !TextUtils.isEmpty(firstProp) && firstProp.equals(StringDecoder.decode("", ""))
                    && !TextUtils.isEmpty(secondProp) && secondProp.equals(StringDecoder.decode("", ""));
        }catch (Exception e){

        }
        return false;
    }

    public static boolean isPropertyNotEqualToTag() {
        try{
            String firstProp = getProperty(StringDecoder.decode("", ""));
            String secondProp = getProperty(StringDecoder.decode("", ""));

            // The first property must equal its tag, and the second must be empty, missing or
            // different from its own tag.
            return !TextUtils.isEmpty(firstProp)
                    && firstProp.equals(StringDecoder.decode("", ""))
                    && (TextUtils.isEmpty(secondProp)
                    || !secondProp.equals(StringDecoder.decode("", "")));
        }catch (Exception e){

        }
        return false;
    }

    /**
     * 判断指定的Activity是否导出并且不需要权限
     *
     * @param packName     目标应用包名
     * @param activityName 目标Activity的完整类名
     * @return true 表示导出，false 表示不导出或不可找到
     */
    public static boolean isActivityExported(String packName, String activityName) {
        if(TextUtils.isEmpty(packName) || TextUtils.isEmpty(activityName)){
            return false;
        }
        // The package manager comes from the context held by AppContextHolder, not from a
        // caller-supplied Context.
        PackageManager pm = AppContextHolder.Companion.getInstanceLazy().requireContext().getPackageManager();
        Intent intent = new Intent();
        intent.setClassName(packName, activityName);

        // The explicit component name makes resolveActivity look up that exact activity. Both
        // conditions must hold, so an exported activity guarded by any permission still gives
        // false.
        ResolveInfo resolveInfo = pm.resolveActivity(intent, 0);
        if (resolveInfo != null) {
            ActivityInfo activityInfo = resolveInfo.activityInfo;
            boolean exported = activityInfo.exported;
            boolean noPermissionRequired = activityInfo.permission == null;
            return exported && noPermissionRequired;
        }
        return false; // 找不到该Activity则返回 false
    }

    public static boolean hasRomPropertyTag(){
        String romProp = getProperty(StringDecoder.decode("", ""));
        String versionProp = getProperty(StringDecoder.decode("", ""));

        // By operator precedence this reads as romProp non-null and containing either tag, or
        // versionProp non-empty. A non-empty versionProp alone is enough.
        return romProp != null && (romProp.contains(StringDecoder.decode("", "")) || romProp.contains(StringDecoder.decode("", ""))) || (versionProp != null && versionProp.length() > 0);
    }

    public static boolean isVersionAtLeast10() {
        try{
            // Integer.valueOf throws on null, empty or non-numeric values, and the catch reports
            // these as false. "12" gives true and "9" gives false.
            int version = Integer.valueOf((getProperty(StringDecoder.decode("", ""))));
            return version >= 10;
        }catch (Exception ignore){

        }
        return false;
    }

    public static boolean isFingerprintRomMatch() {
        // -1 marks a failed parse. An empty property sets 0 and still allows the fingerprint
        // check, while "V12" parses to 12 after its first character is dropped. If parsing throws,
        // false is returned without looking at the fingerprint.
        int versionNumber = -1;
        try{
            String prop = getProperty(StringDecoder.decode("", ""));
            if(TextUtils.isEmpty(prop)){
                versionNumber = 0;
            }else{
                versionNumber = Integer.parseInt(prop.substring(1));
            }
        }catch(Exception ignored){

        }

        if(versionNumber == -1){
            return false;
        }else{
            // The lowercased fingerprint is tested for any of three decoded tags. The parsed
            // number itself only gates whether this check runs.
            String fingerprint = Build.FINGERPRINT;
            return fingerprint.toLowerCase().contains(StringDecoder.decode("",""))
                    || fingerprint.toLowerCase().contains(StringDecoder.decode("","")) || fingerprint.toLowerCase().contains(StringDecoder.decode("",""));
        }
    }

    public static boolean isVersionAtLeast5() {
        try{
            // Same parsing rule as isVersionAtLeast10, with its own key and a threshold of 5.
            int version = Integer.valueOf((getProperty(StringDecoder.decode("", ""))));
            return version >= 5;
        }catch (Exception ignore){

        }
        return false;
    }

    public static boolean isBrandContainsTag(){
        String brand = Build.BRAND;
        // Case-sensitive substring test on Build.BRAND.
        return brand.contains(StringDecoder.decode("", ""));
    }

    public static boolean isServiceEnabled(Context context, String serviceName) {
        if (!TextUtils.isEmpty(serviceName)) {
            // serviceName is appended to the package name with nothing in between, so the caller
            // supplies any separator. Package "com.example" and "/.Svc" give "com.example/.Svc",
            // which must then appear as a whole entry in the decoded secure setting.
            return isComponentInSecureSetting(context, StringDecoder.decode("", ""), context.getPackageName() + serviceName);
        } else {
            return false;
        }
    }

    public static boolean isPropertyContainsTagAlt() {
        String prop = getProperty(StringDecoder.decode("", ""));
        // Lowercases the property value and tests it for a decoded tag.
        return prop.toLowerCase().contains(StringDecoder.decode("",""));
    }

    public static boolean isPropertyEqualToTag() {
        try{
            String customProperty = getProperty(StringDecoder.decode("", ""));
            // Case-sensitive exact match of one property against a decoded tag. An empty property
            // gives false.
            return !TextUtils.isEmpty(customProperty)
                    && customProperty.equals(StringDecoder.decode("", ""));
        }catch (Exception e){

        }
        return false;
    }

    public static boolean isBrandOrFingerprintMatch() {
        // Brand and manufacturer are compared whole and ignoring case, while the fingerprint is
        // lowercased and searched for a substring.
        return Build.BRAND.equalsIgnoreCase(StringDecoder.decode("", ""))
                || Build.MANUFACTURER.equalsIgnoreCase(StringDecoder.decode("", ""))
                || Build.FINGERPRINT.toLowerCase().contains(StringDecoder.decode("", ""));
    }

    public static boolean isComponentInSecureSetting(Context context, String key, String componentName) {
        // Reads the secure setting through the application context's resolver. A null or empty
        // setting gives false.
        String setting = Settings.Secure.getString(context.getApplicationContext().getContentResolver(), key);
        if (!TextUtils.isEmpty(setting)) {
            // The setting is split on a decoded separator, and an entry must equal componentName
            // exactly, so partial or differently cased entries do not match.
            String[] splitSetting = setting.split(StringDecoder.decode("", ""));
            int length = splitSetting.length;

            for(int i = 0; i < length; ++i) {
                String entry = splitSetting[i];
                if (entry.equals(componentName)) {
                    return true;
                }
            }
        }

        return false;
    }

    public static boolean isVersionGreater(String srcVer, String dstVer) {
        boolean isGreater = false;
        // Both versions are split on a decoded separator and compared segment by segment. Segments
        // 10,2 against 9,5 give true because "10" is longer than "9".
        String[] srcVerArray = srcVer.split(StringDecoder.decode("", ""));
        String[] dstVerArray = dstVer.split(StringDecoder.decode("", ""));
        int minLength = Math.min(srcVerArray.length, dstVerArray.length);
        // When all shared segments are equal, the version with more segments is greater, so
        // segments 1,2,1 beat 1,2. Equal versions give false.
        isGreater = srcVerArray.length > dstVerArray.length;

        for (int i = 0; i < minLength; i++) {
            int result = Integer.compare(srcVerArray[i].length(), dstVerArray[i].length());
            // Comparing lengths first orders digit-only segments by value without parsing, so "9"
            // sorts below "10". A segment with a leading zero, such as "01", counts as greater
            // than "9".
            if (result == 0) result = srcVerArray[i].compareTo(dstVerArray[i]);
            if (result == 0) {
                continue;
            }
            isGreater = result > 0;
            break;
        }
        return isGreater;
    }

    public static byte[] readFileBytes(File file){
        FileInputStream fis = null;
        FileChannel channel = null;
        byte[] targetByteArray = null;
        try {
            fis = new FileInputStream(file);
            channel = fis.getChannel();
            // The array is sized from the channel's size cast to int and filled by one read call.
            targetByteArray = new byte[(int) channel.size()];
            ByteBuffer bb = ByteBuffer.wrap(targetByteArray);
            channel.read(bb);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (channel != null) {
                try {
                    channel.close();
                } catch (IOException e) {
                }
            }
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                }
            }
        }
        // Returns null when the file cannot be opened. The channel and the stream are both closed
        // in finally, and errors from close are ignored.
        return targetByteArray;
    }

}
