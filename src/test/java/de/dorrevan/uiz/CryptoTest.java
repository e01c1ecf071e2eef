/*
 * Plain JUnit checks that the Base64 decoder rejects input of the wrong length or with a foreign
 * character, and that the AES cipher rejects a 15-character key and input it cannot decrypt.
 */
package de.dorrevan.uiz;

import static org.junit.Assert.assertThrows;

import de.dorrevan.uiz.crypto.AesCipher;
import de.dorrevan.uiz.crypto.Base64Decoder;

import org.junit.Test;

public class CryptoTest
{
  @Test
  public void badInputIsRefused()
  {
    assertThrows(IllegalArgumentException.class, () -> Base64Decoder.decode("QUJDRA="));
    assertThrows(IllegalArgumentException.class, () -> Base64Decoder.decode("QUJD*A=="));
    assertThrows(StringIndexOutOfBoundsException.class, () -> AesCipher.create("fifteen chars!!"));
    assertThrows(RuntimeException.class, () -> AesCipher.create("sixteen chars!!!").decrypt("QUJDREVGR0hJSktMTU5PUA=="));
  }
}
