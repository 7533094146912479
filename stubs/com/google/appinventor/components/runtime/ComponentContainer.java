// Stand-in part of the App Inventor component runtime, written from the components' constructors:
// what a component is created in (the form or an arrangement).
package com.google.appinventor.components.runtime;

import android.view.View;

public interface ComponentContainer
{
  Form getForm();

  /** Shows a new component's view in this container. */
  void add(View view);
}
