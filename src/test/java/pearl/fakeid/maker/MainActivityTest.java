/*
 * Robolectric tests of MainActivity; each test builds a fresh activity. The first clicks its tiles
 * and menu items and checks the intents its shadow records. The second checks whether startup asks
 * for permissions, depending on which are already granted. The third checks the toast that
 * onRequestPermissionsResult shows.
 */
package pearl.fakeid.maker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void tilesMenuAndUpStartTheirScreens() {
        // setup() drives create, start and resume, so the views exist before any click.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(activity);
        int[] tiles = {R.id.lic, R.id.clg, R.id.adhar, R.id.credit, R.id.school};
        // creators[i] is the screen expected for tiles[i], so both arrays must keep the same order
        // and length.
        Class<?>[] creators = {License_Create.class, CollegeIdCreateActivity.class, AdharCard_Create.class,
                CreditCard_Create.class, SchoolIdCreateActivity.class};
        for (int i = 0; i < tiles.length; i++) {
            activity.findViewById(tiles[i]).performClick();
            // getNextStartedActivity takes the oldest recorded intent off the queue, so each
            // click's intent is used up before the next click.
            assertEquals(creators[i].getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        }
        shadow.clickMenuItem(R.id.rate_us);
        Intent rate = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("pearl.fakeid.maker", rate.getData().getQueryParameter("id"));
        shadow.clickMenuItem(R.id.share_app);
        // The started intent carries the real one in EXTRA_INTENT, so the type is read from that
        // inner intent; the contact check below works the same way.
        Intent share = shadow.getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", share.getType());
        shadow.clickMenuItem(R.id.contact_us);
        Intent mail = shadow.getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("message/rfc822", mail.getType());
        // android.R.id.home is the up item, and pressing it must finish the activity.
        shadow.clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void permissionPromptUntilAllThreeAreGranted() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA");
        MainActivity storageDenied = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Only two permissions are missing, yet the request lists three, so the activity asks
        // again for the whole set.
        assertEquals(3, shadowOf(storageDenied).getLastRequestedPermission().requestedPermissions.length);

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_PHONE_STATE");
        MainActivity allGranted = Robolectric.buildActivity(MainActivity.class).setup().get();
        // With all three granted, no request is recorded at all.
        assertNull(shadowOf(allGranted).getLastRequestedPermission());
    }

    @Test
    public void resultToastSaysGrantedOnlyWhenAllThreeAre() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        String[] permissions = {"a", "b", "c"};
        int granted = PackageManager.PERMISSION_GRANTED;
        // One denied result among three must give the Denied toast; only three granted results
        // give Granted.
        activity.onRequestPermissionsResult(1, permissions, new int[]{granted, PackageManager.PERMISSION_DENIED, granted});
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Permission Denied"));
        activity.onRequestPermissionsResult(1, permissions, new int[]{granted, granted, granted});
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Permission Granted"));
    }
}
