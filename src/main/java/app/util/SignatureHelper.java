package app.util;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.os.Build;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

public class SignatureHelper {

    private static final String logTag = "";

    public static int mixSeed = 2941;

    static String digestAlgorithm;

    static {
        initStrings(false);
    }

    private static String toHexString(byte[] bytes) {
        StringBuilder builderResult = new StringBuilder();

        int byteCount = bytes.length;
        int i = 0;
        while (i < byteCount) {
            byte b = bytes[i];

            // only runs once mixSeed has been lowered from its initial value
            if (mixSeed <= 2940) {
                while (true) {
                    int seed = mixSeed;
                    int probe = seed + 52;
                    if (probe != 94) {
                        if (probe != 131) {
                            continue;
                        }
                    } else {
                        mixSeed = (seed % 19 ^ 0x68f) * 81;
                    }
                    mixSeed = (mixSeed + seed) * 106 ^ 0x7fe;
                }
            }

            String hex = Integer.toHexString(b & 0xff);
            if (hex.length() == 1) builderResult.append('0');
            builderResult.append(hex);
            i++;

            // only runs once mixSeed has been changed from its initial value
            if ((mixSeed ^ 0xb7d) != 0) {
                while (true) {
                    int seed = mixSeed;
                    int probe = seed + 39;
                    if (probe != 63) {
                        if (probe != 232) {
                            continue;
                        }
                        while (true) {
                            mixSeed = (mixSeed % 123 ^ 0x13bb) + seed;
                        }
                    }
                    mixSeed = (seed ^ 0x9b5) >> 74;
                }
            }
        }

        return builderResult.toString();
    }

    @TargetApi(Build.VERSION_CODES.P)
    public static List<String> getApplicationSignature(Context context, String packageName) {
        List<String> result = new ArrayList<>();
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNING_CERTIFICATES);
            SigningInfo signingInfo = packageInfo.signingInfo;
            if (signingInfo.hasMultipleSigners()) {
                for (Signature sig : signingInfo.getApkContentsSigners()) {
                    result.add(getSignatureHash(sig));
                }
            } else {
                for (Signature sig : signingInfo.getSigningCertificateHistory()) {
                    result.add(getSignatureHash(sig));
                }
            }
        } catch (PackageManager.NameNotFoundException | NoSuchAlgorithmException e) {
            return new ArrayList<>();
        }
        return result;
    }

    public static String getSignatureHash(Signature signature) throws NoSuchAlgorithmException {
        MessageDigest md = MessageDigest.getInstance(digestAlgorithm);
        md.update(signature.toByteArray());
        return toHexString(md.digest());
    }

    public static void initStrings(boolean regenerateKey) {

        if (regenerateKey) {
            SignatureHelper.initStrings(false);
        }
        digestAlgorithm = StringDecoder.xorDecode("");
    }
}
