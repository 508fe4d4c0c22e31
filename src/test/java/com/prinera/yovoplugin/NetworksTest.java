/*
 * Runs each network's banner, interstitial and rewarded units against Host and checks their
 * callbacks. Full-screen units must report exactly FULL_SCREEN or REWARDED, in that order. The
 * LoadAndShow overloads share one flow: load, wait for OnLoaded, show, then wait for the show to
 * end. Some tests register the network with AddNetworkInit first, and others build units without
 * it.
 */
package com.prinera.yovoplugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.applovin.adview.AppLovinIncentivizedInterstitial;
import com.prinera.yovoplugin.enums.EAdUnitLoadFailed;
import com.prinera.yovoplugin.enums.EGravity;
import com.prinera.yovoplugin.exampleNetworks.ExampleBanner;
import com.prinera.yovoplugin.exampleNetworks.ExampleBanner_ADMOB;
import com.prinera.yovoplugin.exampleNetworks.ExampleBanner_APPLOVIN;
import com.prinera.yovoplugin.exampleNetworks.ExampleBanner_FACEBOOK;
import com.prinera.yovoplugin.exampleNetworks.ExampleBanner_HUADS;
import com.prinera.yovoplugin.exampleNetworks.ExampleInterstitial;
import com.prinera.yovoplugin.exampleNetworks.ExampleInterstitial_ADMOB;
import com.prinera.yovoplugin.exampleNetworks.ExampleInterstitial_APPLOVIN;
import com.prinera.yovoplugin.exampleNetworks.ExampleInterstitial_FACEBOOK;
import com.prinera.yovoplugin.exampleNetworks.ExampleInterstitial_HUADS;
import com.prinera.yovoplugin.exampleNetworks.ExampleReward;
import com.prinera.yovoplugin.exampleNetworks.ExampleReward_ADMOB;
import com.prinera.yovoplugin.exampleNetworks.ExampleReward_APPLOVIN;
import com.prinera.yovoplugin.exampleNetworks.ExampleReward_FACEBOOK;

import java.time.Duration;
import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.IntConsumer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Each network's units as the game drives them: load, show, and what comes back. */
@RunWith(RobolectricTestRunner.class)
public class NetworksTest {
    /**
     * Compared against the whole events list, so tests clear events before each new unit.
     */
    private static final List<String> FULL_SCREEN = List.of("OnLoaded", "OnShowing", "OnClosed", "OnDestroy");
    private static final List<String> REWARDED = List.of("OnLoaded", "OnShowing", "OnRewarded", "OnClosed", "OnDestroy");

    private static void LoadAndShow(Host host, ExampleBanner banner, String adUnitId) throws Exception {
        // Loads into slot 0 and then shows that same slot.
        banner.Load(adUnitId, 0);
        host.AwaitEvent("OnLoaded");
        banner.Show(0);
        host.AwaitEvent("OnShowing");
    }

    /** A full-screen unit, interstitial or rewarded, through its Load and Show. */
    private static void LoadAndShow(Host host, BiConsumer<String, Integer> load, IntConsumer show, List<String> expected) throws Exception {
        load.accept("unit-1", 0);
        host.AwaitEvent("OnLoaded");
        show.accept(0);
        // OnDestroy is the last expected event, so waiting for it means the whole show has run.
        host.AwaitEvent("OnDestroy");
        // Compares the entire list, so any extra, missing or reordered callback fails.
        assertEquals(expected, host.events);
    }

    private static void LoadAndShow(Host host, ExampleInterstitial interstitial, List<String> expected) throws Exception {
        // Method references adapt Load and Show to the BiConsumer and IntConsumer shapes of the
        // shared flow.
        LoadAndShow(host, interstitial::Load, interstitial::Show, expected);
    }

    private static void LoadAndShow(Host host, ExampleReward reward) throws Exception {
        LoadAndShow(host, reward::Load, reward::Show, REWARDED);
    }

    @Test
    public void admobUnits() throws Exception {
        Host host = Host.Start();
        host.prineRa.AddNetworkInit(0, "admob-app");
        LoadAndShow(host, new ExampleBanner_ADMOB(host, 1), "banner-1");
        // Cleared so the next unit's exact-list check sees only its own events.
        host.events.clear();
        LoadAndShow(host, new ExampleInterstitial_ADMOB(host), FULL_SCREEN);
        host.events.clear();
        LoadAndShow(host, new ExampleReward_ADMOB(host));
    }

    @Test
    public void admobBannerWithoutUnitIdReportsInvalidRequest() throws Exception {
        Host host = Host.Start();
        host.prineRa.AddNetworkInit(0, "admob-app");
        new ExampleBanner_ADMOB(host, 1).Load("", 0);
        // An empty unit id fails with code 1 and the text Invalid request.
        host.AwaitEvent("OnFailedToLoad 1 Invalid request");
    }

