// Stand-in for the App Inventor component runtime's Button, written from its callers: an Android
// button whose click fires the Click event.
package com.google.appinventor.components.runtime;

import android.graphics.Typeface;
import android.util.TypedValue;
import android.widget.TextView;

public class Button
  extends VisibleComponent
{
  public Button(ComponentContainer container)
  {
    super(container, new android.widget.Button(container.getForm()));
    getView().setOnClickListener(view -> EventDispatcher.dispatchEvent(this, "Click"));
  }

  public void FontSize(float sp)
  {
    textView().setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
  }

  /** 0 default, 1 sans serif, 2 serif, 3 monospace. */
  public void FontTypeface(int typeface)
  {
    textView().setTypeface(typeface == 1 ? Typeface.SANS_SERIF : typeface == 2 ? Typeface.SERIF
        : typeface == 3 ? Typeface.MONOSPACE : Typeface.DEFAULT);
  }

  public void Text(String text)
  {
    textView().setText(text);
  }

  private TextView textView()
  {
    return (TextView)getView();
  }
}
