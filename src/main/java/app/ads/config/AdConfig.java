/*
 * Holds app-wide ad settings as public static, non-final fields, so any code can read or overwrite
 * them at run time. The fields cover interstitial and native unit ids, default network and show
 * type stored as enum ordinals, an ads-enabled switch, a base URL, string keys assembled from char
 * arrays, and event names. Two of the keys, prefAllHouseAdKey and prefCurrentTimeHouseAdKey, are
 * the PrefsManager entries under which AdDataLoader caches the house-ad list and its save time.
 * The two nested enums list the networks and show orders, and the ordinal defaults depend on their
 * declaration order.
 */
package app.ads.config;

public class AdConfig {
    /**
     * Public and non-final, so whatever value is assigned last before a reader runs is the one
     * that counts.
     */
    public static String appKey = "YOUR_APP_KEY";
    public  static String emptyPlaceholder = "";
    /**
     * Six interstitial ids lettered A to F. This class only stores them; nothing here chooses one
     * over another.
     */
    public static String gadInterstitialIdA = "YOUR_GAD_AD_UNIT_ID_A";
    public static String gadInterstitialIdB = "YOUR_GAD_AD_UNIT_ID_B";
    public static String gadInterstitialIdC = "YOUR_GAD_AD_UNIT_ID_C";
    public static String gadInterstitialIdD = "YOUR_GAD_AD_UNIT_ID_D";
    public static String gadInterstitialIdE = "YOUR_GAD_AD_UNIT_ID_E";
    public static String gadInterstitialIdF = "YOUR_GAD_AD_UNIT_ID_F";

    /**
     * Three native placement ids, held the same way as the interstitial ids above.
     */
    public static String fbNativeIdA = "YOUR_FB_PLACEMENT_ID_A";
    public static String fbNativeIdB = "YOUR_FB_PLACEMENT_ID_B";
    public static String fbNativeIdC = "YOUR_FB_PLACEMENT_ID_C";


    /**
     * Kept as an int, not as the enum. GAD_NET is the third constant of AdNetwork, so the value is
     * 2, and AdNetwork.values()[2] maps it back. Inserting or reordering constants before GAD_NET
     * changes this number and remaps any int saved earlier.
     */
    public static int defaultNetwork = AdNetwork.GAD_NET.ordinal();
    /**
     * SHOW_OPEN_ADS is the tenth constant of AdShowType, so this is 9. New constants appended
     * after it keep the value, but inserting one earlier shifts it.
     */
    public static int defaultShowType = AdShowType.SHOW_OPEN_ADS.ordinal();


    /**
     * Starts true. Because it is a mutable static, a change made anywhere applies to every later
     * reader in the process.
     */
    public static boolean showAdsEnabled = true;


    public static String baseUrlSecure = "https://ads-host.example/";


    /**
     * Each key is assembled from a char array during class initialization. new String(char[])
     * makes a distinct String instance, so compare these keys with equals(), never with ==,
     * against a literal that has the same text.
     */
    public static String countryMaxKey = new String(new char[]{'c', 'o', 'u', 'n', 't', 'r', 'y', 'M', 'a', 'x'});
    public static String flagPriorityKey = new String(new char[]{'f', 'l', 'a', 'g', 'P', 'r', 'i', 'o', 'r', 'i', 't', 'y'});
    public static String countryPriorityKey =  new String(new char[]{'c', 'o', 'u', 'n', 't', 'r', 'y', 'P', 'r', 'i', 'o', 'r', 'i', 't', 'y'});
    public static String splashRandomKey = new String(new char[]{'s', 'p', 'l', 'a', 's', 'h', 'R', 'a', 'n', 'd', 'o', 'm'});
    public static String showSplashKey = new String(new char[]{'s', 'h', 'o', 'w', 'S', 'p', 'l', 'a', 's', 'h'});
    public static String domainNameKey = new String(new char[]{'d', 'o', 'm', 'a', 'i', 'n', 'N', 'a', 'm', 'e'});
    public static String storeIdKey = new String(new char[]{'s', 't', 'o', 'r', 'e', 'I', 'D'});
    public static String packageNameKey = new String(new char[]{'p', 'a', 'c', 'k', 'a', 'g', 'e', 'N', 'a', 'm', 'e'});
    public static String versionCodeKey = new String(new char[]{'v', 'e', 'r', 's', 'i', 'o', 'n', 'C', 'o', 'd', 'e'});
    public static String forcePDateKey = new String(new char[]{'f', 'o', 'r', 'c', 'e', 'p', 'd', 'a', 't', 'e'});
    public static String adjustIdKey = new String(new char[]{'a', 'd', 'j', 'u', 's', 't', '_', 'i', 'd'});
    public static String tyroIdKey = new String(new char[]{'t', 'y', 'r', 'o', '_', 'i', 'd'});

