/*
 * Runs, for each Scheme procedure of the module, the body its selector picks. The procedure is a
 * ModuleMethod, and applyN is its only entry. Most selectors call a method of the Screen2 held in
 * $main. Selectors 17, 19, 22–25, 27, 28, 30, 31, 33, 34, 36, 37 and 39–47 call static property or
 * thunk bodies of Screen2 instead. Void calls return Values.empty, and boolean results come back
 * as Boolean.TRUE or Boolean.FALSE, so Scheme code always gets an object. Arguments arrive untyped
 * and are cast here, so an argument of the wrong type fails with a ClassCastException before the
 * body runs.
 */
package io.zaldatec.masud_std.EnglishLiterature;

import com.google.appinventor.components.runtime.Component;

import gnu.expr.ModuleMethod;
import gnu.mapping.Symbol;
import gnu.mapping.Values;

/**
 * The frame of the Scheme module Screen2: runs the body that each ModuleMethod's selector stands
 * for, on the Screen2 that made it.
 */
public class Screen2$frame
  implements ModuleMethod.Frame
{
  /**
   * The Screen2 on which the instance selectors run their bodies; it must be set before any such
   * selector reaches applyN, or the call fails with a NullPointerException.
   */
  public Screen2 $main;
  
  @Override
  public Object applyN(ModuleMethod method, Object[] args)
    throws Throwable
  {
    switch (method.selector)
    {
      case 1: return this.$main.getSimpleName(args[0]);
      case 2: this.$main.androidLogForm(args[0]); return Values.empty;
      case 3: this.$main.addToFormEnvironment((Symbol)args[0], args[1]); return Values.empty;
      // The arity chooses the overload: with one argument an unbound name goes to the lookup
      // without a default, and with two the second argument is the fallback, so ("unbound",
      // "default") gives "default".
      case 4: return args.length == 1 ? this.$main.lookupInFormEnvironment((Symbol)args[0]) : this.$main.lookupInFormEnvironment((Symbol)args[0], args[1]);
      case 6: return this.$main.isBoundInFormEnvironment((Symbol)args[0]) ? Boolean.TRUE : Boolean.FALSE;
      case 7: this.$main.addToGlobalVarEnvironment((Symbol)args[0], args[1]); return Values.empty;
      case 8: this.$main.addToEvents(args[0], args[1]); return Values.empty;
      case 9: this.$main.addToComponents(args[0], args[1], args[2], args[3]); return Values.empty;
      case 10: this.$main.addToGlobalVars(args[0], args[1]); return Values.empty;
      case 11: this.$main.addToFormDoAfterCreation(args[0]); return Values.empty;
      case 12: this.$main.sendError(args[0]); return Values.empty;
      case 13: this.$main.processException(args[0]); return Values.empty;
      case 14: return this.$main.dispatchEvent((Component)args[0], text(args[1]), text(args[2]), (Object[])args[3]) ? Boolean.TRUE : Boolean.FALSE;
      // Only the Boolean.FALSE object counts as false, as in Scheme, where every value but #f is
      // true; a string or the empty list passes as true.
      case 15: this.$main.dispatchGenericEvent((Component)args[0], text(args[1]), args[2] != Boolean.FALSE, (Object[])args[3]); return Values.empty;
      case 16: return this.$main.lookupHandler(args[0], args[1]);
      case 17: return Screen2.nullThunkBody();
      case 18: this.$main.$define(); return Values.empty;
      case 19: return Screen2.screenProperties();
      case 20: return this.$main.Screen2$BackPressed();
      case 21: return this.$main.Screen2$Initialize();
      case 22: return Screen2.scrollArrangementProperties();
      case 23: return Screen2.scrollArrangementInitProperties();
      case 24: return Screen2.button2Properties();
      case 25: return Screen2.button2InitProperties();
      case 26: return this.$main.Button2$Click();
      case 27: return Screen2.button12Properties();
      case 28: return Screen2.button12InitProperties();
      case 29: return this.$main.Button12$Click();
      case 30: return Screen2.button14Properties();
      case 31: return Screen2.button14InitProperties();
      case 32: return this.$main.Button14$Click();
      case 33: return Screen2.button11Properties();
      case 34: return Screen2.button11InitProperties();
      case 35: return this.$main.Button11$Click();
      case 36: return Screen2.button15Properties();
      case 37: return Screen2.button15InitProperties();
      case 38: return this.$main.Button15$Click();
      case 39: return Screen2.button13Properties();
      case 40: return Screen2.button13InitProperties();
      case 41: return this.$main.Button13$Click();
      case 42: return Screen2.fbAd1Properties();
      case 43: return Screen2.fbAd1InitProperties();
      case 44: return Screen2.fbAd2Properties();
      case 45: return Screen2.fbAd2InitProperties();
      case 46: return Screen2.fbAd3Properties();
      case 47: return Screen2.fbAd3InitProperties();
      // This covers any selector without a case above, so a ModuleMethod made with a selector this
      // frame does not know fails loudly instead of returning nothing.
      default: throw new IllegalArgumentException("Screen2 has no method with selector " + method.selector);
    }
  }
  
  /**
   * Turns a component or event name given as any Scheme string object into a Java String by
   * toString, and keeps null as null instead of throwing.
   */
  private static String text(Object value)
  {
    return value == null ? null : value.toString();
  }
}
