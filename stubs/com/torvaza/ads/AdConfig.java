// Stand-in for the outside ad SDK's AdConfig. It only supplies a placeholder ad space id here.
package com.torvaza.ads;

/**
 * Ad SDK stand-in holding the ad space id.
 */
public class AdConfig {
    public static String adSpaceId = "0";
}
