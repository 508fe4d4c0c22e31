/*
 * Exercises PrineRa's extra features through Host. Rate and quit dialogs are answered by pressing
 * their buttons. The tests also cover the install referrer lookup for both stores, the camera
 * permission request, share intents through the system chooser, and orientation changes seen by
 * YActivity. Each test starts a new Host, so plug-in singletons never carry over between tests.
 */
package com.prinera.yovoplugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.os.Process;

import com.prinera.yovoplugin.yovoImplementations.view.YActivity;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowProcess;

@RunWith(RobolectricTestRunner.class)
public class ExtrasTest {
    /** AppGallery's referrer provider, as the store on a Huawei device answers for this package. */
    public static class AppGallery extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        /**
         * Returns one row only for path /item/5 with this package as the first selection argument;
         * any other query gets an empty cursor with the same three columns.
         */
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[] {"referrer", "clickTime", "installTime"});
            if (uri.getPath().equals("/item/5") && args[0].equals("com.prinera.yovoplugin")) {
                cursor.addRow(new Object[] {"utm_source=appgallery", 1L, 2L});
            }
            return cursor;
        }
        /**
         * Only query returns data; the remaining overrides exist because ContentProvider requires
         * them and return empty values.
         */
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    /** The player presses a button of the dialog shown last. */
    private static void Answer(int button) {
        // Finds the dialog that the plug-in built inside runOnUiThread and clicks one of its
        // buttons.
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        // Runs anything the click posted to the main looper before the test checks results.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void rateAppOpensTheChosenStoreAndReports() throws Exception {
        Host host = Host.Start();
        host.prineRa.RateApp(1);
        Answer(AlertDialog.BUTTON_POSITIVE);
        // Store 1 selects the appmarket scheme, and the app's package here is
        // com.prinera.yovoplugin.
        assertEquals("appmarket://details?id=com.prinera.yovoplugin", shadowOf(host.activity).getNextStartedActivity().getDataString());
        host.prineRa.RateApp(0);
        Answer(AlertDialog.BUTTON_POSITIVE);
        assertEquals("market://details?id=com.prinera.yovoplugin", shadowOf(host.activity).getNextStartedActivity().getDataString());
        host.prineRa.RateApp(0);
        Answer(AlertDialog.BUTTON_NEGATIVE);
        // Two ratings and one refusal give 1, 1 and 0 as the last three events; only the tail is
        // compared, so events from Start are ignored.
        assertEquals(Arrays.asList("OnRateApp 1", "OnRateApp 1", "OnRateApp 0"), host.events.subList(host.events.size() - 3, host.events.size()));
    }

    @Test
    public void huaweiReferrerComesFromAppGallery() throws Exception {
        Host host = Host.Start();
        // Registers the provider under this authority, so the lookup for store 1 resolves to it.
        Robolectric.buildContentProvider(AppGallery.class).create("com.huawei.appmarket.commondata");
        host.prineRa.GetInstallRefferer(host.activity, 1);
        host.AwaitEvent("OnGetInstallRefferer utm_source=appgallery");
    }

    @Test
    public void googleReferrerFallsBackToTheLaunchIntentsUtmExtras() throws Exception {
        Host host = Host.Start();
        // The extra is URL-encoded: %26 decodes to & and %3D to =, giving
        // utm_source=news&x=1&utm_medium=mail.
        host.activity.setIntent(new Intent(Intent.ACTION_MAIN).putExtra("referrer", "utm_source=news%26x%3D1%26utm_medium=mail"));
        host.prineRa.GetInstallRefferer(host.activity, 0);
        // Waits for any referrer event, since the prefix ends at the space.
        host.AwaitEvent("OnGetInstallRefferer ");
        // The decoded result keeps only the utm_ pairs, so x=1 is dropped.
        assertTrue(host.events.toString(), host.Has("OnGetInstallRefferer utm_source=news&utm_medium=mail"));
    }

    @Test
    public void quitAsksFirstAndQuitsOnYes() throws Exception {
        Host host = Host.Start();
        host.prineRa.AppQuitTry(1);
        Answer(AlertDialog.BUTTON_NEGATIVE);
        // Declining leaves the process alive.
        assertFalse(ShadowProcess.wasKilled(Process.myPid()));
        host.prineRa.AppQuitTry(1);
        Answer(AlertDialog.BUTTON_POSITIVE);
        // ShadowProcess records the kill instead of ending the test JVM.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        // Cleared so the recorded kill does not affect later tests in the same JVM.
        ShadowProcess.clearKilledProcesses();
    }

    @Test
    public void cameraIsAskedForUntilGranted() throws Exception {
        Host host = Host.Start();
        host.prineRa.CheckPermissionCamera();
        ShadowActivity.PermissionsRequest asked = shadowOf(host.activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, asked.requestedPermissions[0]);
        shadowOf(host.activity).grantPermissions(Manifest.permission.CAMERA);
        host.prineRa.CheckPermissionCamera();
        // assertSame shows that no new request was made once the permission was granted, because
        // the last request is still the same object.
        assertSame(asked, shadowOf(host.activity).getLastRequestedPermission());
    }

    @Test
    public void sharingGoesThroughTheChooser() throws Exception {
        Host host = Host.Start();
        host.prineRa.SharedLink("Play with me", "https://example.com/game");
        Intent chooser = shadowOf(host.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent shared = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared text must contain the link; the message may surround it.
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT).contains("https://example.com/game"));
        host.prineRa.SharedImage("Look", "content://images/1", "png");
        shared = shadowOf(host.activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // The third argument is the image extension, and png yields MIME type image/png.
        assertEquals("image/png", shared.getType());
    }

    @Test
    public void orientationChangeReachesThePluginsActivities() throws Exception {
        Host host = Host.Start();
        host.prineRa.ChangeOrientationDevice(3);
        // ChangeOrientationDevice writes YActivity.mc_displayInfo, the static that the plug-in's
        // activities read; here 3 gives landscape and 1 portrait.
        assertEquals(android.content.res.Configuration.ORIENTATION_LANDSCAPE, YActivity.mc_displayInfo._ORIENTATION);
        host.prineRa.ChangeOrientationDevice(1);
        assertEquals(android.content.res.Configuration.ORIENTATION_PORTRAIT, YActivity.mc_displayInfo._ORIENTATION);
    }
}
