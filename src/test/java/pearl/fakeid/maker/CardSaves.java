/*
 * Helpers shared by the card tests. One checks that a save adds exactly one readable JPEG to the
 * real save folder and that it heads My creation. Others make temporary images to pick, drive the
 * crop round trip, and open a creator from a home screen tile. The helpers that open activities
 * take the started intents from the shadows, so the caller's later checks see only intents started
 * afterwards.
 */
package pearl.fakeid.maker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.LinearLayout;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import javax.imageio.ImageIO;

/** Shared steps of the card tests. */
class CardSaves {
    /**
     * The same path the card views save to and Connect_Mycreation lists. It is the real folder, so
     * files from earlier runs may already be there.
     */
    static final File FOLDER = new File("/sdcard/Fake_Id_Creator_PD/");

    /** Taps Save on a card view: one new JPEG in the folder, shown first on My creation; the file is removed. */
    static void saveAndCheck(Activity view) throws Exception {
        // Comparing name sets before and after isolates the one new file, even when others are
        // present.
        Set<String> before = names();
        view.findViewById(R.id.imageButton2).performClick();
        Set<String> added = names();
        added.removeAll(before);
        // Exactly one; a second new file would mean the save wrote twice.
        assertEquals(1, added.size());
        File saved = new File(FOLDER, added.iterator().next());
        try {
            assertTrue(saved.getName().endsWith(".jpg"));
            // ImageIO.read gives null when no reader recognises the data, so this checks the file
            // is a real image.
            assertTrue(ImageIO.read(saved) != null);
            Intent next = shadowOf(view).getNextStartedActivity();
            assertEquals(Connect_Mycreation.class.getName(), next.getComponent().getClassName());
            Connect_Mycreation mine = Robolectric.buildActivity(Connect_Mycreation.class, next).setup().get();
            LinearLayout list = (LinearLayout) mine.findViewById(R.id.list);
            // Child 0 is the newest by name order, so the new save must come first.
            assertEquals(saved.getName(), list.getChildAt(0).getContentDescription());
        } finally {
            // Removed even when an assertion fails, so later runs start from the same folder.
            saved.delete();
        }
    }

    static Set<String> names() {
        String[] names = FOLDER.list();
        // list gives null when the folder does not exist yet, which counts as an empty set.
        return new HashSet<>(names == null ? Arrays.<String>asList() : Arrays.asList(names));
    }

    static File image(int width, int height) throws Exception {
        // createTempFile makes a uniquely named file in the system temp folder, and deleteOnExit
        // removes it when the JVM ends.
        File file = File.createTempFile("picked", ".png");
        file.deleteOnExit();
        // A fresh TYPE_INT_RGB image is all black; only its size matters to the crop checks.
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", file);
        return file;
    }

    /** Runs the creator's pending image load, taps Crop on the CropActivity it starts, and opens the creator it returns to. */
    static <T extends Activity> T cropAndReturn(Activity creator, Class<T> returnsTo) {
        // Running AsyncTask work on the calling thread lets the creator's image load finish inside
        // the idle below.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // Runs any posted main-thread work, including an async load's result, before the started
        // intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent crop = shadowOf(creator).getNextStartedActivity();
        assertEquals(CropActivity.class.getName(), crop.getComponent().getClassName());
        // CropActivity gets the creator's intent, carrying the path as data and the act extra.
        CropActivity activity = Robolectric.buildActivity(CropActivity.class, crop).setup().get();
        activity.findViewById(R.id.crop).performClick();
        Intent back = shadowOf(activity).getNextStartedActivity();
        assertEquals(returnsTo.getName(), back.getComponent().getClassName());
        // Clears any other intents CropActivity started.
        shadowOf(activity).clearNextStartedActivities();
        // The creator is rebuilt rather than resumed, so its onCreate reads the cropped bitmap
        // from Utill.
        return Robolectric.buildActivity(returnsTo, back).setup().get();
    }

    /** Taps a tile on the home screen and opens the creator it starts. */
    static <T extends Activity> T openFromTile(int tile, Class<T> creator) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(tile).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(creator.getName(), open.getComponent().getClassName());
        // Drops any remaining intents from the home screen.
        shadowOf(main).clearNextStartedActivities();
        return Robolectric.buildActivity(creator, open).setup().get();
    }
}
