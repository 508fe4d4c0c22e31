package com.prinera.yovoplugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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
        assertTrue(host.prineRa.BannerGetHeight() >= 50 * density);
        assertTrue(host.prineRa.BannerGetHeight() <= 90 * density);
    }
}
