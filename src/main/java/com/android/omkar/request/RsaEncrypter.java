/*
 * Encrypts a UTF-8 string with an RSA public key given as Base64 of an X.509 encoding, using
 * PKCS#1 v1.5 padding, and returns Base64 ciphertext. Any failure, such as a bad key or input too
 * long for one RSA block, is printed and yields null.
 */
package com.android.omkar.request;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public class RsaEncrypter {
    public static String encrypt(String plainText, String base64PublicKey) {
        String encoded = null;

        try {
            PublicKey publicKey = KeyFactory.getInstance("RSA")
                    .generatePublic(new X509EncodedKeySpec(Base64.decode(base64PublicKey, Base64.DEFAULT)));

            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, publicKey);
            byte[] encrypted = cipher.doFinal(plainText.getBytes(StandardCharsets.UTF_8));
            // Base64.DEFAULT wraps output lines with newline characters.
            encoded = Base64.encodeToString(encrypted, Base64.DEFAULT);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return encoded;
    }
}
