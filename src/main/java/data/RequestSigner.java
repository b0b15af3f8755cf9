/*
 * Produces the salt and sign pair that Gson serializes into each request, plus MD5-hex and Base64
 * helpers.
 */
package data;

import android.util.Base64;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Random;

public class RequestSigner {
    /**
     * Drawn once per instance: a number from 0 to 899 as text, for example "417".
     */
    @Expose
    @SerializedName("salt")
    private final String salt = "" + generateSalt();
    /**
     * MD5 of the fixed prefix followed by the salt, so the sign changes whenever the salt does.
     */
    @Expose
    @SerializedName("sign")
    private final String signature = md5("YOUR_API_SIGN_KEY" + salt);

    private int generateSalt() {
        Random random = new SecureRandom();
        return random.nextInt(900);
    }

    public static String md5(String s) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.update(s.getBytes());
            byte messageDigest[] = digest.digest();

            // Create Hex String
            StringBuilder hexString = new StringBuilder();
            // Each byte is formatted as two lowercase hex digits, which gives a 32-character
            // result for the 16-byte digest.
            for (int i = 0; i < messageDigest.length; i++)
                hexString.append(String.format("%02x", messageDigest[i]));
            return hexString.toString();

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        // Reached only if MD5 is unavailable.
        return null;
    }

    public static String base64Encode(String text) {
        // Base64.DEFAULT wraps lines at 76 characters and ends the output with a newline.
        byte[] bytes = Base64.encode(text.getBytes(), Base64.DEFAULT);
        return new String(bytes);
    }
}
