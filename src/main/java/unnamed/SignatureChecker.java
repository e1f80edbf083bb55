/*
 * Reads the signing certificates of the running package through PackageManager and hashes the
 * first one with the configured MessageDigest algorithm. It renders the digest as upper-case hex
 * and compares it with EXPECTED_DIGEST. Any failure along the way, such as an unknown algorithm
 * name or a missing package entry, yields a null digest, which check treats as a mismatch.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;

import java.security.MessageDigest;

/**
 * Checks that the installed package is signed with the expected certificate: the digest (by the
 * given algorithm, e.g. "SHA1") of its signing certificate must equal EXPECTED_DIGEST.
 */
public class SignatureChecker {
    /** Upper-case hex digest of the release certificate. The code holds none, so no package passes. */
    private static final String EXPECTED_DIGEST = null;

    private final Context context;
    private final String algorithm;

    public SignatureChecker(Context context, String algorithm) {
        this.context = context;
        this.algorithm = algorithm;
    }

    public boolean check() {
        String digest = certificateDigest();
        return digest != null && digest.equals(EXPECTED_DIGEST);
    }

    private String certificateDigest() {
        try {
            Signature[] signatures;
            PackageManager pm = context.getPackageManager();
            // From API 28 the signers come from GET_SIGNING_CERTIFICATES and
            // getApkContentsSigners; earlier versions use GET_SIGNATURES. Only the first signer is
            // compared.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                PackageInfo info = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNING_CERTIFICATES);
                signatures = info.signingInfo == null ? null : info.signingInfo.getApkContentsSigners();
            } else {
                signatures = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES).signatures;
            }
            if (signatures == null || signatures.length == 0) {
                return null;
            }
            byte[] digest = MessageDigest.getInstance(algorithm).digest(signatures[0].toByteArray());
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // Writes two hex digits per byte, keeping the leading zero: 0x0A gives "0A" and -1
                // gives "FF". A 20-byte SHA-1 digest gives 40 characters.
                hex.append(String.format("%02X", b));
            }
            return hex.toString();
        } catch (Exception e) {
            return null;
        }
    }
}
