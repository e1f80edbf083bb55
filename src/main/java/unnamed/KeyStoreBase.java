/*
 * Loads the given stream into a PKCS12 KeyStore during construction, so subclasses get a ready
 * keyStore or the constructor throws.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;

/**
 * A key store loaded from a PKCS#12 stream with its password.
 */
public class KeyStoreBase {
    protected final KeyStore keyStore;

    public KeyStoreBase(InputStream pkcsStream, String password) throws CertificateException, NoSuchAlgorithmException, KeyStoreException, IOException {
        keyStore = KeyStore.getInstance("PKCS12");
        // A null password throws NullPointerException here.
        keyStore.load(pkcsStream, password.toCharArray());
    }
}
