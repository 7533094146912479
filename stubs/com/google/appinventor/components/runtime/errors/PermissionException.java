// Stand-in for the App Inventor component runtime's PermissionException, written from its callers:
// a handler failed because an Android permission was not granted.
package com.google.appinventor.components.runtime.errors;

public class PermissionException
  extends RuntimeException
{
  private final String permissionNeeded;

  public PermissionException(String permissionNeeded)
  {
    super("The permission " + permissionNeeded + " is needed");
    this.permissionNeeded = permissionNeeded;
  }

  public String getPermissionNeeded()
  {
    return permissionNeeded;
  }
}
