/*
 * Stand-in for the ad SDK, which no registry here serves. There is no ad network: every load
 * answers its listener with onError on the main looper, and nothing is shown.
 */
package com.facebook.ads;

public enum AdSize {
    BANNER_HEIGHT_50
}
