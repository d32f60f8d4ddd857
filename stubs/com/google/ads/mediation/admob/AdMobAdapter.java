// Stand-in for the Mobile Ads SDK: the mediation adapter class, named only as the key of network extras.
package com.google.ads.mediation.admob;

public class AdMobAdapter {
}
