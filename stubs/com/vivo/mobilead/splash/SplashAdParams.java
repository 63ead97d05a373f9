// A plain stand-in for the vivo ad SDK (an ad service that can't be had here), not the SDK itself.
package com.vivo.mobilead.splash;

public class SplashAdParams {
    final String posId;
    final String appTitle;
    final String appDesc;

    private SplashAdParams(Builder builder) {
        posId = builder.posId;
        appTitle = builder.appTitle;
        appDesc = builder.appDesc;
    }

    public static class Builder {
        private final String posId;
        private String appTitle;
        private String appDesc;

        public Builder(String posId) {
            this.posId = posId;
        }

        /** The stand-in answers at once: no timeout. */
        public void setFetchTimeout(int millis) {
        }

        public void setAppTitle(String appTitle) {
            this.appTitle = appTitle;
        }

        public void setAppDesc(String appDesc) {
            this.appDesc = appDesc;
        }

        /** The stand-in's dialog fits either orientation. */
        public void setSplashOrientation(int orientation) {
        }

        public SplashAdParams build() {
            return new SplashAdParams(this);
        }
    }
}
