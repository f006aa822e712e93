/*
 * Holds the ad setup fetched from the database: unit ids for each ad network, an on/off flag for
 * each network, and two links. UserDataListener maps the snapshot onto this class through its
 * implicit no-argument constructor and its getter and setter pairs. Each property name therefore
 * has to match a child key of the node.
 */
package unnamed;

/**
 * The remote ad config: read from the database node "user" and kept in the "admodel" prefs.
 */
public class AdModel {
    public String adMobAppID, adMobBanner, adMobInter, adMobNative;
    public String fbInter, fbBanner, fbNative, fbNativeBanner;
    /**
     * Ad code shows a network's ads only when its flag equals 1; any other value, including the 0
     * of a fresh AdModel, leaves them off.
     */
    public int isfbEnable, isAdmobEnable;
    /**
     * privacy is the address that PolicyActivity loads into its WebView.
     */
    public String privacy, moreApps;

    public String getAdMobAppID() { return adMobAppID; }
    public void setAdMobAppID(String adMobAppID) { this.adMobAppID = adMobAppID; }
    public String getAdMobBanner() { return adMobBanner; }
    public void setAdMobBanner(String adMobBanner) { this.adMobBanner = adMobBanner; }
    public String getAdMobInter() { return adMobInter; }
    public void setAdMobInter(String adMobInter) { this.adMobInter = adMobInter; }
    public String getAdMobNative() { return adMobNative; }
    public void setAdMobNative(String adMobNative) { this.adMobNative = adMobNative; }
    public String getFbInter() { return fbInter; }
    public void setFbInter(String fbInter) { this.fbInter = fbInter; }
    public String getFbBanner() { return fbBanner; }
    public void setFbBanner(String fbBanner) { this.fbBanner = fbBanner; }
    public String getFbNative() { return fbNative; }
    public void setFbNative(String fbNative) { this.fbNative = fbNative; }
    public String getFbNativeBanner() { return fbNativeBanner; }
    public void setFbNativeBanner(String fbNativeBanner) { this.fbNativeBanner = fbNativeBanner; }
    public int getIsfbEnable() { return isfbEnable; }
    public void setIsfbEnable(int isfbEnable) { this.isfbEnable = isfbEnable; }
    public int getIsAdmobEnable() { return isAdmobEnable; }
    public void setIsAdmobEnable(int isAdmobEnable) { this.isAdmobEnable = isAdmobEnable; }
    public String getPrivacy() { return privacy; }
    public void setPrivacy(String privacy) { this.privacy = privacy; }
    public String getMoreApps() { return moreApps; }
    public void setMoreApps(String moreApps) { this.moreApps = moreApps; }
}
