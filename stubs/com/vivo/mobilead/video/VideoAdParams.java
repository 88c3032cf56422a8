package com.vivo.mobilead.video;

import com.vivo.mobilead.unified.base.AdParams;

/** Stand-in for the vivo ad SDK's rewarded video parameters: builds the shared AdParams. */
public class VideoAdParams {
    public static class Builder extends AdParams.Builder {
        public Builder(String posId) {
            super(posId);
        }
    }
}
