// Stand-in for the ad SDK, which is not served; its ad network is not rebuilt.
package com.facebook.ads;

public interface Ad {
}
