/*
 * Robolectric checks of PrineRa on a fresh Host. One test checks that a client ID is reported
 * after a network init and that the banner height falls between 50 and 90 dp. The other checks
 * that the banner background view follows the color, gravity and visibility setters.
 */
package com.prinera.yovoplugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PrineRaTest {
    @Test
    public void clientIdAndBannerHeightAfterInit() throws Exception {
        Host host = Host.Start();
        host.prineRa.AddNetworkInit(0, "admob-app");
        host.prineRa.GetClientID();
        host.Await(() -> host.Has("OnGetClientID 1 "));
        float density = host.activity.getResources().getDisplayMetrics().density;
        // The bounds are in pixels, scaled by density; at density 2 the height must lie between
        // 100 and 180.
        assertTrue(host.prineRa.BannerGetHeight() >= 50 * density);
        assertTrue(host.prineRa.BannerGetHeight() <= 90 * density);
    }

    @Test
    public void bannerBackgroundFollowsTheGame() throws Exception {
        Host host = Host.Start();
        // Finds the background by the color 0xFF112233, which the test expects it to have right
        // after Host.Start.
        View background = Host.Views(host.activity.getWindow().getDecorView(), view -> view.getBackground() instanceof ColorDrawable
                && ((ColorDrawable) view.getBackground()).getColor() == 0xFF112233).get(0);
        assertEquals(View.VISIBLE, background.getVisibility());
        assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, ((FrameLayout.LayoutParams) background.getLayoutParams()).gravity);
        host.prineRa.BackgroundSetColor("#FF0000");
        // Gravity 0 must place the background at the top, centered horizontally, as asserted
        // below.
        host.prineRa.BackgroundSetGravity(0);
        // false must hide the view with GONE, not INVISIBLE.
        host.prineRa.BackgroundSet(false);
        assertEquals(0xFFFF0000, ((ColorDrawable) background.getBackground()).getColor());
        assertEquals(Gravity.TOP | Gravity.CENTER_HORIZONTAL, ((FrameLayout.LayoutParams) background.getLayoutParams()).gravity);
        assertEquals(View.GONE, background.getVisibility());
    }
}