    @Test
    public void admobBannerSlotsLoadedFromTheGameThreadKeepTheirPriorityAndGravity() throws Exception {
        Host host = Host.Start();
        host.prineRa.AddNetworkInit(0, "admob-app");
        ExampleBanner_ADMOB banner = new ExampleBanner_ADMOB(host, EGravity._TOP.ordinal());
        // Loads from a thread other than the main one; join ensures both Load calls returned
        // before the wait starts.
        Thread game = new Thread(() -> {
            banner.Load("banner-0", 0);
            banner.Load("banner-1", 1);
        });
        game.start();
        game.join();
        // Two events are expected, one per loaded slot.
        host.Await(() -> host.events.size() == 2);
        banner.Show(0);
        host.AwaitEvent("OnShowing");
        // Both slots must be AdView instances in the decor view, each with the top-centre gravity
        // that _TOP gave at construction.
        List<View> slots = Host.Views(host.activity.getWindow().getDecorView(), com.google.android.gms.ads.AdView.class::isInstance);
        assertEquals(2, slots.size());
        for (View slot : slots) {
            assertEquals(Gravity.TOP | Gravity.CENTER_HORIZONTAL, ((FrameLayout.LayoutParams) slot.getLayoutParams()).gravity);
        }
    }

    @Test
    public void audienceNetworkUnits() throws Exception {
        Host host = Host.Start();
        host.prineRa.AddNetworkInit(1, "fb-app");
        ExampleBanner_FACEBOOK banner = new ExampleBanner_FACEBOOK(host, "placement-1", 0);
        // The placement comes from the constructor, so the id passed to Load is not what gets
        // loaded.
        LoadAndShow(host, banner, "ignored");
        banner.Load("ignored", 0);
        host.Await(() -> host.events.stream().filter("OnLoaded"::equals).count() == 2);
        // A second load reports OnLoaded again but must still leave only one AdView in the tree.
        assertEquals(1, Host.Views(host.activity.getWindow().getDecorView(), com.facebook.ads.AdView.class::isInstance).size());
        host.events.clear();
        LoadAndShow(host, new ExampleReward_FACEBOOK(host, "placement-2"));
    }

    @Test
    public void audienceNetworkAdsThatExpiredBeforeTheirShowLoadAgain() throws Exception {
        Host host = Host.Start();
        ExampleReward_FACEBOOK reward = new ExampleReward_FACEBOOK(host, "placement-2");
        ExampleInterstitial_FACEBOOK interstitial = new ExampleInterstitial_FACEBOOK(host);
        // The reward loads with an empty id, since its placement was given to the constructor.
        reward.Load("", 0);
        interstitial.Load("placement-1", 0);
        host.Await(() -> host.events.size() == 2);
        // Advances the main looper's clock two hours, so the loaded ads expire before LoadAndShow
        // runs on them.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofHours(2));
        host.events.clear();
        LoadAndShow(host, reward);
        host.events.clear();
        LoadAndShow(host, interstitial, FULL_SCREEN);
    }

    @Test
    public void audienceNetworkInterstitialLoadsThePlacementGivenToLoad() throws Exception {
        Host host = Host.Start();
        ExampleInterstitial_FACEBOOK interstitial = new ExampleInterstitial_FACEBOOK(host);
        interstitial.Load("", 0);
        // An empty placement fails with the converted no-fill code; the same object then loads
        // unit-1 successfully.
        host.AwaitEvent("OnFailedToLoad " + EAdUnitLoadFailed.ConvertionFB(1001) + " No fill");
        host.events.clear();
        LoadAndShow(host, interstitial, FULL_SCREEN);
    }

    @Test
    public void huaweiUnits() throws Exception {
        Host host = Host.Start();
        host.prineRa.AddNetworkInit(3, "hu-app");
        LoadAndShow(host, new ExampleBanner_HUADS(host, 1), "banner-1");
        host.events.clear();
        LoadAndShow(host, new ExampleInterstitial_HUADS(host), FULL_SCREEN);
    }

    @Test
    public void appLovinBannerMadeByTheGameLoadsAndShows() throws Exception {
        Host host = Host.Start();
        host.prineRa.AddNetworkInit(4, "sdk-key");
        LoadAndShow(host, new ExampleBanner_APPLOVIN(host, EGravity._TOP.ordinal()), "");
        // An empty unit id still loads, and no failure may be reported at all.
        assertTrue(!host.Has("OnFailedToLoad"));
    }

    @Test
    public void appLovinFullScreenUnits() throws Exception {
        Host host = Host.Start();
        LoadAndShow(host, new ExampleInterstitial_APPLOVIN(host), FULL_SCREEN);
        host.events.clear();
        LoadAndShow(host, new ExampleReward_APPLOVIN(host, "zone-1"));
        host.events.clear();
        ExampleReward_APPLOVIN closedEarly = new ExampleReward_APPLOVIN(host, "zone-1");
        // With the user closing at 40, the rewarded show ends without OnRewarded, so FULL_SCREEN
        // is expected.
        AppLovinIncentivizedInterstitial.UserClosesAt(40);
        LoadAndShow(host, closedEarly::Load, closedEarly::Show, FULL_SCREEN);
        host.events.clear();
        new ExampleInterstitial_APPLOVIN(host).Load("", 0);
        // An empty id fails with code 11111, worded the way EnumsTest expects for unknown codes.
        host.AwaitEvent("OnFailedToLoad 11111 Error code 11111");
    }
}
