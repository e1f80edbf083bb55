/*
 * Exposes the superclass constructor that takes a PKCS input stream and a password publicly,
 * adding no behaviour of its own.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;

public class CertificateKeyStore extends KeyStoreBase {
    public CertificateKeyStore(InputStream pkcsStream, String password) throws CertificateException, NoSuchAlgorithmException, KeyStoreException, IOException, IllegalArgumentException {
        super(pkcsStream, password);
    }

}
