package network;

/**
 * Hilt module of the network layer: Moshi, the authorized HTTP client and the Retrofit services (AppComponent's createWebApi, createApiService and cases 10 and 15).
 */
public final class Preconditions {
}
