package com.vivo.mobilead.unified.base;

import com.vivo.mobilead.model.BackUrlInfo;

/**
 * Stand-in for the vivo ad SDK's ad parameters, for every kind of ad: keeps the position id; the
 * stand-in ads take the display options and drop them.
 */
public class AdParams {
    public final String posId;

    protected AdParams(String posId) {
        this.posId = posId;
    }

    public static class Builder {
        protected final String posId;

        public Builder(String posId) {
            this.posId = posId;
        }

        public Builder setVideoPolicy(int policy) {
            return this;
        }

        public Builder setNativeExpressWidth(int width) {
            return this;
        }

        public Builder setNativeExpressHegiht(int height) {
            return this;
        }

        public Builder setBackUrlInfo(BackUrlInfo info) {
            return this;
        }

        public AdParams build() {
            return new AdParams(posId);
        }
    }
}