    /**
     * Built the same way as the keys above. Fields whose names end in LiveKey sit beside a field
     * with the same name minus Live, where one exists, as with the splash, banner and
     * native-global keys below.
     */
    public static String gadItResultKey = new String(new char[]{'g', 'a', 'd', '_', 'i', 't', '_', 'r', 'e', 's', 'u', 'l', 't'});

    public static String fanItSplashKey = new String(new char[]{'f', 'a', 'n', '_', 'i', 't', '_', 's', 'p', 'l', 'a', 's', 'h'});
    public static String fanItSplashLiveKey = new String(new char[]{'f', 'a', 'n', '_', 'i', 't', '_', 's', 'p', 'l', 'a', 's', 'h', '_', 'l', 'i', 'v', 'e'});

    public static String fanItEditLiveKey = new String(new char[]{'f', 'a', 'n', '_', 'i', 't', '_', 'e', 'd', 'i', 't', '_', 'l', 'i', 'v', 'e'});

    public static String fanItResultLiveKey = new String(new char[]{'f', 'a', 'n', '_', 'i', 't', '_', 'r', 'e', 's', 'u', 'l', 't', '_', 'l', 'i', 'v', 'e'});

    public static String fanItFeatureLiveKey = new String(new char[]{'f', 'a', 'n', '_', 'i', 't', '_', 'f', 'e', 'a', 't', 'u', 'r', 'e', '_', 'l', 'i', 'v', 'e'});

    public static String gadItSplashLiveKey = new String(new char[]{'g', 'a', 'd', '_', 'i', 't', '_', 's', 'p', 'l', 'a', 's', 'h', '_', 'l', 'i', 'v', 'e'});

    public static String gadItResultLiveKey = new String(new char[]{'g', 'a', 'd', '_', 'i', 't', '_', 'r', 'e', 's', 'u', 'l', 't', '_', 'l', 'i', 'v', 'e'});

    public static String gadItFeatureLiveKey = new String(new char[]{'g', 'a', 'd', '_', 'i', 't', '_', 'f', 'e', 'a', 't', 'u', 'r', 'e', '_', 'l', 'i', 'v', 'e'});

    public static String gadItGlobalLiveKey = new String(new char[]{'g', 'a', 'd', '_', 'i', 't', '_', 'g', 'l', 'o', 'b', 'a', 'l', '_', 'l', 'i', 'v', 'e'});

    public static String fanNtSplashKey = new String(new char[]{'f', 'a', 'n', '_', 'n', 't', '_', 's', 'p', 'l', 'a', 's', 'h'});
    public static String fanNtSplashLiveKey = new String(new char[]{'f', 'a', 'n', '_', 'n', 't', '_', 's', 'p', 'l', 'a', 's', 'h', '_', 'l', 'i', 'v', 'e'});

    public static String gadBannerGlobalKey = new String(new char[]{'g', 'a', 'd', '_', 'b', 'a', 'n', 'n', 'e', 'r', '_', 'g', 'l', 'o', 'b', 'a', 'l'});

    public static String fanBannerGlobalKey = new String(new char[]{'f', 'a', 'n', '_', 'b', 'a', 'n', 'n', 'e', 'r', '_', 'g', 'l', 'o', 'b', 'a', 'l'});

    public static String fanBannerGlobalLiveKey = new String(new char[]{'f', 'a', 'n', '_', 'b', 'a', 'n', 'n', 'e', 'r', '_', 'g', 'l', 'o', 'b', 'a', 'l', '_', 'l', 'i', 'v', 'e'});
    public static String gadBannerGlobalLiveKey = new String(new char[]{'g', 'a', 'd', '_', 'b', 'a', 'n', 'n', 'e', 'r', '_', 'g', 'l', 'o', 'b', 'a', 'l', '_', 'l', 'i', 'v', 'e'});

    public static String gadNtGlobalKey = new String(new char[]{'g', 'a', 'd', '_', 'n', 't', '_', 'g', 'l', 'o', 'b', 'a', 'l'});
    public static String fanNtGlobalKey = new String(new char[]{'f', 'a', 'n', '_', 'n', 't', '_', 'g', 'l', 'o', 'b', 'a', 'l'});
    public static String gadNtGlobalLiveKey = new String(new char[]{'g', 'a', 'd', '_', 'n', 't', '_', 'g', 'l', 'o', 'b', 'a', 'l', '_', 'l', 'i', 'v', 'e'});
    public static String fanNtGlobalLiveKey = new String(new char[]{'f', 'a', 'n', '_', 'n', 't', '_', 'g', 'l', 'o', 'b', 'a', 'l', '_', 'l', 'i', 'v', 'e'});

