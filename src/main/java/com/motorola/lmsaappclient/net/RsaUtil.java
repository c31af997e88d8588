package com.motorola.lmsaappclient.net;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA-OAEP encryption of the token request sent to the log server (LogNetUtil.refreshToken).
 * The server's public key is not part of the code: it is read from the system property
 * "lmsa.log.rsaPublicKey" (Base64 X.509/SubjectPublicKeyInfo), or set in {@link #publicKeyBase64}.
 */
public final class RsaUtil {
    public static final RsaUtil INSTANCE = new RsaUtil();
    private static final String TRANSFORMATION = "RSA/ECB/OAEPWithSHA-256AndMGF1Padding";

    public String publicKeyBase64 = System.getProperty("lmsa.log.rsaPublicKey", "");

    private RsaUtil() {
    }

    /** Encrypts the UTF-8 text with the server's public key; the result is Base64 without line breaks. */
    public final String encryptOAEP(String text) throws GeneralSecurityException {
        if (publicKeyBase64 == null || publicKeyBase64.isEmpty()) {
            throw new GeneralSecurityException("no RSA public key configured for the log server");
        }
        byte[] keyBytes = Base64.decode(publicKeyBase64, Base64.DEFAULT);
        PublicKey publicKey = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(keyBytes));
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.ENCRYPT_MODE, publicKey);
        byte[] encrypted = cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));
        return Base64.encodeToString(encrypted, Base64.NO_WRAP);
    }
}
