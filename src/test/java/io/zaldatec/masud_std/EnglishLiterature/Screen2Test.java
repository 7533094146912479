/*
 * Checks Screen2 under Robolectric, with a new activity set up before each test, so $define has
 * built the components and Initialize has already fired. Handlers are Java procedures bound into
 * the form environment under a full event name such as Button2$Click, or a generic one such as
 * any$Button$Click. Each one records its arguments or throws. The tests then read back what the
 * screen did through Robolectric shadows: the started activity intent, lines in the log, alert
 * dialogs and the finishing flag. The last test calls each ModuleMethod field directly, so every
 * selector of the frame is reached.
 */
package io.zaldatec.masud_std.EnglishLiterature;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.appinventor.components.runtime.Button;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.errors.PermissionException;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;
import com.google.youngandroid.runtime;

import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.mapping.ProcedureN;
import gnu.mapping.SimpleSymbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.Consumer;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class Screen2Test
{
  /**
   * Button captions in their on-screen order, which is Button2, Button12, Button14, Button11,
   * Button15, Button13, matching the fields array in opensTheMenuScreen.
   */
  private static final List<String> TEXTS = Arrays.asList("10th-40th English Literature Question",
      "Some Important English Spelling", "525 MCQ Question", "MCQ English Literature", "Sample Guide 82 Question",
      "A Compilation of last 18 Years");
  private Screen2 screen;

  @Before
  public void start()
  {
    // setup() runs create, start and resume, so onCreate has run $define and dispatched Initialize
    // before any test body starts.
    screen = Robolectric.buildActivity(Screen2.class).setup().get();
  }

  /** A handler as the blocks bind one: a Scheme procedure. */
  private static ProcedureN handler(Consumer<Object[]> body)
  {
    // The body only records or throws; the procedure always returns null.
    return new ProcedureN()
    {
      @Override
      public Object applyN(Object[] args)
      {
        body.accept(args);
        return null;
      }
    };
  }

  private static SimpleSymbol symbol(String name)
  {
    return SimpleSymbol.valueOf(name);
  }

  private static List<String> log(String tag)
  {
    // Messages under the tag, oldest first; only the text is kept, so a test compares plain
    // strings.
    return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
  }

  private String startedScreen()
  {
    // getNextStartedActivity removes the intent it returns, so a later call sees only screens
    // started after it, and null means nothing new was started.
    Intent intent = shadowOf(screen).getNextStartedActivity();
    return intent == null ? null : intent.getComponent().getClassName();
  }

  private static int color(View view)
  {
    // Throws ClassCastException when the background is not a plain colour, which is why the button
    // loop checks instanceof before calling this.
    return ((ColorDrawable)view.getBackground()).getColor();
  }

  private static List<String> texts(ViewGroup column)
  {
    List<String> texts = new ArrayList<>();
    // Every child is cast to TextView, so this works only for the button column.
    for (int i = 0; i < column.getChildCount(); i++) {
      texts.add(((TextView)column.getChildAt(i)).getText().toString());
    }
    return texts;
  }

  @Test
  public void opensTheMenuScreen()
  {
    ScrollView arrangement = (ScrollView)screen.VerticalScrollArrangement1.getView();
    // Form.add put the arrangement's ScrollView straight into the form's own column.
    LinearLayout column = (LinearLayout)arrangement.getParent();
    assertEquals("MENU", screen.getTitle().toString());
    assertFalse(screen.getActionBar().isShowing());
    assertEquals(0xFFD89C68, color(column));
    assertEquals(0xFF2196F3, screen.getWindow().getStatusBarColor());
    // The action bar keeps PrimaryColor's drawable in the private mBackground field of the
    // platform's action_bar_container view, read here through reflection.
    View actionBar = screen.getWindow().getDecorView().findViewById(screen.getResources().getIdentifier("action_bar_container", "id", "android"));
    assertEquals(0xFFF44336, ((ColorDrawable)ReflectionHelpers.getField(actionBar, "mBackground")).getColor());
    assertEquals(0xFF4CAF50, screen.AccentColor());
    // The mask drops any vertical gravity bits, so only the AlignHorizontal result is compared.
    assertEquals(Gravity.CENTER_HORIZONTAL, column.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
    // Scrollable(true) moved the form's column into a ScrollView.
    assertTrue(column.getParent() instanceof ScrollView);
    assertEquals(Arrays.asList("EnglishLiterature", "YOUR_APP_ID", "none"), Arrays.asList(screen.AppName(), screen.AppId(), screen.ReceiveSharedText()));

    assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, arrangement.getLayoutParams().width);
    assertEquals(0xFFD89C68, color(arrangement));
    LinearLayout buttons = (LinearLayout)arrangement.getChildAt(0);
    assertEquals(Gravity.CENTER_HORIZONTAL, buttons.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
    assertEquals(TEXTS, texts(buttons));
    Button[] fields = { screen.Button2, screen.Button12, screen.Button14, screen.Button11, screen.Button15, screen.Button13 };
    int[] sizes = { 15, 16, 15, 16, 16, 15 };
    // null marks Button11, whose background is not a ColorDrawable, so it has no plain colour set;
    // 0xCC954747 carries alpha 0xCC, not opaque.
    Integer[] colors = { 0xFFB3433D, 0xFF795548, 0xCC954747, null, 0xFF794E29, 0xFF85624A };
    for (int i = 0; i < fields.length; i++) {
      TextView button = (TextView)buttons.getChildAt(i);
      assertSame(fields[i].getView(), button);
      assertEquals(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sizes[i], screen.getResources().getDisplayMetrics()), button.getTextSize(), 0.01);
      assertEquals(colors[i], button.getBackground() instanceof ColorDrawable ? (Integer)color(button) : null);
      // Width -1080 gives -1000 - (-1080) = 80 percent; on a 480-pixel-wide display that is 480 *
      // 80 / 100 = 384 pixels, with integer division.
      assertEquals(screen.getResources().getDisplayMetrics().widthPixels * 80 / 100, button.getLayoutParams().width);
      assertSame(Typeface.MONOSPACE, button.getTypeface());
    }
    // distinct() removes shared references, so a count of 3 shows three separate ad objects were
    // created.
    assertEquals(3, Arrays.asList(screen.Facebook_Interstitial1, screen.Facebook_Interstitial2, screen.Facebook_Interstitial3).stream().distinct().filter(ad -> ad != null).count());
    assertTrue(screen.global$Mnvar$Mnenvironment.isBound(Screen2.theNullValueName));
    // Bound but holding null, so isBound is what tells this name apart from a name never defined.
    assertNull(screen.global$Mnvar$Mnenvironment.get(Screen2.theNullValueName));
  }

  @Test
  public void initializeShowsTheThreeAds()
  {
    // Each ad still has the placement set by Screen2, so the three ShowAd lines are the same.
    assertEquals(Collections.nCopies(3, "ShowAd YOUR_PLACEMENT_ID"), log("InterstitialAd"));
  }

  @Test
  public void eachButtonOpensItsScreenAfterLoadingItsAd()
  {
    // Distinct placements let the log show which ad each LoadAd belongs to.
    screen.Facebook_Interstitial1.PlacementID("ad1");
    screen.Facebook_Interstitial2.PlacementID("ad2");
    screen.Facebook_Interstitial3.PlacementID("ad3");
    Object[][] clicks = { { screen.Button2, "Screen4" }, { screen.Button12, "Screen5" }, { screen.Button13, "Screen18" },
        { screen.Button14, "Screen19" }, { screen.Button11, "Screen13" }, { screen.Button15, "Screen20" } };
    for (Object[] click : clicks) {
      ((Button)click[0]).getView().performClick();
      assertEquals("io.zaldatec.masud_std.EnglishLiterature." + click[1], startedScreen());
    }
    List<String> adCalls = log("InterstitialAd");
    // The first three lines are Initialize's ShowAd calls; of the six clicks only three log a
    // LoadAd, one for each ad, in the order ad1, ad2, ad3.
    assertEquals(Arrays.asList("LoadAd ad1", "LoadAd ad2", "LoadAd ad3"), adCalls.subList(3, adCalls.size()));
  }

  @Test
  public void backClosesTheScreen()
  {
    List<Object> generic = new ArrayList<>();
    // The generic handler gets the component and notAlreadyHandled; false here shows that
    // Screen2's own BackPressed handler ran first.
    screen.addToFormEnvironment(symbol("any$Screen2$BackPressed"), handler(args -> generic.addAll(Arrays.asList(args))));
    screen.onBackPressed();
    assertEquals(Arrays.asList(screen, false), generic);
    // That handler made dispatchEvent return true, so Form.onBackPressed skipped Activity's own
    // back step; the finishing comes from the handler.
    assertTrue(screen.isFinishing());
  }

  @Test
  public void dispatchRunsTheHandlersOfTheBoundNameAndTheGenericOne()
  {
    // A handler runs only when the bound component matches the named one: Button12 given under the
    // name Button2 runs nothing and returns false.
    assertFalse(screen.dispatchEvent(screen.Button12, "Button2", "Click", new Object[0]));
    assertNull(startedScreen());

    List<Object> generic = new ArrayList<>();
    screen.addToFormEnvironment(symbol("any$Button$Click"), handler(args -> {
      generic.addAll(Arrays.asList(args));
      // peek does not take the intent off the queue; a non-null value shows that Button2's own
      // handler had already started its screen when the generic one ran.
      generic.add(shadowOf(screen).peekNextStartedActivity());
    }));
    EventDispatcher.dispatchEvent(screen.Button2, "Click");
    assertEquals(Arrays.asList(screen.Button2, false), generic.subList(0, 2));
    assertNotNull(generic.get(2));
    generic.clear();
    screen.addToFormEnvironment(symbol("any$Button$LongClick"), handler(args -> generic.addAll(Arrays.asList(args))));
    // LongClick has no specific handler, so notAlreadyHandled is true and the event's extra
    // argument "held" follows it.
    EventDispatcher.dispatchEvent(screen.Button12, "LongClick", "held");
    assertEquals(Arrays.asList(screen.Button12, true, "held"), generic);

    List<Object[]> ghostCalls = new ArrayList<>();
    EventDispatcher.registerEventForDelegation(screen, "Ghost", "Click");
    // Registration alone is not enough: with no component bound to Ghost, dispatch returns false.
    assertFalse(screen.dispatchEvent(screen.Button2, "Ghost", "Click", new Object[0]));
    screen.addToFormEnvironment(symbol("Ghost"), screen.Button2);
    screen.addToFormEnvironment(symbol("Ghost$Click"), handler(ghostCalls::add));
    EventDispatcher.dispatchEvent(screen.Button2, "Click");
    // Even with Ghost bound to Button2 and a Ghost$Click handler in place, a Click fired on
    // Button2 does not reach that handler.
    assertTrue(ghostCalls.isEmpty());

    assertSame(screen.Button2$Click, screen.lookupHandler("Button2", "Click"));
  }

  @Test
  public void anErrorInAHandlerShowsAnAlertThatEndsTheScreen()
  {
    screen.addToFormEnvironment(symbol("Button2$Click"), handler(args -> {
      throw new YailRuntimeError("Index 9 is too large", "Bad list index");
    }));
    // A handler that throws makes dispatchEvent return false, and the error turns into an alert
    // instead of propagating.
    assertFalse(screen.dispatchEvent(screen.Button2, "Button2", "Click", new Object[0]));
    AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
    assertEquals("Bad list index", shadowOf(alert).getTitle().toString());
    // The YailRuntimeError's second argument becomes the alert's title and its first the message.
    assertEquals("Index 9 is too large", shadowOf(alert).getMessage().toString());

    screen.addToFormEnvironment(symbol("Button12$Click"), handler(args -> {
      throw new IllegalStateException("broken");
    }));
    screen.Button12.getView().performClick();
    alert = ShadowAlertDialog.getLatestAlertDialog();
    // Other exceptions get the fixed title Runtime Error, with the exception's message as the
    // text.
    assertEquals("Runtime Error", shadowOf(alert).getTitle().toString());
    assertEquals("broken", shadowOf(alert).getMessage().toString());
    assertEquals("End Application", alert.getButton(AlertDialog.BUTTON_NEUTRAL).getText().toString());
    assertFalse(screen.isFinishing());
    alert.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
    // The screen finishes only after the button is clicked and the main looper has run its queued
    // work.
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(screen.isFinishing());
  }

  @Test
  public void aMissingPermissionFiresPermissionDeniedUnlessTheFormWasAskingForIt()
  {
    List<Object> denied = new ArrayList<>();
    screen.addToFormEnvironment(symbol("Screen2$PermissionDenied"), handler(args -> denied.addAll(Arrays.asList(args))));
    // PermissionDenied is dispatched only for a registered (component, event) pair, so the denied
    // handler needs this registration.
    EventDispatcher.registerEventForDelegation(screen, "Screen2", "PermissionDenied");
    screen.addToFormEnvironment(symbol("Button2$Click"), handler(args -> {
      throw new PermissionException("android.permission.CAMERA");
    }));
    assertFalse(screen.dispatchEvent(screen.Button2, "Button2", "Click", new Object[0]));
    // The handler receives the component, the event whose handler failed, and the missing
    // permission, and no alert is shown.
    assertEquals(Arrays.asList(screen.Button2, "Click", "android.permission.CAMERA"), denied);
    assertNull(ShadowAlertDialog.getLatestAlertDialog());

    screen.addToFormEnvironment(symbol("Screen2$PermissionNeeded"), handler(args -> {
      throw new PermissionException("android.permission.CAMERA");
    }));
    assertFalse(screen.dispatchEvent(screen, "Screen2", "PermissionNeeded", new Object[0]));
    // When the failing handler is the PermissionNeeded event itself, PermissionDenied does not
    // fire again, so the list still holds the first three items, and an alert is shown instead.
    assertEquals(3, denied.size());
    assertEquals("Runtime Error", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
  }

  @Test
  public void theReplAppliesTheDeclarationsToTheRunningForm()
  {
    // The title is blanked so that MENU afterwards proves the REPL run set it again.
    screen.setTitle("");
    Screen2 declarations;
    runtime.$Stthis$Mnform$St = screen;
    // REPL mode plus $Stthis$Mnform$St make the new Screen2's declarations act on the running
    // screen; the finally resets the REPL flag even if run() throws.
    runtime.$Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.TRUE;
    try {
      declarations = new Screen2();
      declarations.run();
    } finally {
      runtime.$Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.FALSE;
    }
    assertEquals("MENU", screen.getTitle().toString());
    assertSame(declarations.Button2$Click, screen.lookupInFormEnvironment(symbol("Button2$Click")));
    ViewGroup column = (ViewGroup)screen.VerticalScrollArrangement1.getView().getParent();
    // The REPL run added a second ScrollView after the original arrangement instead of reusing it,
    // so the new buttons sit in child 1.
    assertEquals(2, column.getChildCount());
    ViewGroup buttons = (ViewGroup)((ScrollView)column.getChildAt(1)).getChildAt(0);
    assertEquals(TEXTS, texts(buttons));
    buttons.getChildAt(0).performClick();
    assertEquals("io.zaldatec.masud_std.EnglishLiterature.Screen4", startedScreen());
  }

  @Test
  public void sendErrorHandsTheTextOrNullToTheRepl()
  {
    screen.sendError(new StringBuilder("Oops"));
    screen.sendError(null);
    // A CharSequence is logged through its text, and null gives "(null)".
    assertEquals(Arrays.asList("Oops", "(null)"), log("RetValManager"));
  }

  @Test
  public void symbolAppendJoinsSymbols()
  {
    // The names of the two symbols are joined into one symbol; a plain string argument is rejected
    // with WrongType.
    assertSame(Screen2.button2ClickHandlerName, Screen2.symbolAppend(new Object[] { Screen2.button2Name, symbol("$Click") }));
    assertThrows(WrongType.class, () -> Screen2.symbolAppend(new Object[] { Screen2.button2Name, "$Click" }));
  }

  /** The thunks and handlers run through their ModuleMethods in the tests above; these are the rest. */
  @Test
  public void everyModuleMethodRunsItsBody()
    throws Throwable
  {
    SimpleSymbol name = symbol("probe");
    // Each ModuleMethod applyN call reaches Screen2$frame, which picks the body by the method's
    // selector.
    screen.add$Mnto$Mnform$Mnenvironment.apply2(name, "value");
    assertEquals("value", screen.lookup$Mnin$Mnform$Mnenvironment.apply1(name));
    assertEquals("default", screen.lookup$Mnin$Mnform$Mnenvironment.apply2(symbol("unbound"), "default"));
    assertEquals(Boolean.TRUE, screen.is$Mnbound$Mnin$Mnform$Mnenvironment.apply1(name));
    screen.add$Mnto$Mnglobal$Mnvar$Mnenvironment.apply2(name, "global");
    assertEquals("global", screen.global$Mnvar$Mnenvironment.get(name));
    assertEquals("Button", screen.get$Mnsimple$Mnname.apply1(screen.Button2));
    assertSame(Values.empty, screen.android$Mnlog$Mnform.apply1("message"));

    screen.add$Mnto$Mnevents.apply2(name, "Click");
    // Each registration list stores its arguments as one entry, here a Pair of component name and
    // event name.
    assertEquals(new Pair(name, "Click"), screen.events$Mnto$Mnregister.get(0));
    screen.add$Mnto$Mncomponents.apply4(Screen2.screen2Name, "type", name, Boolean.FALSE);
    assertEquals(LList.list4(Screen2.screen2Name, "type", name, Boolean.FALSE), screen.components$Mnto$Mncreate.get(0));
    screen.add$Mnto$Mnglobal$Mnvars.apply2(name, Screen2.nullThunk);
    assertEquals(LList.list2(name, Screen2.nullThunk), screen.global$Mnvars$Mnto$Mncreate.get(0));
    screen.add$Mnto$Mnform$Mndo$Mnafter$Mncreation.apply1("later");
    assertEquals("later", screen.form$Mndo$Mnafter$Mncreation.get(0));

    screen.send$Mnerror.apply1("sent");
    assertEquals(Arrays.asList("sent"), log("RetValManager"));
    assertSame(screen.Button2$Click, screen.lookup$Mnhandler.apply2("Button2", "Click"));
    // TRUE because Button12's own handler ran, and it started Screen5.
    assertEquals(Boolean.TRUE, screen.dispatchEvent.apply4(screen.Button12, "Button12", "Click", new Object[0]));
    assertEquals("io.zaldatec.masud_std.EnglishLiterature.Screen5", startedScreen());
    List<Object> generic = new ArrayList<>();
    screen.addToFormEnvironment(symbol("any$Button$Click"), handler(args -> generic.addAll(Arrays.asList(args))));
    // notAlreadyHandled is passed through unchanged to the generic handler's second argument.
    screen.dispatchGenericEvent.apply4(screen.Button2, "Click", Boolean.TRUE, new Object[0]);
    assertEquals(Arrays.asList(screen.Button2, true), generic);
    screen.process$Mnexception.apply1(new YailRuntimeError("message", "Probe"));
    assertEquals("Probe", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());

    Button before = screen.Button2;
    screen.$define.apply0();
    // Running $define again builds new component objects with the same properties, so the field
    // now holds a different Button showing the same caption.
    assertNotSame(before, screen.Button2);
    assertEquals(TEXTS.get(0), ((TextView)screen.Button2.getView()).getText().toString());
  }
}
