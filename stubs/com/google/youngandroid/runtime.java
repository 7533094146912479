// Stand-in for the YAIL runtime that App Inventor's compiled screens call, written from Screen2: the
// current form, property and method calls with their coercions by type symbol, and the two screen
// primitives. The REPL host that sets the REPL flag is not rebuilt; the flag stays false unless set.
package com.google.youngandroid;

import android.content.Intent;

import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;

import gnu.expr.ModuleBody;
import gnu.kawa.reflect.Invoke;
import gnu.lists.LList;
import gnu.mapping.Procedure;
import gnu.mapping.Procedure0;
import gnu.mapping.Procedure1;
import gnu.mapping.Symbol;
import gnu.mapping.Values;

public class runtime
  extends ModuleBody
{
  public static final runtime $instance = new runtime();
  /** The form that the running blocks act on. */
  public static Object $Stthis$Mnform$St;
  public static Object $Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.FALSE;

  /** Asks Android to start the named screen of this app's package. */
  public static final Procedure open$Mnanother$Mnscreen = new Procedure1("open-another-screen")
  {
    @Override
    public Object apply1(Object screenName)
    {
      Form form = form();
      form.startActivity(new Intent().setClassName(form, form.getPackageName() + "." + screenName));
      return Values.empty;
    }
  };

  public static final Procedure close$Mnscreen = new Procedure0("close-screen")
  {
    @Override
    public Object apply0()
    {
      form().finish();
      return Values.empty;
    }
  };

  public static void initRuntime()
  {
    setThisForm();
  }

  public static void setThisForm()
  {
    $Stthis$Mnform$St = Form.getActiveForm();
  }

  private static Form form()
  {
    return (Form)$Stthis$Mnform$St;
  }

  public static Object setAndCoerceProperty$Ex(Object componentName, Object propertyName, Object value, Object type)
  {
    return invoke(componentName, propertyName, coerce(value, type));
  }

  public static Object callComponentMethod(Object componentName, Object methodName, Object args, Object types)
  {
    return invoke(componentName, methodName, coerce((LList)args, (LList)types));
  }

  public static Object callYailPrimitive(Object primitive, Object args, Object types, Object codeBlocksName)
    throws Throwable
  {
    return ((Procedure)primitive).applyN(coerce((LList)args, (LList)types));
  }

  public static void addToCurrentFormEnvironment(Symbol name, Object value)
  {
    form().addToFormEnvironment(name, value);
  }

  /** Creates the component in its container on the current form, binds it and sets its properties. */
  public static Object addComponentWithinRepl(Object containerName, Object componentType, Object componentName, Object propertiesThunk)
  {
    try {
      Object component = Invoke.make.apply2(componentType, form().lookupInFormEnvironment((Symbol)containerName));
      form().addToFormEnvironment((Symbol)componentName, component);
      ((Procedure)propertiesThunk).apply0();
      return component;
    } catch (Throwable ex) {
      throw rethrow(ex);
    }
  }

  /** Calls the method of the component bound under componentName in the current form. */
  private static Object invoke(Object componentName, Object methodName, Object... args)
  {
    Object[] call = new Object[args.length + 2];
    call[0] = form().lookupInFormEnvironment((Symbol)componentName);
    call[1] = methodName.toString();
    System.arraycopy(args, 0, call, 2, args.length);
    try {
      return Invoke.invoke.applyN(call);
    } catch (Throwable ex) {
      throw rethrow(ex);
    }
  }

  private static Object[] coerce(LList args, LList types)
  {
    Object[] values = args.toArray();
    Object[] typeSymbols = types.toArray();
    for (int i = 0; i < values.length; i++) {
      values[i] = coerce(values[i], typeSymbols[i]);
    }
    return values;
  }

  /** number stays a Java number, text becomes a String, boolean stays a Boolean. */
  private static Object coerce(Object value, Object type)
  {
    switch (type.toString()) {
      case "number":
        if (value instanceof Number) return value;
        break;
      case "text":
        if (value != null) return value.toString();
        break;
      case "boolean":
        if (value instanceof Boolean) return value;
        break;
    }
    throw new YailRuntimeError("The value " + value + " is not a " + type, "Wrong argument type");
  }

  private static <T extends Throwable> RuntimeException rethrow(Throwable t)
    throws T
  {
    throw (T)t;
  }
}
