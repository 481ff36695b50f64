/*
 * Lazily creates one shared Facebook NativeAdsManager and reports its progress. loadAds builds and
 * starts it only while adsManager is null. getState returns 0 before that, 1 while the manager
 * exists but is not loaded, and 2 once it is loaded. Only the listener passed to the call that
 * creates the manager is wired to its results.
 */
package app.ads.manager;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdsManager;

import app.ads.config.AdConfig;
import app.ads.config.PrefsHelper;

public class NativeAdManager {

    public static NativeAdManager instance = null;
    public boolean isLoading;

    public static NativeAdsManager adsManager;

    public static NativeAdManager getInstance(){
        if(instance == null){
            instance = new NativeAdManager();
        }
        return instance;
    }

    public interface NativeAdListener{
        void onAdsLoaded2();
        void onAdError2();
    }

    public int getState(){
        if(adsManager == null){
            return 0;
        }
        if(adsManager.isLoaded()){
            return 2;
        }
        return 1;
    }

    public NativeAdsManager loadAds(Context context, final NativeAdListener listener){
        // Premium or ad-free users get null and no request is made.
        if(PrefsHelper.isPremium() || PrefsHelper.isRemoveAds()){
            return null;
        }
        // Later calls, or calls with a non-Activity context, return the existing manager
        // unchanged, which stays null if none was built; their listener is not attached.
        if(adsManager == null
                    && context instanceof Activity){
            String id = PrefsManager.get().getString(AdConfig.fanNtSplashKey, AdConfig.fbNativeIdB);

            // A stored empty id falls back to the built-in id; if that one is empty too, nothing
            // is created and null is returned.
            if(TextUtils.isEmpty(id)){
                id = AdConfig.fbNativeIdB;
            }
            if(!TextUtils.isEmpty(id)){
                // The live flag defaults to true, so a missing key still allows loading.
                boolean isFanNtLive = PrefsManager.get().getBoolean(AdConfig.fanNtSplashLiveKey, true);

                if(!isFanNtLive){
                    return null;
                }
                // Requests up to 5 native ads in one batch.
                adsManager = new NativeAdsManager(context, id, 5);
                adsManager.setListener(new NativeAdsManager.Listener() {
                    @Override
                    public void onAdError(AdError adError) {
                        // Both outcomes clear isLoading before notifying the optional listener.
                        isLoading = false;
                        if(listener!=null){
                            listener.onAdError2();
                        }
                    }

                    @Override
                    public void onAdsLoaded() {
                        isLoading = false;
                        if(listener!=null){
                            listener.onAdsLoaded2();
                        }
                    }
                });
                try {
                    adsManager.loadAds(NativeAdBase.MediaCacheFlag.ALL);
                }catch (Exception e){
                    // If loading with full media caching throws, it tries once more with no media
                    // caching; an exception from this second call is not caught here.
                    adsManager.loadAds(NativeAdBase.MediaCacheFlag.NONE);
                    e.printStackTrace();
                }
            }
        }
        return adsManager;
    }
}
