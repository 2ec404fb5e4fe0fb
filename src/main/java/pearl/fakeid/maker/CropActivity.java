/*
 * Decodes the image at the path in the intent data and shows it. On Crop, it cuts the largest
 * centred square, stores it in the Utill field for the form named by the act extra, and restarts
 * that form. The restarted form reads the field in its onCreate, so the field is set before the
 * intent is started. This activity then finishes.
 */
package pearl.fakeid.maker;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import com.naver.android.helloyako.imagecrop.util.BitmapLoadUtils;

/**
 * Shows the image whose path is the intent's data and crops it to its centred square. The int
 * extra act names the creator that gets the photo back: 1 Aadhaar, 3 licence, 4 college, 5 school.
 */
public class CropActivity extends Activity {
    Bitmap bit;
    int act;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop);
        // A missing act defaults to 1. Like any value other than 3, 4 or 5, it falls to the
        // Aadhaar form.
        this.act = getIntent().getIntExtra("act", 1);
        this.bit = BitmapLoadUtils.decode(getIntent().getData().toString(), 1000, 1000, true);
        // A null decode ends the activity at once, so crop never sees a null bitmap.
        if (this.bit == null) {
            Toast.makeText(this, "Failed to load image " + getIntent().getData(), Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        ((ImageView) findViewById(R.id.imageView1)).setImageBitmap(this.bit);
        ((Button) findViewById(R.id.crop)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                CropActivity.this.crop();
            }
        });
    }

    private void crop() {
        // For example, 300 by 200 gives size 200 and offsets (50, 0), keeping the middle 200 by
        // 200.
        int size = Math.min(bit.getWidth(), bit.getHeight());
        Bitmap square = Bitmap.createBitmap(bit, (bit.getWidth() - size) / 2, (bit.getHeight() - size) / 2, size, size);
        Class<?> creator;
        switch (act) {
            case 3:
                Utill.bitthree = square;
                creator = License_Create.class;
                break;
            case 4:
                Utill.bitfour = square;
                creator = CollegeIdCreateActivity.class;
                break;
            // The school form shares bitfour with the college form, but it is the form restarted
            // here.
            case 5:
                Utill.bitfour = square;
                creator = SchoolIdCreateActivity.class;
                break;
            default:
                Utill.bitone = square;
                creator = AdharCard_Create.class;
                break;
        }
        Intent intent = new Intent(this, creator);
        // If the form is already in the task, CLEAR_TOP closes the activities above it rather than
        // stacking a second copy on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }
}
