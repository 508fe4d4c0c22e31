/*
 * Drives the plug-in end to end inside a Robolectric test, standing in for the game. A local HTTP
 * server serves the ad's images. PrineRa, a banner and YovoPurchase are then set up on one
 * activity, each with listeners that record every callback through Print. The test idles the main
 * looper in a loop, because results posted there run only when it is idled. It shows the banner
 * once it reports loaded, and stops when the banner has shown and the client-ID and purchase-init
 * callbacks have come, or after 1000 rounds.
 */
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.dravevo.purchase.IOnPurchaseClient;
import com.dravevo.purchase.YovoPurchase;
import com.prinera.yovoplugin.IOnClient;
import com.prinera.yovoplugin.PrineRa;
import com.prinera.yovoplugin.exampleNetworks.ExampleBanner_PRINERA;
import com.prinera.yovoplugin.exampleNetworks.IOnExampleAdUnit;
import com.prinera.yovoplugin.enums.EGravity;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: does the Unity game's part under Robolectric, the Android host here, and prints
 * every callback. Run with: mvn -Pexample test
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleGame {
    /**
     * Every callback line, in arrival order. A copy-on-write list lets Came iterate while Print
     * appends, even from another thread, without a ConcurrentModificationException.
     */
    private static final java.util.List<String> ms_callbacks = new java.util.concurrent.CopyOnWriteArrayList<>();

    private static void Print(String line) {
        System.out.println("[game] " + line);
        ms_callbacks.add(line);
    }

    /**
     * Matches on the prefix, so the fixed start of a callback line finds it whatever follows; for
     * example, "purchase OnInit" matches "purchase OnInit connected=true retry=false".
     */
    private static boolean Came(String start) {
        return ms_callbacks.stream().anyMatch(line -> line.startsWith(start));
    }

    @Test
    public void play() throws Exception {
        // the images of the own network's ad, served on this machine
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Port 0 on the line above lets the system pick a free port, which is read back below. Any
        // path containing "icon" gets star.png, and every other path gets but_download.png, read
        // from the resource folder relative to the working directory.
        server.createContext("/", exchange -> {
            byte[] png = Files.readAllBytes(Paths.get("src/main/res/drawable",
                    exchange.getRequestURI().getPath().contains("icon") ? "star.png" : "but_download.png"));
            // The length argument is the exact body size, so the response goes out with a fixed
            // Content-Length.
            exchange.sendResponseHeaders(200, png.length);
            exchange.getResponseBody().write(png);
            exchange.close();
        });
        server.start();
        // The base URL with the chosen port, joined below to /icon.png and /screen.png.
        String images = "http://127.0.0.1:" + server.getAddress().getPort();

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PrineRa prineRa = new PrineRa(activity, new IOnClient() {
            @Override public void OnRateApp(int result) { Print("OnRateApp " + result); }
            @Override public void OnCrashReport(String details, String error) { Print("OnCrashReport " + details + " " + error); }
            @Override public void OnGetClientID(int type, String id, String os, String bundle) { Print("OnGetClientID type=" + type + " id=" + id + " os=" + os); }
            @Override public void OnGetInstallRefferer(String referrer) { Print("OnGetInstallRefferer " + referrer); }
        }, true, "game-token", "auth-token", 80, 0);
        prineRa.Init(activity, true, "#202020", 1, 0, 1);
        prineRa.AddNetworkInit(0, "admob-app-id");
        prineRa.GetClientID();

        ExampleBanner_PRINERA banner = new ExampleBanner_PRINERA(new IOnExampleAdUnit() {
            @Override public void OnCrossData(int ruleId, int adId) { Print("banner OnCrossData rule=" + ruleId + " ad=" + adId); }
            @Override public void OnFailedToLoad(int code, String error) { Print("banner OnFailedToLoad " + code + " " + error); }
            @Override public void OnLoaded() { Print("banner OnLoaded"); }
            @Override public void OnShowing() { Print("banner OnShowing"); }
            @Override public void OnClosed() { Print("banner OnClosed"); }
            @Override public void OnDestroy() { Print("banner OnDestroy"); }
            @Override public void OnClicked() { Print("banner OnClicked"); }
            @Override public void OnRewarded() { Print("banner OnRewarded"); }
        }, EGravity._BOTTON);
        // The keys are those BlockInfo reads; icon and screen point at the local server, so the
        // images come from the handler above.
        banner.Load("{\"id\": 7, \"title\": \"Example game\", \"icon\": \"" + images + "/icon.png\", \"screen\": \""
                + images + "/screen.png\", \"click\": \"https://example.com/game\"}", 1);

        YovoPurchase purchase = new YovoPurchase(activity, new IOnPurchaseClient() {
            @Override public void OnInit(boolean connected, boolean retry) { Print("purchase OnInit connected=" + connected + " retry=" + retry); }
            @Override public void OnCreateProductFinish() { Print("purchase OnCreateProductFinish"); }
            @Override public void OnBuyFailed(int code, String message, int reason) { Print("purchase OnBuyFailed " + code + " " + message + " " + reason); }
            @Override public void OnBuyDone(String productId, String orderId, String token, int state) { Print("purchase OnBuyDone " + productId + " " + state); }
        });
        purchase.Init();

        // the game idles its main looper until the callbacks have come, and shows the banner once loaded
        boolean shown = false;
        // At most 1000 rounds of at least 10 ms each, so the wait ends after roughly ten seconds
        // or more even if a callback never comes.
        for (int i = 0; i < 1000 && !(Came("banner OnShowing") && Came("OnGetClientID") && Came("purchase OnInit")); i++) {
            // Runs what has been posted to the main looper, which is where Channels delivers its
            // results.
            shadowOf(Looper.getMainLooper()).idle();
            // The flag makes Show run once, on the first round after OnLoaded has been seen.
            if (!shown && Came("banner OnLoaded")) {
                banner.Show(0);
                shown = true;
            }
            Thread.sleep(10);
        }
        // Stopping with no delay frees the port at once.
        server.stop(0);
    }
}
