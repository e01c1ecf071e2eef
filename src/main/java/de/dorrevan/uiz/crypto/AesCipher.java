/*
 * Decrypts Base64 text encrypted with AES in CBC mode with PKCS5 padding, using the same fixed IV
 * for every call. Each decrypt builds its own Cipher, so an instance holds only the key.
 */
package de.dorrevan.uiz.crypto;

import java.io.UnsupportedEncodingException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesCipher {

	private SecretKeySpec key;
	private static final byte[] IV = new byte[] {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
	
	// only the first 16 characters of the given key are used
	private AesCipher(String key) {
		// Keys shorter than 16 characters make substring throw; 16 ASCII characters give a 16-byte
		// AES-128 key.
		key = key.substring(0, 16);
		try {
			this.key = new SecretKeySpec(key.getBytes("UTF-8"), "AES");
		} 
		catch (UnsupportedEncodingException e) {
			throw new RuntimeException("AES Crypto is not supported by System. " + e.getMessage());
		}
	}	
	
	public static AesCipher create(String key) {
		return new AesCipher(key);
	}
					
	public String decrypt(String text) {
		try {
			Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
			cipher.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(IV));
			byte[] decrypted = cipher.doFinal(Base64Decoder.decode(text));
			return new String(decrypted, "UTF-8");
		} 
		catch (Exception e) {
			// Any failure, from bad Base64 to a wrong key or padding, surfaces as an unchecked
			// RuntimeException.
			throw new RuntimeException("Deecrypt using AES failed. " + e.getMessage());
		}
	}
}
