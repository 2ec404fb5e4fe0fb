/*
 * Shows the licence form with the last cropped licence photo, if there is one. It sends a picked
 * gallery image to CropActivity with act 3, so the cropped square comes back in Utill.bitthree.
 * Once none of the seven fields is empty, it opens License_View with them.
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

public class License_Create extends Activity {
    /**
     * Only identifies this form's own gallery request in onActivityResult; each activity receives
     * its own results.
     */
    private static final int ACTION_REQUEST_GALLERY = 99;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.create_license);
        // Null until the first licence crop. The bitmap outlives the restart by CropActivity
        // because it lives in a static field.
        if (Utill.bitthree != null) {
            ((ImageView) findViewById(R.id.imageView1)).setImageBitmap(Utill.bitthree);
        }
        ((Button) findViewById(R.id.photo)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_PICK);
                intent.setType("image/*");
                // The chooser lets the user pick which app supplies the image. The result still
                // arrives under this request code.
                License_Create.this.startActivityForResult(Intent.createChooser(intent, "Choose a Picture"), ACTION_REQUEST_GALLERY);
            }
        });
        ((Button) findViewById(R.id.submit)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Extras are keyed by the id names name, dob, mno, add, country, issdate and
                // expdate. The labels only word the toast for the first empty field.
                Intent it = Utill.readForm(License_Create.this, License_View.class,
                        new int[]{R.id.name, R.id.dob, R.id.mno, R.id.add, R.id.country, R.id.issdate, R.id.expdate},
                        new String[]{"Name", "Date of Birth", "Mobile Number", "Address", "Country", "Issue Date", "Expiry Date"});
                if (it != null) {
                    License_Create.this.startActivity(it);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK && requestCode == ACTION_REQUEST_GALLERY) {
            Intent intent = new Intent(this, CropActivity.class);
            intent.setData(Uri.parse(BitmapLoadUtils.getPathFromUri(this, data.getData())));
            // 3 makes CropActivity store the crop in bitthree and restart License_Create.
            intent.putExtra("act", 3);
            startActivity(intent);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
