/*
 * Holds three banner flags with fixed defaults: banners on, also on small screens, but none on the
 * level page; nothing in the class changes them after construction.
 */
package ads;

/**
 * Plain banner settings read by the game screen.
 */
public class AdConfig {
    private boolean bannerEnabled = true;
    private boolean bannerEnabledOnSmallScreen = true;
    private boolean levelPageBanner = false;

    public boolean isBannerEnabled() {
        return bannerEnabled;
    }

    public boolean isBannerEnabledOnSmallScreen() {
        return bannerEnabledOnSmallScreen;
    }

    public boolean useLevelPageBanner() {
        return levelPageBanner;
    }
}
