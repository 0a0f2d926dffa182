// Stand-in for the ad service's banner sizes (not rebuilt here): only the size the app names.
package com.google.ads;

public final class AdSize {

    /**
     * Carries no dimensions, unlike the real BANNER of 320 by 50.
     */
    public static final AdSize BANNER = new AdSize();

    private AdSize() {
    }
}
