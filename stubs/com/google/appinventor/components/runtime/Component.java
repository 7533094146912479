// Stand-in for the App Inventor component runtime's Component, written from its callers: what the
// event dispatcher needs of a component.
package com.google.appinventor.components.runtime;

public interface Component
{
  /** The form that handles this component's events. */
  HandlesEventDispatching getDispatchDelegate();
}
