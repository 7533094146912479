/*
 * Builds a menu screen: six buttons inside a vertical scroll arrangement, each opening another
 * screen, plus three interstitial ad components that are shown on Initialize and loaded by three
 * of the button clicks. Construction has two phases. run walks every screen property, handler,
 * event and component and either applies it at once when the runtime's REPL flag is set, or queues
 * it in the pending lists. $define calls run, then drains those lists to register events, create
 * components inside their containers, bind globals, apply properties and call Initialize on each
 * component. Incoming events come back through dispatchEvent and dispatchGenericEvent, which find
 * handler procedures by symbol in the form environment that both phases fill.
 */
package io.zaldatec.masud_std.EnglishLiterature;

import com.google.appinventor.components.runtime.Button;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.HandlesEventDispatching;
import com.google.appinventor.components.runtime.MakeroidFBInterstitialAd;
import com.google.appinventor.components.runtime.VerticalScrollArrangement;
import com.google.appinventor.components.runtime.errors.PermissionException;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;
import com.google.appinventor.components.runtime.util.RetValManager;
import com.google.appinventor.components.runtime.util.RuntimeErrorAlert;
import com.google.youngandroid.runtime;

import gnu.expr.Language;
import gnu.expr.ModuleBody;
import gnu.expr.ModuleInfo;
import gnu.expr.ModuleMethod;
import gnu.kawa.functions.Format;
import gnu.kawa.functions.GetNamedPart;
import gnu.kawa.reflect.Invoke;
import gnu.kawa.reflect.SlotGet;
import gnu.kawa.reflect.SlotSet;
import gnu.lists.Consumer;
import gnu.lists.FString;
import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.lists.PairWithPosition;
import gnu.lists.VoidConsumer;
import gnu.mapping.CallContext;
import gnu.mapping.Environment;
import gnu.mapping.Procedure;
import gnu.mapping.Promise;
import gnu.mapping.SimpleSymbol;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;
import gnu.math.IntNum;

import kawa.lib.lists;
import kawa.lib.misc;
import kawa.lib.kawa.mstrings;
import kawa.standard.Scheme;

/**
 * The class implementing the Scheme module Screen2.
 */
