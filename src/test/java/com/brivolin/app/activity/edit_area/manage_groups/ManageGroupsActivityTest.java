/*
 * Follows a group from creation to rename through the group list and the create and edit screen,
 * building each started activity from the list's next started intent. shownName polls the list,
 * measuring it and laying it out at 1080 by 1920 each round so RecyclerView makes its rows, until
 * exactly one row shows the expected name.
 */
package com.brivolin.app.activity.edit_area.manage_groups;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.brivolin.app.R;
import com.brivolin.app.activity.tours.list.ViewTourListActivityTest;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Groups of a tour: the user adds one from the group list, sees its card, and renames it from the card's edit button. */
@RunWith(RobolectricTestRunner.class)
public class ManageGroupsActivityTest {

  private static String shownName(RecyclerView list, String expected) throws InterruptedException {
    ViewTourListActivityTest.until(() -> {
      list.measure(0, 0);
      list.layout(0, 0, 1080, 1920);
      return list.getChildCount() == 1
          && expected.equals(((TextView) list.getChildAt(0).findViewById(R.id.tv_panoramas_group_name)).getText().toString());
    });
    // Reads the name again after the wait, so the caller's assertion compares the text actually
    // shown.
    return ((TextView) list.getChildAt(0).findViewById(R.id.tv_panoramas_group_name)).getText().toString();
  }

  @Test
  public void aNewGroupIsListedAndRenamed() throws Exception {
    ViewTourListActivityTest.demoUser();
    long tourId = ViewTourListActivityTest.tour("Villa", false, null).getId();
    ManageGroupsActivity groups = Robolectric.buildActivity(ManageGroupsActivity.class,
        new Intent().putExtra("tourId", tourId)).setup().get();
    RecyclerView list = groups.findViewById(R.id.rv_groups);

    // The add button starts the create screen, which is then built from that intent so its save
    // updates the same tour.
    groups.findViewById(R.id.fab_add_group).performClick();
    CreateEditGroupActivity create = Robolectric.buildActivity(CreateEditGroupActivity.class,
        shadowOf(groups).getNextStartedActivity()).setup().get();
    ((EditText) create.findViewById(R.id.et_group_name)).setText("Garden");
    create.findViewById(R.id.btn_save_group).performClick();
    assertEquals("Garden", shownName(list, "Garden"));

    list.getChildAt(0).findViewById(R.id.btn_edit_group).performClick();
    Intent edit = shadowOf(groups).getNextStartedActivity();
    CreateEditGroupActivity editor = Robolectric.buildActivity(CreateEditGroupActivity.class, edit).setup().get();
    // The editor loads the group asynchronously, so its name field is read only after the group
    // has arrived.
    ViewTourListActivityTest.until(() -> editor.group != null);
    assertEquals("Garden", editor.name.getText().toString());
    editor.name.setText("Courtyard");
    editor.findViewById(R.id.btn_save_group).performClick();
    assertEquals("Courtyard", shownName(list, "Courtyard"));
  }
}
