/*
 * Robolectric tests that drive the plug-in's own example networks (banner, interstitial, game top)
 * and the channel loader against a local server from Host.Serve. Each test starts a fresh Host,
 * loads a JSON rule and waits for event strings in host.events. It then checks three things: the
 * event order, the request paths recorded in requests, and the bitmaps that visible image views
 * show. The interstitial test also checks the activity that the show starts.
 */
package com.prinera.yovoplugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.prinera.yovoplugin.channels.Channels;
import com.prinera.yovoplugin.channels.IChannelLoader;
import com.prinera.yovoplugin.enums.EAdUnitTypeMode;
import com.prinera.yovoplugin.enums.EGravity;
import com.prinera.yovoplugin.enums.EWwwCommand;
import com.prinera.yovoplugin.exampleNetworks.ExampleBanner_PRINERA;
import com.prinera.yovoplugin.exampleNetworks.ExampleGameTop_GAME_OFFERS;
import com.prinera.yovoplugin.exampleNetworks.ExampleInterstitial_PRINERA;
import com.prinera.yovoplugin.yovoImplementations.AdUnits.Task;
import com.prinera.yovoplugin.yovoImplementations.view.YInterstitialView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OwnNetworkTest {
    /**
     * Holds what Host.Serve records for each request, which the assertions compare with paths such
     * as /icon.png. It is a thread-safe list because loads run while the test reads it. JUnit
     * makes a new instance for each test, so each test starts with an empty list.
     */
    private final List<String> requests = new CopyOnWriteArrayList<>();

    /**
     * Builds a rule with id 7, which shows up in the "OnCrossData 3 7" event, and a full click
     * URL. Icon and screen are pasted in unescaped, so they must not contain quotes.
     */
    private static String Rule(String icon, String screen) {
        return "{\"id\": 7, \"title\": \"Game\", \"icon\": \"" + icon + "\", \"screen\": \"" + screen
                + "\", \"click\": \"https://example.com/game\"}";
    }

    /** The bitmaps that the visible image views show, as width x height. */
    private static List<String> ShownBitmaps(View view, List<String> found) {
        // Skips a view that is not visible together with its whole subtree, so images under a
        // hidden parent are not counted.
        if (view.getVisibility() != View.VISIBLE) return found;
        // The tests expect the icon as "32x32" and the screen as "128x64" in the returned list.
        if (view instanceof ImageView && ((ImageView) view).getDrawable() instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) ((ImageView) view).getDrawable()).getBitmap();
            if (bitmap != null) found.add(bitmap.getWidth() + "x" + bitmap.getHeight());
        }
        if (view instanceof ViewGroup) {
            // Depth-first walk that appends to the same list, so the order follows the view tree.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) ShownBitmaps(((ViewGroup) view).getChildAt(i), found);
        }
        return found;
    }

    @Test
    public void bannerLoadsIconAndScreenThenShowsThem() throws Exception {
        Host host = Host.Start();
        String base = Host.Serve(Host.Images(), requests);
        ExampleBanner_PRINERA banner = new ExampleBanner_PRINERA(host, EGravity._BOTTON);
        // The 3 passed here reappears as the first number of the OnCrossData event.
        banner.Load(Rule(base + "/icon.png", base + "/screen.png"), 3);
        host.AwaitEvent("OnLoaded");
        // The event just before the last one must be the cross data, so it is reported right
        // before OnLoaded.
        assertEquals("OnCrossData 3 7", host.events.get(host.events.size() - 2));

        banner.Show(0);
        host.AwaitEvent("OnShowing");
        // Searches the host activity's whole decor view, so both images must be attached to that
        // window and visible.
        List<String> shown = ShownBitmaps(host.activity.getWindow().getDecorView(), new ArrayList<>());
        assertTrue(shown.toString(), shown.contains("32x32") && shown.contains("128x64"));
    }

    @Test
    public void relativeImageUrlsJoinTheGivenDomains() throws Exception {
        Host host = Host.Start();
        String base = Host.Serve(Host.Images(), requests);
        // Registers the server as the domains, so the relative paths in the rule below are
        // resolved against it.
        host.prineRa.AddUrlDomins(base, base + "/", "");
        ExampleBanner_PRINERA banner = new ExampleBanner_PRINERA(host, EGravity._TOP);
        banner.Load(Rule("/icon.png", "/screen.png"), 1);
        host.AwaitEvent("OnLoaded");
        // Exactly two requests with these paths show that each relative path reached the server
        // once and unchanged.
        assertEquals(List.of("/icon.png", "/screen.png"), requests);
        // Sets the domains back to empty strings after the check.
        host.prineRa.AddUrlDomins("", "", "");
    }

    @Test
    public void anImageThatFailsIsRetriedThenReported() throws Exception {
        Host host = Host.Start();
        // m_waiting is static, so the value 20 set here stays in place for any later test in the
        // same JVM.
        Task.m_waiting = 20;
        String base = Host.Serve(Host.Images(), requests);
        ExampleBanner_PRINERA banner = new ExampleBanner_PRINERA(host, EGravity._BOTTON);
        banner.Load(Rule(base + "/gone.png", base + "/screen.png"), 2);
        host.AwaitEvent("OnFailedToLoad 2 ");
        // Three requests for the missing image mean the first attempt plus two retries before the
        // failure event.
        assertEquals(3, requests.stream().filter(r -> r.equals("/gone.png")).count());
        assertTrue(!host.Has("OnLoaded"));
    }

    @Test
    public void aRuleThatIsNoJsonOrLacksTheScreenFails() throws Exception {
        Host host = Host.Start();
        ExampleBanner_PRINERA banner = new ExampleBanner_PRINERA(host, EGravity._BOTTON);
        banner.Load("{not json", 1);
        host.AwaitEvent("OnFailedToLoad 4 ");
        // Clears the events so the next wait cannot be satisfied by the first failure.
        host.events.clear();
        // Valid JSON, but the rule has no screen key, so it must fail with the same event as the
        // malformed text.
        banner.Load("{\"icon\": \"http://127.0.0.1:1/i.png\", \"click\": \"x\"}", 1);
        host.AwaitEvent("OnFailedToLoad 4 ");
        assertTrue(!host.Has("OnLoaded"));
    }

    @Test
    public void adUnitDataIsAskedWithTheDeviceParameters() throws Exception {
        Host host = Host.Start();
        // Only /unit is served; the later request to /none gets no such answer and must end in an
        // error.
        String base = Host.Serve(Map.of("/unit", "{\"id\": 9}".getBytes()), requests);
        host.prineRa.SetDevInfo("n", "e", "p", 1, 2, 1990, "c", 3, "t", "a", "z", "w");
        // These values must come back as OSV=35 and BundleVer=12 in the query.
        Channels.SetDevInfo("35", "12");
        List<String> results = new CopyOnWriteArrayList<>();
        IChannelLoader loader = new IChannelLoader() {
            @Override public void OnLoadAdUnitError(String error) { results.add("error " + error); }
            @Override public void OnLoadAdUnitDone(String json) { results.add("done " + json); }
            @Override public void OnLoadImageError(EAdUnitTypeMode mode, String error, int code) { }
            @Override public void OnLoadImageDone(EAdUnitTypeMode mode, Bitmap bitmap) { }
        };
        Channels._get().LoadAdUnitData(loader, 601, base + "/unit", 5, 1, true, EWwwCommand._GET);
        host.Await(() -> !results.isEmpty());
        assertEquals("done {\"id\": 9}", results.get(0));
        // The first recorded request must carry every expected parameter somewhere in its text,
        // for example YOB=1990 from the SetDevInfo call above.
        String query = requests.get(0);
        for (String parameter : new String[] {"Bundle=com.prinera.yovoplugin", "BundleVer=12", "OSV=35", "YOB=1990",
                "RuleId=5", "AdTypeId=1", "ResetQueue=1", "Test=1", "SDKVerC=6.0.2", "id=auth", "ScreenOrientation=1"}) {
            assertTrue(query, query.contains(parameter));
        }

        Channels._get().LoadAdUnitData(loader, 601, base + "/none", 5, 1, false, EWwwCommand._GET);
        host.Await(() -> results.size() == 2);
        // The error text starts with the 601 passed to LoadAdUnitData.
        assertTrue(results.get(1), results.get(1).startsWith("error 601: "));
    }

    @Test
    public void interstitialShowsItsActivityThenClickAndClose() throws Exception {
        Host host = Host.Start();
        String base = Host.Serve(Host.Images(), requests);
        ExampleInterstitial_PRINERA interstitial = new ExampleInterstitial_PRINERA(host);
        interstitial.Load(Rule(base + "/icon.png", base + "/screen.png"), 4);
        host.AwaitEvent("OnLoaded");
        interstitial.Show(0);
        host.AwaitEvent("OnShowing");

        // Robolectric records the started activity instead of launching it, so the test builds
        // YInterstitialView itself from the captured intent.
        Intent started = shadowOf(host.activity).getNextStartedActivity();
        assertEquals(YInterstitialView.class.getName(), started.getComponent().getClassName());
        YInterstitialView view = Robolectric.buildActivity(YInterstitialView.class, started).setup().get();
        // Runs the work posted to the main looper so the view has its images before the check.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ViewGroup root = (ViewGroup) ((ViewGroup) view.findViewById(android.R.id.content)).getChildAt(0);
        assertTrue(ShownBitmaps(root, new ArrayList<>()).contains("128x64"));

        // Clicking the first child must start an activity whose data is the rule's click URL.
        root.getChildAt(0).performClick();
        assertEquals("https://example.com/game", shadowOf(host.activity).getNextStartedActivity().getDataString());
        // The close button is expected as the last child of the root.
        View close = root.getChildAt(root.getChildCount() - 1);
        assertEquals(View.VISIBLE, close.getVisibility());
        close.performClick();
        assertTrue(view.isFinishing());
        int clicked = host.events.indexOf("OnClicked");
        // OnClicked must be followed directly by OnClosed and then OnDestroy.
        assertEquals(List.of("OnClicked", "OnClosed", "OnDestroy"), host.events.subList(clicked, clicked + 3));
    }

    @Test
    public void gameTopLoadsItsIconAndShowsIt() throws Exception {
        Host host = Host.Start();
        String base = Host.Serve(Host.Images(), requests);
        ExampleGameTop_GAME_OFFERS gameTop = new ExampleGameTop_GAME_OFFERS(host, 2);
        // This rule has no screen, so only the icon is fetched, as the next assertion checks.
        gameTop.Load("{\"id\": 5, \"icon\": \"" + base + "/icon.png\", \"click\": \"example.com/top\"}", 6);
        host.AwaitEvent("OnLoaded");
        assertEquals(List.of("/icon.png"), requests);
        gameTop.Show(0);
        host.AwaitEvent("OnShowing");
        assertTrue(ShownBitmaps(host.activity.getWindow().getDecorView(), new ArrayList<>()).contains("32x32"));
    }
}
