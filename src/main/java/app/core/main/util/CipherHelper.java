/*
 * Decrypts Base64 text with AES and a key made from a string's bytes, and applies that as a
 * two-stage decoding of server answers when the stored settings ask for it. The keys of both
 * stages are stored encrypted too: each is first decrypted from a key and data pair in the
 * preferences.
 */
package app.core.main.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES/ECB/PKCS5Padding decoding of Base64 text; text holds the result.
 */
public class CipherHelper {
    public String text;

    /**
     * Decodes data with the UTF-8 bytes of key; a bad key or bad data throws an unchecked
     * exception.
     */
    public static CipherHelper decrypt(String key, String data) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            // The key is the UTF-8 bytes of the string, so it must come to 16, 24 or 32 bytes, a
            // valid AES key size, or init throws.
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
            CipherHelper result = new CipherHelper();
            result.text = new String(cipher.doFinal(Base64.decode(data, Base64.DEFAULT)), StandardCharsets.UTF_8);
            return result;
        } catch (GeneralSecurityException e) {
            // Turns checked crypto errors into an unchecked exception; a bad Base64 input already
            // fails with IllegalArgumentException, so both cases reach the same catch blocks in
            // decode.
            throw new IllegalArgumentException(e);
        }
    }

    /**
     * The page callbacks' decoding: with "encode" set to "1" the response is decoded with the
     * key_7/key_8 key, then with the key_5/key_6 key; a stage that throws leaves it as it was.
     */
    public static String decode(Context context, String response) {
        SharedPreferences prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        // Any value other than "1", including a missing key, which reads as "0", returns the
        // response unchanged.
        if (!prefs.getString("encode", "0").equals("1")) {
            return response;
        }
        // These two key decryptions sit outside the try blocks, so a failure here propagates to
        // the caller instead of being ignored.
        String outerKey = decrypt(prefs.getString("key_5", ""), prefs.getString("key_6", "")).text;
        String innerKey = decrypt(prefs.getString("key_7", ""), prefs.getString("key_8", "")).text;
        try {
            response = decrypt(innerKey, response).text;
        } catch (Exception ignored) {
        }
        try {
            response = decrypt(outerKey, response).text;
        } catch (Exception ignored) {
        }
        return response;
    }
}
