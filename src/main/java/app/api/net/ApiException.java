package app.api.net;

import java.io.IOException;

/**
 * A failure reported by the payment API. It is an IOException so that, raised inside the HTTP
 * client, it reaches a Retrofit callback's onFailure, where callbacks test for it with instanceof.
 */
public class ApiException extends IOException {
}
