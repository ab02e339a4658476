package com.my.shangfangsuo.network.encrypt;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA/ECB/PKCS1Padding with the server's public key (2048 bit, X.509, Base64). The app encrypts
 * with it what only the server may read, and decrypts with it what the server encrypted with its
 * private key.
 */
public class RSAUtils {
    private static final String PUBLIC_KEY = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEA2kUkQUgHyqLcjqmRIXrk+YiyRkBGaGzOdHaVxxcB4rRc0i4Tp4i/BKxzOuS4/KWB2uPUSwgoEK4thj6wojlZC7Dtl1m/+U4bOpDJZVrBa3K69PB6KqVIuOvbSDSwlmGVqDI/TeuTsK9q08FSrqPNgAK5Yd1w8kHl6CQR2qnA0eZ1nh7UYcwPP18UmolLiUEu9STxwyG3kRD+Q+sgw9OdW0O+c2nW7OaTOxvr/emeUoZoGg5eEug75+K1aKIW8+LkW9/E7xWMfIic8MIDKFpUa629XdhYKhPsvChsi/W9VNN6hftvLZ8CSyRCu6IQRRK5HRFJu8pp+19BAB64sauTFwIDAQAB";

    public static byte[] encryptByPublicKey(byte[] data) throws Exception {
        return doFinal(Cipher.ENCRYPT_MODE, data);
    }

    public static byte[] decryptByPublicKey(byte[] data) throws Exception {
        return doFinal(Cipher.DECRYPT_MODE, data);
    }

    private static byte[] doFinal(int mode, byte[] data) throws Exception {
        PublicKey key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.decode(PUBLIC_KEY, Base64.DEFAULT)));
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(mode, key);
        return cipher.doFinal(data);
    }
}