public class Screen2
  extends Form
  implements Runnable
{
  /**
   * Static handle to the live form. run clears it, and $define sets it to this only after run has
   * built the pending lists.
   */
  public static Screen2 Screen2;
  
  /**
   * Thunk that $define applies to produce the value bound to *the-null-value* in the
   * global-variable environment.
   */
  static ModuleMethod nullThunk = null;
  /**
   * Outside the REPL, run wraps this in a Promise on the do-after-creation list, so it runs only
   * when $define forces that list after all components exist.
   */
  static ModuleMethod screenSettingsThunk = null;
  /**
   * Each component has two thunks. The plain one goes to addComponentWithinRepl in REPL mode; the
   * InitThunk becomes the fourth element of the component record that $define applies once every
   * component exists.
   */
  static ModuleMethod scrollArrangementThunk = null;
  static ModuleMethod scrollArrangementInitThunk = null;
  static ModuleMethod button2Thunk = null;
  static ModuleMethod button2InitThunk = null;
  static ModuleMethod button12Thunk = null;
  static ModuleMethod button12InitThunk = null;
  static ModuleMethod button14Thunk = null;
  static ModuleMethod button14InitThunk = null;
  static ModuleMethod button11Thunk = null;
  static ModuleMethod button11InitThunk = null;
  static ModuleMethod button15Thunk = null;
  static ModuleMethod button15InitThunk = null;
  static ModuleMethod button13Thunk = null;
  static ModuleMethod button13InitThunk = null;
  static ModuleMethod fbAd1Thunk = null;
  static ModuleMethod fbAd1InitThunk = null;
  static ModuleMethod fbAd2Thunk = null;
  static ModuleMethod fbAd2InitThunk = null;
  static ModuleMethod fbAd3Thunk = null;
  static ModuleMethod fbAd3InitThunk = null;
  /**
   * Interned symbols naming the form's own procedures; the constructor passes them as the names of
   * the matching ModuleMethod objects.
   */
  static final SimpleSymbol lookupHandlerSymbol;
  static final SimpleSymbol dispatchGenericEventSymbol;
  static final SimpleSymbol dispatchEventSymbol;
  static final SimpleSymbol sendErrorSymbol;
  static final SimpleSymbol addToFormDoAfterCreationSymbol;
  static final SimpleSymbol addToGlobalVarsSymbol;
  static final SimpleSymbol addToComponentsSymbol;
  static final SimpleSymbol addToEventsSymbol;
  static final SimpleSymbol addToGlobalVarEnvironmentSymbol;
  static final SimpleSymbol isBoundInFormEnvironmentSymbol;
  static final SimpleSymbol lookupInFormEnvironmentSymbol;
  static final SimpleSymbol addToFormEnvironmentSymbol;
  static final SimpleSymbol androidLogFormSymbol;
  static final SimpleSymbol getSimpleNameSymbol;
  /**
   * Fully qualified class names. The Type strings go into component records that $define hands to
   * Invoke.make, and the ReplType strings go to addComponentWithinRepl.
   */
  static final FString interstitial3Type;
  static final FString interstitial3ReplType;
  static final FString interstitial2Type;
  static final FString interstitial2ReplType;
  static final FString interstitial1Type;
  /**
   * The only property set on the three ad components.
   */
  static final SimpleSymbol placementIdProperty;
  static final FString interstitial1ReplType;
  static final SimpleSymbol button13ClickHandlerName;
  static final SimpleSymbol textType;
  /**
   * One-element list holding the text type; it types the single screen-name argument that
   * Button13$Click passes to the open-another-screen primitive.
   */
  static final PairWithPosition button13OpenScreenTypes;
  static final FString button13Type;
  static final IntNum button13Width;
  static final IntNum button13BackgroundColor;
  static final SimpleSymbol button13Name;
  static final FString button13ReplType;
  static final SimpleSymbol button15ClickHandlerName;
  static final PairWithPosition button15OpenScreenTypes;
  static final FString button15Type;
  static final IntNum button15Width;
  static final IntNum button15BackgroundColor;
  static final SimpleSymbol button15Name;
  static final FString button15ReplType;
  static final SimpleSymbol button11ClickHandlerName;
  static final PairWithPosition button11OpenScreenTypes;
  static final FString button11Type;
  static final IntNum button11Width;
  static final SimpleSymbol button11Name;
  static final FString button11ReplType;
  static final SimpleSymbol button14ClickHandlerName;
  static final PairWithPosition button14OpenScreenTypes;
  /**
   * Called from three button clicks, while ShowAd is called on all three ads at Initialize.
   */
  static final SimpleSymbol loadAdMethod;
  static final FString button14Type;
  static final IntNum button14Width;
  static final IntNum button14BackgroundColor;
  static final SimpleSymbol button14Name;
  static final FString button14ReplType;
  static final SimpleSymbol button12ClickHandlerName;
  static final PairWithPosition button12OpenScreenTypes;
  static final FString button12Type;
  static final IntNum button12Width;
  /**
   * Font sizes shared by the buttons: 15 for Button2, Button14 and Button13, and 16 for Button12,
   * Button11 and Button15.
   */
  static final IntNum fontSize16;
  static final IntNum button12BackgroundColor;
  static final SimpleSymbol button12Name;
  static final FString button12ReplType;
  /**
   * One symbol shared by all six buttons' event registrations.
   */
  static final SimpleSymbol clickEvent;
  static final SimpleSymbol button2ClickHandlerName;
  static final PairWithPosition button2OpenScreenTypes;
  static final FString button2Type;
  static final SimpleSymbol textProperty;
  static final IntNum button2Width;
  static final SimpleSymbol fontTypefaceProperty;
  static final IntNum fontSize15;
  static final SimpleSymbol fontSizeProperty;
  static final IntNum button2BackgroundColor;
  static final SimpleSymbol button2Name;
  static final FString button2ReplType;
  static final FString scrollArrangementType;
  /**
   * Used only as the Width of the scroll arrangement.
   */
  static final IntNum fillParentWidth;
  static final SimpleSymbol widthProperty;
  static final IntNum scrollArrangementBackgroundColor;
  static final SimpleSymbol scrollArrangementName;
  static final FString scrollArrangementReplType;
  /**
   * Initialize and BackPressed are the two screen-level events this form registers.
   */
  static final SimpleSymbol initializeEvent;
  static final SimpleSymbol initializeHandlerName;
  static final SimpleSymbol interstitial3Name;
  static final SimpleSymbol interstitial2Name;
  static final SimpleSymbol showAdMethod;
  static final SimpleSymbol interstitial1Name;
  static final SimpleSymbol backPressedEvent;
  static final SimpleSymbol backPressedHandlerName;
  static final SimpleSymbol titleVisibleProperty;
  static final SimpleSymbol titleProperty;
  static final SimpleSymbol booleanType;
  static final SimpleSymbol scrollableProperty;
  static final SimpleSymbol receiveSharedTextProperty;
  static final IntNum primaryColorDarkValue;
  static final SimpleSymbol primaryColorDarkProperty;
  static final IntNum primaryColorValue;
  static final SimpleSymbol primaryColorProperty;
  static final IntNum screenBackgroundColor;
  static final SimpleSymbol backgroundColorProperty;
  static final SimpleSymbol appNameProperty;
  static final SimpleSymbol appIdProperty;
  /**
   * Shared value for AlignHorizontal on the screen and the arrangement, and for every button's
   * FontTypeface.
   */
  static final IntNum numberThree;
  static final SimpleSymbol alignHorizontalProperty;
  static final SimpleSymbol numberType;
  static final IntNum accentColorValue;
  static final SimpleSymbol accentColorProperty;
  static final SimpleSymbol theNullValueName;
  static final SimpleSymbol getMessageName;
  static final SimpleSymbol screen2Name;
  /**
   * Debug flag, set to false at the start of run.
   */
  public Boolean $Stdebug$Mnform$St;
  public Button Button11;
  public Button Button12;
  public Button Button13;
  public Button Button14;
  public Button Button15;
  public Button Button2;
  public MakeroidFBInterstitialAd Facebook_Interstitial1;
  public MakeroidFBInterstitialAd Facebook_Interstitial2;
  public MakeroidFBInterstitialAd Facebook_Interstitial3;
  public VerticalScrollArrangement VerticalScrollArrangement1;
  /**
   * Pending lists that run fills outside the REPL. Each add method conses onto the front, so items
   * are held newest first. $define reverses the component, global-variable and do-after-creation
   * lists before use, but walks the event list as stored.
   */
  public LList components$Mnto$Mncreate;
  public LList events$Mnto$Mnregister;
  public LList form$Mndo$Mnafter$Mncreation;
  /**
   * Maps symbols to components, handler procedures and the form itself; dispatchEvent,
   * dispatchGenericEvent and lookupHandler all read it.
   */
  public Environment form$Mnenvironment;
  public Symbol form$Mnname$Mnsymbol;
  /**
   * Holds global variable values, filled by $define from the global-vars list.
   */
  public Environment global$Mnvar$Mnenvironment;
  public LList global$Mnvars$Mnto$Mncreate;
  /**
   * Procedure objects built in the constructor around one shared frame, each with its own index.
   */
  public final ModuleMethod get$Mnsimple$Mnname;
  public final ModuleMethod android$Mnlog$Mnform;
  public final ModuleMethod add$Mnto$Mnform$Mnenvironment;
  public final ModuleMethod lookup$Mnin$Mnform$Mnenvironment;
  public final ModuleMethod is$Mnbound$Mnin$Mnform$Mnenvironment;
  public final ModuleMethod add$Mnto$Mnglobal$Mnvar$Mnenvironment;
  public final ModuleMethod add$Mnto$Mnevents;
  public final ModuleMethod add$Mnto$Mncomponents;
  public final ModuleMethod add$Mnto$Mnglobal$Mnvars;
  public final ModuleMethod add$Mnto$Mnform$Mndo$Mnafter$Mncreation;
  public final ModuleMethod send$Mnerror;
  public final ModuleMethod process$Mnexception;
  public final ModuleMethod dispatchEvent;
  public final ModuleMethod dispatchGenericEvent;
  public final ModuleMethod lookup$Mnhandler;
  public final ModuleMethod $define;
  /**
   * Event-handler procedures. run binds each under its handler symbol, such as
   * Screen2$BackPressed, which is where lookupHandler later finds them.
   */
  public final ModuleMethod Screen2$BackPressed;
  public final ModuleMethod Screen2$Initialize;
  public final ModuleMethod Button2$Click;
  public final ModuleMethod Button12$Click;
  public final ModuleMethod Button14$Click;
  public final ModuleMethod Button11$Click;
  public final ModuleMethod Button15$Click;
  public final ModuleMethod Button13$Click;
  
  static
  {
    // Any failure while building the constants is rethrown unchanged through rethrow rather than
    // wrapped.
    try
    {
      // readResolve yields the interned instance of each symbol, so identity comparisons against
      // the same name elsewhere hold.
      lookupHandlerSymbol = (SimpleSymbol)new SimpleSymbol("lookup-handler").readResolve();
      dispatchGenericEventSymbol = (SimpleSymbol)new SimpleSymbol("dispatchGenericEvent").readResolve();
      dispatchEventSymbol = (SimpleSymbol)new SimpleSymbol("dispatchEvent").readResolve();
      sendErrorSymbol = (SimpleSymbol)new SimpleSymbol("send-error").readResolve();
      addToFormDoAfterCreationSymbol = (SimpleSymbol)new SimpleSymbol("add-to-form-do-after-creation").readResolve();
      addToGlobalVarsSymbol = (SimpleSymbol)new SimpleSymbol("add-to-global-vars").readResolve();
      addToComponentsSymbol = (SimpleSymbol)new SimpleSymbol("add-to-components").readResolve();
      addToEventsSymbol = (SimpleSymbol)new SimpleSymbol("add-to-events").readResolve();
      addToGlobalVarEnvironmentSymbol = (SimpleSymbol)new SimpleSymbol("add-to-global-var-environment").readResolve();
      isBoundInFormEnvironmentSymbol = (SimpleSymbol)new SimpleSymbol("is-bound-in-form-environment").readResolve();
      lookupInFormEnvironmentSymbol = (SimpleSymbol)new SimpleSymbol("lookup-in-form-environment").readResolve();
      addToFormEnvironmentSymbol = (SimpleSymbol)new SimpleSymbol("add-to-form-environment").readResolve();
      androidLogFormSymbol = (SimpleSymbol)new SimpleSymbol("android-log-form").readResolve();
      getSimpleNameSymbol = (SimpleSymbol)new SimpleSymbol("get-simple-name").readResolve();
      interstitial3Type = new FString("com.google.appinventor.components.runtime.MakeroidFBInterstitialAd");
      interstitial3ReplType = new FString("com.google.appinventor.components.runtime.MakeroidFBInterstitialAd");
      interstitial2Type = new FString("com.google.appinventor.components.runtime.MakeroidFBInterstitialAd");
      interstitial2ReplType = new FString("com.google.appinventor.components.runtime.MakeroidFBInterstitialAd");
      interstitial1Type = new FString("com.google.appinventor.components.runtime.MakeroidFBInterstitialAd");
      placementIdProperty = (SimpleSymbol)new SimpleSymbol("PlacementID").readResolve();
      interstitial1ReplType = new FString("com.google.appinventor.components.runtime.MakeroidFBInterstitialAd");
      button13ClickHandlerName = (SimpleSymbol)new SimpleSymbol("Button13$Click").readResolve();
      textType = (SimpleSymbol)new SimpleSymbol("text").readResolve();
      // Builds the one-element type list with a source position attached. It reads textType, so
      // the assignment just above must stay before it.
      button13OpenScreenTypes = PairWithPosition.make(textType, LList.Empty, "/tmp/1585663464128_0.07396254957099113-0/youngandroidproject/../src/io/zaldatec/sample_user/EnglishLiterature/Screen2.yail", 561231);
      button13Type = new FString("com.google.appinventor.components.runtime.Button");
      // Every button uses this same width value, passed unchanged to its Width property.
      button13Width = IntNum.make(-1080);
      // Two words make the color a positive, unsigned ARGB value
      button13BackgroundColor = IntNum.make(new int[] { -8035766, 0 });
      button13Name = (SimpleSymbol)new SimpleSymbol("Button13").readResolve();
      button13ReplType = new FString("com.google.appinventor.components.runtime.Button");
      button15ClickHandlerName = (SimpleSymbol)new SimpleSymbol("Button15$Click").readResolve();
      button15OpenScreenTypes = PairWithPosition.make(textType, LList.Empty, "/tmp/1585663464128_0.07396254957099113-0/youngandroidproject/../src/io/zaldatec/sample_user/EnglishLiterature/Screen2.yail", 491679);
      button15Type = new FString("com.google.appinventor.components.runtime.Button");
      button15Width = IntNum.make(-1080);
      button15BackgroundColor = IntNum.make(new int[] { -8827351, 0 });
      button15Name = (SimpleSymbol)new SimpleSymbol("Button15").readResolve();
      button15ReplType = new FString("com.google.appinventor.components.runtime.Button");
      button11ClickHandlerName = (SimpleSymbol)new SimpleSymbol("Button11$Click").readResolve();
      button11OpenScreenTypes = PairWithPosition.make(textType, LList.Empty, "/tmp/1585663464128_0.07396254957099113-0/youngandroidproject/../src/io/zaldatec/sample_user/EnglishLiterature/Screen2.yail", 422047);
      button11Type = new FString("com.google.appinventor.components.runtime.Button");
      button11Width = IntNum.make(-1080);
      button11Name = (SimpleSymbol)new SimpleSymbol("Button11").readResolve();
      button11ReplType = new FString("com.google.appinventor.components.runtime.Button");
      button14ClickHandlerName = (SimpleSymbol)new SimpleSymbol("Button14$Click").readResolve();
      button14OpenScreenTypes = PairWithPosition.make(textType, LList.Empty, "/tmp/1585663464128_0.07396254957099113-0/youngandroidproject/../src/io/zaldatec/sample_user/EnglishLiterature/Screen2.yail", 360607);
      loadAdMethod = (SimpleSymbol)new SimpleSymbol("LoadAd").readResolve();
      button14Type = new FString("com.google.appinventor.components.runtime.Button");
      button14Width = IntNum.make(-1080);
      button14BackgroundColor = IntNum.make(new int[] { -862632121, 0 });
      button14Name = (SimpleSymbol)new SimpleSymbol("Button14").readResolve();
      button14ReplType = new FString("com.google.appinventor.components.runtime.Button");
      button12ClickHandlerName = (SimpleSymbol)new SimpleSymbol("Button12$Click").readResolve();
      button12OpenScreenTypes = PairWithPosition.make(textType, LList.Empty, "/tmp/1585663464128_0.07396254957099113-0/youngandroidproject/../src/io/zaldatec/sample_user/EnglishLiterature/Screen2.yail", 290894);
      button12Type = new FString("com.google.appinventor.components.runtime.Button");
      button12Width = IntNum.make(-1080);
      fontSize16 = IntNum.make(16);
      button12BackgroundColor = IntNum.make(new int[] { -8825528, 0 });
      button12Name = (SimpleSymbol)new SimpleSymbol("Button12").readResolve();
      button12ReplType = new FString("com.google.appinventor.components.runtime.Button");
      clickEvent = (SimpleSymbol)new SimpleSymbol("Click").readResolve();
      button2ClickHandlerName = (SimpleSymbol)new SimpleSymbol("Button2$Click").readResolve();
      button2OpenScreenTypes = PairWithPosition.make(textType, LList.Empty, "/tmp/1585663464128_0.07396254957099113-0/youngandroidproject/../src/io/zaldatec/sample_user/EnglishLiterature/Screen2.yail", 221262);
      button2Type = new FString("com.google.appinventor.components.runtime.Button");
      textProperty = (SimpleSymbol)new SimpleSymbol("Text").readResolve();
      button2Width = IntNum.make(-1080);
      fontTypefaceProperty = (SimpleSymbol)new SimpleSymbol("FontTypeface").readResolve();
      fontSize15 = IntNum.make(15);
      fontSizeProperty = (SimpleSymbol)new SimpleSymbol("FontSize").readResolve();
      button2BackgroundColor = IntNum.make(new int[] { -5029059, 0 });
      button2Name = (SimpleSymbol)new SimpleSymbol("Button2").readResolve();
      button2ReplType = new FString("com.google.appinventor.components.runtime.Button");
      scrollArrangementType = new FString("com.google.appinventor.components.runtime.VerticalScrollArrangement");
      fillParentWidth = IntNum.make(-2);
      widthProperty = (SimpleSymbol)new SimpleSymbol("Width").readResolve();
      scrollArrangementBackgroundColor = IntNum.make(new int[] { -2581400, 0 });
      scrollArrangementName = (SimpleSymbol)new SimpleSymbol("VerticalScrollArrangement1").readResolve();
      scrollArrangementReplType = new FString("com.google.appinventor.components.runtime.VerticalScrollArrangement");
      initializeEvent = (SimpleSymbol)new SimpleSymbol("Initialize").readResolve();
      initializeHandlerName = (SimpleSymbol)new SimpleSymbol("Screen2$Initialize").readResolve();
      interstitial3Name = (SimpleSymbol)new SimpleSymbol("Facebook_Interstitial3").readResolve();
      interstitial2Name = (SimpleSymbol)new SimpleSymbol("Facebook_Interstitial2").readResolve();
      showAdMethod = (SimpleSymbol)new SimpleSymbol("ShowAd").readResolve();
      interstitial1Name = (SimpleSymbol)new SimpleSymbol("Facebook_Interstitial1").readResolve();
      backPressedEvent = (SimpleSymbol)new SimpleSymbol("BackPressed").readResolve();
      backPressedHandlerName = (SimpleSymbol)new SimpleSymbol("Screen2$BackPressed").readResolve();
      titleVisibleProperty = (SimpleSymbol)new SimpleSymbol("TitleVisible").readResolve();
      titleProperty = (SimpleSymbol)new SimpleSymbol("Title").readResolve();
      booleanType = (SimpleSymbol)new SimpleSymbol("boolean").readResolve();
      scrollableProperty = (SimpleSymbol)new SimpleSymbol("Scrollable").readResolve();
      receiveSharedTextProperty = (SimpleSymbol)new SimpleSymbol("ReceiveSharedText").readResolve();
      primaryColorDarkValue = IntNum.make(new int[] { -14575885, 0 });
      primaryColorDarkProperty = (SimpleSymbol)new SimpleSymbol("PrimaryColorDark").readResolve();
      primaryColorValue = IntNum.make(new int[] { -769226, 0 });
      primaryColorProperty = (SimpleSymbol)new SimpleSymbol("PrimaryColor").readResolve();
      // Same number as scrollArrangementBackgroundColor, so the screen and the arrangement get one
      // background value.
      screenBackgroundColor = IntNum.make(new int[] { -2581400, 0 });
      backgroundColorProperty = (SimpleSymbol)new SimpleSymbol("BackgroundColor").readResolve();
      appNameProperty = (SimpleSymbol)new SimpleSymbol("AppName").readResolve();
      appIdProperty = (SimpleSymbol)new SimpleSymbol("AppId").readResolve();
      numberThree = IntNum.make(3);
      alignHorizontalProperty = (SimpleSymbol)new SimpleSymbol("AlignHorizontal").readResolve();
      numberType = (SimpleSymbol)new SimpleSymbol("number").readResolve();
      accentColorValue = IntNum.make(new int[] { -11751600, 0 });
      accentColorProperty = (SimpleSymbol)new SimpleSymbol("AccentColor").readResolve();
      theNullValueName = (SimpleSymbol)new SimpleSymbol("*the-null-value*").readResolve();
      getMessageName = (SimpleSymbol)new SimpleSymbol("getMessage").readResolve();
      screen2Name = (SimpleSymbol)new SimpleSymbol("Screen2").readResolve();
    }
    catch (Throwable throwable)
    {
      throw rethrow(throwable);
    }
  }
  
  /**
   * First build phase. For every screen property, handler, event and component it branches on the
   * REPL flag: when set, it acts on the current form at once; otherwise it records the item for
   * $define. Values produced in REPL mode are written to the context's consumer.
   */
  public final void run(CallContext $ctx)
  {
    // Captured so REPL-mode results have a consumer to be written to.
    Consumer $result = $ctx.consumer;
    runtime.$instance.run();
    this.$Stdebug$Mnform$St = Boolean.FALSE;
    // The environment takes its name from the form symbol, here Screen2.
    this.form$Mnenvironment = Environment.make(misc.symbol$To$String(screen2Name).toString());
    // Two-part name, the form symbol plus a suffix, giving Screen2-global-vars for the global
    // environment.
    CharSequence[] nameParts = new CharSequence[2];
    nameParts[0] = misc.symbol$To$String(screen2Name);
    nameParts[1] = "-global-vars";
    this.global$Mnvar$Mnenvironment = Environment.make(mstrings.stringAppend(nameParts).toString());
    // Cleared here and reassigned in $define once the lists are built.
    Screen2 = null;
    this.form$Mnname$Mnsymbol = screen2Name;
    // All four pending lists start empty, so items from an earlier pass are not kept.
    this.events$Mnto$Mnregister = LList.Empty;
    this.components$Mnto$Mncreate = LList.Empty;
    this.global$Mnvars$Mnto$Mncreate = LList.Empty;
    this.form$Mndo$Mnafter$Mncreation = LList.Empty;
    runtime.$instance.run();
    // REPL mode sets the screen properties at once, in the same order and with the same values as
    // screenProperties.
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.setAndCoerceProperty$Ex(screen2Name, accentColorProperty, accentColorValue, numberType);
      runtime.setAndCoerceProperty$Ex(screen2Name, alignHorizontalProperty, numberThree, numberType);
      runtime.setAndCoerceProperty$Ex(screen2Name, appIdProperty, "YOUR_APP_ID", textType);
      runtime.setAndCoerceProperty$Ex(screen2Name, appNameProperty, "EnglishLiterature", textType);
      runtime.setAndCoerceProperty$Ex(screen2Name, backgroundColorProperty, screenBackgroundColor, numberType);
      runtime.setAndCoerceProperty$Ex(screen2Name, primaryColorProperty, primaryColorValue, numberType);
      runtime.setAndCoerceProperty$Ex(screen2Name, primaryColorDarkProperty, primaryColorDarkValue, numberType);
      runtime.setAndCoerceProperty$Ex(screen2Name, receiveSharedTextProperty, "none", textType);
      runtime.setAndCoerceProperty$Ex(screen2Name, scrollableProperty, Boolean.TRUE, booleanType);
      runtime.setAndCoerceProperty$Ex(screen2Name, titleProperty, "MENU", textType);
      // Only this final property result is passed on to the consumer.
      Values.writeValues(runtime.setAndCoerceProperty$Ex(screen2Name, titleVisibleProperty, Boolean.FALSE, booleanType), $result);
    } else {
      // Outside the REPL the settings wait in a Promise, so they are applied after every component
      // exists, when $define forces the list.
      addToFormDoAfterCreation(new Promise(screenSettingsThunk));
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      // Each handler is bound under its handler symbol; lookupHandler finds it there when the
      // event arrives.
      runtime.addToCurrentFormEnvironment(backPressedHandlerName, this.Screen2$BackPressed);
    } else {
      addToFormEnvironment(backPressedHandlerName, this.Screen2$BackPressed);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      // In REPL mode the event is delegated to the current form at once; otherwise the
      // component-event pair is queued for $define to register.
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching)runtime.$Stthis$Mnform$St, "Screen2", "BackPressed");
    } else {
      addToEvents(screen2Name, backPressedEvent);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.addToCurrentFormEnvironment(initializeHandlerName, this.Screen2$Initialize);
    } else {
      addToFormEnvironment(initializeHandlerName, this.Screen2$Initialize);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching)runtime.$Stthis$Mnform$St, "Screen2", "Initialize");
    } else {
      addToEvents(screen2Name, initializeEvent);
    }
    // The field stays null until $define creates the component and stores it by name with SlotSet.
    this.VerticalScrollArrangement1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      // The arrangement's container is the screen itself. The buttons below name the arrangement
      // as their container, so it must be queued before them.
      Values.writeValues(runtime.addComponentWithinRepl(screen2Name, scrollArrangementReplType, scrollArrangementName, scrollArrangementThunk), $result);
    } else {
      addToComponents(screen2Name, scrollArrangementType, scrollArrangementName, scrollArrangementInitThunk);
    }
    this.Button2 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(scrollArrangementName, button2ReplType, button2Name, button2Thunk), $result);
    } else {
      addToComponents(scrollArrangementName, button2Type, button2Name, button2InitThunk);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.addToCurrentFormEnvironment(button2ClickHandlerName, this.Button2$Click);
    } else {
      addToFormEnvironment(button2ClickHandlerName, this.Button2$Click);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching)runtime.$Stthis$Mnform$St, "Button2", "Click");
    } else {
      addToEvents(button2Name, clickEvent);
    }
    this.Button12 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(scrollArrangementName, button12ReplType, button12Name, button12Thunk), $result);
    } else {
      addToComponents(scrollArrangementName, button12Type, button12Name, button12InitThunk);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.addToCurrentFormEnvironment(button12ClickHandlerName, this.Button12$Click);
    } else {
      addToFormEnvironment(button12ClickHandlerName, this.Button12$Click);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching)runtime.$Stthis$Mnform$St, "Button12", "Click");
    } else {
      addToEvents(button12Name, clickEvent);
    }
    this.Button14 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(scrollArrangementName, button14ReplType, button14Name, button14Thunk), $result);
    } else {
      addToComponents(scrollArrangementName, button14Type, button14Name, button14InitThunk);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.addToCurrentFormEnvironment(button14ClickHandlerName, this.Button14$Click);
    } else {
      addToFormEnvironment(button14ClickHandlerName, this.Button14$Click);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching)runtime.$Stthis$Mnform$St, "Button14", "Click");
    } else {
      addToEvents(button14Name, clickEvent);
    }
    this.Button11 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(scrollArrangementName, button11ReplType, button11Name, button11Thunk), $result);
    } else {
      addToComponents(scrollArrangementName, button11Type, button11Name, button11InitThunk);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.addToCurrentFormEnvironment(button11ClickHandlerName, this.Button11$Click);
    } else {
      addToFormEnvironment(button11ClickHandlerName, this.Button11$Click);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching)runtime.$Stthis$Mnform$St, "Button11", "Click");
    } else {
      addToEvents(button11Name, clickEvent);
    }
    this.Button15 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(scrollArrangementName, button15ReplType, button15Name, button15Thunk), $result);
    } else {
      addToComponents(scrollArrangementName, button15Type, button15Name, button15InitThunk);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.addToCurrentFormEnvironment(button15ClickHandlerName, this.Button15$Click);
    } else {
      addToFormEnvironment(button15ClickHandlerName, this.Button15$Click);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching)runtime.$Stthis$Mnform$St, "Button15", "Click");
    } else {
      addToEvents(button15Name, clickEvent);
    }
    this.Button13 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(scrollArrangementName, button13ReplType, button13Name, button13Thunk), $result);
    } else {
      addToComponents(scrollArrangementName, button13Type, button13Name, button13InitThunk);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.addToCurrentFormEnvironment(button13ClickHandlerName, this.Button13$Click);
    } else {
      addToFormEnvironment(button13ClickHandlerName, this.Button13$Click);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching)runtime.$Stthis$Mnform$St, "Button13", "Click");
    } else {
      addToEvents(button13Name, clickEvent);
    }
    // The three ad components are attached directly to the screen, not to the arrangement.
    this.Facebook_Interstitial1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(screen2Name, interstitial1ReplType, interstitial1Name, fbAd1Thunk), $result);
    } else {
      addToComponents(screen2Name, interstitial1Type, interstitial1Name, fbAd1InitThunk);
    }
    this.Facebook_Interstitial2 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(screen2Name, interstitial2ReplType, interstitial2Name, fbAd2Thunk), $result);
    } else {
      addToComponents(screen2Name, interstitial2Type, interstitial2Name, fbAd2InitThunk);
    }
    this.Facebook_Interstitial3 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(screen2Name, interstitial3ReplType, interstitial3Name, fbAd3Thunk), $result);
    } else {
      addToComponents(screen2Name, interstitial3Type, interstitial3Name, fbAd3InitThunk);
    }
    // Runs only after every item has been applied or queued.
    runtime.initRuntime();
  }
  
  /**
   * Applies the screen's eleven settings in a fixed order and returns the result of the last,
   * TitleVisible false. It matches the REPL branch of run value for value, so a change in one
   * should be made in the other.
   */
  static Object screenProperties()
  {
    runtime.setAndCoerceProperty$Ex(screen2Name, accentColorProperty, accentColorValue, numberType);
    runtime.setAndCoerceProperty$Ex(screen2Name, alignHorizontalProperty, numberThree, numberType);
    runtime.setAndCoerceProperty$Ex(screen2Name, appIdProperty, "YOUR_APP_ID", textType);
    runtime.setAndCoerceProperty$Ex(screen2Name, appNameProperty, "EnglishLiterature", textType);
    runtime.setAndCoerceProperty$Ex(screen2Name, backgroundColorProperty, screenBackgroundColor, numberType);
    runtime.setAndCoerceProperty$Ex(screen2Name, primaryColorProperty, primaryColorValue, numberType);
    runtime.setAndCoerceProperty$Ex(screen2Name, primaryColorDarkProperty, primaryColorDarkValue, numberType);
    runtime.setAndCoerceProperty$Ex(screen2Name, receiveSharedTextProperty, "none", textType);
    runtime.setAndCoerceProperty$Ex(screen2Name, scrollableProperty, Boolean.TRUE, booleanType);
    runtime.setAndCoerceProperty$Ex(screen2Name, titleProperty, "MENU", textType);
    return runtime.setAndCoerceProperty$Ex(screen2Name, titleVisibleProperty, Boolean.FALSE, booleanType);
  }
  
  /**
   * Closes this screen when the back key is pressed; setThisForm first makes this form the
   * runtime's current form for the close-screen primitive.
   */
  public Object Screen2$BackPressed()
    throws Throwable
  {
    runtime.setThisForm();
    return runtime.callYailPrimitive(runtime.close$Mnscreen, LList.Empty, LList.Empty, "close screen");
  }
  
  /**
   * Handles the screen's Initialize event by calling ShowAd on ads 1, 2 and 3 in that order,
   * returning the third call's result.
   */
  public Object Screen2$Initialize()
  {
    runtime.setThisForm();
    // The results of the first two ShowAd calls are discarded.
    runtime.callComponentMethod(interstitial1Name, showAdMethod, LList.Empty, LList.Empty);
    runtime.callComponentMethod(interstitial2Name, showAdMethod, LList.Empty, LList.Empty);
    return runtime.callComponentMethod(interstitial3Name, showAdMethod, LList.Empty, LList.Empty);
  }
  
  /**
   * Same three settings as scrollArrangementInitProperties; keep the two equal so REPL and normal
   * startup give the same layout.
   */
  static Object scrollArrangementProperties()
  {
    runtime.setAndCoerceProperty$Ex(scrollArrangementName, alignHorizontalProperty, numberThree, numberType);
    runtime.setAndCoerceProperty$Ex(scrollArrangementName, backgroundColorProperty, scrollArrangementBackgroundColor, numberType);
    return runtime.setAndCoerceProperty$Ex(scrollArrangementName, widthProperty, fillParentWidth, numberType);
  }
  
  static Object scrollArrangementInitProperties()
  {
    runtime.setAndCoerceProperty$Ex(scrollArrangementName, alignHorizontalProperty, numberThree, numberType);
    runtime.setAndCoerceProperty$Ex(scrollArrangementName, backgroundColorProperty, scrollArrangementBackgroundColor, numberType);
    return runtime.setAndCoerceProperty$Ex(scrollArrangementName, widthProperty, fillParentWidth, numberType);
  }
  
  /**
   * Sets Button2's color, size 15, typeface, width and label. Its twin below holds the same
   * settings, and both return the result of the Text setter, which comes last.
   */
  static Object button2Properties()
  {
    runtime.setAndCoerceProperty$Ex(button2Name, backgroundColorProperty, button2BackgroundColor, numberType);
    runtime.setAndCoerceProperty$Ex(button2Name, fontSizeProperty, fontSize15, numberType);
    runtime.setAndCoerceProperty$Ex(button2Name, fontTypefaceProperty, numberThree, numberType);
    runtime.setAndCoerceProperty$Ex(button2Name, widthProperty, button2Width, numberType);
    return runtime.setAndCoerceProperty$Ex(button2Name, textProperty, "10th-40th English Literature Question", textType);
  }
  
  static Object button2InitProperties()
  {
    runtime.setAndCoerceProperty$Ex(button2Name, backgroundColorProperty, button2BackgroundColor, numberType);
    runtime.setAndCoerceProperty$Ex(button2Name, fontSizeProperty, fontSize15, numberType);
    runtime.setAndCoerceProperty$Ex(button2Name, fontTypefaceProperty, numberThree, numberType);
    runtime.setAndCoerceProperty$Ex(button2Name, widthProperty, button2Width, numberType);
    return runtime.setAndCoerceProperty$Ex(button2Name, textProperty, "10th-40th English Literature Question", textType);
  }
  
  /**
   * Opens Screen4. The screen name is the single argument, and button2OpenScreenTypes gives its
   * type, text.
   */
  public Object Button2$Click()
    throws Throwable
  {
    runtime.setThisForm();
    return runtime.callYailPrimitive(runtime.open$Mnanother$Mnscreen, LList.list1("Screen4"), button2OpenScreenTypes, "open another screen");
  }
  
  static Object button12Properties()
  {
    runtime.setAndCoerceProperty$Ex(button12Name, backgroundColorProperty, button12BackgroundColor, numberType);
    runtime.setAndCoerceProperty$Ex(button12Name, fontSizeProperty, fontSize16, numberType);
    runtime.setAndCoerceProperty$Ex(button12Name, fontTypefaceProperty, numberThree, numberType);
    runtime.setAndCoerceProperty$Ex(button12Name, widthProperty, button12Width, numberType);
    return runtime.setAndCoerceProperty$Ex(button12Name, textProperty, "Some Important English Spelling", textType);
  }
  
  static Object button12InitProperties()
  {
    runtime.setAndCoerceProperty$Ex(button12Name, backgroundColorProperty, button12BackgroundColor, numberType);
    runtime.setAndCoerceProperty$Ex(button12Name, fontSizeProperty, fontSize16, numberType);
    runtime.setAndCoerceProperty$Ex(button12Name, fontTypefaceProperty, numberThree, numberType);
    runtime.setAndCoerceProperty$Ex(button12Name, widthProperty, button12Width, numberType);
    return runtime.setAndCoerceProperty$Ex(button12Name, textProperty, "Some Important English Spelling", textType);
  }
  
  /**
   * Opens Screen5 with no ad step, like Button2 and Button13.
   */
  public Object Button12$Click()
    throws Throwable
  {
    runtime.setThisForm();
    return runtime.callYailPrimitive(runtime.open$Mnanother$Mnscreen, LList.list1("Screen5"), button12OpenScreenTypes, "open another screen");
  }
  
  static Object button14Properties()
  {
    runtime.setAndCoerceProperty$Ex(button14Name, backgroundColorProperty, button14BackgroundColor, numberType);
    runtime.setAndCoerceProperty$Ex(button14Name, fontSizeProperty, fontSize15, numberType);
    runtime.setAndCoerceProperty$Ex(button14Name, fontTypefaceProperty, numberThree, numberType);
    runtime.setAndCoerceProperty$Ex(button14Name, widthProperty, button14Width, numberType);
    return runtime.setAndCoerceProperty$Ex(button14Name, textProperty, "525 MCQ Question", textType);
  }
  
  static Object button14InitProperties()
  {
    runtime.setAndCoerceProperty$Ex(button14Name, backgroundColorProperty, button14BackgroundColor, numberType);
    runtime.setAndCoerceProperty$Ex(button14Name, fontSizeProperty, fontSize15, numberType);
    runtime.setAndCoerceProperty$Ex(button14Name, fontTypefaceProperty, numberThree, numberType);
    runtime.setAndCoerceProperty$Ex(button14Name, widthProperty, button14Width, numberType);
    return runtime.setAndCoerceProperty$Ex(button14Name, textProperty, "525 MCQ Question", textType);
  }
  
  /**
   * Asks ad 1 to load, then opens Screen19 without waiting for any ad event. The load result is
   * discarded and the open result returned.
   */
  public Object Button14$Click()
    throws Throwable
  {
    runtime.setThisForm();
    runtime.callComponentMethod(interstitial1Name, loadAdMethod, LList.Empty, LList.Empty);
    return runtime.callYailPrimitive(runtime.open$Mnanother$Mnscreen, LList.list1("Screen19"), button14OpenScreenTypes, "open another screen");
  }
  
  /**
   * Unlike the other buttons, Button11 gets no BackgroundColor, so it keeps the Button component's
   * default.
   */
  static Object button11Properties()
  {
    runtime.setAndCoerceProperty$Ex(button11Name, fontSizeProperty, fontSize16, numberType);
    runtime.setAndCoerceProperty$Ex(button11Name, fontTypefaceProperty, numberThree, numberType);
    runtime.setAndCoerceProperty$Ex(button11Name, widthProperty, button11Width, numberType);
    return runtime.setAndCoerceProperty$Ex(button11Name, textProperty, "MCQ English Literature", textType);
  }
  
  static Object button11InitProperties()
  {
    runtime.setAndCoerceProperty$Ex(button11Name, fontSizeProperty, fontSize16, numberType);
    runtime.setAndCoerceProperty$Ex(button11Name, fontTypefaceProperty, numberThree, numberType);
    runtime.setAndCoerceProperty$Ex(button11Name, widthProperty, button11Width, numberType);
    return runtime.setAndCoerceProperty$Ex(button11Name, textProperty, "MCQ English Literature", textType);
  }
  
  /**
   * Loads ad 2, then opens Screen13, the same pattern as Button14$Click.
   */
  public Object Button11$Click()
    throws Throwable
  {
    runtime.setThisForm();
    runtime.callComponentMethod(interstitial2Name, loadAdMethod, LList.Empty, LList.Empty);
    return runtime.callYailPrimitive(runtime.open$Mnanother$Mnscreen, LList.list1("Screen13"), button11OpenScreenTypes, "open another screen");
  }
  
  static Object button15Properties()
  {
    runtime.setAndCoerceProperty$Ex(button15Name, backgroundColorProperty, button15BackgroundColor, numberType);
    runtime.setAndCoerceProperty$Ex(button15Name, fontSizeProperty, fontSize16, numberType);
    runtime.setAndCoerceProperty$Ex(button15Name, fontTypefaceProperty, numberThree, numberType);
    runtime.setAndCoerceProperty$Ex(button15Name, widthProperty, button15Width, numberType);
    return runtime.setAndCoerceProperty$Ex(button15Name, textProperty, "Sample Guide 82 Question", textType);
  }
  
  static Object button15InitProperties()
  {
    runtime.setAndCoerceProperty$Ex(button15Name, backgroundColorProperty, button15BackgroundColor, numberType);
    runtime.setAndCoerceProperty$Ex(button15Name, fontSizeProperty, fontSize16, numberType);
    runtime.setAndCoerceProperty$Ex(button15Name, fontTypefaceProperty, numberThree, numberType);
    runtime.setAndCoerceProperty$Ex(button15Name, widthProperty, button15Width, numberType);
    return runtime.setAndCoerceProperty$Ex(button15Name, textProperty, "Sample Guide 82 Question", textType);
  }
  
  /**
   * Loads ad 3, then opens Screen20.
   */
  public Object Button15$Click()
    throws Throwable
  {
    runtime.setThisForm();
    runtime.callComponentMethod(interstitial3Name, loadAdMethod, LList.Empty, LList.Empty);
    return runtime.callYailPrimitive(runtime.open$Mnanother$Mnscreen, LList.list1("Screen20"), button15OpenScreenTypes, "open another screen");
  }
  
  static Object button13Properties()
  {
    runtime.setAndCoerceProperty$Ex(button13Name, backgroundColorProperty, button13BackgroundColor, numberType);
    runtime.setAndCoerceProperty$Ex(button13Name, fontSizeProperty, fontSize15, numberType);
    runtime.setAndCoerceProperty$Ex(button13Name, fontTypefaceProperty, numberThree, numberType);
    runtime.setAndCoerceProperty$Ex(button13Name, widthProperty, button13Width, numberType);
    return runtime.setAndCoerceProperty$Ex(button13Name, textProperty, "A Compilation of last 18 Years", textType);
  }
  
  static Object button13InitProperties()
  {
    runtime.setAndCoerceProperty$Ex(button13Name, backgroundColorProperty, button13BackgroundColor, numberType);
    runtime.setAndCoerceProperty$Ex(button13Name, fontSizeProperty, fontSize15, numberType);
    runtime.setAndCoerceProperty$Ex(button13Name, fontTypefaceProperty, numberThree, numberType);
    runtime.setAndCoerceProperty$Ex(button13Name, widthProperty, button13Width, numberType);
    return runtime.setAndCoerceProperty$Ex(button13Name, textProperty, "A Compilation of last 18 Years", textType);
  }
  
  /**
   * Opens Screen18 directly.
   */
  public Object Button13$Click()
    throws Throwable
  {
    runtime.setThisForm();
    return runtime.callYailPrimitive(runtime.open$Mnanother$Mnscreen, LList.list1("Screen18"), button13OpenScreenTypes, "open another screen");
  }
  
  /**
   * All three ads get only their PlacementID, each as a text property; the REPL and init variants
   * set the same value.
   */
  static Object fbAd1Properties()
  {
    return runtime.setAndCoerceProperty$Ex(interstitial1Name, placementIdProperty, "YOUR_PLACEMENT_ID", textType);
  }
  
  static Object fbAd1InitProperties()
  {
    return runtime.setAndCoerceProperty$Ex(interstitial1Name, placementIdProperty, "YOUR_PLACEMENT_ID", textType);
  }
  
  static Object fbAd2Properties()
  {
    return runtime.setAndCoerceProperty$Ex(interstitial2Name, placementIdProperty, "YOUR_PLACEMENT_ID", textType);
  }
  
  static Object fbAd2InitProperties()
  {
    return runtime.setAndCoerceProperty$Ex(interstitial2Name, placementIdProperty, "YOUR_PLACEMENT_ID", textType);
  }
  
  static Object fbAd3Properties()
  {
    return runtime.setAndCoerceProperty$Ex(interstitial3Name, placementIdProperty, "YOUR_PLACEMENT_ID", textType);
  }
  
  static Object fbAd3InitProperties()
  {
    return runtime.setAndCoerceProperty$Ex(interstitial3Name, placementIdProperty, "YOUR_PLACEMENT_ID", textType);
  }
  
  /**
   * Returns the Java simple class name, for example Button for a Button component, which
   * dispatchGenericEvent uses to build any$ handler names. A null argument throws
   * NullPointerException.
   */
  public String getSimpleName(Object component)
  {
    return component.getClass().getSimpleName();
  }
  
  public void androidLogForm(Object message) {}
  
  /**
   * Binds name to value in form$Mnenvironment. It requires run to have created that environment.
   */
  public void addToFormEnvironment(Symbol name, Object value)
  {
    Object[] formatArgs = new Object[4];
    // The ~A directives are filled in order with the name, the environment and the value.
    formatArgs[0] = "Adding ~A to env ~A with value ~A";
    formatArgs[1] = name;
    formatArgs[2] = this.form$Mnenvironment;
    formatArgs[3] = value;
    androidLogForm(Format.formatToString(0, formatArgs));
    // Environment.put replaces any earlier binding for the same symbol.
    this.form$Mnenvironment.put(name, value);
  }
  
  /**
   * Returns defaultValue when the environment does not exist yet or the name is unbound; a name
   * bound to null still yields null.
   */
  public Object lookupInFormEnvironment(Symbol name, Object defaultValue)
  {
    // Only an existing environment that binds the name yields its value
    return this.form$Mnenvironment != null && this.form$Mnenvironment.isBound(name) ? this.form$Mnenvironment.get(name) : defaultValue;
  }
  
  /**
   * Unlike lookupInFormEnvironment, this reads the environment without a null check, so it must
   * not be called before run has created it.
   */
  public boolean isBoundInFormEnvironment(Symbol name)
  {
    return this.form$Mnenvironment.isBound(name);
  }
  
  /**
   * Same as addToFormEnvironment, but it writes to the global-variable environment.
   */
  public void addToGlobalVarEnvironment(Symbol name, Object value)
  {
    Object[] formatArgs = new Object[4];
    formatArgs[0] = "Adding ~A to env ~A with value ~A";
    formatArgs[1] = name;
    formatArgs[2] = this.global$Mnvar$Mnenvironment;
    formatArgs[3] = value;
    androidLogForm(Format.formatToString(0, formatArgs));
    this.global$Mnvar$Mnenvironment.put(name, value);
  }
  
  /**
   * Prepends a component-event pair. Because $define walks this list as stored, a Button2 Click
   * queued before a Button12 Click registers after it.
   */
  public void addToEvents(Object componentName, Object eventName)
  {
    // The inner cons makes a dotted pair, so $define reads the event name with cdr, not cadr.
    this.events$Mnto$Mnregister = lists.cons(lists.cons(componentName, eventName), this.events$Mnto$Mnregister);
  }
  
  /**
   * Prepends a four-element record of container, type, name and init thunk. Pass false as init to
   * skip that component's init step.
   */
  public void addToComponents(Object container, Object componentType, Object componentName, Object init)
  {
    // list4 keeps the element order fixed; the car, cadr, caddr and cadddr reads in $define depend
    // on it.
    this.components$Mnto$Mncreate = lists.cons(LList.list4(container, componentType, componentName, init), this.components$Mnto$Mncreate);
  }
  
  /**
   * Prepends a two-element record of variable and value thunk; $define applies the thunk and binds
   * its result.
   */
  public void addToGlobalVars(Object var, Object value)
  {
    this.global$Mnvars$Mnto$Mncreate = lists.cons(LList.list2(var, value), this.global$Mnvars$Mnto$Mncreate);
  }
  
  /**
   * Queues a promise or thunk, which $define forces oldest first after components and globals
   * exist.
   */
  public void addToFormDoAfterCreation(Object thunk)
  {
    this.form$Mndo$Mnafter$Mncreation = lists.cons(thunk, this.form$Mndo$Mnafter$Mncreation);
  }
  
  /**
   * Forwards the error's string form, or null for a null error, to RetValManager.
   */
  public void sendError(Object error)
  {
    RetValManager.sendError(error == null ? null : error.toString());
  }
  
  /**
   * Reads the exception's message, then raises a runtime error alert. The alert uses the
   * YailRuntimeError type, or Runtime Error for other exceptions, together with the text End
   * Application. Any failure inside is rethrown unchanged.
   */
  public void processException(Object ex)
  {
    try
    {
      // GetNamedPart yields the exception's getMessage part, and applyToArgs calls it with no
      // arguments.
      Object message = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(ex, getMessageName));
      RuntimeErrorAlert.alert(this, message == null ? null : message.toString(), ex instanceof YailRuntimeError ? ((YailRuntimeError)ex).getErrorType() : "Runtime Error", "End Application");
    }
    catch (Throwable throwable)
    {
      throw rethrow(throwable);
    }
  }
  
  /**
   * Delivers an event to the handler bound for componentName and eventName. It returns true only
   * when the name is bound in the form environment to this very component object and the handler
   * returns without throwing. An unbound name also unregisters this form's delegation for the
   * pair. A name bound to another object returns false without calling anything.
   */
  @Override
  public boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args)
  {
    // string$To$Symbol interns, so this is the same symbol under which the component was bound.
    SimpleSymbol componentSymbol = misc.string$To$Symbol(componentName);
    boolean handled;
    if (isBoundInFormEnvironment(componentSymbol)) {
      // Identity check: a name bound to a different object does not get this event.
      if (lookupInFormEnvironment(componentSymbol) == component)
      {
        // For Button2 and Click, this looks up the symbol makeFullEventName builds. It has to
        // match a name that run bound, such as Button2$Click.
        Object handler = lookupHandler(componentName, eventName);
        try
        {
          // The args array becomes a Scheme list spread as the handler's arguments; the handlers
          // in this form take none.
          Scheme.apply.apply2(handler, LList.makeList(args, 0));
          handled = true;
        }
        catch (PermissionException ex)
        {
          ex.printStackTrace();
          // Permission failures go to PermissionDenied, except when the failing event is the
          // form's own PermissionNeeded. That case is reported through processException, so the
          // failure is not routed back into the permission path.
          if (!(this == component && Scheme.isEqual.apply(eventName, "PermissionNeeded"))) {
            PermissionDenied(component, eventName, ex.getPermissionNeeded());
          } else {
            processException(ex);
          }
          handled = false;
        }
        catch (Throwable ex)
        {
          // Any other failure is logged, printed and shown to the user, and the event counts as
          // not handled.
          androidLogForm(ex.getMessage());
          ex.printStackTrace();
          processException(ex);
          handled = false;
        }
      } else {
        handled = false;
      }
    } else {
      // The name is unknown to this form, so this form stops taking that component's event by
      // delegation.
      EventDispatcher.unregisterEventForDelegation(this, componentName, eventName);
      handled = false;
    }
    return handled;
  }
  
  /**
   * Calls a catch-all handler named any$ plus the class name plus $ plus the event, for example
   * any$Button$Click for a Button's Click. The handler receives the component, then the
   * notAlreadyHandled flag as a Boolean, then the event's own arguments. Failures are handled as
   * in dispatchEvent, but nothing is returned.
   */
  @Override
  public void dispatchGenericEvent(Component component, String eventName, boolean notAlreadyHandled, Object[] args)
  {
    CharSequence[] handlerNameParts = new CharSequence[4];
    handlerNameParts[0] = "any$";
    handlerNameParts[1] = getSimpleName(component);
    handlerNameParts[2] = "$";
    handlerNameParts[3] = eventName;
    SimpleSymbol symbol = misc.string$To$Symbol(mstrings.stringAppend(handlerNameParts));
    Object handler = lookupInFormEnvironment(symbol);
    // False means no matching any$ handler is bound, and the event is then ignored here.
    if (handler != Boolean.FALSE) {
      try
      {
        // The argument list is built front to back: component, flag, then the event arguments.
        Scheme.apply.apply2(handler, lists.cons(component, lists.cons(notAlreadyHandled ? Boolean.TRUE : Boolean.FALSE, LList.makeList(args, 0))));
      }
      catch (PermissionException ex)
      {
        ex.printStackTrace();
        if (!(this == component && Scheme.isEqual.apply(eventName, "PermissionNeeded"))) {
          PermissionDenied(component, eventName, ex.getPermissionNeeded());
        } else {
          processException(ex);
        }
      }
      catch (Throwable ex)
      {
        androidLogForm(ex.getMessage());
        ex.printStackTrace();
        processException(ex);
      }
    }
  }
  
  /**
   * Converts both names to strings, keeping null as null, and looks up the symbol
   * makeFullEventName builds from them. It returns false when no handler is bound.
   */
  public Object lookupHandler(Object componentName, Object eventName)
  {
    String componentText = componentName == null ? null : componentName.toString();
    return lookupInFormEnvironment(misc.string$To$Symbol(EventDispatcher.makeFullEventName(componentText, eventName == null ? null : eventName.toString())));
  }
  
  /**
   * Second build phase. It runs run to fill the pending lists, publishes the form and registers
   * queued events. It then creates components in declaration order, binds globals, forces deferred
   * actions, applies init thunks and calls Initialize on each component. An exception from run is
   * shown but does not stop the rest. A YailRuntimeError later is shown and ends the method. Other
   * failures are rethrown.
   */
  @Override
  public void $define()
  {
    try
    {
      // Makes Scheme the default language for the calls that follow.
      Language.setDefaults(Scheme.getInstance());
      try
      {
        // An exception here is shown through processException, and the steps below still run on
        // whatever run managed to queue.
        run();
      }
      catch (Exception ex)
      {
        androidLogForm(ex.getMessage());
        processException(ex);
      }
      // Publishes the form and binds it under Screen2, the container symbol that the scroll
      // arrangement and the ad components look up.
      Screen2 = this;
      addToFormEnvironment(screen2Name, this);
      
      LList events = this.events$Mnto$Mnregister;
      Pair eventPair;
      // Events are registered in stored order, newest first, with component and event names turned
      // into strings.
      for (Object rest = events; rest != LList.Empty; rest = eventPair.getCdr())
      {
        try
        {
          eventPair = (Pair)rest;
        }
        catch (ClassCastException catchValue)
        {
          // A list cell that is not a pair is reported as a wrong-type error.
          throw new WrongType(catchValue, "arg0", WrongType.ARG_VARNAME, rest);
        }
        Object eventInfo = eventPair.getCar();
        Object componentName = lists.car.apply1(eventInfo);
        String componentText = componentName == null ? null : componentName.toString();
        Object eventName = lists.cdr.apply1(eventInfo);
        // Registers this form as the delegate for each queued component-event pair.
        EventDispatcher.registerEventForDelegation(this, componentText, eventName == null ? null : eventName.toString());
      }
      
      try
      {
        // Reversing restores the order in which run queued components, so the arrangement is
        // created before the buttons that name it as their container.
        LList components = lists.reverse(this.components$Mnto$Mncreate);
        // Queues the *the-null-value* global so it is bound with the other globals below.
        addToGlobalVars(theNullValueName, nullThunk);
        
        // Create each component inside its container and bind it to its field
        Pair componentPair;
        for (Object rest = components; rest != LList.Empty; rest = componentPair.getCdr())
        {
          try
          {
            componentPair = (Pair)rest;
          }
          catch (ClassCastException catchValue)
          {
            throw new WrongType(catchValue, "arg0", WrongType.ARG_VARNAME, rest);
          }
          Object componentInfo = componentPair.getCar();
          // Record layout is container, type, name, init: caddr is the name, cadr the type, car
          // the container.
          Object componentName = lists.caddr.apply1(componentInfo);
          Object componentType = lists.cadr.apply1(componentInfo);
          Object containerName = lists.car.apply1(componentInfo);
          Symbol containerSymbol;
          try
          {
            // The container must be a symbol; anything else fails as a wrong-type error for the
            // lookup.
            containerSymbol = (Symbol)containerName;
          }
          catch (ClassCastException catchValue)
          {
            throw new WrongType(catchValue, "lookup-in-form-environment", 0, containerName);
          }
          // The container must already be bound, which the screen-first,
          // arrangement-before-buttons order ensures.
          Object container = lookupInFormEnvironment(containerSymbol);
          // Invoke.make builds an instance of the named class, with the container as the
          // constructor argument.
          Object component = Invoke.make.apply2(componentType, container);
          // Stores the component in the public field of the same name, such as Button2, so the
          // field name and the component name must match.
          SlotSet.setField.apply3(this, componentName, component);
          Symbol componentSymbol;
          try
          {
            componentSymbol = (Symbol)componentName;
          }
          catch (ClassCastException catchValue)
          {
            throw new WrongType(catchValue, "add-to-form-environment", 0, componentName);
          }
          // Binding the component under its name makes it findable as a container for later
          // records and by dispatchEvent's identity check.
          addToFormEnvironment(componentSymbol, component);
        }
        
        // Global variable records, restored to queue order.
        LList globalVars = lists.reverse(this.global$Mnvars$Mnto$Mncreate);
        Pair varPair;
        for (Object rest = globalVars; rest != LList.Empty; rest = varPair.getCdr())
        {
          try
          {
            varPair = (Pair)rest;
          }
          catch (ClassCastException catchValue)
          {
            throw new WrongType(catchValue, "arg0", WrongType.ARG_VARNAME, rest);
          }
          Object varInfo = varPair.getCar();
          Object var = lists.car.apply1(varInfo);
          Object valueThunk = lists.cadr.apply1(varInfo);
          Symbol varSymbol;
          try
          {
            varSymbol = (Symbol)var;
          }
          catch (ClassCastException catchValue)
          {
            throw new WrongType(catchValue, "add-to-global-var-environment", 0, var);
          }
          // The thunk is called with no arguments, and its return value becomes the variable's
          // value.
          addToGlobalVarEnvironment(varSymbol, Scheme.applyToArgs.apply1(valueThunk));
        }
        
        Pair thunkPair;
        // Deferred actions run oldest first, after all components and globals exist; outside the
        // REPL this includes the screen settings promise.
        for (Object rest = lists.reverse(this.form$Mndo$Mnafter$Mncreation); rest != LList.Empty; rest = thunkPair.getCdr())
        {
          try
          {
            thunkPair = (Pair)rest;
          }
          catch (ClassCastException catchValue)
          {
            throw new WrongType(catchValue, "arg0", WrongType.ARG_VARNAME, rest);
          }
          // force evaluates a Promise, so this is when a queued thunk's body runs.
          misc.force(thunkPair.getCar());
        }
        
        Pair initPair;
        // Init thunks run in creation order; a record whose init element is false is skipped.
        for (Object rest = components; rest != LList.Empty; rest = initPair.getCdr())
        {
          try
          {
            initPair = (Pair)rest;
          }
          catch (ClassCastException catchValue)
          {
            throw new WrongType(catchValue, "arg0", WrongType.ARG_VARNAME, rest);
          }
          Object componentInfo = initPair.getCar();
          Object initThunk = lists.cadddr.apply1(componentInfo);
          if (initThunk != Boolean.FALSE) {
            Scheme.applyToArgs.apply1(initThunk);
          }
        }
        
        Pair initializePair;
        // Initialize is called last, once every component has its properties, and each component
        // is read back from its field.
        for (Object rest = components; rest != LList.Empty; rest = initializePair.getCdr())
        {
          try
          {
            initializePair = (Pair)rest;
          }
          catch (ClassCastException catchValue)
          {
            throw new WrongType(catchValue, "arg0", WrongType.ARG_VARNAME, rest);
          }
          Object componentInfo = initializePair.getCar();
          Object componentName = lists.caddr.apply1(componentInfo);
          // SlotGet reads the field by the component's name, giving the object SlotSet stored
          // earlier.
          callInitialize(SlotGet.field.apply2(this, componentName));
        }
        // Returning here skips the YailRuntimeError handler.
        return;
      }
      catch (YailRuntimeError ex)
      {
        // A YailRuntimeError from any creation step is shown to the user, and the remaining steps
        // are skipped.
        processException(ex);
      }
    }
    catch (Throwable throwable)
    {
      throw rethrow(throwable);
    }
  }
  
  /**
   * Joins the names of the given symbols into one interned symbol; for example, Button2 and $Click
   * give Button2$Click. It fetches string-append from the Scheme environment, collects the names
   * in reverse while walking, and reverses them in place before applying. A non-symbol element
   * raises a wrong-type error for symbol->string.
   */
  public static SimpleSymbol symbolAppend(Object[] symbols)
  {
    try
    {
      // string-append is looked up by name in the Scheme environment on each call.
      Procedure stringAppend = (Procedure)Scheme.instance.getEnvironment().get("string-append", null);
      LList names = LList.Empty;
      Object rest = LList.makeList(symbols, 0);
      while (rest != LList.Empty)
      {
        Pair pair;
        try
        {
          pair = (Pair)rest;
        }
        catch (ClassCastException catchValue)
        {
          throw new WrongType(catchValue, "arg0", WrongType.ARG_VARNAME, rest);
        }
        rest = pair.getCdr();
        Object element = pair.getCar();
        Symbol symbol;
        try
        {
          symbol = (Symbol)element;
        }
        catch (ClassCastException catchValue)
        {
          throw new WrongType(catchValue, "symbol->string", 1, element);
        }
        // Pair.make prepends, so names is built reversed here and put right by reverseInPlace
        // below.
        names = Pair.make(misc.symbol$To$String(symbol), names);
      }
      // Applies string-append to the whole list, restored to input order, in one call.
      Object appended = Scheme.apply.apply2(stringAppend, LList.reverseInPlace(names));
      CharSequence sequence;
      try
      {
        sequence = (CharSequence)appended;
      }
      catch (ClassCastException catchValue)
      {
        throw new WrongType(catchValue, "string->symbol", 1, appended);
      }
      // Interning means equal names from different calls give the same symbol.
      return misc.string$To$Symbol(sequence);
    }
    catch (Throwable throwable)
    {
      throw rethrow(throwable);
    }
  }
  
  /**
   * Returns null and has no side effects.
   */
  static Object nullThunkBody()
  {
    return null;
  }
  
  /**
   * Registers the module, then builds every procedure object around one shared frame that holds
   * this form in $main. Each ModuleMethod gets its own index within that frame.
   */
  public Screen2()
  {
    // Registration happens before any procedure object is built.
    ModuleInfo.register(this);
    Screen2$frame frame = new Screen2$frame();
    frame.$main = this;
    this.get$Mnsimple$Mnname = new ModuleMethod(frame, 1, getSimpleNameSymbol, 4097);
    this.android$Mnlog$Mnform = new ModuleMethod(frame, 2, androidLogFormSymbol, 4097);
    this.add$Mnto$Mnform$Mnenvironment = new ModuleMethod(frame, 3, addToFormEnvironmentSymbol, 8194);
    this.lookup$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame, 4, lookupInFormEnvironmentSymbol, 8193);
    this.is$Mnbound$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame, 6, isBoundInFormEnvironmentSymbol, 4097);
    this.add$Mnto$Mnglobal$Mnvar$Mnenvironment = new ModuleMethod(frame, 7, addToGlobalVarEnvironmentSymbol, 8194);
    this.add$Mnto$Mnevents = new ModuleMethod(frame, 8, addToEventsSymbol, 8194);
    this.add$Mnto$Mncomponents = new ModuleMethod(frame, 9, addToComponentsSymbol, 16388);
    this.add$Mnto$Mnglobal$Mnvars = new ModuleMethod(frame, 10, addToGlobalVarsSymbol, 8194);
    this.add$Mnto$Mnform$Mndo$Mnafter$Mncreation = new ModuleMethod(frame, 11, addToFormDoAfterCreationSymbol, 4097);
    this.send$Mnerror = new ModuleMethod(frame, 12, sendErrorSymbol, 4097);
    this.process$Mnexception = new ModuleMethod(frame, 13, "process-exception", 4097);
    this.dispatchEvent = new ModuleMethod(frame, 14, dispatchEventSymbol, 16388);
    this.dispatchGenericEvent = new ModuleMethod(frame, 15, dispatchGenericEventSymbol, 16388);
    this.lookup$Mnhandler = new ModuleMethod(frame, 16, lookupHandlerSymbol, 8194);
    // Static thunk fields are reassigned on every construction, so they refer to the frame of the
    // most recently built form.
    nullThunk = new ModuleMethod(frame, 17, null, 0);
    nullThunk.setProperty("source-location", "/tmp/runtime6710286832316636996.scm:615");
    this.$define = new ModuleMethod(frame, 18, "$define", 0);
    screenSettingsThunk = new ModuleMethod(frame, 19, null, 0);
    this.Screen2$BackPressed = new ModuleMethod(frame, 20, backPressedHandlerName, 0);
    this.Screen2$Initialize = new ModuleMethod(frame, 21, initializeHandlerName, 0);
    scrollArrangementThunk = new ModuleMethod(frame, 22, null, 0);
    scrollArrangementInitThunk = new ModuleMethod(frame, 23, null, 0);
    button2Thunk = new ModuleMethod(frame, 24, null, 0);
    button2InitThunk = new ModuleMethod(frame, 25, null, 0);
    this.Button2$Click = new ModuleMethod(frame, 26, button2ClickHandlerName, 0);
    button12Thunk = new ModuleMethod(frame, 27, null, 0);
    button12InitThunk = new ModuleMethod(frame, 28, null, 0);
    this.Button12$Click = new ModuleMethod(frame, 29, button12ClickHandlerName, 0);
    button14Thunk = new ModuleMethod(frame, 30, null, 0);
    button14InitThunk = new ModuleMethod(frame, 31, null, 0);
    this.Button14$Click = new ModuleMethod(frame, 32, button14ClickHandlerName, 0);
    button11Thunk = new ModuleMethod(frame, 33, null, 0);
    button11InitThunk = new ModuleMethod(frame, 34, null, 0);
    this.Button11$Click = new ModuleMethod(frame, 35, button11ClickHandlerName, 0);
    button15Thunk = new ModuleMethod(frame, 36, null, 0);
    button15InitThunk = new ModuleMethod(frame, 37, null, 0);
    this.Button15$Click = new ModuleMethod(frame, 38, button15ClickHandlerName, 0);
    button13Thunk = new ModuleMethod(frame, 39, null, 0);
    button13InitThunk = new ModuleMethod(frame, 40, null, 0);
    this.Button13$Click = new ModuleMethod(frame, 41, button13ClickHandlerName, 0);
    fbAd1Thunk = new ModuleMethod(frame, 42, null, 0);
    fbAd1InitThunk = new ModuleMethod(frame, 43, null, 0);
    fbAd2Thunk = new ModuleMethod(frame, 44, null, 0);
    fbAd2InitThunk = new ModuleMethod(frame, 45, null, 0);
    fbAd3Thunk = new ModuleMethod(frame, 46, null, 0);
    fbAd3InitThunk = new ModuleMethod(frame, 47, null, 0);
  }
  
  /**
   * One-argument form that uses false as the not-found value, so callers compare against
   * Boolean.FALSE rather than null.
   */
  public Object lookupInFormEnvironment(Symbol name)
  {
    return lookupInFormEnvironment(name, Boolean.FALSE);
  }
  
  /**
   * Runnable entry point. It runs the first build phase with a void consumer and passes any
   * throwable, with the saved consumer, to ModuleBody.runCleanup.
   */
  @Override
  public void run()
  {
    // Uses the current thread's call context.
    CallContext $ctx = CallContext.getInstance();
    Consumer $result = $ctx.consumer;
    // Values written during run(ctx), such as REPL-mode results, go to this void consumer and are
    // dropped.
    $ctx.consumer = VoidConsumer.instance;
    Throwable $ex;
    try
    {
      run($ctx);
      $ex = null;
    }
    catch (Throwable e1)
    {
      $ex = e1;
    }
    // A captured exception is passed on here rather than thrown from the catch block.
    ModuleBody.runCleanup($ctx, $ex, $result);
  }
  
  /**
   * Throws t unchanged, checked or not, by casting through the type parameter, which erasure
   * leaves unchecked. The RuntimeException return type only lets callers write throw rethrow(t);
   * it never returns normally.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable t)
    throws T
  {
    throw (T)t;
  }
}
