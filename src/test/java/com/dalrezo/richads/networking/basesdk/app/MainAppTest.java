/*
 * Robolectric tests for MainApp.initConfig. One serves two fake IP services from a MockWebServer
 * and polls until the country code arrives. One checks that a country on the stored list replaces
 * the ad priority flag with the country priority and that other countries leave the flag alone.
 * One feeds a remote config file and checks its values land in the prefs and apply to a listed
 * country.
 */
package com.dalrezo.richads.networking.basesdk.app;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileWriter;
import java.util.concurrent.TimeUnit;

import app.ads.config.AdConfig;
import app.ads.config.IpLocator;
import app.ads.config.PrefsHelper;
import app.ads.manager.PrefsManager;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

/** The process start: MainApp, as the manifest names it. */
@RunWith(RobolectricTestRunner.class)
public class MainAppTest {

    @Test
    public void countryCodeComesFromTheIpServices() throws Exception {
        MockWebServer server = new MockWebServer();
        // The first service returns the address with a trailing newline, and the second answers
        // only when its ip query equals the address exactly, so the code must strip that newline
        // for VN to come back.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (request.getPath().startsWith("/ip")) {
                    return new MockResponse().setBody("198.51.100.4\n");
                }
                if ("198.51.100.4".equals(request.getRequestUrl().queryParameter("ip"))) {
                    return new MockResponse().setBody("{\"country_code2\":\"VN\"}");
                }
                // Any other request gets 404, so a wrong path or query leaves the country code
                // unset.
                return new MockResponse().setResponseCode(404);
            }
        });
        server.start();
        // The lookup URLs are static fields, so pointing them at the local server redirects both
        // requests.
        IpLocator.ipServiceUrl = server.url("/ip").toString();
        IpLocator.geoServiceUrl = server.url("/geo").toString();
        try {
            // Starts from an empty code so the value checked below can only come from the lookup.
            PrefsHelper.setCountryCode("");
            ((MainApp) RuntimeEnvironment.getApplication()).initConfig();
            // Polls up to 50 times at 100 ms, about five seconds, because the lookup finishes
            // asynchronously; idling each round runs any result posted to the main thread.
            for (int i = 0; i < 50 && !"VN".equals(PrefsHelper.getCountryCode()); i++) {
                Thread.sleep(100);
                idleMainLooper();
            }
            assertEquals("VN", PrefsHelper.getCountryCode());
        } finally {
            server.shutdown();
        }
    }

    @Test
    public void listedCountryGetsItsOwnAdPriority() {
        MainApp app = (MainApp) RuntimeEnvironment.getApplication();
        // The stored list names US and VN, the country priority is FB_NET and the current flag is
        // GAD_NET.
        PrefsManager.get().put(AdConfig.countryMaxKey, "US,VN");
        PrefsManager.get().put(AdConfig.countryPriorityKey, AdConfig.AdNetwork.FB_NET.ordinal());
        PrefsManager.get().put(AdConfig.flagPriorityKey, AdConfig.AdNetwork.GAD_NET.ordinal());

        PrefsHelper.setCountryCode("BR");
        app.initConfig();
        idleMainLooper(1, TimeUnit.SECONDS);
        // BR is not on the list, so the flag keeps GAD_NET.
        assertEquals(AdConfig.AdNetwork.GAD_NET.ordinal(), PrefsManager.get().getInt(AdConfig.flagPriorityKey, -1));

        PrefsHelper.setCountryCode("VN");
        app.initConfig();
        idleMainLooper(1, TimeUnit.SECONDS);
        // VN is on the list, so the flag takes the country priority FB_NET.
        assertEquals(AdConfig.AdNetwork.FB_NET.ordinal(), PrefsManager.get().getInt(AdConfig.flagPriorityKey, -1));
    }

    @Test
    public void remoteConfigKeysAreCopiedIntoThePrefs() throws Exception {
        JSONObject style = new JSONObject().put(AdConfig.countryMaxKey, "US,KR")
                .put(AdConfig.countryPriorityKey, AdConfig.AdNetwork.FB_NET.ordinal());
        File config = File.createTempFile("remote-config", ".json");
        try (FileWriter out = new FileWriter(config)) {
            // The style goes in as a JSON string under app_ad_style, not as a nested object.
            out.write(new JSONObject().put("app_ad_style", style.toString()).toString());
        }
        // Points FirebaseRemoteConfig.SOURCE_PROPERTY at the temp file so initConfig picks up
        // these values.
        System.setProperty(FirebaseRemoteConfig.SOURCE_PROPERTY, config.getPath());
        try {
            // KR is on the remote list, so the flag must also switch to FB_NET.
            PrefsHelper.setCountryCode("KR");
            ((MainApp) RuntimeEnvironment.getApplication()).initConfig();
            idleMainLooper(1, TimeUnit.SECONDS);
            assertEquals("US,KR", PrefsManager.get().getString(AdConfig.countryMaxKey, ""));
            assertEquals(AdConfig.AdNetwork.FB_NET.ordinal(), PrefsManager.get().getInt(AdConfig.flagPriorityKey, -1));
        } finally {
            // Cleared in finally so later tests do not read this file.
            System.clearProperty(FirebaseRemoteConfig.SOURCE_PROPERTY);
        }
    }
}
