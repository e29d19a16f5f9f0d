package com.daltedex.eden;

/**
 * Told the outcome of an activation and the token (the server's cookie) that it brings.
 */
public interface ITokenRequirer {
    void onActivateResult(boolean success);

    void onTokenAvailable(String cookie);

    void onRecommendAvailable(String recommend);
}
