/*
 * Shows the card details from the starting intent and offers two buttons. One renders the root
 * layout into a bitmap, writes it as a timestamped JPEG in the save folder and, only on success,
 * opens the list of saved cards. The other opens MainActivity. Rendering uses the layout's current
 * width and height, so saving needs the layout to have been measured.
 */
package pearl.fakeid.maker;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class CreditCard_View extends Activity {
    /**
     * Root of the card layout; its drawing is what gets saved.
     */
    RelativeLayout rl;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_creditcard);
        rl = (RelativeLayout) findViewById(R.id.screenroot);
        Intent it = getIntent();
        ((TextView) findViewById(R.id.textView4)).setText(it.getStringExtra("name"));
        ((TextView) findViewById(R.id.textView5)).setText(it.getStringExtra("number"));
        ((TextView) findViewById(R.id.textView6)).setText(it.getStringExtra("expdate"));
        ((Button) findViewById(R.id.imageButton2)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // On a failed save the user stays on the card, having seen the failure toast.
                if (!CreditCard_View.this.saveImage()) return;
                CreditCard_View.this.startActivity(new Intent(CreditCard_View.this, Connect_Mycreation.class));
            }
        });
        ((Button) findViewById(R.id.imageButton3)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                CreditCard_View.this.startActivity(new Intent(CreditCard_View.this, MainActivity.class));
            }
        });
    }

    private boolean saveImage() {
        // RGB_565 stores no alpha channel, and neither does the JPEG written below.
        Bitmap b = Bitmap.createBitmap(rl.getWidth(), rl.getHeight(), Bitmap.Config.RGB_565);
        rl.draw(new Canvas(b));
        // Names have one-second resolution, so two saves in the same second share a name and the
        // later one replaces the earlier. The leading timestamp is what Connect_Mycreation sorts
        // by.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        File folder = new File("/sdcard/Fake_Id_Creator_PD/");
        // The result is ignored. If the folder cannot be made, opening the output stream below
        // throws FileNotFoundException, an IOException, and the catch reports it.
        folder.mkdirs();
        try {
            FileOutputStream fo = new FileOutputStream(new File(folder, timeStamp + "_Image.jpg"));
            // Quality 100 is the highest JPEG setting.
            b.compress(Bitmap.CompressFormat.JPEG, 100, fo);
            fo.close();
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(this, "Failed to save image", Toast.LENGTH_SHORT).show();
            // False tells the click handler not to open the saved-cards list.
            return false;
        }
        return true;
    }
}
