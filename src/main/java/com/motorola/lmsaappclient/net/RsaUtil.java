package com.motorola.lmsaappclient.net;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.MGF1ParameterSpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;
import javax.crypto.spec.OAEPParameterSpec;
import javax.crypto.spec.PSource;

/**
 * RSA-OAEP encryption of the token request sent to the log server (LogNetUtil.refreshToken).
 * The server's public key is not part of the code: it is read from the system property
 * "lmsa.log.rsaPublicKey" (Base64 X.509/SubjectPublicKeyInfo) each time a token is asked for.
 * OAEP with SHA-256 for both the digest and MGF1, named explicitly so every provider pads alike.
 */
public final class RsaUtil {
    public static final RsaUtil INSTANCE = new RsaUtil();
    private static final String TRANSFORMATION = "RSA/ECB/OAEPWithSHA-256AndMGF1Padding";

    private RsaUtil() {
    }

    /** Encrypts the UTF-8 text with the server's public key; the result is Base64 without line breaks. */
    public final String encryptOAEP(String text) throws GeneralSecurityException {
        String publicKeyBase64 = System.getProperty("lmsa.log.rsaPublicKey", "");
        if (publicKeyBase64.isEmpty()) {
            throw new GeneralSecurityException("no RSA public key configured for the log server");
        }
        byte[] keyBytes = Base64.decode(publicKeyBase64, Base64.DEFAULT);
        PublicKey publicKey = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(keyBytes));
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.ENCRYPT_MODE, publicKey, new OAEPParameterSpec("SHA-256", "MGF1", MGF1ParameterSpec.SHA256, PSource.PSpecified.DEFAULT));
        byte[] encrypted = cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));
        return Base64.encodeToString(encrypted, Base64.NO_WRAP);
    }
}
