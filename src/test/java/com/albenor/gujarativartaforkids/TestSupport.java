package com.albenor.gujarativartaforkids;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.albenor.gujarativartaforkids.Ads.AppOpenManager;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.ads.AdHelper;
import app.ads.BannerAdManager;

/**
 * Test helpers: the stub web pages on this machine, the ad settings the splash stores, and
 * waiting for work that the app does off the main thread.
 */
public final class TestSupport {
    private static HttpServer server;

    /**
     * Serves stubs/web on 127.0.0.1 with the JDK's HTTP server, once per JVM, and points the
     * app's page addresses at it.
     */
    public static synchronized void serveWebStubs() throws IOException {
        if (server != null) {
            return;
        }
        Path root = Paths.get("stubs/web").toAbsolutePath();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            Path file = root.resolve(exchange.getRequestURI().getPath().substring(1)).normalize();
            byte[] body = file.startsWith(root) && Files.isRegularFile(file) ? Files.readAllBytes(file) : new byte[0];
            exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
            exchange.sendResponseHeaders(body.length > 0 ? 200 : 404, body.length > 0 ? body.length : -1);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        String base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        System.setProperty("ad_settings_url", base + "ad-settings.html");
        System.setProperty("store_url", base + "store.html?id=");
        System.setProperty("catalog_url", base + "catalog.html");
    }

    /**
     * Stores the stub page's ad settings under the given priority, with no pause between
     * interstitials, and clears the ad state that the app keeps for the whole process.
     */
    public static void adSettings(String priority) {
        AdHelper.prefs.edit()
                .putString("ad_priority", priority)
                .putInt("g_interval", 0).putInt("g_bannerCount", 3).putInt("g_interCount", 3).putInt("g_nativeCount", 3)
                .putString("g_bannerid", "ca-app-pub-1234567890123456/1000000001")
                .putString("g_interid", "ca-app-pub-1234567890123456/1000000002")
                .putString("g_nativeid", "ca-app-pub-1234567890123456/1000000003")
                .putInt("fb_interval", 0).putInt("fb_bannerCount", 3).putInt("fb_interCount", 3).putInt("fb_nativeCount", 3)
                .putString("fb_bannerid", "123456789012345_100000001")
                .putString("fb_interid", "123456789012345_100000002")
                .putString("fb_nativeid", "123456789012345_100000003")
                .putString("g_appopenadsid", "ca-app-pub-1234567890123456/1000000004")
                .commit();
        BannerAdManager.adPriority = priority;
        BannerAdManager.googleLoadCount = 0;
        BannerAdManager.fbLoadCount = 0;
        AdHelper.googleInterstitial = null;
        AdHelper.fbInterstitial = null;
        AdHelper.googleInterLoadCount = 0;
        AdHelper.fbInterLoadCount = 0;
        AdHelper.googleNativeLoadCount = 0;
        AdHelper.fbNativeLoadCount = 0;
        AdHelper.useGoogleInterstitial = true;
        AdHelper.useFbInterstitial = true;
        AdHelper.fbNativeAd = null;
        AppOpenManager.isShowingAd = false;
    }

    /**
     * Runs the main looper until the condition holds, for at most ten seconds of real time; the
     * looper's own clock stands still.
     */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue("condition not met in time", condition.getAsBoolean());
    }

    /**
     * The texts of every TextView shown in the view and below it, in layout order.
     */
    public static List<String> texts(View view) {
        List<String> found = new ArrayList<>();
        if (view instanceof TextView && view.isShown()) {
            found.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return found;
    }
}
