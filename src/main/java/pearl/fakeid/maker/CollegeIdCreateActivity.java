/*
 * Shows the institution ID form with the last cropped photo, if there is one. It sends a picked
 * gallery image to CropActivity for cropping. Once all six fields are filled, it opens
 * CollegeIdActivity with them. The photo comes back through the shared Utill.bitfour, which
 * CropActivity sets before restarting this form. The act value tells CropActivity which form to
 * restart.
 */
package pearl.fakeid.maker;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.naver.android.helloyako.imagecrop.util.BitmapLoadUtils;

/** The institution ID form for CollegeIdActivity; act tells CropActivity which creator to return to. */
public class CollegeIdCreateActivity extends Activity {
    private static final int ACTION_REQUEST_GALLERY = 99;
    /**
     * Package-visible and not final, so a subclass can change it in an instance initializer.
     * CropActivity maps 4 back to this class and 5 to SchoolIdCreateActivity.
     */
    int act = 4;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.create_collegeid);
        // Null until CropActivity has cropped a college or school photo. The college and school
        // forms share the same bitmap.
        if (Utill.bitfour != null) {
            ((ImageView) findViewById(R.id.imageView1)).setImageBitmap(Utill.bitfour);
        }
        ((Button) findViewById(R.id.photo)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_PICK);
                intent.setType("image/*");
                CollegeIdCreateActivity.this.startActivityForResult(Intent.createChooser(intent, "Choose a Picture"), ACTION_REQUEST_GALLERY);
            }
        });
        ((Button) findViewById(R.id.submit)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // readForm returns null and shows a toast naming the first empty field, checking
                // in the order given here. Labels must stay index-aligned with the ids.
                Intent it = Utill.readForm(CollegeIdCreateActivity.this, CollegeIdActivity.class,
                        new int[]{R.id.sname, R.id.name, R.id.dob, R.id.idno, R.id.add, R.id.mno},
                        new String[]{"Institution Name", "Name", "Date of Birth", "Id Number", "Address", "Mobile Number"});
                if (it != null) {
                    CollegeIdCreateActivity.this.startActivity(it);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled pick, or any other request, falls through to the superclass with nothing
        // started.
        if (resultCode == RESULT_OK && requestCode == ACTION_REQUEST_GALLERY) {
            Intent intent = new Intent(this, CropActivity.class);
            // The chosen URI is turned into a file path, which CropActivity decodes from the
            // intent data.
            intent.setData(Uri.parse(BitmapLoadUtils.getPathFromUri(this, data.getData())));
            intent.putExtra("act", act);
            startActivity(intent);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
