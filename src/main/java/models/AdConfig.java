/*
 * Plain holder with no logic: every field is public and each setter or getter only copies a value
 * in or out, with no checks. A field never set keeps Java's default, false for the flags and null
 * for the strings, so a screen that reads, say, getAdNative before the launcher fills this object
 * gets null.
 */
package models;

/**
 * Ad and link settings that LauncherActivity reads from the "admodel" preferences; the other screens
 * read them through LauncherActivity.config.
 */
public class AdConfig {
    /**
     * Flags only record a value; nothing in this class acts on them.
     */
    public boolean fullAdsSTATUS;
    public boolean intrestialSTATUS;
    public boolean bannerSTATUS;
    /**
     * Strings are stored as given; empty or malformed values pass through unchanged.
     */
    public String ironSourceKey;
    public String playGame;
    public String playQuiz;
    public String adAppId;
    public String adInter;
    public String adBanner;
    public String adNative;
    public String fbInter;
    public String fbBanner;
    public String fbNative;
    public String privacy;
    public String moreApp;
    public String qureka;

    /**
     * Setters return nothing, so values are set one call at a time rather than chained.
     */
    public void setFullAdsSTATUS(boolean fullAdsSTATUS) {
        this.fullAdsSTATUS = fullAdsSTATUS;
    }

    public boolean isFullAdsSTATUS() {
        return fullAdsSTATUS;
    }

    public void setIntrestialSTATUS(boolean intrestialSTATUS) {
        this.intrestialSTATUS = intrestialSTATUS;
    }

    public boolean isIntrestialSTATUS() {
        return intrestialSTATUS;
    }

    public void setBannerSTATUS(boolean bannerSTATUS) {
        this.bannerSTATUS = bannerSTATUS;
    }

    public boolean isBannerSTATUS() {
        return bannerSTATUS;
    }

    public void setIronSourceKey(String ironSourceKey) {
        this.ironSourceKey = ironSourceKey;
    }

    public String getIronSourceKey() {
        return ironSourceKey;
    }

    public void setPlayGame(String playGame) {
        this.playGame = playGame;
    }

    public String getPlayGame() {
        return playGame;
    }

    public void setPlayQuiz(String playQuiz) {
        this.playQuiz = playQuiz;
    }

    public String getPlayQuiz() {
        return playQuiz;
    }

    /**
     * No getter matches this setter; the value is reachable only through the public field.
     */
    public void setAdAppId(String adAppId) {
        this.adAppId = adAppId;
    }

    public void setAdInter(String adInter) {
        this.adInter = adInter;
    }

    public String getAdInter() {
        return adInter;
    }

    public void setAdBanner(String adBanner) {
        this.adBanner = adBanner;
    }

    public String getAdBanner() {
        return adBanner;
    }

    public void setAdNative(String adNative) {
        this.adNative = adNative;
    }

    public String getAdNative() {
        return adNative;
    }

    /**
     * fbInter, fbBanner and fbNative likewise have setters only.
     */
    public void setFbInter(String fbInter) {
        this.fbInter = fbInter;
    }

    public void setFbBanner(String fbBanner) {
        this.fbBanner = fbBanner;
    }

    public void setFbNative(String fbNative) {
        this.fbNative = fbNative;
    }

    /**
     * getPrivacy and getMoreApp return the stored text untouched; nothing here checks that it
     * forms a link.
     */
    public void setPrivacy(String privacy) {
        this.privacy = privacy;
    }

    public String getPrivacy() {
        return privacy;
    }

    public void setMoreApp(String moreApp) {
        this.moreApp = moreApp;
    }

    public String getMoreApp() {
        return moreApp;
    }

    public void setQureka(String qureka) {
        this.qureka = qureka;
    }

    public String getQureka() {
        return qureka;
    }
}
