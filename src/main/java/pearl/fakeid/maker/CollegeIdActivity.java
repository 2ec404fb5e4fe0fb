package pearl.fakeid.maker;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class CollegeIdActivity extends AppCompatActivity  {
    public static final int DIALOG_LOADING = 1;
    static File outputFile;
    static File wallpaperDirectory;
    String add;
    Context context = this;
    Bitmap bit, bitsave;
    Bitmap myBitmap;
    String name, dob, sname, idno, path,mno;
    ProgressDialog progressDialog;
    Button btn2;
    TextView t4, t5, t6, t7, t8, t9;
    ImageView iv1;
    Button ibtn2, ibtn3;
    RelativeLayout rl;
    LinearLayout ly;

    @SuppressLint("NewApi")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_college_id);
        t4 = (TextView) findViewById(R.id.textView4);
        t5 = (TextView) findViewById(R.id.textView5);
        t6 = (TextView) findViewById(R.id.textView6);
        t7 = (TextView) findViewById(R.id.textView7);
        t8 = (TextView) findViewById(R.id.textView8);
        t9 = (TextView) findViewById(R.id.textView9);
        iv1 = (ImageView) findViewById(R.id.imageView1);
        ibtn2 = (Button) findViewById(R.id.imageButton2);
        ibtn3 = (Button) findViewById(R.id.imageButton3);
        rl = (RelativeLayout) findViewById(R.id.screenroot);
        ly = (LinearLayout) findViewById(R.id.ly);
        Intent it = getIntent();
        name = it.getStringExtra("name").toString();
        dob = it.getStringExtra("dob").toString();
        mno = it.getStringExtra("mno").toString();
        add= it.getStringExtra("add").toString();
        sname = it.getStringExtra("sname").toString();
        idno = it.getStringExtra("idno").toString();
        t4.setText(sname);
        t5.setText(name);
        t6.setText(dob);
        t7.setText(idno);
        t8.setText(add);
        t9.setText(mno);
        bit = Utill.bitfour;
        iv1.setImageBitmap(bit);

        ibtn2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                bitsave=loadBitmapFromView();
                if (!saveImage(bitsave)) return;
                Intent intent = new Intent(CollegeIdActivity.this, Connect_Mycreation.class);
                startActivity(intent);

            }
        });

        ibtn3.setOnClickListener(new Button.OnClickListener() {

            @Override
            public void onClick(View v) {

                Intent intent = new Intent(CollegeIdActivity.this, MainActivity.class);
                startActivity(intent);

            }
        });
    }

    public Bitmap loadBitmapFromView() {
        Bitmap bmm;
        Bitmap b;
        Bitmap bmm2;
        View v = rl;
        if (v.getMeasuredHeight() <= 0) {
            v.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);


            try {
                b = Bitmap.createBitmap(v.getMeasuredWidth(), v.getMeasuredHeight(), Bitmap.Config.RGB_565);

            } catch (OutOfMemoryError ex) {
                bmm2 = Bitmap.createBitmap(v.getMeasuredWidth(), v.getMeasuredHeight(), Bitmap.Config.RGB_565);
                b = Bitmap.createScaledBitmap(bmm2, bmm2.getWidth() / 4, bmm2.getHeight() / 4, false);
            }
            Canvas c = new Canvas(b);
            v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
            v.draw(c);
        } else {
            try {
                b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.RGB_565);

            } catch (OutOfMemoryError ex) {
                bmm = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.RGB_565);
                b = Bitmap.createScaledBitmap(bmm, bmm.getWidth() / 4, bmm.getHeight() / 4, false);
            }
            //create the canvas with the bitmap
            Canvas c = new Canvas(b);
            //draw the view on the canvas
            v.layout(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());
            v.draw(c);
        }
        return b;
    }


    private boolean saveImage(Bitmap bmSave) {

        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        path = timeStamp + "_Image";

        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        bmSave.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        File folder = new File("/sdcard/Fake_Id_Creator_PD/");
        folder.mkdirs();
        File f = new File(folder, path + ".jpg");
        try {
            f.createNewFile();
            //write the bytes in file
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
