// Stand-in for the consent SDK, which is not served here and has no consent service to reach:
// startSDK answers through onFailure, as an unreachable service would; setupUI shows nothing.
package com.onetrust.otpublishers.headless.Public;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.onetrust.otpublishers.headless.Public.Response.OTResponse;

public class OTPublishersHeadlessSDK {
    public OTPublishersHeadlessSDK(Context context) {
    }

    public void startSDK(String storageLocation, String domainIdentifier, String languageCode,
                         Object params, boolean loadOffline, OTCallback callback) {
        OTResponse response = new OTResponse("failure", 0, "No consent service to reach at " + storageLocation, null);
        new Handler(Looper.getMainLooper()).post(() -> callback.onFailure(response));
    }

    public void setupUI(Activity activity, int uiType) {
    }
}
