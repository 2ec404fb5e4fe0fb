package pearl.fakeid.maker;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.naver.android.helloyako.imagecrop.util.BitmapLoadUtils;

import java.io.File;

public class AdharCard_Create extends Activity {
    private static final int ACTION_REQUEST_GALLERY = 99;
    public static final int REQUEST_CODE_TAKE_PICTURE = 2;
    public static final String TAG = "MainActivity";
    public static final String TEMP_PHOTO_FILE_NAME = "temp_photo.jpg";
    CircleImageView img;
    Button imageButton1;
    ImageButton imageButton2;
    RadioGroup radioGroup;
    RadioButton radioButton;
    RadioButton radioMale,radioFemale;
    EditText editText1, editText2,editText3;
    Uri camera_uri;
    Bitmap bit;
    String name, dob,idno,rb;
    Uri mImageUri;
    private File mFileTemp;
    int imageHeight;
    int imageWidth;
    private InterstitialAd interstitialAd;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.create_adharcard);
        if (pearl_const.isActive_adMob) {
            this.interstitialAd = new InterstitialAd(this, pearl_const.FB_INTRESTITIAL_AD_PUB_ID);
            this.interstitialAd.loadAd();
            try {
                this.interstitialAd.setAdListener(new InterstitialAdListener() {
                    public void onInterstitialDisplayed(Ad ad) {
                    }

                    public void onInterstitialDismissed(Ad ad) {
                        AdharCard_Create.this.interstitialAd = null;
                    }

                    public void onError(Ad ad, AdError adError) {
                    }

                    public void onAdLoaded(Ad ad) {
                        AdharCard_Create.this.interstitialAd.show();
                    }

                    public void onAdClicked(Ad ad) {
                    }
                });
            } catch (Exception ex) {
            }
        }
        this.img = (CircleImageView) findViewById(R.id.imageView1);
        this.editText1 = (EditText) findViewById(R.id.editText1);
        this.editText2 = (EditText) findViewById(R.id.editText2);
        this.editText3 = (EditText) findViewById(R.id.editText3);
        this.imageWidth=400;
        this.imageHeight=400;
        this.imageButton1 = (Button) findViewById(R.id.imageButton1);
        this.imageButton2 = (ImageButton) findViewById(R.id.imageButton2);
        this.radioGroup = (RadioGroup) findViewById(R.id.radioGroup1);
        this.radioMale = (RadioButton) findViewById(R.id.radio0);
        this.radioFemale = (RadioButton) findViewById(R.id.radio1);
        radioMale.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    AdharCard_Create.this.radioFemale.setChecked(false);
                }
            }
        });
        radioFemale.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    AdharCard_Create.this.radioMale.setChecked(false);
                }
            }
        });
        this.bit = Utill.bitone;
        if (this.bit != null) {
            this.img.setImageBitmap(this.bit);
        }
        String state = Environment.getExternalStorageState();
        if (Environment.MEDIA_MOUNTED.equals(state)) {
            this.mFileTemp = new File(Environment.getExternalStorageDirectory(), TEMP_PHOTO_FILE_NAME);
        } else {
            this.mFileTemp = new File(getFilesDir(), TEMP_PHOTO_FILE_NAME);
        }
        this.imageButton2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                final Dialog dialog = new Dialog(AdharCard_Create.this);
                dialog.setContentView(R.layout.customdialog);
                dialog.setTitle("Custom Dialog");
                dialog.show();
                Button gallery = (Button) dialog.findViewById(R.id.gallery);
                gallery.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        AdharCard_Create.this.pickFromGallery();
                        dialog.dismiss();
                    }
                });
                Button camera = (Button) dialog.findViewById(R.id.camera);
                camera.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        AdharCard_Create.this.takePicture();
                        dialog.dismiss();
                    }
                });
            }
        });

        this.imageButton1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                int selectedId = AdharCard_Create.this.radioGroup.getCheckedRadioButtonId();
                AdharCard_Create.this.radioButton = (RadioButton) AdharCard_Create.this.findViewById(selectedId);
                if (AdharCard_Create.this.editText1.getText().toString().length() == 0) {
                    Toast.makeText(AdharCard_Create.this.getApplicationContext(), "Name is Required..!", Toast.LENGTH_SHORT).show();
                }else if (AdharCard_Create.this.editText2.getText().toString().length() == 0) {
                    Toast.makeText(AdharCard_Create.this.getApplicationContext(), "Date of Birth is Required..!", Toast.LENGTH_SHORT).show();
                } else if (AdharCard_Create.this.editText3.getText().toString().length() == 0) {
                    Toast.makeText(AdharCard_Create.this.getApplicationContext(), "Id Number is Required..!", Toast.LENGTH_SHORT).show();
                }else {
                    AdharCard_Create.this.name = AdharCard_Create.this.editText1.getText().toString();
                    AdharCard_Create.this.dob = AdharCard_Create.this.editText2.getText().toString();
                    AdharCard_Create.this.idno = AdharCard_Create.this.editText3.getText().toString();
                    AdharCard_Create.this.rb = AdharCard_Create.this.radioButton.getText().toString();
                    Intent it = new Intent(AdharCard_Create.this, AdharCard_View.class);
                    it.putExtra("name", name);
                    it.putExtra("dob", dob);
                    it.putExtra("idno", idno);
                    it.putExtra("gen", rb);
                    AdharCard_Create.this.startActivity(it);
                }
            }
        });
    }

    private void pickFromGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        Intent chooser = Intent.createChooser(intent, "Choose a Picture");

        startActivityForResult(chooser, ACTION_REQUEST_GALLERY);
    }

     private void takePicture() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        try {
            Uri mImageCaptureUri = null;
            String state = Environment.getExternalStorageState();
            if (Environment.MEDIA_MOUNTED.equals(state)) {
                mImageCaptureUri = Uri.fromFile(mFileTemp);
                camera_uri=mImageCaptureUri;
            } else {

                mImageCaptureUri = InternalStorageContentProvider.CONTENT_URI;
            }
            intent.putExtra(MediaStore.EXTRA_OUTPUT, mImageCaptureUri);
            intent.putExtra("return-data", true);

            startActivityForResult(intent, REQUEST_CODE_TAKE_PICTURE);
        } catch (ActivityNotFoundException e) {
            Log.d(TAG, "cannot take picture", e);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            String filePath;
            Uri filePathUri;
            switch (requestCode) {
                case REQUEST_CODE_TAKE_PICTURE:
                    filePath = mFileTemp.getPath();
                    filePathUri = Uri.parse(filePath);
                    loadAsync(filePathUri);
                    break;
                case ACTION_REQUEST_GALLERY:
                    Uri uri = data.getData();
                    filePath = BitmapLoadUtils.getPathFromUri(this, uri);
                    filePathUri = Uri.parse(filePath);
                    loadAsync(filePathUri);
                    break;
                default:
                    break;
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

       private void loadAsync(Uri uri) {
        Log.i(TAG, "loadAsync: " + uri);
        mImageUri = null;

        DownloadAsync task = new DownloadAsync();
        task.execute(uri);
    }

    private void startCrop(Uri imageUri) {
        Intent intent = new Intent(this, CropActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setData(imageUri);
        intent.putExtra("act", 1);
        startActivity(intent);
        finish();
    }

    private boolean setImageURI(Uri uri, Bitmap bitmap) {
        Log.d(TAG, "image size: " + bitmap.getWidth() + "x" + bitmap.getHeight());
        mImageUri = uri;
        startCrop(mImageUri);
        return true;
    }


    class DownloadAsync extends AsyncTask<Uri, Void, Bitmap> implements DialogInterface.OnCancelListener {
        ProgressDialog mProgress;
        private Uri mUri;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            mProgress = new ProgressDialog(AdharCard_Create.this);
            mProgress.setIndeterminate(true);
            mProgress.setCancelable(true);
            mProgress.setMessage("Loading image...");
            mProgress.setOnCancelListener(this);
            mProgress.show();
        }

        @Override
        protected Bitmap doInBackground(Uri... params) {
            mUri = params[0];
            return BitmapLoadUtils.decode(mUri.toString(), imageWidth, imageHeight, true);
        }

        @Override
        protected void onPostExecute(Bitmap result) {
            super.onPostExecute(result);
            mProgress.dismiss();
            if (result != null) {
                AdharCard_Create.this.setImageURI(mUri, result);
            } else {
                Toast.makeText(AdharCard_Create.this, "Failed to load image " + mUri, Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onCancel(DialogInterface dialog) {
            Log.i(TAG, "onProgressCancel");
            cancel(true);
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
            Log.i(TAG, "onCancelled");
        }
    }

}
