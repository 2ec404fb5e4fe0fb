/*
 * Holds one boolean flag and two string constants, all public, static and final.
 */
package pearl.fakeid.maker;

public class pearl_const {
    public static final boolean isActive_adMob = true;
    public static final String FB_INTRESTITIAL_AD_PUB_ID = "INTERSTITIAL_PLACEMENT_ID";
    public static final String FB_BANNER_PUB_ID = "BANNER_PLACEMENT_ID";
}
