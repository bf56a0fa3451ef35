// Stands in for Google Mobile Ads (the AdMob mediation adapter).
package com.google.ads.mediation.admob;

/**
 * Marks the network extras that an ad request carries for AdMob itself.
 */
public class AdMobAdapter {
}
