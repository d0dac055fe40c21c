/*
 * Checks the sign-up form validator against real EditTextSignUp views built under Robolectric.
 * requireNonEmpty walks rows of field key and error message and puts each row's message on an
 * empty field. It also copies every listed field's text into the values map, whether or not the
 * field passes. validateWebsite must accept a URL whose host has a hyphen and that has a path, and
 * leave no error on the view.
 */
package app.form;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import androidx.appcompat.R;
import androidx.appcompat.view.ContextThemeWrapper;
import com.brivolin.app.utils.sign_up.EditTextSignUp;
import java.util.HashMap;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Create an account: the sign-up form refuses an empty required field and keeps every value. */
@RunWith(RobolectricTestRunner.class)
public class SignUpFormTest {

  private EditTextSignUp field(String text) {
    // Each field gets its own context with the AppCompat theme applied, and a null attribute set,
    // so the view is built from code alone rather than from a layout.
    Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_AppCompat);
    EditTextSignUp field = new EditTextSignUp(context, null);
    field.setText(text);
    return field;
  }

  @Test
  public void emptyRequiredFieldIsRefusedWithItsMessage() {
    HashMap<String, FormField> fields = new HashMap<>();
    EditTextSignUp name = field("Ada");
    EditTextSignUp email = field("");
    fields.put(FormValidator.NOME, name);
    fields.put(FormValidator.EMAIL, email);
    HashMap<String, String> values = new HashMap<>();

    // Each row is {key, message}. The result is false because EMAIL is empty, yet values still
    // receives both texts, as the asserts below show.
    boolean valid = FormValidator.getInstance().requireNonEmpty(new String[][] {
        {FormValidator.NOME, "name required"}, {FormValidator.EMAIL, "email required"}}, fields, values);

    assertFalse(valid);
    assertEquals("email required", email.getError().toString());
    assertNull(name.getError());
    assertEquals("Ada", values.get(FormValidator.NOME));
    assertEquals("", values.get(FormValidator.EMAIL));

    // Only EMAIL is checked again after typing. The second call sees the new text, so the fields
    // map reads the views as they are now rather than a copy taken earlier.
    email.setText("ada@example.org");
    assertTrue(FormValidator.getInstance().requireNonEmpty(new String[][] {
        {FormValidator.EMAIL, "email required"}}, fields, values));
  }

  @Test
  public void websiteWithHyphenAndPathIsAccepted() {
    HashMap<String, FormField> fields = new HashMap<>();
    EditTextSignUp site = field("https://my-tours.io/vr");
    fields.put("sitoweb", site);

    assertTrue(FormValidator.getInstance().validateWebsite(new String[] {"sitoweb", "invalid site"}, fields, new HashMap<>()));
    assertNull(site.getError());
  }
}
