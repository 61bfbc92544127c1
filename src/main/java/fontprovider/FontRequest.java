package fontprovider;

import java.util.List;

/**
 * Names a font family at a provider: its authority and package, the query, and the certificates
 * the provider's package must be signed with.
 */
public final class FontRequest {

    final String providerAuthority;
    final String providerPackage;
    final String query;
    final List<List<byte[]>> certificates;

    public FontRequest(String providerAuthority, String providerPackage, String query,
                       List<List<byte[]>> certificates) {
        this.providerAuthority = providerAuthority;
        this.providerPackage = providerPackage;
        this.query = query;
        // Handed unchanged to androidx's FontRequest when the provider is queried.
        this.certificates = certificates;
    }

    /**
     * Authority, package and query joined by "-": the cache key without the style.
     */
    public String getId() {
        // Certificates are not part of the id, so requests that differ only in them share one key.
        return providerAuthority + "-" + providerPackage + "-" + query;
    }
}
