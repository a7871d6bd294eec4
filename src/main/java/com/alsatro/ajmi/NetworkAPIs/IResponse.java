/*
 * Callback contract through which CallApi reports call results, tagged by identifier.
 */
package com.alsatro.ajmi.NetworkAPIs;

public interface IResponse {

    void onSuccess(String result, String identifier);

    void onFailed(Throwable throwable, String identifier);

    void onError(String errorResult, String identifier);
}
