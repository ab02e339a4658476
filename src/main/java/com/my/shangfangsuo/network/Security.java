package com.my.shangfangsuo.network;

import android.util.Base64;

import com.my.shangfangsuo.network.encrypt.RSAUtils;

/**
 * RSA with the server's public key, as Base64 text: passwords, codes and the token going out,
 * and the token the server issues (encrypted with its private key) coming in.
 */
public class Security {
    public static String encryptByBase64andRSA(String data) {
        try {
            return Base64.encodeToString(RSAUtils.encryptByPublicKey(data.getBytes("UTF-8")), Base64.NO_WRAP);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String decryptByBase64andRSA(String data) {
        try {
            return new String(RSAUtils.decryptByPublicKey(Base64.decode(data, Base64.DEFAULT)), "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