    /**
     * AdDataLoader stores the Gson JSON of the filtered house-ad list under this key.
     */
    public static String prefAllHouseAdKey = new String(new char[]{'P', 'R', 'E', 'F', '_', 'A', 'L', 'L', '_', 'H', 'O', 'U', 'S', 'E', 'A', 'D'});
    /**
     * Holds System.currentTimeMillis() from the last successful house-ad save. AdDataLoader reuses
     * the cached list while it is under 86400 seconds old.
     */
    public static String prefCurrentTimeHouseAdKey = new String(new char[]{'C', 'U', 'R', 'R', 'E', 'N', 'T', '_', 'T', 'I', 'M', 'E', '_', 'H', 'O', 'U', 'S', 'E', 'A', 'D'});

    /**
     * Unlike the keys above, these are plain string literals, which the JVM interns.
     */
    public static String bannerEventName =  "BANNER_EVENT";
    public static String rectNativeEventName = "RECT_NATIVE_EVENT";
    public static String rewardedCloseEventName =  "VIDEO_REWARED_CLOSE_EVENT";
    public static String rewardedDoneEventName =  "VIDEO_REWARED_DONE_EVENT";
    public static String rewardedFailEventName = "VIDEO_REWARED_FAIL_EVENT";
    public static String fbRewardedFailEventName = "VIDEO_FB_REWARED_FAIL_EVENT";
    public static String fbInterstitialEventName = "FBINTERSTITIAL_EVENT";


    public static String denyPermissionEventName = "USER_DENY_PERMISSION";
    public static String allowPermissionEventName = "USER_ALLOW_PERMISSION";

    static {
        // these values are built but not stored
        String.valueOf(new char[]{'h', 't', 't', 'p', ':', '/', '/', 'a', 'd', 's', '-', 'h', 'o', 's', 't', '.', 'e', 'x',
                'a', 'm', 'p', 'l', 'e', '/'});
        String.valueOf(new char[]{'A', 'D', 'S', '_', 'P', 'R', 'E', 'F', '_', 'H', 'T', 'T', 'P', 'S'});
        String.valueOf(new char[]{'p', 'h', 'o', 't', 'o', 'u', 'p', '/'});
        String.valueOf(new char[]{'T', 'h', 'u', 'm', 'b'});
        String.valueOf(new char[]{'O', 'r', 'i', 'g', 'i', 'n', 'a', 'l'});
        String.valueOf(new char[]{'5', '0', '0', '3', '0', '2', '0', '3', '1', '0', 'e', '3', '0', '0', 'c', '0', '6',
                '0', '3', '5', '5', '0', '4', '0', 'b', '1', '3', '0', '5', '5', '1', '7', '5', '7', '9', '5', '6', '5',
                '4', '3', '1', '0', 'e', '3', '0', '0', 'c', '0', '6', '0', '3', '5', '5', '0', '4', '0', '3', '1', '3',
                '0', '5', '5', '1', '7', '5'});
    }


    /**
     * Ordinal order matters, because defaultNetwork stores GAD_NET by position.
     */
    public enum AdNetwork {
        NO_NET,
        FB_NET,
        GAD_NET,
        IRON_NET,
        FG_FLEXIBLE,
        FB_GAD_INTERSTITIAL,
        GAD_NO_INTERSTITIAL,
        FB_NO_INTERSTITIAL,
        APPLOVIN_NET;

        /**
         * Returns a new array on each call, in declaration order, so callers may change it without
         * affecting one another. A constant added to the enum must also be added here, or it will
         * be absent from the result even though values() includes it.
         */
        public static AdNetwork[] getAll() {
            return new AdNetwork[] {
                    NO_NET,
                    FB_NET,
                    GAD_NET,
                    IRON_NET,
                    FG_FLEXIBLE,
                    FB_GAD_INTERSTITIAL,
                    GAD_NO_INTERSTITIAL,
                    FB_NO_INTERSTITIAL,
                    APPLOVIN_NET
            };
        }
    }

    /**
     * Ordinal order matters, because defaultShowType stores SHOW_OPEN_ADS by position.
     */
    public enum AdShowType {
        NO_SHOW,
        SHOW_FB_NET,
        SHOW_GAD_NET,
        SHOW_IRON_NET,
        SHOW_GAD_FB,
        SHOW_FB_GA,
        SHOW_IRON_GA,
        SHOW_GA_IRON,
        SHOW_FB_IRON,
        SHOW_OPEN_ADS;

        /**
         * Same contract as AdNetwork.getAll. Every constant must be listed by hand, and each call
         * returns a fresh array.
         */
        public static AdShowType[] getAll() {
            return new AdShowType[] {
                    NO_SHOW,
                    SHOW_FB_NET,
                    SHOW_GAD_NET,
                    SHOW_IRON_NET,
                    SHOW_GAD_FB,
                    SHOW_FB_GA,
                    SHOW_IRON_GA,
                    SHOW_GA_IRON,
                    SHOW_FB_IRON,
                    SHOW_OPEN_ADS
            };
        }
    }
}
