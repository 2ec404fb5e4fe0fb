/*
 * Reads a credit card form of name, number and expiry date. When none is empty, it opens
 * CreditCard_View with them as extras named after the field ids.
 */
package pearl.fakeid.maker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

public class CreditCard_Create extends Activity {

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.create_creditcard);
        ((Button) findViewById(R.id.submit)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // The extras are keyed name, number and expdate, the same keys CreditCard_View
                // reads.
                Intent it = Utill.readForm(CreditCard_Create.this, CreditCard_View.class,
                        new int[]{R.id.name, R.id.number, R.id.expdate},
                        new String[]{"Name", "Card Number", "Expiry Date"});
                if (it != null) {
                    CreditCard_Create.this.startActivity(it);
                }
            }
        });
    }
}
