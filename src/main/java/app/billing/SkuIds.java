package app.billing;

/**
 * Product ids of the store. currentSku is the plan chosen on the premium screen; the purchase
 * flow and the purchase handling read it.
 */
public class SkuIds {
    public static final String SUBS_PREFIX = "com.photo.photocreate4.iab.subs";
    public static String currentSku = "com.photo.photocreate4.iab.subs_3dayfree";
}
