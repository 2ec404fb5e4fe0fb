/*
 * Shows seven text fields filled from the launching intent's extras next to a bitmap taken from
 * Utill, and lets the user save the whole screen as an image. Saving goes through
 * loadBitmapFromView, which draws the root layout into an RGB_565 bitmap. saveImage then writes
 * that bitmap as a JPEG under a timestamped name. Only when that write succeeds does the screen
 * move on to Connect_Mycreation. When pearl_const's ad flag is set, an interstitial is requested
 * during creation and shown as soon as it loads, and the other button opens MainActivity.
 */
package pearl.fakeid.maker;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public class License_View extends Activity
{
	LinearLayout ly;
	Bitmap bit;
	private InterstitialAd interstitialAd;
	Context context = this;
	/**
	 * path holds the base name, without extension, of the image most recently written by
	 * saveImage.
	 */
	String name, dob, mno, add, country, issdate, expdate,path;
	TextView t4, t5, t6, t7, t8, t9, t10;
	ImageView iv1;
	Button ibtn2, ibtn3, btn2;

	RelativeLayout rl;

	Bitmap myBitmap, bitsave;

	ProgressDialog progressDialog ;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.license_view);
		
		// Interstitial ad, shown as soon as it is loaded
		if (pearl_const.isActive_adMob) {
			interstitialAd = new InterstitialAd(this,
					pearl_const.FB_INTRESTITIAL_AD_PUB_ID);
			interstitialAd.loadAd();
			try {
				interstitialAd.setAdListener(new InterstitialAdListener() {

					@Override
					public void onInterstitialDisplayed(Ad ad) {

					}

					@Override
					public void onInterstitialDismissed(Ad ad) {
						// Clears the field once the ad is closed, so no reference to an already
						// shown ad remains.
						interstitialAd = null;
					}

					@Override
					public void onError(Ad ad, AdError adError) {
					}

					@Override
					public void onAdLoaded(Ad ad) {
						// Shows the ad the moment loading finishes, over whatever this screen is
						// displaying at that time.
						interstitialAd.show();
					}

					@Override
					public void onAdClicked(Ad ad) {

					}
				});
			} catch (Exception e) {
			}
		}

		t4 = (TextView) findViewById(R.id.textView4);
		t5 = (TextView) findViewById(R.id.textView5);
		t6 = (TextView) findViewById(R.id.textView6);
		t7 = (TextView) findViewById(R.id.textView7);
		t8 = (TextView) findViewById(R.id.textView8);
		t9 = (TextView) findViewById(R.id.textView9);
		t10 = (TextView) findViewById(R.id.textView10);

		iv1 = (ImageView) findViewById(R.id.imageView1);

		ibtn2 = (Button) findViewById(R.id.imageButton2);
		ibtn3 = (Button) findViewById(R.id.imageButton3);

		rl = (RelativeLayout) findViewById(R.id.screenroot);

		ly = (LinearLayout) findViewById(R.id.ly);
		
		

		Intent it = getIntent();

		// Each of the seven keys must be present in the launching intent, because toString is
		// called directly on every result.
		name = it.getStringExtra("name").toString();
		dob = it.getStringExtra("dob").toString();
		mno = it.getStringExtra("mno").toString();
		add = it.getStringExtra("add").toString();
		country = it.getStringExtra("country").toString();
		issdate = it.getStringExtra("issdate").toString();
		expdate = it.getStringExtra("expdate").toString();

		t4.setText(name);
		t5.setText(dob);
		t6.setText(add);
		t7.setText(mno);
		t8.setText(country);
		t9.setText(issdate);
		t10.setText(expdate);

		// Reads the picture from a static field of Utill, so it shows whatever another screen
		// stored there before this one was opened.
		bit = Utill.bitthree;
		iv1.setImageBitmap(bit);

		

		ibtn2.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				// Captures the screen root and continues only when the JPEG was written; on
				// failure saveImage has already shown a toast and this screen stays open.
				bitsave = loadBitmapFromView();
				if (!saveImage(bitsave)) return;
				
				startActivity(new Intent(License_View.this,
						Connect_Mycreation.class));

			}
		});
		ibtn3.setOnClickListener(new View.OnClickListener()
		{

			@Override
			public void onClick(View v)
			{
				startActivity(new Intent(License_View.this,
						MainActivity.class));

			}
		});
	}
	
	
	/**
	 * Renders rl into a new bitmap. If rl has no measured height yet (0 before its first layout
	 * pass), it is measured and laid out at the origin first. Otherwise its current on-screen size
	 * and bounds are reused.
	 */
	public Bitmap loadBitmapFromView()
	{
		
		  Bitmap b;
	        View v = rl;
	        if (v.getMeasuredHeight() <= 0) {
	            v.measure(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
	            try {
	                // RGB_565 stores 2 bytes per pixel with no alpha, so a 1080x1920 capture takes
	                // about 4 MB and any transparent area shows the bitmap's initial black.
	                b = Bitmap.createBitmap(v.getMeasuredWidth(), v.getMeasuredHeight(), Bitmap.Config.RGB_565);
	            } catch (OutOfMemoryError e) {
	                Bitmap bmm = Bitmap.createBitmap(v.getMeasuredWidth(), v.getMeasuredHeight(), Bitmap.Config.RGB_565);
	                b = Bitmap.createScaledBitmap(bmm,bmm.getWidth()/4,bmm.getHeight()/4, false );
	            }
	            Canvas c = new Canvas(b);
	            v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
	            v.draw(c);
	        } else {
	            try {
	                b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.RGB_565);
	            } catch (OutOfMemoryError e) {
	                Bitmap bmm = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.RGB_565);
	                b = Bitmap.createScaledBitmap(bmm,bmm.getWidth()/4,bmm.getHeight()/4, false );
	            }

	            Canvas c = new Canvas(b);
	            // Re-applies the existing bounds so the view stays where it is but is laid out
	            // before drawing.
	            v.layout(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());
	            v.draw(c);
	        }
	        return b;

	}
	
	/**
	 * Writes the bitmap as a quality-100 JPEG into the Fake_Id_Creator_PD folder and returns
	 * whether the write completed.
	 */
	private boolean saveImage(Bitmap bmSave)
	{
		// The pattern yields 15 characters, giving names like yyyyMMdd_HHmmss_Image.jpg. Two saves
		// within one second get the same name, and the second overwrites the first, since
		// createNewFile leaves an existing file alone and FileOutputStream truncates it.
		String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
	    path = timeStamp + "_Image";
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		// The whole image is encoded in memory first and then written in a single call.
		bmSave.compress(Bitmap.CompressFormat.JPEG, 100, bytes);

		File folder = new File("/sdcard/Fake_Id_Creator_PD/");
		// The result of mkdirs is not checked; if the folder cannot be created, opening the stream
		// throws and the catch below reports it.
		folder.mkdirs();

		File f = new File(folder, path + ".jpg");
		try
		{
			f.createNewFile();
			FileOutputStream fo = new FileOutputStream(f);
			fo.write(bytes.toByteArray());
			fo.close();
		}
		catch (IOException e)
		{
			// A failed write is reported and keeps the caller on this screen.
			e.printStackTrace();
			Toast.makeText(this, "Failed to save image", Toast.LENGTH_SHORT).show();
			return false;
		}
		return true;
	}
	

	
}
