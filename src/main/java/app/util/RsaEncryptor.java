/*
 * Parses a Base64 X.509 public key and encrypts bytes with it through the Java Cryptography
 * Architecture. The key algorithm and cipher transformation come from static fields. The static
 * initializer sets two FeistelCipher fields before calling initStrings, which fills those names
 * through FeistelCipher.decryptString. Checked key and provider errors from either method are
 * wrapped in the nested Exception.
 */
package app.util;

import android.util.Base64;

import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public class RsaEncryptor {

   static String cipherTransformation;
   static String keyFactoryAlgorithm;

   static {
      // These assignments come before initStrings so that decryptString runs with them already in
      // place.
      FeistelCipher.scrambleSeed = 6854;
      FeistelCipher.cipherState = 3097;
      initStrings(false);
   }

   public static void initStrings(boolean resetDecoder) {
      if (resetDecoder) {
         initStrings(false);
      }
      cipherTransformation = FeistelCipher.decryptString("");
      keyFactoryAlgorithm = FeistelCipher.decryptString("");
   }

   /**
    * The throws clause means the nested Exception, not java.lang.Exception. A Base64 decoding
    * error or a key that is not an RSAPublicKey fails with an unchecked exception that is not
    * wrapped.
    */
   private static RSAPublicKey parsePublicKey(String key) throws Exception {
      try {
         byte[] publicKeyBytes = android.util.Base64.decode(key, android.util.Base64.DEFAULT);
         X509EncodedKeySpec spec = new X509EncodedKeySpec(publicKeyBytes);
         KeyFactory factory = KeyFactory.getInstance(keyFactoryAlgorithm);
         Key pubKey = factory.generatePublic(spec);
         return (RSAPublicKey) pubKey;
      } catch (InvalidKeySpecException | NoSuchAlgorithmException e) {
         throw new RsaEncryptor.Exception(e);
      }
   }

   /**
    * doFinal encrypts the whole array in one call. Any of the listed checked errors, including a
    * block-size or padding failure, comes back wrapped.
    */
   private static byte[] encrypt(byte[] dataBytes, RSAPublicKey key) throws Exception {
      try {
         Cipher cipher = Cipher.getInstance(cipherTransformation);
         cipher.init(Cipher.ENCRYPT_MODE, key);
         byte[] encryptedBytes = cipher.doFinal(dataBytes);
         return encryptedBytes;
      } catch (InvalidKeyException | NoSuchAlgorithmException | NoSuchPaddingException | IllegalBlockSizeException | BadPaddingException e) {
         throw new RsaEncryptor.Exception(e);
      }
   }

   /**
    * Shadows java.lang.Exception inside RsaEncryptor, so a plain Exception written in this class
    * means this type.
    */
   private static class Exception extends java.lang.Exception {
      public Exception(Throwable e) {
         super(e);
      }
   }
}
