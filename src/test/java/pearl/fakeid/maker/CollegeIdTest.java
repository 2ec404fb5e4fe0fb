/*
 * Tests the college and school forms, which share one form class and CollegeIdActivity as their
 * card. Each run opens the form from its home tile, picks and crops a 90 by 70 photo, and fills
 * the six fields. It then checks that the card shows the values and the 70-pixel square photo. The
 * college test also checks that an empty date of birth blocks the card, and that saving works.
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
public class CollegeIdTest {
    /**
     * FIELDS and TEXTS pair by index: value i is typed into FIELDS[i] and expected in TEXTS[i].
     */
    static final int[] FIELDS = {R.id.sname, R.id.name, R.id.dob, R.id.idno, R.id.add, R.id.mno};
    static final int[] TEXTS = {R.id.textView4, R.id.textView5, R.id.textView6, R.id.textView7, R.id.textView8, R.id.textView9};

    /** Opens the tile's form with a photo picked and cropped, fills it with values and submits. */
    static CollegeIdActivity fill(int tile, Class<? extends CollegeIdCreateActivity> form, String[] values) throws Exception {
        CollegeIdCreateActivity create = CardSaves.openFromTile(tile, form);
        create.findViewById(R.id.photo).performClick();
        Intent pick = shadowOf(create).getNextStartedActivityForResult().intent;
        // 90 by 70 crops to 70 by 70, centred with a 10-pixel left offset.
        shadowOf(create).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(CardSaves.image(90, 70))));
        // Rebinds create to the form that CropActivity restarted, which now holds the cropped
        // photo.
        create = CardSaves.cropAndReturn(create, form);
        for (int i = 0; i < FIELDS.length; i++) {
            ((EditText) create.findViewById(FIELDS[i])).setText(values[i]);
        }
        create.findViewById(R.id.submit).performClick();
        Intent card = shadowOf(create).getNextStartedActivity();
        // Null when the submit was refused, such as for an empty field.
        return card == null ? null : Robolectric.buildActivity(CollegeIdActivity.class, card).setup().get();
    }

    static void assertShows(CollegeIdActivity view, String[] values) {
        for (int i = 0; i < TEXTS.length; i++) {
            assertEquals(values[i], ((TextView) view.findViewById(TEXTS[i])).getText().toString());
        }
        // 70 = min(90, 70).
        assertEquals(70, Utill.bitfour.getWidth());
        assertSame(Utill.bitfour, ((BitmapDrawable) ((ImageView) view.findViewById(R.id.imageView1)).getDrawable()).getBitmap());
    }

    @Test
    public void collegeFormOpensCardThatSaves() throws Exception {
        // The empty dob is third in FIELDS, so the two fields before it pass and its toast is the
        // one shown.
        assertNull(fill(R.id.clg, CollegeIdCreateActivity.class, new String[]{"City College", "Meena", "", "C-17", "Hill Street", "9000000001"}));
        assertEquals("Date of Birth is Required..!", ShadowToast.getTextOfLatestToast());

        String[] values = {"City College", "Meena", "05/06/2001", "C-17", "Hill Street", "9000000001"};
        CollegeIdActivity view = fill(R.id.clg, CollegeIdCreateActivity.class, values);
        assertShows(view, values);
        CardSaves.saveAndCheck(view);
    }

    @Test
    public void schoolFormGetsItsPhotoBackAndOpensTheCard() throws Exception {
        String[] values = {"Green School", "Arjun", "07/08/2012", "S-42", "Park Lane", "9000000002"};
        // The school tile must open SchoolIdCreateActivity, and its crop must come back to that
        // form, not to the college form.
        assertShows(fill(R.id.school, SchoolIdCreateActivity.class, values), values);
    }
}
