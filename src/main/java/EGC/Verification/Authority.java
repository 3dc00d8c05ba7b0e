/*
 * Declares a contract for per-ballot cryptographic keys and vote encryption, in two parallel
 * families: RSA with string-form public and private keys, and DES with a SecretKey. Every method
 * takes a ballot key string, tying each key and cipher call to one ballot.
 */
package EGC.Verification;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;

public interface Authority {

    /*
    RSA Methods
     */

    boolean postKeyRSA(String ballotKey);

    /**
     * RSA keys are returned as Strings, whereas DES exposes a SecretKey object.
     */
    String getPublicKeyRSA(String ballotKey);

    String getPrivateKeyRSA(String ballotKey);

    public abstract boolean checkVoteRSA(byte[] vote, String ballotKey);

    public abstract byte[] encryptRSA(String vote, String resolvedBallotKey, int size) throws NoSuchAlgorithmException, IOException;

    /**
     * Arguments run ballot key first, then bytes, the reverse of encryptRSA's order.
     */
    public abstract String decryptRSA(String ballotKey, byte[] vote) throws BadPaddingException;


    /*
    DES Methods
     */

    void postKeyDES(String ballotKey) throws NoSuchAlgorithmException;

    SecretKey getKeyDES(String ballotKey);

    /**
     * Declares the checked cipher exceptions directly, so every caller must handle or rethrow
     * them.
     */
    public abstract byte[] encryptDES(String vote, String resolvedBallotKey, int size) throws NoSuchAlgorithmException, IOException, InvalidKeyException, NoSuchPaddingException, IllegalBlockSizeException, BadPaddingException;

    public abstract String decryptDES(String ballotKey, byte[] vote) throws InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException, IllegalBlockSizeException, BadPaddingException;

}
