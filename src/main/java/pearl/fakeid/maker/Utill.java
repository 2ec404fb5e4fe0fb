package pearl.fakeid.maker;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.EditText;
import android.widget.Toast;

public class Utill {
    // Cropped photos, set by CropActivity: bitone for the Aadhaar card, bitthree for the licence,
    // bitfour for the college and school ids.
    public static Bitmap bitone, bitthree, bitfour;

    /**
     * Puts each EditText's text into an intent for the card view, under the EditText's id name.
     * The first empty one gets its "..Required..!" toast, and null comes back.
     */
    static Intent readForm(Activity activity, Class<?> view, int[] ids, String[] labels) {
        Intent it = new Intent(activity, view);
        for (int i = 0; i < ids.length; i++) {
            String value = ((EditText) activity.findViewById(ids[i])).getText().toString();
            if (value.length() == 0) {
                Toast.makeText(activity.getApplicationContext(), labels[i] + " is Required..!", Toast.LENGTH_SHORT).show();
                return null;
            }
            it.putExtra(activity.getResources().getResourceEntryName(ids[i]), value);
        }
        return it;
    }
}
