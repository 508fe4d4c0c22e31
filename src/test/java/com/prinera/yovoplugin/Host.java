/*
 * Takes the game's place in tests by implementing both client interfaces, so every callback
 * becomes a line in events. Start clears the plug-in's static singletons by reflection before
 * building a new activity and PrineRa. Serve, Png and Images supply image bytes over HTTP. Tests
 * then wait with Await or AwaitEvent, which idle the main looper and fail after about ten seconds.
 */
package com.prinera.yovoplugin;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.dravevo.huextra.HuBridge;
import com.prinera.yovoplugin.channels.Channels;
import com.prinera.yovoplugin.core.AdNetworkInit;
import com.prinera.yovoplugin.core.DevInfo;
import com.prinera.yovoplugin.exampleNetworks.IOnExampleAdUnit;
import com.prinera.yovoplugin.yovoImplementations.view.YBannerBackgroundView;
import com.prinera.yovoplugin.yovoImplementations.view.YBannerView;
import com.prinera.yovoplugin.yovoImplementations.view.YFrameMain;
import com.prinera.yovoplugin.yovoImplementations.view.YGameTopView;
import com.sun.net.httpserver.HttpServer;

import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import org.robolectric.Robolectric;

/**
 * The game's part in tests: a fresh activity and PrineRa, callbacks recorded as text, a local
 * HTTP server on 127.0.0.1, and the main looper idled until something has come.
 */
public class Host implements IOnClient, IOnExampleAdUnit {
    /**
     * Written through the synchronized On, while tests also read and clear it directly.
     */
    public final List<String> events = new ArrayList<>();
    public Activity activity;
    public PrineRa prineRa;

    /** The plug-in's singletons live as long as the game; each test starts a new game. */
    public static Host Start() throws Exception {
        // Each entry pairs a class with one of its static fields.
        Object[][] singletons = {
                {PrineRa.class, "m_isCreated"}, {DevInfo.class, "mc_this"}, {AdNetworkInit.class, "mc_this"},
                {Channels.class, "mc_this"}, {YFrameMain.class, "m_frameParent"}, {YBannerView.class, "mc_this"},
                {YBannerBackgroundView.class, "mc_this"}, {YGameTopView.class, "mc_this"}, {HuBridge.class, "mc_this"}};
        for (Object[] s : singletons) {
            Field f = ((Class<?>) s[0]).getDeclaredField((String) s[1]);
            f.setAccessible(true);
            // A null receiver works because every listed field is static; primitive booleans
            // cannot hold null, so they reset to false instead.
            f.set(null, f.getType() == boolean.class ? false : null);
        }
        Host host = new Host();
        // setup takes the activity through create, start and resume.
        host.activity = Robolectric.buildActivity(Activity.class).setup().get();
        host.prineRa = new PrineRa(host.activity, host, true, "token", "auth", 80, 0);
        host.prineRa.Init(host.activity, true, "#112233", 1, 0, 1);
        return host;
    }

    /** Serves each path's bytes; any other path answers 404. Returns the base URL. */
    public static String Serve(Map<String, byte[]> files, List<String> requests) throws Exception {
        // Port 0 lets the system pick a free port, which is read back after start.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            requests.add(exchange.getRequestURI().toString());
            // Lookup uses only the path, so a query string still serves the file, while the logged
            // request keeps the query.
            byte[] body = files.get(exchange.getRequestURI().getPath());
            // Length -1 sends no body for a 404; a 200 declares exactly body.length bytes.
            exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
            if (body != null) exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public static byte[] Png(String name) throws Exception {
        // The path is relative to the working directory, so these tests expect to run from the
        // module root.
        return Files.readAllBytes(Paths.get("src/main/res/drawable", name + ".png"));
    }

    public static Map<String, byte[]> Images() throws Exception {
        // Concurrent because the server reads it on its own thread while the test thread may still
        // add entries.
        Map<String, byte[]> files = new ConcurrentHashMap<>();
        files.put("/icon.png", Png("star"));
        files.put("/screen.png", Png("but_download"));
        return files;
    }

    /** The views under view, itself included, that match, in tree order. */
    public static List<View> Views(View view, Predicate<View> match) {
        List<View> found = new ArrayList<>();
        if (match.test(view)) found.add(view);
        // Depth-first: a parent comes before its children, and children are visited in index
        // order; a non-group view only tests itself.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            found.addAll(Views(((ViewGroup) view).getChildAt(i), match));
        }
        return found;
    }

    public void Await(BooleanSupplier done) throws InterruptedException {
        // At most 1000 rounds of idling plus 10 ms sleep, about 10 s, which gives background
        // threads time to post results.
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // Checks once more after the loop, and the failure message lists every event seen.
        assertTrue("waited in vain; events: " + events, done.getAsBoolean());
    }

    public void AwaitEvent(String event) throws InterruptedException {
        Await(() -> Has(event));
    }

    public synchronized boolean Has(String prefix) {
        // Matches by prefix, so Has("OnLoaded") is true for "OnLoaded" and
        // AwaitEvent("OnGetInstallRefferer ") accepts any referrer.
        return events.stream().anyMatch(e -> e.startsWith(prefix));
    }

    public synchronized void On(String event) {
        events.add(event);
    }

    @Override public void OnRateApp(int result) { On("OnRateApp " + result); }
    @Override public void OnCrashReport(String details, String error) { On("OnCrashReport " + details + " " + error); }
    /**
     * Only type and id go into the text; os and bundle are left out.
     */
    @Override public void OnGetClientID(int type, String id, String os, String bundle) { On("OnGetClientID " + type + " " + id); }
    @Override public void OnGetInstallRefferer(String referrer) { On("OnGetInstallRefferer " + referrer); }
    @Override public void OnCrossData(int ruleId, int adId) { On("OnCrossData " + ruleId + " " + adId); }
    @Override public void OnFailedToLoad(int code, String error) { On("OnFailedToLoad " + code + " " + error); }
    @Override public void OnLoaded() { On("OnLoaded"); }
    @Override public void OnShowing() { On("OnShowing"); }
    @Override public void OnClosed() { On("OnClosed"); }
    @Override public void OnDestroy() { On("OnDestroy"); }
    @Override public void OnClicked() { On("OnClicked"); }
    @Override public void OnRewarded() { On("OnRewarded"); }
}
