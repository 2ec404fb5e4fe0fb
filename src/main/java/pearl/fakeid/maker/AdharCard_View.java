package pearl.fakeid.maker;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class AdharCard_View extends Activity {
    TextView t4, t5, t6, t7,t10;
    ImageView iv1;
    Bitmap bit, bitsave;
    Button ibtn2, ibtn3;
    String name, dob, idno, gen;
    RelativeLayout rl;
    String path;
    private InterstitialAd interstitialAd;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_adharcard);

        if (pearl_const.isActive_adMob) {
            this.interstitialAd = new InterstitialAd(this, pearl_const.FB_INTRESTITIAL_AD_PUB_ID);
            this.interstitialAd.loadAd();
            try {
                this.interstitialAd.setAdListener(new InterstitialAdListener() {
                    public void onInterstitialDisplayed(Ad ad) {
                    }

                    public void onInterstitialDismissed(Ad ad) {
                        AdharCard_View.this.interstitialAd = null;
                    }

                    public void onError(Ad ad, AdError adError) {
                    }

                    public void onAdLoaded(Ad ad) {
                        AdharCard_View.this.interstitialAd.show();
                    }

                    public void onAdClicked(Ad ad) {
                    }
                });
            } catch (Exception ex) {
            }
        }

        bit = Utill.bitone;
        t4 = (TextView) findViewById(R.id.textView4);
        t5 = (TextView) findViewById(R.id.textView5);
        t6 = (TextView) findViewById(R.id.textView6);
        t7 = (TextView) findViewById(R.id.textView7);
       t10 = (TextView) findViewById(R.id.textView10);
        iv1 = (ImageView) findViewById(R.id.imageView1);
        ibtn2 = (Button) findViewById(R.id.imageButton2);
        ibtn3 = (Button) findViewById(R.id.imageButton3);
        rl = (RelativeLayout) findViewById(R.id.screenroot);
        Intent it = getIntent();
        name = it.getStringExtra("name").toString();
        dob = it.getStringExtra("dob").toString();
        idno= it.getStringExtra("idno").toString();
        gen= it.getStringExtra("gen").toString();
        t4.setText(name);
        t5.setText(dob);
        t6.setText(gen);
        t7.setText(idno);
        iv1.setImageBitmap(bit);
        ibtn2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                AdharCard_View.this.bitsave = AdharCard_View.this.loadBitmapFromView();
                if (!AdharCard_View.this.saveImage(AdharCard_View.this.bitsave)) return;
                Intent intent = new Intent(AdharCard_View.this, Connect_Mycreation.class);
                AdharCard_View.this.startActivity(intent);
            }
        });
        this.ibtn3.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent intent = new Intent(AdharCard_View.this, MainActivity.class);
                AdharCard_View.this.startActivity(intent);
            }
        });
    }

    public Bitmap loadBitmapFromView() {
        Bitmap bmm;
        Bitmap b;
        Bitmap bmm2;
        View v = this.rl;
        if (v.getMeasuredHeight() <= 0) {
            v.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            try {
                b = Bitmap.createBitmap(v.getMeasuredWidth(), v.getMeasuredHeight(), Bitmap.Config.RGB_565);
            } catch (OutOfMemoryError e) {
                bmm2 = Bitmap.createBitmap(v.getMeasuredWidth(), v.getMeasuredHeight(), Bitmap.Config.RGB_565);
                b = Bitmap.createScaledBitmap(bmm2, bmm2.getWidth() / 4, bmm2.getHeight() / 4, false);
            }
            Canvas c = new Canvas(b);
            v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
            v.draw(c);
        } else {
            try {
                b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.RGB_565);
            } catch (OutOfMemoryError e) {
                bmm = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.RGB_565);
                b = Bitmap.createScaledBitmap(bmm, bmm.getWidth() / 4, bmm.getHeight() / 4, false);
            }
            Canvas c = new Canvas(b);
            v.layout(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());
            v.draw(c);
        }
        return b;
    }

    private boolean saveImage(Bitmap bmSave) {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        this.path = timeStamp + "_Image";
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        bmSave.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        File folder = new File("/sdcard/Fake_Id_Creator_PD/");
        folder.mkdirs();
        File f = new File(folder, this.path + ".jpg");
        try {
            f.createNewFile();
            FileOutputStream fo = new FileOutputStream(f);
            fo.write(bytes.toByteArray());
            fo.close();
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(this, "Failed to save image", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }
}
