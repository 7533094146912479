// Stand-in part of the App Inventor component runtime, written from the property thunks of Screen2:
// what the visible components (Button, VerticalScrollArrangement) share, on their Android view.
package com.google.appinventor.components.runtime;

import android.view.View;
import android.view.ViewGroup;

public abstract class VisibleComponent
  implements Component
{
  protected final Form form;
  private final View view;

  protected VisibleComponent(ComponentContainer container, View view)
  {
    this.form = container.getForm();
    this.view = view;
    container.add(view);
  }

  public View getView()
  {
    return view;
  }

  @Override
  public HandlesEventDispatching getDispatchDelegate()
  {
    return form;
  }

  public void BackgroundColor(int argb)
  {
    view.setBackgroundColor(argb);
  }

  /** -1 automatic, -2 fill parent, -1000 - p is p percent of the screen width, else pixels. */
  public void Width(int width)
  {
    view.getLayoutParams().width = width == -1 ? ViewGroup.LayoutParams.WRAP_CONTENT
        : width == -2 ? ViewGroup.LayoutParams.MATCH_PARENT
        : width <= -1000 ? form.getResources().getDisplayMetrics().widthPixels * (-1000 - width) / 100
        : width;
    view.requestLayout();
  }
}
