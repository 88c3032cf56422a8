package com.vivo.mobilead.banner;

import com.vivo.mobilead.unified.base.AdParams;

/** Stand-in for the vivo ad SDK's banner parameters: builds the shared AdParams. */
public class BannerAdParams {
    public static class Builder extends AdParams.Builder {
        public Builder(String posId) {
            super(posId);
        }

        public Builder setRefreshIntervalSeconds(int seconds) {
            return this;
        }
    }
}
