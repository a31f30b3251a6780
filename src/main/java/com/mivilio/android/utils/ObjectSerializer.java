/*
 * Turns Serializable objects into strings for storage and back: Java serialization gives bytes,
 * and encodeBytes writes each byte as two letters, one per 4-bit half, in the range a to p.
 * deserialize reverses both steps; null becomes an empty string, and an empty or null string
 * becomes null again.
 */
package com.mivilio.android.utils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class ObjectSerializer {

    public static String serialize(Serializable obj) throws IOException {
        if (obj == null) return "";
        ByteArrayOutputStream serialObj = new ByteArrayOutputStream();
        ObjectOutputStream objStream = new ObjectOutputStream(serialObj);
        objStream.writeObject(obj);
        objStream.close();
        return encodeBytes(serialObj.toByteArray());
    }

    public static Object deserialize(String str) throws IOException,
            ClassNotFoundException {
        if (str == null || str.length() == 0) return null;
        ByteArrayInputStream serialObj = new ByteArrayInputStream(
                decodeBytes(str));
        ObjectInputStream objStream = new ObjectInputStream(serialObj);
        return objStream.readObject();
    }

    public static String encodeBytes(byte[] bytes) {
        StringBuffer strBuf = new StringBuffer();

        for (int i = 0; i < bytes.length; i++) {
            // High half first: e.g. byte 0x3C gives 'd' then 'm'. Masking with 0xF drops the sign
            // extension of negative bytes.
            strBuf.append((char) (((bytes[i] >> 4) & 0xF) + ((int) 'a')));
            strBuf.append((char) (((bytes[i]) & 0xF) + ((int) 'a')));
        }

        return strBuf.toString();
    }

    public static byte[] decodeBytes(String str) {
        // Expects an even-length string of letters a to p; with an odd length, charAt(i + 1) goes
        // past the end.
        byte[] bytes = new byte[str.length() / 2];
        for (int i = 0; i < str.length(); i += 2) {
            char c = str.charAt(i);
            bytes[i / 2] = (byte) ((c - 'a') << 4);
            c = str.charAt(i + 1);
            // Adding the low half to the shifted high half rebuilds the byte; e.g. 'd','m' gives
            // 48 + 12 = 60 = 0x3C. The byte cast wraps values above 127 to negatives.
            bytes[i / 2] += (c - 'a');
        }
        return bytes;
    }
}
