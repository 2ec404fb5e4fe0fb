/*
 * Opens the credit card form from its tile. With only the name filled, it checks that submit shows
 * the card number toast and opens nothing. It then fills the rest and checks that the card shows
 * the three values and that saving adds one JPEG listed first.
 */
package pearl.fakeid.maker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CreditCardTest {

    @Test
    public void tileFormCardAndSave() throws Exception {
        CreditCard_Create create = CardSaves.openFromTile(R.id.credit, CreditCard_Create.class);
        ((EditText) create.findViewById(R.id.name)).setText("Nila Das");
        create.findViewById(R.id.submit).performClick();
        // Number is the second field read, so it is the first empty one once the name is set.
        assertEquals("Card Number is Required..!", ShadowToast.getTextOfLatestToast());
        // No started intent means the card was not opened.
        assertNull(shadowOf(create).getNextStartedActivity());
        ((EditText) create.findViewById(R.id.number)).setText("4000 1234 5678 9010");
        ((EditText) create.findViewById(R.id.expdate)).setText("09/30");
        create.findViewById(R.id.submit).performClick();

        // The card is built from the exact intent the form started.
        CreditCard_View view = Robolectric.buildActivity(CreditCard_View.class, shadowOf(create).getNextStartedActivity()).setup().get();
        assertEquals("Nila Das", ((TextView) view.findViewById(R.id.textView4)).getText().toString());
        assertEquals("4000 1234 5678 9010", ((TextView) view.findViewById(R.id.textView5)).getText().toString());
        assertEquals("09/30", ((TextView) view.findViewById(R.id.textView6)).getText().toString());
        CardSaves.saveAndCheck(view);
    }
}
