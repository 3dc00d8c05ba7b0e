/*
 * Keeps per-ballot keys in two in-memory maps, RSA key pairs and DES secret keys, and encrypts or
 * decrypts vote strings with them through one shared cipher helper. A key must be posted for a
 * ballot key before any get, encrypt or decrypt call that uses that ballot key. Cipher failures
 * come back as empty output, not exceptions.
 */
package EGC.Verification;

import java.security.*;
import java.util.*;
import javax.crypto.*;

public class AuthorityImpl implements Authority {

    private final Map<String, KeyPair> keysRSA = new HashMap<>();

    private final Map<String, SecretKey> keysDES = new HashMap<>();

    public boolean postKeyRSA(String ballotKey) {
        try {
            // Posting again for the same ballot key replaces the earlier pair, so votes encrypted
            // under the old pair no longer decrypt.
            keysRSA.put(ballotKey, KeyPairGenerator.getInstance("RSA").generateKeyPair());
            return true;
        } catch (NoSuchAlgorithmException e) {
            return false;
        }
    }

    public String getPublicKeyRSA(String ballotKey) {
        return Base64.getEncoder().encodeToString(keysRSA.get(ballotKey).getPublic().getEncoded());
    }

    public String getPrivateKeyRSA(String ballotKey) {
        return Base64.getEncoder().encodeToString(keysRSA.get(ballotKey).getPrivate().getEncoded());
    }

    public boolean checkVoteRSA(byte[] vote, String ballotKey) {
        // A failed decryption returns empty text here, so it yields false; a vote that decrypts to
        // an empty string also yields false.
        return !decryptRSA(ballotKey, vote).isEmpty();
    }

    public byte[] encryptRSA(String vote, String resolvedBallotKey, int size) {
        return crypt(Cipher.ENCRYPT_MODE, keysRSA.get(resolvedBallotKey).getPublic(), vote.getBytes());
    }

    public String decryptRSA(String ballotKey, byte[] vote) {
        return new String(crypt(Cipher.DECRYPT_MODE, keysRSA.get(ballotKey).getPrivate(), vote));
    }

    public void postKeyDES(String ballotKey) throws NoSuchAlgorithmException {
        keysDES.put(ballotKey, KeyGenerator.getInstance("DES").generateKey());
    }

    public SecretKey getKeyDES(String ballotKey) {
        return keysDES.get(ballotKey);
    }

    public byte[] encryptDES(String vote, String resolvedBallotKey, int size) {
        return crypt(Cipher.ENCRYPT_MODE, keysDES.get(resolvedBallotKey), vote.getBytes());
    }

    public String decryptDES(String ballotKey, byte[] vote) {
        return new String(crypt(Cipher.DECRYPT_MODE, keysDES.get(ballotKey), vote));
    }

    /**
     * The cipher is picked from the key's own algorithm name, so RSA and DES share this path; any
     * GeneralSecurityException yields an empty array.
     */
    private byte[] crypt(int mode, Key key, byte[] data) {
        try {
            Cipher cipher = Cipher.getInstance(key.getAlgorithm());
            cipher.init(mode, key);
            return cipher.doFinal(data);
        } catch (GeneralSecurityException e) {
            return new byte[0];
        }
    }

}
