/*
 * Robolectric tests for the Aadhaar flow. They cover the form's required-field toasts in order and
 * the card view showing the entered values plus a gender. They check saving and going home, and a
 * save that fails when a plain file sits at the save folder path. They also check the gallery
 * photo being cropped to a square, and the camera writing through the content provider when
 * external storage is absent. Loading and cropping go through CardSaves, which the other card
 * tests share.
 */
package pearl.fakeid.maker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.OutputStream;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class AdharCardTest {

    @Test
    public void formOpensCardWhichSavesAndGoesHome() throws Exception {
        // setup runs create, start and resume, so the views exist and clicks work.
        AdharCard_Create create = Robolectric.buildActivity(AdharCard_Create.class).setup().get();
        // Each tap stops at the first still-empty field, so filling one field per loop step moves
        // the toast on to the next one.
        String[] required = {"Name is Required..!", "Date of Birth is Required..!", "Id Number is Required..!"};
        int[] fields = {R.id.editText1, R.id.editText2, R.id.editText3};
        String[] values = {"Asha Rao", "01/02/1990", "1234 5678 9012"};
        for (int i = 0; i < fields.length; i++) {
            create.findViewById(R.id.imageButton1).performClick();
            assertEquals(required[i], ShadowToast.getTextOfLatestToast());
            // getNextStartedActivity removes the intent it returns, so null here means this tap
            // opened no card.
            assertNull(shadowOf(create).getNextStartedActivity());
            ((EditText) create.findViewById(fields[i])).setText(values[i]);
        }
        create.findViewById(R.id.imageButton1).performClick();

        // The intent started by the last tap becomes the card view's own intent.
        AdharCard_View view = Robolectric.buildActivity(AdharCard_View.class, shadowOf(create).getNextStartedActivity()).setup().get();
        int[] texts = {R.id.textView4, R.id.textView5, R.id.textView6, R.id.textView7};
        // Male is not typed by the test, so the card shows it without any input here.
        String[] shown = {"Asha Rao", "01/02/1990", "Male", "1234 5678 9012"};
        for (int i = 0; i < texts.length; i++) {
            assertEquals(shown[i], ((TextView) view.findViewById(texts[i])).getText().toString());
        }
        CardSaves.saveAndCheck(view);
        // imageButton3 is the home button; only the started component's class name is compared.
        view.findViewById(R.id.imageButton3).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(view).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void failedSaveStaysOnTheCard() throws Exception {
        // The view is started directly with the four extras name, dob, idno and gen, skipping the
        // form.
        Intent card = new Intent().putExtra("name", "A").putExtra("dob", "B").putExtra("idno", "C").putExtra("gen", "D");
        AdharCard_View view = Robolectric.buildActivity(AdharCard_View.class, card).setup().get();
        // The real save folder is moved aside, so a plain file can take its path and everything is
        // put back afterwards.
        File kept = new File(CardSaves.FOLDER.getPath() + ".kept");
        CardSaves.FOLDER.getParentFile().mkdirs();
        CardSaves.FOLDER.renameTo(kept);
        try {
            // With a file at the folder path, mkdirs cannot make the folder and the output stream
            // fails to open, which is the failure under test.
            assertTrue(CardSaves.FOLDER.createNewFile());
            view.findViewById(R.id.imageButton2).performClick();
            assertEquals("Failed to save image", ShadowToast.getTextOfLatestToast());
            // No saved-cards list opens after the failure.
            assertNull(shadowOf(view).getNextStartedActivity());
        } finally {
            // Deleting the plain file first frees the path for the moved-aside folder to return.
            CardSaves.FOLDER.delete();
            kept.renameTo(CardSaves.FOLDER);
        }
    }

    @Test
    public void galleryPhotoIsCroppedToASquare() throws Exception {
        // 300 by 200 is wider than high, so the centred square is 200 on a side.
        File picked = CardSaves.image(300, 200);
        AdharCard_Create create = Robolectric.buildActivity(AdharCard_Create.class).setup().get();
        create.findViewById(R.id.imageButton2).performClick();
        // The photo button opens a dialog with gallery and camera choices; gallery starts a pick
        // for a result.
        ShadowDialog.getLatestDialog().findViewById(R.id.gallery).performClick();
        Intent pick = shadowOf(create).getNextStartedActivityForResult().intent;
        shadowOf(create).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));

        // cropAndReturn runs the form's pending load, taps Crop, and rebuilds the form from the
        // intent CropActivity starts.
        AdharCard_Create back = CardSaves.cropAndReturn(create, AdharCard_Create.class);
        assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
        // The form shows a progress dialog during the load, and the dialog must be dismissed once
        // the load is done.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // 200 = min(300, 200).
        assertEquals(200, Utill.bitone.getWidth());
        assertEquals(200, Utill.bitone.getHeight());
        // assertSame shows the form displays the very bitmap CropActivity stored.
        assertSame(Utill.bitone, ((BitmapDrawable) ((ImageView) back.findViewById(R.id.imageView1)).getDrawable()).getBitmap());
    }

    @Test
    public void cameraWritesThroughTheProviderWithoutExternalStorage() throws Exception {
        // With storage marked removed, the camera output must point at the provider.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        AdharCard_Create create = Robolectric.buildActivity(AdharCard_Create.class).setup().get();
        create.findViewById(R.id.imageButton2).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.camera).performClick();
        Intent capture = shadowOf(create).getNextStartedActivityForResult().intent;
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals(InternalStorageContentProvider.CONTENT_URI, output);
        // Writing through the content resolver reaches the provider's openFile, playing the camera
        // app's part.
        OutputStream out = create.getContentResolver().openOutputStream(output);
        // A 120 by 160 image is taller than wide, so its square is 120.
        ImageIO.write(new BufferedImage(120, 160, BufferedImage.TYPE_INT_RGB), "png", out);
        out.close();
        // The bytes land in the app's files folder under the provider's fixed name.
        assertTrue(new File(create.getFilesDir(), AdharCard_Create.TEMP_PHOTO_FILE_NAME).length() > 0);
        // The result carries no data, so the form has to take the photo from the temp file.
        shadowOf(create).receiveResult(capture, Activity.RESULT_OK, null);

        CardSaves.cropAndReturn(create, AdharCard_Create.class);
        // 120 = min(120, 160).
        assertEquals(120, Utill.bitone.getHeight());
    }
}
