/*
 * Runs the licence flow from its home tile. It picks an 80 by 100 photo and crops it, fills every
 * field except expiry and checks that toast. It then fills expiry and checks the card text, the
 * shared cropped bitmap and saving.
 */
package pearl.fakeid.maker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LicenseTest {

    @Test
    public void tileFormPhotoCardAndSave() throws Exception {
        License_Create create = CardSaves.openFromTile(R.id.lic, License_Create.class);

        create.findViewById(R.id.photo).performClick();
        Intent pick = shadowOf(create).getNextStartedActivityForResult().intent;
        // 80 by 100 is taller than wide, so the crop is 80 square with a 10-pixel top offset.
        shadowOf(create).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(CardSaves.image(80, 100))));
        create = CardSaves.cropAndReturn(create, License_Create.class);

        int[] fields = {R.id.name, R.id.dob, R.id.mno, R.id.add, R.id.country, R.id.issdate, R.id.expdate};
        String[] values = {"Ravi Kumar", "03/04/1985", "9876543210", "12 Lake Road", "India", "01/01/2020", "01/01/2040"};
        // Stopping at fields.length - 1 leaves the last field, expiry date, empty.
        for (int i = 0; i < fields.length - 1; i++) {
            ((EditText) create.findViewById(fields[i])).setText(values[i]);
        }
        create.findViewById(R.id.submit).performClick();
        assertEquals("Expiry Date is Required..!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(create).getNextStartedActivity());
        ((EditText) create.findViewById(R.id.expdate)).setText(values[6]);
        create.findViewById(R.id.submit).performClick();

        License_View view = Robolectric.buildActivity(License_View.class, shadowOf(create).getNextStartedActivity()).setup().get();
        // texts follows the order of values, so mno shows in textView7 and add in textView6.
        int[] texts = {R.id.textView4, R.id.textView5, R.id.textView7, R.id.textView6, R.id.textView8, R.id.textView9, R.id.textView10};
        for (int i = 0; i < texts.length; i++) {
            assertEquals(values[i], ((TextView) view.findViewById(texts[i])).getText().toString());
        }
        // 80 = min(80, 100).
        assertEquals(80, Utill.bitthree.getHeight());
        // The card shows the very bitmap CropActivity put in bitthree.
        assertSame(Utill.bitthree, ((BitmapDrawable) ((ImageView) view.findViewById(R.id.imageView1)).getDrawable()).getBitmap());
        CardSaves.saveAndCheck(view);
    }
}
