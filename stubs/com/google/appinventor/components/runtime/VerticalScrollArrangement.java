// Stand-in for the App Inventor component runtime's VerticalScrollArrangement, written from its
// callers: a vertical scrolling column that holds its children's views.
package com.google.appinventor.components.runtime;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

public class VerticalScrollArrangement
  extends VisibleComponent
  implements ComponentContainer
{
  private final LinearLayout column;

  public VerticalScrollArrangement(ComponentContainer container)
  {
    super(container, new ScrollView(container.getForm()));
    column = new LinearLayout(form);
    column.setOrientation(LinearLayout.VERTICAL);
    ((ScrollView)getView()).addView(column, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
  }

  public void AlignHorizontal(int align)
  {
    column.setGravity(Form.horizontalGravity(align));
  }

  @Override
  public Form getForm()
  {
    return form;
  }

  @Override
  public void add(View view)
  {
    column.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
  }
}
