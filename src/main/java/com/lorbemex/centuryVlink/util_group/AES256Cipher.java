/*
 * Encrypts or decrypts a whole byte array in one call. Both public methods pass their mode to run,
 * which checks the inputs, builds a new Cipher for that call and finishes it with doFinal, so
 * calls share no cipher state.
 */
package com.lorbemex.centuryVlink.util_group;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES in CBC mode with PKCS5 padding. The key length picks AES-128/192/256 (16/24/32 bytes);
 * the IV is 16 bytes.
 */
public class AES256Cipher {

    /**
     * PKCS5 padding rounds the output up to the next 16-byte block: 20 bytes encrypt to 32, and
     * exactly 16 bytes also give 32 because a full block of padding is added.
     */
    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";

    public static byte[] AES_Encode(byte[] iv, byte[] key, byte[] data)
            throws NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException,
            InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException {
        return run(Cipher.ENCRYPT_MODE, iv, key, data);
    }

    public static byte[] AES_Decode(byte[] iv, byte[] key, byte[] data)
            throws NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException,
            InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException {
        return run(Cipher.DECRYPT_MODE, iv, key, data);
    }

    private static byte[] run(int mode, byte[] iv, byte[] key, byte[] data)
            throws NoSuchAlgorithmException, NoSuchPaddingException, InvalidKeyException,
            InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException {
        // Null key or IV is rejected before any cipher is looked up, using the same checked
        // exception types that init throws for a key or IV of the wrong length.
        if (key == null) {
            throw new InvalidKeyException("key is null");
        }
        if (iv == null) {
            throw new InvalidAlgorithmParameterException("iv is null");
        }
        SecretKeySpec keySpec = new SecretKeySpec(key, "AES");
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(mode, keySpec, new IvParameterSpec(iv));
        return cipher.doFinal(data);
    }
}
