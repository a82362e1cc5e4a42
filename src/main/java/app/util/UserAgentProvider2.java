package app.util;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.BatteryManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Pair;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.List;
import java.util.Locale;

class UserAgentProvider2 {

    public static int buildRevision = 3992;
    private static final String emptyPlaceholder = "";

    static {
        initStrings(false);
    }


    private static final String logTag = "";
    static String valueDelimiter;
    static String userAgentSeparator;
    static String infoPrefix;
    static String adbGlobalKey;
    static String cpuArchFallback;
    static String versionTag;
    static String userAgentPrefix;
    static String fieldSeparator;
    static String adbSettingKey;
    static String reservedKey;
    static String telephonyServiceName;
    static String secondPlatformClass;
    static String infoLogTag;
    static String versionLogPrefix;
    static String firstPlatformClass;
    static String androidIdKey;
    static String batteryServiceName;
    static String cpuArchKey;
    static String cpuInfoCommand;
    static String infoStartMessage;
    static String emptyValue;
    static String thirdPlatformClass;
    public static int regionCode = 2348;


    private boolean hasHardwareKeyboard(Context context) {
        if (context.getResources().getConfiguration().keyboard != Configuration.KEYBOARD_NOKEYS) {
            return true;
        }
        return false;
    }


    private Pair<Boolean, Integer> getBatteryStatus(Application application) {
        BatteryManager batteryManager = (BatteryManager) application.getSystemService(batteryServiceName);
        int batteryLevel = batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);
        boolean isAcceptingCharge = batteryManager.isCharging();
        return new Pair<>(isAcceptingCharge, batteryLevel);
    }

    static int adbStatus(Context context) {
        return Settings.Global.getInt(context.getContentResolver(), adbGlobalKey, 0);
    }

    private int getAdbEnabledFlag(Application application) {
        int enabled = Settings.System.getInt(application.getContentResolver(), adbSettingKey, 0);
        if (enabled == 1) {
            return 1;
        } else {
            return 0;
        }
    }

    static String getAndroidId(Application application) {
        return Settings.Secure.getString(application.getContentResolver(), androidIdKey);
    }


    public static String getAppVersion(Application application) {
        String versionInfo = emptyValue;
        PackageManager packageManager = application.getPackageManager();
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(application.getPackageName(), 0);
            versionInfo = packageInfo.versionName + " " + packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
        }
        Logger2.i(infoLogTag, versionLogPrefix + versionInfo);
        return versionInfo;
    }


    public static String getPlatformType() {
        String platform = emptyPlaceholder;
        String className = firstPlatformClass;
        String className2 = secondPlatformClass;
        String className3 = thirdPlatformClass;
        try {
            Class.forName(className);
            platform = emptyPlaceholder;
        } catch (Exception e) {
            try {
                Class.forName(className2);
                platform = emptyPlaceholder;
            } catch (Exception e1) {
                try {
                    Class.forName(className3);
                    platform = emptyPlaceholder;
                } catch (Exception e2) {
                    platform = emptyPlaceholder;
                }

            }
        }
        return platform;
    }


    public static String getSig(Application application) {
        SignatureHelper signatureHelper = new SignatureHelper();
        List<String> signatures = SignatureHelper.getApplicationSignature(application, application.getPackageName());
        return TextUtils.join(emptyPlaceholder, signatures);
    }

    public static String getSimOperator(Application application) {
        TelephonyManager telephonyManager = (TelephonyManager) application.getSystemService(telephonyServiceName);
        return telephonyManager.getSimOperatorName();
    }


    static String getUserAgent() {
        return userAgentPrefix + Build.VERSION.RELEASE + userAgentSeparator +
                Build.MANUFACTURER + userAgentSeparator +
                Build.MODEL + userAgentSeparator +
                Locale.getDefault().getLanguage() + emptyPlaceholder;
    }

    private int getScreenOrientation(Application application) {
        int orientation = -1;
        if (application.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            orientation = 1;
        } else if (application.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            orientation = 2;
        }
        return orientation;
    }

    public static void initStrings(boolean regenerateKey) {

        if (regenerateKey) {
            UserAgentProvider2.initStrings(false);
        }
        valueDelimiter = StringDecoder.xorDecode(emptyPlaceholder);
        userAgentSeparator = StringDecoder.xorDecode(emptyPlaceholder);
        infoPrefix = StringDecoder.xorDecode(emptyPlaceholder);
        adbGlobalKey = StringDecoder.xorDecode(emptyPlaceholder);
        cpuArchFallback = StringDecoder.xorDecode(emptyPlaceholder);
        versionTag = StringDecoder.xorDecode(emptyPlaceholder);
        userAgentPrefix = StringDecoder.xorDecode(emptyPlaceholder);
        fieldSeparator = StringDecoder.xorDecode(emptyPlaceholder);
        adbSettingKey = StringDecoder.xorDecode(emptyPlaceholder);
        reservedKey = StringDecoder.xorDecode(emptyPlaceholder);
        telephonyServiceName = StringDecoder.xorDecode(emptyPlaceholder);
        secondPlatformClass = StringDecoder.xorDecode(emptyPlaceholder);
        infoLogTag = StringDecoder.xorDecode(emptyPlaceholder);
        versionLogPrefix = StringDecoder.xorDecode(emptyPlaceholder);
        firstPlatformClass = StringDecoder.xorDecode(emptyPlaceholder);
        androidIdKey = StringDecoder.xorDecode(emptyPlaceholder);
        batteryServiceName = StringDecoder.xorDecode(emptyPlaceholder);
        cpuArchKey = StringDecoder.xorDecode(emptyPlaceholder);
        cpuInfoCommand = StringDecoder.xorDecode(emptyPlaceholder);
        infoStartMessage = StringDecoder.xorDecode(emptyPlaceholder);
        emptyValue = StringDecoder.xorDecode(emptyPlaceholder);
        thirdPlatformClass = StringDecoder.xorDecode(emptyPlaceholder);
    }


    public String getCPUArchitecture() {
        try {
            Process process = Runtime.getRuntime().exec(cpuInfoCommand);
            process.waitFor();
            BufferedReader br = new BufferedReader(new InputStreamReader(process.getInputStream()));
            String cpuInfoLine;
            while ((cpuInfoLine = br.readLine()) != null) {
                if (cpuInfoLine.contains(cpuArchKey)) {
                    String[] pair = cpuInfoLine.split(valueDelimiter);
                    return pair[1];
                }
            }
            // no matching line
            return null;
        } catch (Exception e) {
            CrashLogger.logException(e);
            return cpuArchFallback;
        }
    }


    public String getInfo(Application application) {

        Logger2.i(infoLogTag, infoStartMessage);

        String info = emptyValue;

        // Capture all of the values
        if (application == null) {
            return info;
        }
        application.getPackageManager();

        DisplayMetrics metrics = application.getResources().getDisplayMetrics();

        int screenHeight = metrics.heightPixels;
        int screenWidth = metrics.widthPixels;
        Pair<Boolean, Integer> batteryInfo = getBatteryStatus(application);
        int screenOrientation = getScreenOrientation(application);
        String language = Locale.getDefault().getLanguage();
        String osVersion = Build.VERSION.RELEASE;
        int adbEnabled = getAdbEnabledFlag(application);
        String phoneModel = Build.MODEL;
        String bootloader = Build.BOOTLOADER;
        String hardware = Build.HARDWARE;
        String deviceName = emptyValue;
        String packageName = application.getPackageName();
        String sdk = emptyValue;
        String androidId = getAndroidId(application);
        int hasKeyboard = hasHardwareKeyboard(application) ? 1 : 0;
        int adbStatus = adbStatus(application);
        String codename = emptyValue, incremental = emptyValue, manufacturer = emptyValue, product = emptyValue, tags = emptyValue, type = emptyValue, user = emptyValue, display = emptyValue, board = emptyValue, brand = emptyValue, device = emptyValue, fingerprint = emptyValue, host = emptyValue, id = emptyValue;
        int sdk_int = -1;
        try {
            codename = Build.VERSION.CODENAME;
            incremental = Build.VERSION.INCREMENTAL;
            sdk_int = Build.VERSION.SDK_INT;
            manufacturer = Build.MANUFACTURER;
            product = Build.PRODUCT;
            tags = Build.TAGS;
            type = Build.TYPE;
            user = Build.USER;
            display = Build.DISPLAY;
            board = Build.BOARD;
            brand = Build.BRAND;
            device = Build.DEVICE;
            fingerprint = Build.FINGERPRINT;
            host = Build.HOST;
            id = Build.ID;
        } catch (Exception e) {
        }


        // Combine all parts
        info += fieldSeparator + emptyPlaceholder + screenHeight +
                emptyPlaceholder + screenWidth +
                emptyPlaceholder + (batteryInfo.first ? 1 : 0) +
                emptyPlaceholder + batteryInfo.second +
                emptyPlaceholder + screenOrientation +
                emptyPlaceholder + Base64Encoder.encode(language) +
                emptyPlaceholder + Base64Encoder.encode(osVersion) +
                emptyPlaceholder + adbEnabled +
                emptyPlaceholder + Base64Encoder.encode(phoneModel) +
                emptyPlaceholder + Base64Encoder.encode(bootloader) +
                emptyPlaceholder + Base64Encoder.encode(hardware) +
                emptyPlaceholder + Base64Encoder.encode(deviceName) +
                emptyPlaceholder + packageName +
                emptyPlaceholder + Base64Encoder.encode(sdk) +
                emptyPlaceholder + androidId +
                emptyPlaceholder + hasKeyboard +
                emptyPlaceholder + adbStatus +
                emptyPlaceholder + Base64Encoder.encode(codename) +
                emptyPlaceholder + Base64Encoder.encode(incremental) +
                emptyPlaceholder + sdk_int +
                emptyPlaceholder + Base64Encoder.encode(manufacturer) +
                emptyPlaceholder + Base64Encoder.encode(product) +
                emptyPlaceholder + Base64Encoder.encode(tags) +
                emptyPlaceholder + Base64Encoder.encode(type) +
                emptyPlaceholder + Base64Encoder.encode(user) +
                emptyPlaceholder + Base64Encoder.encode(display) +
                emptyPlaceholder + Base64Encoder.encode(board) +
                emptyPlaceholder + Base64Encoder.encode(brand) +
                emptyPlaceholder + Base64Encoder.encode(device) +
                emptyPlaceholder + Base64Encoder.encode(fingerprint) +
                emptyPlaceholder + Base64Encoder.encode(host) +
                emptyPlaceholder + Base64Encoder.encode(id);

        Logger2.i(infoLogTag, infoPrefix + info);
        return info;
    }
}
