// Stand-in for the App Inventor component runtime's Form, written from its callers: the Android
// Activity that a screen's compiled blocks extend, with the screen settings that Screen2 sets.
package com.google.appinventor.components.runtime;

import android.app.ActionBar;
import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import gnu.mapping.Symbol;

public abstract class Form
  extends Activity
  implements Component, ComponentContainer, HandlesEventDispatching
{
  private static Form activeForm;
  private LinearLayout column;
  private int accentColor;
  private String appId;
  private String appName;
  private String receiveSharedText;

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    column = new LinearLayout(this);
    column.setOrientation(LinearLayout.VERTICAL);
    setContentView(column);
    activeForm = this;
    $define();
    // Initialize is dispatched here, inside onCreate, as soon as $define returns; the App Inventor
    // Form posts it to the UI thread and fires it only once the screen has been laid out.
    EventDispatcher.dispatchEvent(this, "Initialize");
  }

  /** The form that was created last. */
  public static Form getActiveForm()
  {
    return activeForm;
  }

  public abstract void $define();

  public abstract void addToFormEnvironment(Symbol name, Object value);

  public abstract Object lookupInFormEnvironment(Symbol name);

  @Override
  public void onBackPressed()
  {
    if (!EventDispatcher.dispatchEvent(this, "BackPressed")) {
      super.onBackPressed();
    }
  }

  @Override
  public HandlesEventDispatching getDispatchDelegate()
  {
    return this;
  }

  @Override
  public Form getForm()
  {
    return this;
  }

  @Override
  public void add(View view)
  {
    column.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
  }

  /** Sends Initialize to a component that has such a method. */
  public void callInitialize(Object component)
    throws ReflectiveOperationException
  {
    try {
      component.getClass().getMethod("Initialize").invoke(component);
    } catch (NoSuchMethodException ex) {
      // nothing to initialize
    }
  }

  /** Fires this form's PermissionDenied event. */
  public void PermissionDenied(Component component, String functionName, String permissionName)
  {
    EventDispatcher.dispatchEvent(this, "PermissionDenied", component, functionName, permissionName);
  }

  /** 1 left, 2 right, 3 center. */
  static int horizontalGravity(int align)
  {
    return align == 2 ? Gravity.RIGHT : align == 3 ? Gravity.CENTER_HORIZONTAL : Gravity.LEFT;
  }

  public void AccentColor(int argb)
  {
    accentColor = argb;
  }

  public int AccentColor()
  {
    return accentColor;
  }

  public void AlignHorizontal(int align)
  {
    column.setGravity(horizontalGravity(align));
  }

  public void AppId(String appId)
  {
    this.appId = appId;
  }

  public String AppId()
  {
    return appId;
  }

  public void AppName(String appName)
  {
    this.appName = appName;
  }

  public String AppName()
  {
    return appName;
  }

  public void BackgroundColor(int argb)
  {
    column.setBackgroundColor(argb);
  }

  /** The action bar's colour. */
  public void PrimaryColor(int argb)
  {
    ActionBar actionBar = getActionBar();
    if (actionBar != null) {
      actionBar.setBackgroundDrawable(new ColorDrawable(argb));
    }
  }

  /** The status bar's colour. */
  public void PrimaryColorDark(int argb)
  {
    getWindow().setStatusBarColor(argb);
  }

  public void ReceiveSharedText(String receiveSharedText)
  {
    this.receiveSharedText = receiveSharedText;
  }

  public String ReceiveSharedText()
  {
    return receiveSharedText;
  }

  public void Scrollable(boolean scrollable)
  {
    ((ViewGroup)column.getParent()).removeView(column);
    if (scrollable) {
      ScrollView scrollView = new ScrollView(this);
      scrollView.addView(column);
      setContentView(scrollView);
    } else {
      setContentView(column);
    }
  }

  public void Title(String title)
  {
    setTitle(title);
  }

  public void TitleVisible(boolean visible)
  {
    ActionBar actionBar = getActionBar();
    if (actionBar != null) {
      if (visible) {
        actionBar.show();
      } else {
        actionBar.hide();
      }
    }
  }
}
