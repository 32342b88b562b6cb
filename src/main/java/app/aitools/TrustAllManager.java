/*
 * Checks X509 certificates by passing every call to the platform's default trust manager. That
 * manager is looked up once for each instance, when the instance is built. If the lookup fails,
 * the constructor throws IllegalStateException.
 */
package app.aitools;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public final class TrustAllManager implements X509TrustManager {

    // Platform trust manager that performs the actual certificate validation
    private final X509TrustManager platformTrustManager = loadPlatformTrustManager();

    /**
     * Initialising the factory with a null KeyStore makes it use the platform's default trust
     * store. The first X509TrustManager it offers is returned.
     */
    private static X509TrustManager loadPlatformTrustManager() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    return (X509TrustManager) manager;
                }
            }
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException("Platform trust manager unavailable", e);
        }
        // Reached when the factory offers no X509TrustManager, so construction fails instead of
        // leaving a null delegate.
        throw new IllegalStateException("Platform trust manager unavailable");
    }

    @Override
    public final void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        // Any CertificateException from the platform check passes through unchanged and rejects
        // the chain.
        platformTrustManager.checkClientTrusted(chain, authType);
    }

    @Override
    public final void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        platformTrustManager.checkServerTrusted(chain, authType);
    }

    @Override
    public final X509Certificate[] getAcceptedIssuers() {
        return platformTrustManager.getAcceptedIssuers();
    }
}
