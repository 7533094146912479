// Stand-in for the App Inventor component runtime's EventDispatcher, written from its callers: the
// (component name, event name) pairs that each form handles, and the dispatch of a fired event.
package com.google.appinventor.components.runtime;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public final class EventDispatcher
{
  private static final Map<HandlesEventDispatching, Set<List<String>>> registered = new WeakHashMap<>();

  private EventDispatcher() {}

  public static void registerEventForDelegation(HandlesEventDispatching dispatchDelegate, String componentName, String eventName)
  {
    registered.computeIfAbsent(dispatchDelegate, delegate -> new LinkedHashSet<>()).add(Arrays.asList(componentName, eventName));
  }

  public static void unregisterEventForDelegation(HandlesEventDispatching dispatchDelegate, String componentName, String eventName)
  {
    registered.getOrDefault(dispatchDelegate, Collections.emptySet()).remove(Arrays.asList(componentName, eventName));
  }

  /**
   * Asks the component's form to run the handler of each name registered with this event, then its
   * generic handler, and tells whether any specific handler ran.
   */
  public static boolean dispatchEvent(Component component, String eventName, Object... args)
  {
    HandlesEventDispatching delegate = component.getDispatchDelegate();
    boolean handled = false;
    for (List<String> pair : new ArrayList<>(registered.getOrDefault(delegate, Collections.emptySet()))) {
      if (pair.get(1).equals(eventName)) {
        handled |= delegate.dispatchEvent(component, pair.get(0), eventName, args);
      }
    }
    delegate.dispatchGenericEvent(component, eventName, !handled, args);
    return handled;
  }

  public static String makeFullEventName(String componentName, String eventName)
  {
    return componentName + "$" + eventName;
  }
}
