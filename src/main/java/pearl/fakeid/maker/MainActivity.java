/*
 * Home screen where five image tiles each open a different create screen with
 * FLAG_ACTIVITY_CLEAR_TOP, and the options menu offers rate, share and contact actions. When
 * pearl_const's ad flag is set, onCreate requests an interstitial that is shown as soon as it
 * loads and adds a 320x50 banner to the adView container. On API levels above 21 it checks
 * storage, camera and phone-state permissions and, if any is missing, requests all three at once.
 * onRequestPermissionsResult only reports the outcome with a toast; nothing else here waits on it.
 */
package pearl.fakeid.maker;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

public class MainActivity extends AppCompatActivity {
    Toolbar toolbar;
    /**
     * context is the application context, used for permission checks and toasts. activity is kept
     * because requestPermissions needs an Activity.
     */
    private Context context;
    private Activity activity;
    /**
     * Request code matched in onRequestPermissionsResult; results arriving with any other code are
     * ignored there.
     */
    private final static int PERMISSION_REQUEST_CODE = 1;
    private AdView adView;
    private InterstitialAd interstitialAd;
    int[] display_image = {R.drawable.btn_2, R.drawable.btn_3, R.drawable.btn_4, R.drawable.btn_6, R.drawable.btn_7};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        activity = this;
        context = getApplicationContext();
        if (pearl_const.isActive_adMob) {
            interstitialAd = new InterstitialAd(this, pearl_const.FB_INTRESTITIAL_AD_PUB_ID);
            interstitialAd.loadAd();
            try {
                interstitialAd.setAdListener(new InterstitialAdListener() {

                    @Override
                    public void onInterstitialDisplayed(Ad ad) {
                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                        interstitialAd = null;
                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        interstitialAd.show();
                    }

                    @Override
                    public void onAdClicked(Ad ad) {

                    }
                });
            } catch (Exception e) {
            }

            // Fb Banner
            RelativeLayout adViewContainer = (RelativeLayout) findViewById(R.id.adView);
            // The banner exists only inside the ad-flag branch, so adView stays null when ads are
            // off.
            adView = new AdView(this, pearl_const.FB_BANNER_PUB_ID, AdSize.BANNER_320_50);
            adViewContainer.addView(adView);
            adView.loadAd();
        }
        toolbar = (Toolbar) findViewById(R.id.anim_toolbar);
        setSupportActionBar(toolbar);
        // Shows the up arrow, whose tap reaches the android.R.id.home case in
        // onOptionsItemSelected and finishes this screen.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        // LOLLIPOP is API 21, so this check runs only on API 22 and later.
        if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.LOLLIPOP) {
            if (!checkPermission()) {
                requestPermission();
            }
        }
        ImageView lic = (ImageView) findViewById(R.id.lic);
        ImageView clg = (ImageView) findViewById(R.id.clg);
        ImageView adhar = (ImageView) findViewById(R.id.adhar);

        ImageView credit = (ImageView) findViewById(R.id.credit);

        ImageView school = (ImageView) findViewById(R.id.school);

        //licence
        lic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, License_Create.class);
                // If the target screen is already in the task, CLEAR_TOP closes the screens above
                // it rather than adding another copy on top.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });
        //college id
        clg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, CollegeIdCreateActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });
        //Adhar Card
        adhar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, AdharCard_Create.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });
        //Credit Card
        credit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, CreditCard_Create.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });
        //School Id
        school.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, SchoolIdCreateActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });
    }

    /**
     * Returns true only when all three permissions are granted, so the prompt is raised while any
     * of them is denied.
     */
    private boolean checkPermission() {
        int result = ContextCompat.checkSelfPermission(context, "android.permission.WRITE_EXTERNAL_STORAGE");
        int result1 = ContextCompat.checkSelfPermission(context, "android.permission.CAMERA");
        int result2 = ContextCompat.checkSelfPermission(context, "android.permission.READ_PHONE_STATE");
        if (result == PackageManager.PERMISSION_GRANTED && result1 == PackageManager.PERMISSION_GRANTED && result2 == PackageManager.PERMISSION_GRANTED) {
            return true;
        } else {
            return false;
        }
    }

    private void requestPermission() {
        // Requests all three together even when some are already granted. The array order fixes
        // each result's index in onRequestPermissionsResult, so the two must stay in the same
        // order.
        ActivityCompat.requestPermissions(activity, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA", "android.permission.READ_PHONE_STATE"}, PERMISSION_REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case PERMISSION_REQUEST_CODE:
                // Index 0 is storage, 1 is camera and 2 is phone state, following the request
                // array. An empty array, as when the dialog is interrupted, falls through to the
                // denied toast. Either toast names only storage, whichever permission was refused.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED
                        && grantResults[1] == PackageManager.PERMISSION_GRANTED
                        && grantResults[2] == PackageManager.PERMISSION_GRANTED)
                    Toast.makeText(context, "Permission Granted, Now you can access Write External Storage.", Toast.LENGTH_SHORT).show();

                else
                    Toast.makeText(context, "Permission Denied, You cannot access Write External Storage.", Toast.LENGTH_SHORT).show();
                break;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Holds whether the item was handled; ids not listed take the superclass's answer.
        boolean i = false;
        switch (item.getItemId()) {
            case android.R.id.home:
                // Finishing here is what the up arrow enabled in onCreate leads to.
                finish();
                i = true;
                break;
            case R.id.rate_us:
                Intent rateIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=pearl.fakeid.maker"));

                rateIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // NEW_TASK lets the store page open in a task of its own.
                rateIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(rateIntent);
                i = true;
                break;
            case R.id.share_app:

                Intent sharing = new Intent(Intent.ACTION_SEND);
                sharing.setType("text/plain");
                String shareBody = "Hi! I'm using a fabulous Fake Id Genrator application called Fake Id. Check it out: https://play.google.com/store/apps/details?id=pearl.fakeid.maker&hl=en";

                sharing.putExtra(Intent.EXTRA_TEXT, shareBody);
                sharing.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // Wrapping the intent in a chooser makes the user pick the target app each time
                // instead of reusing a default.
                startActivity(Intent.createChooser(sharing, "Share with Friends"));
                i = true;
                break;
            case R.id.contact_us:
                Intent email = new Intent(Intent.ACTION_SEND);
                // The rfc822 type narrows the chooser to apps that handle email.
                email.setType("message/rfc822");
                email.putExtra(Intent.EXTRA_EMAIL, new String[]{"contact@mail.example"});
                email.putExtra(Intent.EXTRA_SUBJECT, "");
                email.putExtra(Intent.EXTRA_TEXT, "");

                try {
                    // If no app can take the intent, the exception is swallowed and the item still
                    // counts as handled.
                    startActivity(Intent.createChooser(email, "Send mail..."));
                } catch (ActivityNotFoundException ex) {
                }
                i = true;
                break;
            default:
                i = super.onOptionsItemSelected(item);
                break;
        }
        return i;
    }
}
