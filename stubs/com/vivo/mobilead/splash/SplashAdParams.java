/*
 * Only stores these values for VivoSplashAd; unlike the real SDK, nothing here waits on the fetch
 * timeout.
 */
package com.vivo.mobilead.splash;

import com.vivo.mobilead.unified.base.AdParams;

/** Stand-in for the vivo ad SDK's splash parameters: the position id, fetch timeout, title and description. */
public class SplashAdParams extends AdParams {
    int fetchTimeout;
    String appTitle;
    String appDesc;

    SplashAdParams(String posId) {
        super(posId);
    }

    public static class Builder extends AdParams.Builder {
        private final SplashAdParams params;

        public Builder(String posId) {
            super(posId);
            params = new SplashAdParams(posId);
        }

        public Builder setFetchTimeout(int ms) {
            params.fetchTimeout = ms;
            return this;
        }

        public Builder setAppTitle(String title) {
            params.appTitle = title;
            return this;
        }

        public Builder setAppDesc(String desc) {
            params.appDesc = desc;
            return this;
        }

        @Override
        public SplashAdParams build() {
            return params;
        }
    }
}
