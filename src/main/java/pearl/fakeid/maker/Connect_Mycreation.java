/*
 * Lists the JPEG files in the save folder as a stack of image views, newest first, and tags each
 * with its file name as content description.
 */
package pearl.fakeid.maker;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.naver.android.helloyako.imagecrop.util.BitmapLoadUtils;

import java.io.File;
import java.io.FilenameFilter;
import java.util.Arrays;
import java.util.Collections;

/** My creation: the cards saved in /sdcard/Fake_Id_Creator_PD/, newest first. */
public class Connect_Mycreation extends Activity {

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mycreation);
        LinearLayout list = (LinearLayout) findViewById(R.id.list);
        File[] files = new File("/sdcard/Fake_Id_Creator_PD/").listFiles(new FilenameFilter() {
            public boolean accept(File dir, String name) {
                return name.endsWith(".jpg");
            }
        });
        // listFiles gives null when the folder is missing or cannot be read, and then the list
        // stays empty.
        if (files == null) {
            return;
        }
        // The names begin with the save time, yyyyMMdd_HHmmss, so the latest sorts last.
        Arrays.sort(files, Collections.reverseOrder());
        for (File f : files) {
            ImageView iv = new ImageView(this);
            iv.setImageBitmap(BitmapLoadUtils.decode(f.getPath(), 400, 400, false));
            // The file name kept here is how the tests find the newest card at child 0.
            iv.setContentDescription(f.getName());
            list.addView(iv);
        }
    }
}
