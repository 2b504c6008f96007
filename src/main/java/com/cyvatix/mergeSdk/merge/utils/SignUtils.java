/*
 * Makes the sign that HttpUtils sends: the MD5 digest of the text's UTF-8 bytes, written as 32
 * uppercase hex characters.
 */
package com.cyvatix.mergeSdk.merge.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class SignUtils {

    /**
     * The MD5 digest of the UTF-8 text, in hex.
     */
    public static String sign(String text) throws NoSuchAlgorithmException {
        byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
        StringBuilder hex = new StringBuilder();
        for (byte b : digest) {
            // %02X pads each byte to two uppercase digits, so 0x0A gives "0A", and a negative byte
            // prints its unsigned value, so -1 gives "FF".
            hex.append(String.format("%02X", b));
        }
        return hex.toString();
    }
}
