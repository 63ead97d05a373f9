// A plain stand-in for the vivo ad SDK (an ad service that can't be had here), not the SDK itself.
package com.vivo.ad.video;

public interface ActivityBridge {
    void onResume();

    void onPause();
}
