// Stand-in for the ad SDK, which is not served; its ad network is not rebuilt.
package com.facebook.ads;

public enum AdSize {
    BANNER_320_50
}
