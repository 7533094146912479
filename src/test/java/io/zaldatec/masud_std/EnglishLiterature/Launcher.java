/*
 * Starts Screen2 under Robolectric and prints its title and then the caption of each button in the
 * scrolling column, for a look at the screen; it asserts nothing.
 */
package io.zaldatec.masud_std.EnglishLiterature;

import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The start: Robolectric starts Screen2, and this prints what the screen shows. */
@RunWith(RobolectricTestRunner.class)
public class Launcher
{
  @Test
  public void start()
  {
    Screen2 screen = Robolectric.buildActivity(Screen2.class).setup().get();
    System.out.println(screen.getTitle());
    // The arrangement's view is a ScrollView whose only child is the column of buttons; each child
    // is cast to TextView, so any other kind of view there would throw.
    ViewGroup column = (ViewGroup)((ViewGroup)screen.VerticalScrollArrangement1.getView()).getChildAt(0);
    for (int i = 0; i < column.getChildCount(); i++) {
      System.out.println(((TextView)column.getChildAt(i)).getText());
    }
  }
}
