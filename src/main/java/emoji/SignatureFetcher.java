/*
 * Looks up the signing signatures of an installed package by name.
 */
package emoji;

import params.DialogParams;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

public final class SignatureFetcher extends DialogParams {
    public final Signature[] getSignatures(PackageManager packageManager, String str) throws PackageManager.NameNotFoundException {
        // Flag 64 is PackageManager.GET_SIGNATURES, without which signatures is not filled in; an
        // unknown package throws NameNotFoundException.
        PackageInfo packageInfo = packageManager.getPackageInfo(str, 64);

        Signature[] signatureArr = packageInfo.signatures;
        return signatureArr;
    }

    public SignatureFetcher(int mode) {
        super(mode);
    }
}
