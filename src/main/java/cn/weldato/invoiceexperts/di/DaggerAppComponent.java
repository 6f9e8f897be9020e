/*
 * Wires the app's dependency graph with the Dagger Android library. The component builds a
 * class-keyed table of injector factories for 22 activities and 4 support fragments, and hands
 * dispatching injectors for both tables to the App. When a screen is injected, its dispatching
 * injector looks up the screen's class and asks the matching provider for a fresh subcomponent
 * builder. That builder, once its view-model module is set, creates an injector that sets the
 * screen's view model and, for most screens, its status-bar plugin. Every injector is an inner
 * class that reads the component's single ServiceModule, so the component must finish initialize
 * before inject(App) or any screen injection runs.
 */
package cn.weldato.invoiceexperts.di;

import android.app.Activity;
import android.app.Application;
import android.support.v4.app.Fragment;

import cn.weldato.invoiceexperts.application.App;
import cn.weldato.invoiceexperts.application.AppInjector;
import cn.weldato.invoiceexperts.component.activity.AboutActivity;
import cn.weldato.invoiceexperts.component.activity.AboutActivityInjector;
import cn.weldato.invoiceexperts.component.activity.AddLimitActivity;
import cn.weldato.invoiceexperts.component.activity.AddLimitActivityInjector;
import cn.weldato.invoiceexperts.component.activity.BindPhoneActivity;
import cn.weldato.invoiceexperts.component.activity.BindPhoneActivityInjector;
import cn.weldato.invoiceexperts.component.activity.CompanyCardActivity;
import cn.weldato.invoiceexperts.component.activity.CompanyCardActivityInjector;
import cn.weldato.invoiceexperts.component.activity.ForgetPasswordActivity;
import cn.weldato.invoiceexperts.component.activity.ForgetPasswordActivityInjector;
import cn.weldato.invoiceexperts.component.activity.GuideActivity;
import cn.weldato.invoiceexperts.component.activity.GuideActivityInjector;
import cn.weldato.invoiceexperts.component.activity.InvoiceDetailActivity;
import cn.weldato.invoiceexperts.component.activity.InvoiceDetailActivityInjector;
import cn.weldato.invoiceexperts.component.activity.LimitCountActivity;
import cn.weldato.invoiceexperts.component.activity.LimitCountActivityInjector;
import cn.weldato.invoiceexperts.component.activity.LimitDetailActivity;
import cn.weldato.invoiceexperts.component.activity.LimitDetailActivityInjector;
import cn.weldato.invoiceexperts.component.activity.LoginActivity;
import cn.weldato.invoiceexperts.component.activity.LoginActivityInjector;
import cn.weldato.invoiceexperts.component.activity.MainActivity;
import cn.weldato.invoiceexperts.component.activity.MainActivityInjector;
import cn.weldato.invoiceexperts.component.activity.ManualRecognitionActivity;
import cn.weldato.invoiceexperts.component.activity.ManualRecognitionActivityInjector;
import cn.weldato.invoiceexperts.component.activity.MessageActivity;
import cn.weldato.invoiceexperts.component.activity.MessageActivityInjector;
import cn.weldato.invoiceexperts.component.activity.OrderInfoActivity;
import cn.weldato.invoiceexperts.component.activity.OrderInfoActivityInjector;
import cn.weldato.invoiceexperts.component.activity.PayResultActivity;
import cn.weldato.invoiceexperts.component.activity.PayResultActivityInjector;
import cn.weldato.invoiceexperts.component.activity.PersonalInfoActivity;
import cn.weldato.invoiceexperts.component.activity.PersonalInfoActivityInjector;
import cn.weldato.invoiceexperts.component.activity.QRCodeScanActivity;
import cn.weldato.invoiceexperts.component.activity.QRCodeScanActivityInjector;
import cn.weldato.invoiceexperts.component.activity.SplashActivity;
import cn.weldato.invoiceexperts.component.activity.SplashActivityInjector;
import cn.weldato.invoiceexperts.component.activity.SubscribeActivity;
import cn.weldato.invoiceexperts.component.activity.SubscribeActivityInjector;
import cn.weldato.invoiceexperts.component.activity.VerifyFailActivity;
import cn.weldato.invoiceexperts.component.activity.VerifyFailActivityInjector;
import cn.weldato.invoiceexperts.component.activity.VerifyPhoneActivity;
import cn.weldato.invoiceexperts.component.activity.VerifyPhoneActivityInjector;
import cn.weldato.invoiceexperts.component.activity.WebViewActivity;
import cn.weldato.invoiceexperts.component.activity.WebViewActivityInjector;
import cn.weldato.invoiceexperts.component.fragment.HomeFragment;
import cn.weldato.invoiceexperts.component.fragment.HomeFragmentInjector;
import cn.weldato.invoiceexperts.component.fragment.InvoicesFragment;
import cn.weldato.invoiceexperts.component.fragment.InvoicesFragmentInjector;
import cn.weldato.invoiceexperts.component.fragment.LimitCountFragment;
import cn.weldato.invoiceexperts.component.fragment.LimitCountFragmentInjector;
import cn.weldato.invoiceexperts.component.fragment.PersonalFragment;
import cn.weldato.invoiceexperts.component.fragment.PersonalFragmentInjector;
import cn.weldato.invoiceexperts.di.module.ActivityViewModelModule;
import cn.weldato.invoiceexperts.di.module.AboutActVMFactory;
import cn.weldato.invoiceexperts.di.module.AddLimitVMFactory;
import cn.weldato.invoiceexperts.di.module.BindPhoneVMFactory;
import cn.weldato.invoiceexperts.di.module.CompanyCardActVMFactory;
import cn.weldato.invoiceexperts.di.module.ForgetPasswordVMFactory;
import cn.weldato.invoiceexperts.di.module.FragmentViewModelModule;
import cn.weldato.invoiceexperts.di.module.GuideVMFactory;
import cn.weldato.invoiceexperts.di.module.HomeFrgVMFactory;
import cn.weldato.invoiceexperts.di.module.InvoiceDetailViewModelFactory;
import cn.weldato.invoiceexperts.di.module.InvoicesFrgVMFactory;
import cn.weldato.invoiceexperts.di.module.LimitCountActVMFactory;
import cn.weldato.invoiceexperts.di.module.LimitCountActVMModuleFactory;
import cn.weldato.invoiceexperts.di.module.LimitDetailActVMFactory;
import cn.weldato.invoiceexperts.di.module.LoginVMFactory;
import cn.weldato.invoiceexperts.di.module.MainActVMFactory;
import cn.weldato.invoiceexperts.di.module.ManualRecognitionVMFactory;
import cn.weldato.invoiceexperts.di.module.MessageActVMFactory;
import cn.weldato.invoiceexperts.di.module.OrderInfoVMFactory;
import cn.weldato.invoiceexperts.di.module.PayResultVMFactory;
import cn.weldato.invoiceexperts.di.module.PersonalFrgVMFactory;
import cn.weldato.invoiceexperts.di.module.PersonalInfoVMFactory;
import cn.weldato.invoiceexperts.di.module.ProvidedGatewayFactory;
import cn.weldato.invoiceexperts.di.module.ProvidedServiceFactory;
import cn.weldato.invoiceexperts.di.module.QRCodeScanVMFactory;
import cn.weldato.invoiceexperts.di.module.ServiceModule;
import cn.weldato.invoiceexperts.di.module.SplashVMFactory;
import cn.weldato.invoiceexperts.di.module.SubscribeActVMFactory;
import cn.weldato.invoiceexperts.di.module.VerifyFailVMFactory;
import cn.weldato.invoiceexperts.di.module.VerifyPhoneVMFactory;
import cn.weldato.invoiceexperts.di.module.WebViewVMFactory;
import cn.weldato.invoiceexperts.injection.fragment.HomeFragmentSubcomponent;
import cn.weldato.invoiceexperts.injection.fragment.InvoicesFragmentSubcomponent;
import cn.weldato.invoiceexperts.injection.fragment.LimitCountFragmentSubcomponent;
import cn.weldato.invoiceexperts.injection.fragment.PersonalFragmentSubcomponent;
import cn.weldato.invoiceexperts.di.subcomponent.AboutSubcomponent;
import cn.weldato.invoiceexperts.di.subcomponent.AddLimitSubcomponent;
import cn.weldato.invoiceexperts.di.subcomponent.BindPhoneSubcomponent;
import cn.weldato.invoiceexperts.di.subcomponent.CompanyCardSubcomponent;
import cn.weldato.invoiceexperts.di.subcomponent.ForgetPasswordSubcomponent;
import cn.weldato.invoiceexperts.di.subcomponent.GuideSubcomponent;
import cn.weldato.invoiceexperts.di.subcomponent.InvoiceDetailSubcomponent;
import cn.weldato.invoiceexperts.di.subcomponent.LimitCountSubcomponent;
import cn.weldato.invoiceexperts.di.subcomponent.LimitDetailSubcomponent;
import cn.weldato.invoiceexperts.di.subcomponent.LoginSubcomponent;
import cn.weldato.invoiceexperts.di.subcomponent.MainSubcomponent;
import cn.weldato.invoiceexperts.di.subcomponent.ManualRecognitionSubcomponent;
import cn.weldato.invoiceexperts.di.subcomponent.MessageSubcomponent;
import cn.weldato.invoiceexperts.di.subcomponent.OrderInfoSubcomponent;
import cn.weldato.invoiceexperts.di.subcomponent.PayResultSubcomponent;
import cn.weldato.invoiceexperts.di.subcomponent.PersonalInfoSubcomponent;
import cn.weldato.invoiceexperts.di.subcomponent.QRCodeScanSubcomponent;
import cn.weldato.invoiceexperts.di.subcomponent.SplashSubcomponent;
import cn.weldato.invoiceexperts.di.subcomponent.SubscribeSubcomponent;
import cn.weldato.invoiceexperts.di.subcomponent.VerifyFailActivitySubcomponent;
import cn.weldato.invoiceexperts.di.subcomponent.VerifyPhoneActivitySubcomponent;
import cn.weldato.invoiceexperts.di.subcomponent.WebViewActivitySubcomponent;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

/**
 * Root component: it owns one ServiceModule and one provider per screen, and the only public ways
 * in are builder() and inject(App). Every builder and injector below is a non-static inner class,
 * so each one is tied to the component instance that created it and sees that instance's
 * applicationModule and provider fields.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * The four fragment provider fields are filled in initialize and read only when
   * fragmentInjectors() builds its map. If that map were built before initialize ran, these would
   * still be null and the map would hold null providers.
   */
  private Provider<HomeFragmentSubcomponent.Builder> homeFragmentInjectorFactory;

  private Provider<InvoicesFragmentSubcomponent.Builder> invoicesFragmentInjectorFactory;

  private Provider<LimitCountFragmentSubcomponent.Builder> limitCountFragmentInjectorFactory;

  private Provider<PersonalFragmentSubcomponent.Builder> personalFragmentInjectorFactory;

  /**
   * The 22 activity provider fields follow the same rule as the fragment ones: initialize assigns
   * each of them, and activityInjectors() later reads them by reference into a class-keyed map.
   * Each field's declared type is the screen's own subcomponent Builder, which is why the map
   * needs a raw cast.
   */
  private Provider<SplashSubcomponent.Builder> splashActivityInjectorFactory;

  private Provider<MainSubcomponent.Builder> mainActivityInjectorFactory;

  private Provider<MessageSubcomponent.Builder> messageActivityInjectorFactory;

  private Provider<CompanyCardSubcomponent.Builder> companyCardActivityInjectorFactory;

  private Provider<AboutSubcomponent.Builder> aboutActivityInjectorFactory;

  private Provider<SubscribeSubcomponent.Builder> subscribeActivityInjectorFactory;

  private Provider<LimitDetailSubcomponent.Builder> limitDetailActivityInjectorFactory;

  private Provider<LimitCountSubcomponent.Builder> limitCountActivityInjectorFactory;

  private Provider<QRCodeScanSubcomponent.Builder> qrCodeScanActivityInjectorFactory;

  private Provider<LoginSubcomponent.Builder> loginActivityInjectorFactory;

  private Provider<VerifyPhoneActivitySubcomponent.Builder>
      verifyPhoneActivityInjectorFactory;

  private Provider<BindPhoneSubcomponent.Builder> bindPhoneActivityInjectorFactory;

  private Provider<ForgetPasswordSubcomponent.Builder>
      forgetPasswordActivityInjectorFactory;

  private Provider<PersonalInfoSubcomponent.Builder> personalInfoActivityInjectorFactory;

  private Provider<InvoiceDetailSubcomponent.Builder>
      invoiceDetailActivityInjectorFactory;

  private Provider<WebViewActivitySubcomponent.Builder>
      webViewActivityInjectorFactory;

  private Provider<VerifyFailActivitySubcomponent.Builder>
      verifyFailActivityInjectorFactory;

  private Provider<GuideSubcomponent.Builder> guideActivityInjectorFactory;

  private Provider<ManualRecognitionSubcomponent.Builder>
      manualRecognitionActivityInjectorFactory;

  private Provider<OrderInfoSubcomponent.Builder> orderInfoActivityInjectorFactory;

  private Provider<AddLimitSubcomponent.Builder> addLimitActivityInjectorFactory;

  private Provider<PayResultSubcomponent.Builder> payResultActivityInjectorFactory;

  /**
   * The one ServiceModule for the whole graph, copied from the builder in initialize.
   * injectApplication and every injector's status-bar step pass this same object to their
   * factories, so screens never get a module of their own for those services.
   */
  private ServiceModule applicationModule;

  /**
   * Only AppComponentBuilder.build calls this private constructor, after it has checked that an
   * Application was set and supplied a default ServiceModule. All wiring then happens in
   * initialize.
   */
  private DaggerAppComponent(AppComponentBuilder builder) {
    initialize(builder);
  }

  /**
   * Entry point for callers. It returns the builder typed as the AppComponent.Builder interface,
   * so outside code can only reach setApplication and build, not setApplicationInstance directly.
   */
  public static AppComponent.Builder builder() {
    return new AppComponentBuilder();
  }

  /**
   * Builds the table that DispatchingAndroidInjector searches when an activity is injected. Each
   * provider is cast to a raw Provider because its declared type names a specific subcomponent
   * Builder rather than AndroidInjector.Factory. That cast only works if every Builder really is
   * an AndroidInjector.Factory for the activity it is keyed under. The compiler does not check
   * this, so a mismatch fails at run time.
   */
  private Map<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>>
      activityInjectors() {
    // The size hint of 22 equals the number of put calls that follow. Adding a screen means adding
    // its put here, and its field and provider in initialize, and this count should grow with
    // them. The built map is what the dispatching injector reads afterwards.
    return MapBuilder.<Class<? extends Activity>, Provider<AndroidInjector.Factory<? extends Activity>>>
            newMapBuilder(22)
        .put(SplashActivity.class, ((Provider) splashActivityInjectorFactory))
        .put(MainActivity.class, ((Provider) mainActivityInjectorFactory))
        .put(MessageActivity.class, ((Provider) messageActivityInjectorFactory))
        .put(
            CompanyCardActivity.class,
            ((Provider) companyCardActivityInjectorFactory))
        .put(AboutActivity.class, ((Provider) aboutActivityInjectorFactory))
        .put(
            SubscribeActivity.class,
            ((Provider) subscribeActivityInjectorFactory))
        .put(
            LimitDetailActivity.class,
            ((Provider) limitDetailActivityInjectorFactory))
        .put(
            LimitCountActivity.class,
            ((Provider) limitCountActivityInjectorFactory))
        .put(
            QRCodeScanActivity.class,
            ((Provider) qrCodeScanActivityInjectorFactory))
        .put(LoginActivity.class, ((Provider) loginActivityInjectorFactory))
        .put(
            VerifyPhoneActivity.class,
            ((Provider) verifyPhoneActivityInjectorFactory))
        .put(
            BindPhoneActivity.class,
            ((Provider) bindPhoneActivityInjectorFactory))
        .put(
            ForgetPasswordActivity.class,
            ((Provider) forgetPasswordActivityInjectorFactory))
        .put(
            PersonalInfoActivity.class,
            ((Provider) personalInfoActivityInjectorFactory))
        .put(
            InvoiceDetailActivity.class,
            ((Provider) invoiceDetailActivityInjectorFactory))
        .put(
            WebViewActivity.class,
            ((Provider) webViewActivityInjectorFactory))
        .put(
            VerifyFailActivity.class,
            ((Provider) verifyFailActivityInjectorFactory))
        .put(GuideActivity.class, ((Provider) guideActivityInjectorFactory))
        .put(
            ManualRecognitionActivity.class,
            ((Provider) manualRecognitionActivityInjectorFactory))
        .put(
            OrderInfoActivity.class,
            ((Provider) orderInfoActivityInjectorFactory))
        .put(
            AddLimitActivity.class,
            ((Provider) addLimitActivityInjectorFactory))
        .put(
            PayResultActivity.class,
            ((Provider) payResultActivityInjectorFactory))
        .build();
  }

  /**
   * Wraps the activity map in a DispatchingAndroidInjector. That class matches keys against the
   * instance's own runtime class, so for a MainActivity the lookup finds the MainActivity.class
   * entry. It calls that provider's get and uses the returned builder to create and run a
   * MainActivityInjectorImpl. An activity whose class has no key here finds no factory. A new map
   * and injector are built on each call, and injectApplication calls this once.
   */
  private DispatchingAndroidInjector<Activity> activityInjector() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(activityInjectors());
  }

  /**
   * The keys are support-library Fragment classes (android.support.v4.app.Fragment), so only
   * fragments of that type can be dispatched through this map. Framework fragments would need a
   * separate table.
   */
  private Map<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
      fragmentInjectors() {
    // Same raw-cast rule as the activity map: each fragment subcomponent Builder must be
    // an AndroidInjector.Factory for the fragment it is keyed under.
    return MapBuilder.<Class<? extends Fragment>, Provider<AndroidInjector.Factory<? extends Fragment>>>
            newMapBuilder(4)
        .put(HomeFragment.class, ((Provider) homeFragmentInjectorFactory))
        .put(InvoicesFragment.class, ((Provider) invoicesFragmentInjectorFactory))
        .put(LimitCountFragment.class, ((Provider) limitCountFragmentInjectorFactory))
        .put(PersonalFragment.class, ((Provider) personalFragmentInjectorFactory))
        .build();
  }

  /**
   * Produces the fragment-side dispatcher that injectApplication stores on the App. It looks up
   * fragments by exact class the same way the activity dispatcher does.
   */
  private DispatchingAndroidInjector<Fragment> fragmentInjector() {
    return DispatchingAndroidInjector_Factory.newDispatchingAndroidInjector(fragmentInjectors());
  }

  /**
   * The unchecked-warning suppression covers the whole wiring method. Only the anonymous providers
   * are created here; none of them builds anything until the map's dispatcher calls get.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final AppComponentBuilder builder) {
    // Fresh-builder rule: every get call returns a new builder object, so module state set on one
    // builder is never shared by two screen instances. For example, opening SplashActivity twice
    // yields two separate SplashActivitySubcomponentBuilder objects, each needing its own
    // activityModule before build.
    this.splashActivityInjectorFactory =
        new Provider<SplashSubcomponent.Builder>() {
          @Override
          public SplashSubcomponent.Builder get() {
            // Creating the inner builder inside the anonymous class captures this component as its
            // outer instance. The builder, and the injector it later builds, can therefore reach
            // applicationModule even though applicationModule is assigned further down in this
            // method.
            return new SplashActivitySubcomponentBuilder();
          }
        };
    this.mainActivityInjectorFactory =
        new Provider<MainSubcomponent.Builder>() {
          @Override
          public MainSubcomponent.Builder get() {
            // MainActivity gets its own builder type. Its injector uses MainActVMFactory for the
            // view model, so changing Main's view model source means editing
            // MainActivityInjectorImpl, not this provider.
            return new MainActivitySubcomponentBuilder();
          }
        };
    this.messageActivityInjectorFactory =
        new Provider<MessageSubcomponent.Builder>() {
          @Override
          public MessageSubcomponent.Builder get() {
            return new MessageActivitySubcomponentBuilder();
          }
        };
    this.companyCardActivityInjectorFactory =
        new Provider<CompanyCardSubcomponent.Builder>() {
          @Override
          public CompanyCardSubcomponent.Builder get() {
            return new CompanyCardActivitySubcomponentBuilder();
          }
        };
    this.aboutActivityInjectorFactory =
        new Provider<AboutSubcomponent.Builder>() {
          @Override
          public AboutSubcomponent.Builder get() {
            return new AboutActivitySubcomponentBuilder();
          }
        };
    this.subscribeActivityInjectorFactory =
        new Provider<SubscribeSubcomponent.Builder>() {
          @Override
          public SubscribeSubcomponent.Builder get() {
            return new SubscribeActivitySubcomponentBuilder();
          }
        };
    this.limitDetailActivityInjectorFactory =
        new Provider<LimitDetailSubcomponent.Builder>() {
          @Override
          public LimitDetailSubcomponent.Builder get() {
            return new LimitDetailActivitySubcomponentBuilder();
          }
        };
    this.limitCountActivityInjectorFactory =
        new Provider<LimitCountSubcomponent.Builder>() {
          @Override
          public LimitCountSubcomponent.Builder get() {
            return new LimitCountActivitySubcomponentBuilder();
          }
        };
    this.qrCodeScanActivityInjectorFactory =
        new Provider<QRCodeScanSubcomponent.Builder>() {
          @Override
          public QRCodeScanSubcomponent.Builder get() {
            return new QRCodeScanActivitySubcomponentBuilder();
          }
        };
    this.loginActivityInjectorFactory =
        new Provider<LoginSubcomponent.Builder>() {
          @Override
          public LoginSubcomponent.Builder get() {
            return new LoginActivitySubcomponentBuilder();
          }
        };
    // The VerifyPhone, WebView and VerifyFail subcomponents are typed with the longer
    // ...ActivitySubcomponent names, while most others drop the word Activity. The provider types
    // here must match whatever type each field declares.
    this.verifyPhoneActivityInjectorFactory =
        new Provider<VerifyPhoneActivitySubcomponent.Builder>() {
          @Override
          public VerifyPhoneActivitySubcomponent.Builder get() {
            return new VerifyPhoneActivitySubcomponentBuilder();
          }
        };
    this.bindPhoneActivityInjectorFactory =
        new Provider<BindPhoneSubcomponent.Builder>() {
          @Override
          public BindPhoneSubcomponent.Builder get() {
            return new BindPhoneActivitySubcomponentBuilder();
          }
        };
    this.forgetPasswordActivityInjectorFactory =
        new Provider<ForgetPasswordSubcomponent.Builder>() {
          @Override
          public ForgetPasswordSubcomponent.Builder get() {
            return new ForgetPasswordActivitySubcomponentBuilder();
          }
        };
    this.personalInfoActivityInjectorFactory =
        new Provider<PersonalInfoSubcomponent.Builder>() {
          @Override
          public PersonalInfoSubcomponent.Builder get() {
            return new PersonalInfoActivitySubcomponentBuilder();
          }
        };
    this.invoiceDetailActivityInjectorFactory =
        new Provider<InvoiceDetailSubcomponent.Builder>() {
          @Override
          public InvoiceDetailSubcomponent.Builder get() {
            return new InvoiceDetailActivitySubcomponentBuilder();
          }
        };
    this.webViewActivityInjectorFactory =
        new Provider<WebViewActivitySubcomponent.Builder>() {
          @Override
          public WebViewActivitySubcomponent.Builder get() {
            return new WebViewActivitySubcomponentBuilder();
          }
        };
    this.verifyFailActivityInjectorFactory =
        new Provider<VerifyFailActivitySubcomponent.Builder>() {
          @Override
          public VerifyFailActivitySubcomponent.Builder get() {
            return new VerifyFailActivitySubcomponentBuilder();
          }
        };
    this.guideActivityInjectorFactory =
        new Provider<GuideSubcomponent.Builder>() {
          @Override
          public GuideSubcomponent.Builder get() {
            return new GuideActivitySubcomponentBuilder();
          }
        };
    // ManualRecognition follows the same fresh-builder pattern. Its field is only reachable
    // through the ManualRecognitionActivity.class key in the activity map.
    this.manualRecognitionActivityInjectorFactory =
        new Provider<ManualRecognitionSubcomponent.Builder>() {
          @Override
          public ManualRecognitionSubcomponent.Builder get() {
            return new ManualRecognitionActivitySubcomponentBuilder();
          }
        };
    this.orderInfoActivityInjectorFactory =
        new Provider<OrderInfoSubcomponent.Builder>() {
          @Override
          public OrderInfoSubcomponent.Builder get() {
            return new OrderInfoActivitySubcomponentBuilder();
          }
        };
    this.addLimitActivityInjectorFactory =
        new Provider<AddLimitSubcomponent.Builder>() {
          @Override
          public AddLimitSubcomponent.Builder get() {
            return new AddLimitActivitySubcomponentBuilder();
          }
        };
    // PayResult is the last of the 22 activity providers. Each activity provider assigned in this
    // method needs a matching put in activityInjectors(), or the dispatcher will not find it.
    this.payResultActivityInjectorFactory =
        new Provider<PayResultSubcomponent.Builder>() {
          @Override
          public PayResultSubcomponent.Builder get() {
            return new PayResultActivitySubcomponentBuilder();
          }
        };
    // The fragment providers follow the same fresh-builder rule.
    this.homeFragmentInjectorFactory =
        new Provider<HomeFragmentSubcomponent.Builder>() {
          @Override
          public HomeFragmentSubcomponent.Builder get() {
            return new HomeFragmentSubcomponentBuilder();
          }
        };
    this.invoicesFragmentInjectorFactory =
        new Provider<InvoicesFragmentSubcomponent.Builder>() {
          @Override
          public InvoicesFragmentSubcomponent.Builder get() {
            return new InvoicesFragmentSubcomponentBuilder();
          }
        };
    this.limitCountFragmentInjectorFactory =
        new Provider<LimitCountFragmentSubcomponent.Builder>() {
          @Override
          public LimitCountFragmentSubcomponent.Builder get() {
            return new LimitCountFragmentSubcomponentBuilder();
          }
        };
    this.personalFragmentInjectorFactory =
        new Provider<PersonalFragmentSubcomponent.Builder>() {
          @Override
          public PersonalFragmentSubcomponent.Builder get() {
            return new PersonalFragmentSubcomponentBuilder();
          }
        };
    // The module is copied last. This order is harmless because no provider above reads
    // applicationModule when it is created. Injectors only read it later, at inject time, through
    // the outer instance.
    this.applicationModule = builder.applicationModule;
  }

  /**
   * Called once by the App with itself. Everything the App needs from the graph is set through
   * AppInjector in injectApplication.
   */
  @Override
  public void inject(App app) {
    injectApplication(app);
  }

  /**
   * Hands the App its two dispatching injectors and its data-binding service. After this runs, the
   * App can route each activity and fragment to the right subcomponent. It returns the same App
   * instance it was given.
   */
  private App injectApplication(App app) {
    // Builds the 22-entry activity map at this point, so every activity provider field must
    // already be set by initialize.
    AppInjector.setActivityInjector(app, activityInjector());
    // The fragment dispatcher is stored separately from the activity one because the two maps are
    // keyed by different base types.
    AppInjector.setFragmentInjector(app, fragmentInjector());
    // The common data-binding component comes from ProvidedServiceFactory with the shared
    // applicationModule. This is the only use of that factory in this component; screens get
    // ProvidedGatewayFactory output instead.
    AppInjector.setCommonDataBindingComponent(app, ProvidedServiceFactory.create(applicationModule));
    return app;
  }

  /**
   * Static builder for the root component. It collects an Application and a ServiceModule, checks
   * them in build, and then passes itself to the private constructor, which reads
   * applicationModule from it.
   */
  private static final class AppComponentBuilder implements AppComponent.Builder {
    /**
     * This component never sets the field from outside, so it stays null until build fills in a
     * default ServiceModule.
     */
    private ServiceModule applicationModule;

    /**
     * Required input. build throws if it was never set, and setApplicationInstance rejects null.
     */
    private Application application;

    /**
     * Interface method that just delegates, so the null check lives in one place. Passing null
     * throws a NullPointerException from Preconditions.checkNotNull instead of storing null.
     */
    @Override
    public AppComponent.Builder setApplication(Application application) {
      return setApplicationInstance(application);
    }

    /**
     * Checks preconditions in a fixed order: first it supplies a default ServiceModule, then it
     * requires the Application. If the Application is missing, the IllegalStateException message
     * names the android.app.Application class. The default module stays on the builder, so a later
     * retry after setApplication reuses that same module.
     */
    @Override
    public AppComponent build() {
      // Null means no module was supplied, so a new ServiceModule with its default constructor
      // becomes the graph-wide module.
      if (applicationModule == null) {
        this.applicationModule = new ServiceModule();
      }
      // Without this check the component could be built with no Application. The failure is raised
      // here, before any wiring happens.
      if (application == null) {
        throw new IllegalStateException(
            Application.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }

    /**
     * Public concrete setter that returns the concrete builder type. The interface method above
     * returns the AppComponent.Builder view of the same object.
     */
    public AppComponentBuilder setApplicationInstance(Application application) {
      this.application = Preconditions.checkNotNull(application);
      return this;
    }
  }

  /**
   * Builder for the Splash subcomponent, created fresh by splashActivityInjectorFactory. It holds
   * exactly one input, the activity view-model module, and build refuses to continue until that
   * module is present.
   */
  private final class SplashActivitySubcomponentBuilder
      extends SplashSubcomponent.Builder {
    /**
     * Set only through setActivityModule, which rejects null. The injector later copies this
     * reference rather than the module's contents.
     */
    private ActivityViewModelModule activityModule;

    /**
     * Interface form of the setter; it delegates so that the null check is shared.
     */
    @Override
    public SplashSubcomponent.Builder activityModule(
        ActivityViewModelModule module) {
      return setActivityModule(module);
    }

    /**
     * A builder whose activityModule was never set throws IllegalStateException naming
     * ActivityViewModelModule, so no injector ever holds a null module. When the module is set, it
     * creates a SplashActivityInjectorImpl that reads the module from this builder.
     */
    @Override
    public SplashSubcomponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(
            ActivityViewModelModule.class.getCanonicalName()
                + " must be set");
      }
      return new SplashActivityInjectorImpl(this);
    }

    /**
     * Stores the module after Preconditions.checkNotNull, which throws NullPointerException on
     * null. Calling it twice keeps the second module, and it returns this builder so calls can be
     * chained.
     */
    public SplashActivitySubcomponentBuilder setActivityModule(
        ActivityViewModelModule module) {
      this.activityModule = Preconditions.checkNotNull(module);
      return this;
    }
  }

  /**
   * Injector for PersonalFragment. It keeps the fragment module its builder checked, and it
   * injects two things: the view model built from that module, and the status-bar plugin built
   * from the component-wide applicationModule.
   */
  private final class PersonalFragmentInjectorImpl
      implements PersonalFragmentSubcomponent {
    /**
     * Copied once from the builder in initialize and never changed. Each inject call passes this
     * same module to PersonalFrgVMFactory.
     */
    private FragmentViewModelModule fragmentModule;

    private PersonalFragmentInjectorImpl(PersonalFragmentSubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * Copies the builder's module. The builder's build method has already confirmed it is not
     * null, so no check is needed here.
     */
    private void initialize(final PersonalFragmentSubcomponentBuilder builder) {
      this.fragmentModule = builder.fragmentModule;
    }

    /**
     * The public entry the dispatching fragment injector reaches after building this subcomponent.
     * It forwards to the private helper, which returns the fragment instance.
     */
    @Override
    public void inject(PersonalFragment fragment) {
      injectPersonalFragment(fragment);
    }

    /**
     * Sets the view model before the status-bar plugin. Each value is produced by a factory call
     * at the moment of injection, so injecting two PersonalFragment instances makes two separate
     * create calls.
     */
    private PersonalFragment injectPersonalFragment(PersonalFragment instance) {
      // PersonalFragmentInjector writes the value into the fragment. The view model's source is
      // PersonalFrgVMFactory applied to this subcomponent's fragment module.
      PersonalFragmentInjector.injectPersonalViewModel(
          instance, PersonalFrgVMFactory.create(fragmentModule));
      // The plugin reaches applicationModule through the enclosing DaggerAppComponent. That is why
      // this class is an inner class rather than a static one.
      PersonalFragmentInjector.injectStatusBarPlugin(
          instance, ProvidedGatewayFactory.create(applicationModule));
      return instance;
    }
  }

  /**
   * Injector for LimitCountFragment. It uses LimitCountActVMFactory with the fragment
   * module. The LimitCount activity instead uses LimitCountActVMModuleFactory with the activity
   * module, so the two do not go through the same factory.
   */
  private final class LimitCountFragmentInjectorImpl
      implements LimitCountFragmentSubcomponent {
    private FragmentViewModelModule fragmentModule;

    private LimitCountFragmentInjectorImpl(LimitCountFragmentSubcomponentBuilder builder) {
      initialize(builder);
    }

    private void initialize(final LimitCountFragmentSubcomponentBuilder builder) {
      this.fragmentModule = builder.fragmentModule;
    }

    @Override
    public void inject(LimitCountFragment fragment) {
      injectLimitCountFragment(fragment);
    }

    private LimitCountFragment injectLimitCountFragment(LimitCountFragment instance) {
      // Takes the fragment module even though the factory name contains Act. The LimitCount
      // activity reaches its view model through a different factory and a different module.
      LimitCountFragmentInjector.injectLimitCountViewModel(
          instance, LimitCountActVMFactory.create(fragmentModule));
      // As in the other fragments, the status-bar plugin comes from ProvidedGatewayFactory with
      // the shared applicationModule, so it does not depend on the fragment module.
      LimitCountFragmentInjector.injectStatusBarPlugin(
          instance, ProvidedGatewayFactory.create(applicationModule));
      return instance;
    }
  }

  /**
   * Injector for InvoicesFragment. The view model comes from InvoicesFrgVMFactory with the module
   * its builder checked, and the status-bar plugin comes from the shared applicationModule, in
   * that order.
   */
  private final class InvoicesFragmentInjectorImpl
      implements InvoicesFragmentSubcomponent {
    private FragmentViewModelModule fragmentModule;

    private InvoicesFragmentInjectorImpl(InvoicesFragmentSubcomponentBuilder builder) {
      initialize(builder);
    }

    private void initialize(final InvoicesFragmentSubcomponentBuilder builder) {
      this.fragmentModule = builder.fragmentModule;
    }

    @Override
    public void inject(InvoicesFragment fragment) {
      injectInvoicesFragment(fragment);
    }

    /**
     * Runs both writes, then returns the same instance it was given. The dispatch path ignores the
     * return value, since inject is void.
     */
    private InvoicesFragment injectInvoicesFragment(
        InvoicesFragment instance) {
      InvoicesFragmentInjector.injectInvoicesViewModel(
          instance, InvoicesFrgVMFactory.create(fragmentModule));
      InvoicesFragmentInjector.injectStatusBarPlugin(
          instance, ProvidedGatewayFactory.create(applicationModule));
      return instance;
    }
  }

  /**
   * Builder for PayResultActivity's subcomponent. The module rule is the same as Splash's: build
   * throws IllegalStateException unless activityModule was supplied first, and only then creates a
   * PayResultActivityInjectorImpl.
   */
  private final class PayResultActivitySubcomponentBuilder
      extends PayResultSubcomponent.Builder {
    private ActivityViewModelModule activityModule;

    @Override
    public PayResultSubcomponent.Builder activityModule(
        ActivityViewModelModule module) {
      return setActivityModule(module);
    }

    @Override
    public PayResultSubcomponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(
            ActivityViewModelModule.class.getCanonicalName()
                + " must be set");
      }
      return new PayResultActivityInjectorImpl(this);
    }

    public PayResultActivitySubcomponentBuilder setActivityModule(
        ActivityViewModelModule module) {
      this.activityModule = Preconditions.checkNotNull(module);
      return this;
    }
  }

  /**
   * Builder for PersonalFragment's subcomponent. It requires a FragmentViewModelModule rather than
   * an activity module, and the error message names that module class when it is missing.
   */
  private final class PersonalFragmentSubcomponentBuilder
      extends PersonalFragmentSubcomponent.Builder {
    private FragmentViewModelModule fragmentModule;

    @Override
    public PersonalFragmentSubcomponent.Builder fragmentModule(
        FragmentViewModelModule module) {
      return setFragmentModule(module);
    }

    /**
     * The only place a PersonalFragmentInjectorImpl is created. It is passed this builder so the
     * injector can copy fragmentModule.
     */
    @Override
    public PersonalFragmentSubcomponent build() {
      if (fragmentModule == null) {
        throw new IllegalStateException(
            FragmentViewModelModule.class.getCanonicalName()
                + " must be set");
      }
      return new PersonalFragmentInjectorImpl(this);
    }

    public PersonalFragmentSubcomponentBuilder setFragmentModule(
        FragmentViewModelModule module) {
      this.fragmentModule = Preconditions.checkNotNull(module);
      return this;
    }
  }

  /**
   * Builds the subcomponent for LimitCountFragment, with the same required-module rule.
   */
  private final class LimitCountFragmentSubcomponentBuilder
      extends LimitCountFragmentSubcomponent.Builder {
    private FragmentViewModelModule fragmentModule;

    @Override
    public LimitCountFragmentSubcomponent.Builder fragmentModule(
        FragmentViewModelModule module) {
      // Delegates to the concrete setter so that the null check and the chaining return live in
      // one method.
      return setFragmentModule(module);
    }

    @Override
    public LimitCountFragmentSubcomponent build() {
      if (fragmentModule == null) {
        throw new IllegalStateException(
            FragmentViewModelModule.class.getCanonicalName()
                + " must be set");
      }
      return new LimitCountFragmentInjectorImpl(this);
    }

    public LimitCountFragmentSubcomponentBuilder setFragmentModule(
        FragmentViewModelModule module) {
      this.fragmentModule = Preconditions.checkNotNull(module);
      return this;
    }
  }

  /**
   * Builder for InvoicesFragment's subcomponent. It holds one FragmentViewModelModule, rejects
   * null when the module is set, and refuses to build without one.
   */
  private final class InvoicesFragmentSubcomponentBuilder
      extends InvoicesFragmentSubcomponent.Builder {
    private FragmentViewModelModule fragmentModule;

    @Override
    public InvoicesFragmentSubcomponent.Builder fragmentModule(
        FragmentViewModelModule module) {
      return setFragmentModule(module);
    }

    /**
     * A missing fragment module fails here with IllegalStateException, so
     * InvoicesFragmentInjectorImpl can copy the module without checking it.
     */
    @Override
    public InvoicesFragmentSubcomponent build() {
      if (fragmentModule == null) {
        throw new IllegalStateException(
            FragmentViewModelModule.class.getCanonicalName()
                + " must be set");
      }
      return new InvoicesFragmentInjectorImpl(this);
    }

    public InvoicesFragmentSubcomponentBuilder setFragmentModule(
        FragmentViewModelModule module) {
      this.fragmentModule = Preconditions.checkNotNull(module);
      return this;
    }
  }

  /**
   * Injector for CompanyCardActivity. The view model comes from CompanyCardActVMFactory with this
   * subcomponent's activity module, and the status-bar plugin comes from the component-wide
   * module.
   */
  private final class CompanyCardActivityInjectorImpl
      implements CompanyCardSubcomponent {
    private ActivityViewModelModule activityModule;

    private CompanyCardActivityInjectorImpl(
        CompanyCardActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    private void initialize(final CompanyCardActivitySubcomponentBuilder builder) {
      this.activityModule = builder.activityModule;
    }

    @Override
    public void inject(CompanyCardActivity activity) {
      injectCompanyCardActivity(activity);
    }

    /**
     * Order is view model first, then plugin. Both writes go through the
     * CompanyCardActivityInjector helper, which receives the activity instance.
     */
    private CompanyCardActivity injectCompanyCardActivity(
        CompanyCardActivity instance) {
      CompanyCardActivityInjector.injectCompanyCardViewModel(
          instance, CompanyCardActVMFactory.create(activityModule));
      CompanyCardActivityInjector.injectStatusBarPlugin(
          instance, ProvidedGatewayFactory.create(applicationModule));
      return instance;
    }
  }

  /**
   * Builder for the CompanyCard subcomponent, keyed in the activity map under
   * CompanyCardActivity.class. build requires activityModule and passes this builder to the
   * injector's constructor.
   */
  private final class CompanyCardActivitySubcomponentBuilder
      extends CompanyCardSubcomponent.Builder {
    private ActivityViewModelModule activityModule;

    @Override
    public CompanyCardSubcomponent.Builder activityModule(
        ActivityViewModelModule module) {
      return setActivityModule(module);
    }

    @Override
    public CompanyCardSubcomponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(
            ActivityViewModelModule.class.getCanonicalName()
                + " must be set");
      }
      return new CompanyCardActivityInjectorImpl(this);
    }

    public CompanyCardActivitySubcomponentBuilder setActivityModule(
        ActivityViewModelModule module) {
      this.activityModule = Preconditions.checkNotNull(module);
      return this;
    }
  }

  /**
   * Injector for HomeFragment. It pairs HomeFrgVMFactory with the fragment module, and
   * ProvidedGatewayFactory with the shared applicationModule, for the status-bar plugin.
   */
  private final class HomeFragmentInjectorImpl
      implements HomeFragmentSubcomponent {
    private FragmentViewModelModule fragmentModule;

    private HomeFragmentInjectorImpl(HomeFragmentSubcomponentBuilder builder) {
      initialize(builder);
    }

    private void initialize(final HomeFragmentSubcomponentBuilder builder) {
      this.fragmentModule = builder.fragmentModule;
    }

    @Override
    public void inject(HomeFragment fragment) {
      injectHomeFragment(fragment);
    }

    /**
     * Like the other fragment injectors, it does nothing about the host activity. Only the
     * fragment's own two fields are written.
     */
    private HomeFragment injectHomeFragment(HomeFragment instance) {
      HomeFragmentInjector.injectHomeViewModel(
          instance, HomeFrgVMFactory.create(fragmentModule));
      HomeFragmentInjector.injectStatusBarPlugin(
          instance, ProvidedGatewayFactory.create(applicationModule));
      return instance;
    }
  }

  /**
   * Injector for PersonalInfoActivity. Its view model comes from PersonalInfoVMFactory with the
   * activity module, and it also gets the shared status-bar plugin.
   */
  private final class PersonalInfoActivityInjectorImpl
      implements PersonalInfoSubcomponent {
    private ActivityViewModelModule activityModule;

    private PersonalInfoActivityInjectorImpl(
        PersonalInfoActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    private void initialize(final PersonalInfoActivitySubcomponentBuilder builder) {
      this.activityModule = builder.activityModule;
    }

    @Override
    public void inject(PersonalInfoActivity activity) {
      injectPersonalInfoActivity(activity);
    }

    /**
     * Both values are built at the time of the call, using the module copied at construction and
     * the outer component's applicationModule.
     */
    private PersonalInfoActivity injectPersonalInfoActivity(
        PersonalInfoActivity instance) {
      PersonalInfoActivityInjector.injectPersonalInfoViewModel(
          instance, PersonalInfoVMFactory.create(activityModule));
      PersonalInfoActivityInjector.injectStatusBarPlugin(
          instance, ProvidedGatewayFactory.create(applicationModule));
      return instance;
    }
  }

  /**
   * Builder for the PersonalInfo subcomponent. The module must be set before build, or
   * IllegalStateException is thrown. Null is refused at the setter with NullPointerException.
   */
  private final class PersonalInfoActivitySubcomponentBuilder
      extends PersonalInfoSubcomponent.Builder {
    private ActivityViewModelModule activityModule;

    @Override
    public PersonalInfoSubcomponent.Builder activityModule(
        ActivityViewModelModule module) {
      return setActivityModule(module);
    }

    @Override
    public PersonalInfoSubcomponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(
            ActivityViewModelModule.class.getCanonicalName()
                + " must be set");
      }
      return new PersonalInfoActivityInjectorImpl(this);
    }

    public PersonalInfoActivitySubcomponentBuilder setActivityModule(
        ActivityViewModelModule module) {
      this.activityModule = Preconditions.checkNotNull(module);
      return this;
    }
  }

  /**
   * Builder for LoginActivity's subcomponent. It follows the same single-module contract as the
   * other activity builders, and it is created fresh for every Login injection.
   */
  private final class LoginActivitySubcomponentBuilder
      extends LoginSubcomponent.Builder {
    private ActivityViewModelModule activityModule;

    @Override
    public LoginSubcomponent.Builder activityModule(
        ActivityViewModelModule module) {
      return setActivityModule(module);
    }

    /**
     * Creates LoginActivityInjectorImpl only when activityModule is present. The module check
     * happens here, not inside the injector.
     */
    @Override
    public LoginSubcomponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(
            ActivityViewModelModule.class.getCanonicalName()
                + " must be set");
      }
      return new LoginActivityInjectorImpl(this);
    }

    public LoginActivitySubcomponentBuilder setActivityModule(
        ActivityViewModelModule module) {
      this.activityModule = Preconditions.checkNotNull(module);
      return this;
    }
  }

  /**
   * Injector for ManualRecognitionActivity. The view model comes from ManualRecognitionVMFactory
   * with the activity module, then the status-bar plugin is set from the shared module.
   */
  private final class ManualRecognitionActivityInjectorImpl
      implements ManualRecognitionSubcomponent {
    private ActivityViewModelModule activityModule;

    private ManualRecognitionActivityInjectorImpl(
        ManualRecognitionActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    /**
     * Copies the builder's module reference. From then on this subcomponent is independent of the
     * builder, which is not reused.
     */
    private void initialize(
        final ManualRecognitionActivitySubcomponentBuilder builder) {
      this.activityModule = builder.activityModule;
    }

    @Override
    public void inject(ManualRecognitionActivity activity) {
      injectManualRecognitionActivity(activity);
    }

    private ManualRecognitionActivity injectManualRecognitionActivity(
        ManualRecognitionActivity instance) {
      ManualRecognitionActivityInjector.injectManualRecognitionViewModel(
          instance, ManualRecognitionVMFactory.create(activityModule));
      ManualRecognitionActivityInjector.injectStatusBarPlugin(
          instance, ProvidedGatewayFactory.create(applicationModule));
      return instance;
    }
  }

  /**
   * Builder for the ManualRecognition subcomponent. A missing module is caught at build time, and
   * a null module is caught at the setter.
   */
  private final class ManualRecognitionActivitySubcomponentBuilder
      extends ManualRecognitionSubcomponent.Builder {
    private ActivityViewModelModule activityModule;

    @Override
    public ManualRecognitionSubcomponent.Builder activityModule(
        ActivityViewModelModule module) {
      return setActivityModule(module);
    }

    @Override
    public ManualRecognitionSubcomponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(
            ActivityViewModelModule.class.getCanonicalName()
                + " must be set");
      }
      return new ManualRecognitionActivityInjectorImpl(this);
    }

    public ManualRecognitionActivitySubcomponentBuilder setActivityModule(
        ActivityViewModelModule module) {
      this.activityModule = Preconditions.checkNotNull(module);
      return this;
    }
  }

  /**
   * Injector for PayResultActivity. PayResultVMFactory receives the activity module, and the
   * status-bar plugin is produced from applicationModule.
   */
  private final class PayResultActivityInjectorImpl
      implements PayResultSubcomponent {
    private ActivityViewModelModule activityModule;

    private PayResultActivityInjectorImpl(
        PayResultActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    private void initialize(final PayResultActivitySubcomponentBuilder builder) {
      this.activityModule = builder.activityModule;
    }

    @Override
    public void inject(PayResultActivity activity) {
      injectPayResultActivity(activity);
    }

    /**
     * Writes through PayResultActivityInjector in the fixed order view model then plugin, then
     * returns the instance.
     */
    private PayResultActivity injectPayResultActivity(
        PayResultActivity instance) {
      PayResultActivityInjector.injectPayResultViewModel(
          instance, PayResultVMFactory.create(activityModule));
      PayResultActivityInjector.injectStatusBarPlugin(
          instance, ProvidedGatewayFactory.create(applicationModule));
      return instance;
    }
  }

  /**
   * Builder for HomeFragment's subcomponent. It requires a fragment module, and build throws
   * IllegalStateException naming FragmentViewModelModule if none was set.
   */
  private final class HomeFragmentSubcomponentBuilder
      extends HomeFragmentSubcomponent.Builder {
    private FragmentViewModelModule fragmentModule;

    @Override
    public HomeFragmentSubcomponent.Builder fragmentModule(
        FragmentViewModelModule module) {
      return setFragmentModule(module);
    }

    @Override
    public HomeFragmentSubcomponent build() {
      if (fragmentModule == null) {
        throw new IllegalStateException(
            FragmentViewModelModule.class.getCanonicalName()
                + " must be set");
      }
      return new HomeFragmentInjectorImpl(this);
    }

    public HomeFragmentSubcomponentBuilder setFragmentModule(
        FragmentViewModelModule module) {
      this.fragmentModule = Preconditions.checkNotNull(module);
      return this;
    }
  }

  /**
   * Builder for BindPhoneActivity's subcomponent. It stores one checked activity module and
   * creates BindPhoneActivityInjectorImpl from itself.
   */
  private final class BindPhoneActivitySubcomponentBuilder
      extends BindPhoneSubcomponent.Builder {
    private ActivityViewModelModule activityModule;

    @Override
    public BindPhoneSubcomponent.Builder activityModule(
        ActivityViewModelModule module) {
      return setActivityModule(module);
    }

    @Override
    public BindPhoneSubcomponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(
            ActivityViewModelModule.class.getCanonicalName()
                + " must be set");
      }
      return new BindPhoneActivityInjectorImpl(this);
    }

    public BindPhoneActivitySubcomponentBuilder setActivityModule(
        ActivityViewModelModule module) {
      this.activityModule = Preconditions.checkNotNull(module);
      return this;
    }
  }

  /**
   * Builder for WebViewActivity's subcomponent, whose builder type is
   * WebViewActivitySubcomponent.Builder. Its module contract is the same as the other activity
   * builders'.
   */
  private final class WebViewActivitySubcomponentBuilder
      extends WebViewActivitySubcomponent.Builder {
    private ActivityViewModelModule activityModule;

    @Override
    public WebViewActivitySubcomponent.Builder activityModule(
        ActivityViewModelModule module) {
      return setActivityModule(module);
    }

    /**
     * For example, if a builder gets no activityModule call, this throws before any WebView
     * injector exists. The screen is then left without its view model.
     */
    @Override
    public WebViewActivitySubcomponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(
            ActivityViewModelModule.class.getCanonicalName()
                + " must be set");
      }
      return new WebViewActivityInjectorImpl(this);
    }

    public WebViewActivitySubcomponentBuilder setActivityModule(
        ActivityViewModelModule module) {
      this.activityModule = Preconditions.checkNotNull(module);
      return this;
    }
  }

  /**
   * Builder for GuideActivity's subcomponent. The module check is the same as elsewhere, but the
   * injector it creates writes only the view model.
   */
  private final class GuideActivitySubcomponentBuilder
      extends GuideSubcomponent.Builder {
    private ActivityViewModelModule activityModule;

    @Override
    public GuideSubcomponent.Builder activityModule(
        ActivityViewModelModule module) {
      return setActivityModule(module);
    }

    @Override
    public GuideSubcomponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(
            ActivityViewModelModule.class.getCanonicalName()
                + " must be set");
      }
      return new GuideActivityInjectorImpl(this);
    }

    public GuideActivitySubcomponentBuilder setActivityModule(
        ActivityViewModelModule module) {
      this.activityModule = Preconditions.checkNotNull(module);
      return this;
    }
  }

  /**
   * Builder for SubscribeActivity's subcomponent. build requires the activity module and creates a
   * SubscribeActivityInjectorImpl bound to this component.
   */
  private final class SubscribeActivitySubcomponentBuilder
      extends SubscribeSubcomponent.Builder {
    private ActivityViewModelModule activityModule;

    @Override
    public SubscribeSubcomponent.Builder activityModule(
        ActivityViewModelModule module) {
      return setActivityModule(module);
    }

    @Override
    public SubscribeSubcomponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(
            ActivityViewModelModule.class.getCanonicalName()
                + " must be set");
      }
      return new SubscribeActivityInjectorImpl(this);
    }

    public SubscribeActivitySubcomponentBuilder setActivityModule(
        ActivityViewModelModule module) {
      this.activityModule = Preconditions.checkNotNull(module);
      return this;
    }
  }

  /**
   * Injector for LoginActivity. It fills the view model from LoginVMFactory with the activity
   * module, and the status-bar plugin from the shared module.
   */
  private final class LoginActivityInjectorImpl
      implements LoginSubcomponent {
    private ActivityViewModelModule activityModule;

    private LoginActivityInjectorImpl(LoginActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    private void initialize(final LoginActivitySubcomponentBuilder builder) {
      this.activityModule = builder.activityModule;
    }

    @Override
    public void inject(LoginActivity activity) {
      injectLoginActivity(activity);
    }

    /**
     * Both writes go through LoginActivityInjector. The module passed to LoginVMFactory is the one
     * this subcomponent copied when it was built.
     */
    private LoginActivity injectLoginActivity(LoginActivity instance) {
      LoginActivityInjector.injectLoginViewModel(
          instance, LoginVMFactory.create(activityModule));
      LoginActivityInjector.injectStatusBarPlugin(
          instance, ProvidedGatewayFactory.create(applicationModule));
      return instance;
    }
  }

  /**
   * Injector for BindPhoneActivity. It uses BindPhoneVMFactory for the view model and the common
   * gateway factory for the plugin.
   */
  private final class BindPhoneActivityInjectorImpl
      implements BindPhoneSubcomponent {
    private ActivityViewModelModule activityModule;

    private BindPhoneActivityInjectorImpl(
        BindPhoneActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    private void initialize(final BindPhoneActivitySubcomponentBuilder builder) {
      this.activityModule = builder.activityModule;
    }

    @Override
    public void inject(BindPhoneActivity activity) {
      injectBindPhoneActivity(activity);
    }

    private BindPhoneActivity injectBindPhoneActivity(
        BindPhoneActivity instance) {
      BindPhoneActivityInjector.injectBindPhoneViewModel(
          instance, BindPhoneVMFactory.create(activityModule));
      BindPhoneActivityInjector.injectStatusBarPlugin(
          instance, ProvidedGatewayFactory.create(applicationModule));
      return instance;
    }
  }

  /**
   * Injector for VerifyPhoneActivity. Its view model comes from VerifyPhoneVMFactory with the
   * activity module, and the plugin comes from applicationModule.
   */
  private final class VerifyPhoneActivityInjectorImpl
      implements VerifyPhoneActivitySubcomponent {
    private ActivityViewModelModule activityModule;

    private VerifyPhoneActivityInjectorImpl(
        VerifyPhoneActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    private void initialize(
        final VerifyPhoneActivitySubcomponentBuilder builder) {
      this.activityModule = builder.activityModule;
    }

    @Override
    public void inject(VerifyPhoneActivity activity) {
      injectVerifyPhoneActivity(activity);
    }

    /**
     * Order is view model then plugin, and the instance is returned unchanged apart from those two
     * fields.
     */
    private VerifyPhoneActivity injectVerifyPhoneActivity(
        VerifyPhoneActivity instance) {
      VerifyPhoneActivityInjector.injectVerifyPhoneViewModel(
          instance, VerifyPhoneVMFactory.create(activityModule));
      VerifyPhoneActivityInjector.injectStatusBarPlugin(
          instance, ProvidedGatewayFactory.create(applicationModule));
      return instance;
    }
  }

  /**
   * Injector for AddLimitActivity. AddLimitVMFactory receives the activity module, and the
   * status-bar plugin comes from the component-wide module.
   */
  private final class AddLimitActivityInjectorImpl
      implements AddLimitSubcomponent {
    private ActivityViewModelModule activityModule;

    private AddLimitActivityInjectorImpl(
        AddLimitActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    private void initialize(final AddLimitActivitySubcomponentBuilder builder) {
      this.activityModule = builder.activityModule;
    }

    @Override
    public void inject(AddLimitActivity activity) {
      injectAddLimitActivity(activity);
    }

    private AddLimitActivity injectAddLimitActivity(AddLimitActivity instance) {
      AddLimitActivityInjector.injectAddLimitViewModel(
          instance, AddLimitVMFactory.create(activityModule));
      AddLimitActivityInjector.injectStatusBarPlugin(
          instance, ProvidedGatewayFactory.create(applicationModule));
      return instance;
    }
  }

  /**
   * Builder for MainActivity's subcomponent. It requires one activity module and produces
   * MainActivityInjectorImpl.
   */
  private final class MainActivitySubcomponentBuilder
      extends MainSubcomponent.Builder {
    private ActivityViewModelModule activityModule;

    @Override
    public MainSubcomponent.Builder activityModule(
        ActivityViewModelModule module) {
      return setActivityModule(module);
    }

    /**
     * The check runs at build, so a Main builder can be created and discarded without ever having
     * a module set.
     */
    @Override
    public MainSubcomponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(
            ActivityViewModelModule.class.getCanonicalName()
                + " must be set");
      }
      return new MainActivityInjectorImpl(this);
    }

    public MainActivitySubcomponentBuilder setActivityModule(
        ActivityViewModelModule module) {
      this.activityModule = Preconditions.checkNotNull(module);
      return this;
    }
  }

  /**
   * Injector for AboutActivity. The view model comes from AboutActVMFactory with the activity
   * module, and it also receives the shared status-bar plugin.
   */
  private final class AboutActivityInjectorImpl
      implements AboutSubcomponent {
    private ActivityViewModelModule activityModule;

    private AboutActivityInjectorImpl(AboutActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    private void initialize(final AboutActivitySubcomponentBuilder builder) {
      this.activityModule = builder.activityModule;
    }

    @Override
    public void inject(AboutActivity activity) {
      injectAboutActivity(activity);
    }

    private AboutActivity injectAboutActivity(AboutActivity instance) {
      AboutActivityInjector.injectAboutViewModel(
          instance, AboutActVMFactory.create(activityModule));
      AboutActivityInjector.injectStatusBarPlugin(
          instance, ProvidedGatewayFactory.create(applicationModule));
      return instance;
    }
  }

  /**
   * Injector for SplashActivity. Unlike most screens, it never calls injectStatusBarPlugin, so
   * Splash receives no gateway from this component. Any gateway field in SplashActivity stays as
   * that class leaves it.
   */
  private final class SplashActivityInjectorImpl
      implements SplashSubcomponent {
    private ActivityViewModelModule activityModule;

    private SplashActivityInjectorImpl(SplashActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    private void initialize(final SplashActivitySubcomponentBuilder builder) {
      this.activityModule = builder.activityModule;
    }

    @Override
    public void inject(SplashActivity activity) {
      injectSplashActivity(activity);
    }

    /**
     * The only write is the view model from SplashVMFactory with the activity module. Nothing here
     * touches applicationModule.
     */
    private SplashActivity injectSplashActivity(SplashActivity instance) {
      SplashActivityInjector.injectSplashViewModel(
          instance, SplashVMFactory.create(activityModule));
      return instance;
    }
  }

  /**
   * Injector for InvoiceDetailActivity. InvoiceDetailViewModelFactory takes the activity module
   * for the view model, and the status-bar plugin comes from applicationModule.
   */
  private final class InvoiceDetailActivityInjectorImpl
      implements InvoiceDetailSubcomponent {
    private ActivityViewModelModule activityModule;

    private InvoiceDetailActivityInjectorImpl(
        InvoiceDetailActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    private void initialize(final InvoiceDetailActivitySubcomponentBuilder builder) {
      this.activityModule = builder.activityModule;
    }

    @Override
    public void inject(InvoiceDetailActivity activity) {
      injectInvoiceDetailActivity(activity);
    }

    private InvoiceDetailActivity injectInvoiceDetailActivity(
        InvoiceDetailActivity instance) {
      InvoiceDetailActivityInjector.injectInvoiceDetailViewModel(
          instance, InvoiceDetailViewModelFactory.create(activityModule));
      InvoiceDetailActivityInjector.injectStatusBarPlugin(
          instance, ProvidedGatewayFactory.create(applicationModule));
      return instance;
    }
  }

  /**
   * Injector for OrderInfoActivity. OrderInfoVMFactory receives the activity module, then the
   * shared plugin is set.
   */
  private final class OrderInfoActivityInjectorImpl
      implements OrderInfoSubcomponent {
    private ActivityViewModelModule activityModule;

    private OrderInfoActivityInjectorImpl(
        OrderInfoActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    private void initialize(final OrderInfoActivitySubcomponentBuilder builder) {
      this.activityModule = builder.activityModule;
    }

    @Override
    public void inject(OrderInfoActivity activity) {
      injectOrderInfoActivity(activity);
    }

    private OrderInfoActivity injectOrderInfoActivity(
        OrderInfoActivity instance) {
      OrderInfoActivityInjector.injectOrderInfoViewModel(
          instance, OrderInfoVMFactory.create(activityModule));
      OrderInfoActivityInjector.injectStatusBarPlugin(
          instance, ProvidedGatewayFactory.create(applicationModule));
      return instance;
    }
  }

  /**
   * Builder for OrderInfoActivity's subcomponent. It follows the usual rule: null is rejected at
   * the setter, and a missing module is rejected at build.
   */
  private final class OrderInfoActivitySubcomponentBuilder
      extends OrderInfoSubcomponent.Builder {
    private ActivityViewModelModule activityModule;

    @Override
    public OrderInfoSubcomponent.Builder activityModule(
        ActivityViewModelModule module) {
      return setActivityModule(module);
    }

    @Override
    public OrderInfoSubcomponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(
            ActivityViewModelModule.class.getCanonicalName()
                + " must be set");
      }
      return new OrderInfoActivityInjectorImpl(this);
    }

    public OrderInfoActivitySubcomponentBuilder setActivityModule(
        ActivityViewModelModule module) {
      this.activityModule = Preconditions.checkNotNull(module);
      return this;
    }
  }

  /**
   * Injector for GuideActivity. Like Splash, it writes only the view model and never calls
   * injectStatusBarPlugin, so Guide gets nothing from applicationModule through this component.
   */
  private final class GuideActivityInjectorImpl
      implements GuideSubcomponent {
    private ActivityViewModelModule activityModule;

    private GuideActivityInjectorImpl(GuideActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    private void initialize(final GuideActivitySubcomponentBuilder builder) {
      this.activityModule = builder.activityModule;
    }

    @Override
    public void inject(GuideActivity activity) {
      injectGuideActivity(activity);
    }

    /**
     * A single write through GuideActivityInjector, using GuideVMFactory with this subcomponent's
     * activity module.
     */
    private GuideActivity injectGuideActivity(GuideActivity instance) {
      GuideActivityInjector.injectGuideViewModel(
          instance, GuideVMFactory.create(activityModule));
      return instance;
    }
  }

  /**
   * Builder for AddLimitActivity's subcomponent, keyed under AddLimitActivity.class. build
   * requires the activity module.
   */
  private final class AddLimitActivitySubcomponentBuilder
      extends AddLimitSubcomponent.Builder {
    private ActivityViewModelModule activityModule;

    @Override
    public AddLimitSubcomponent.Builder activityModule(
        ActivityViewModelModule module) {
      return setActivityModule(module);
    }

    @Override
    public AddLimitSubcomponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(
            ActivityViewModelModule.class.getCanonicalName()
                + " must be set");
      }
      return new AddLimitActivityInjectorImpl(this);
    }

    public AddLimitActivitySubcomponentBuilder setActivityModule(
        ActivityViewModelModule module) {
      this.activityModule = Preconditions.checkNotNull(module);
      return this;
    }
  }

  /**
   * Injector for VerifyFailActivity. VerifyFailVMFactory gets the activity module, and the plugin
   * comes from the shared module.
   */
  private final class VerifyFailActivityInjectorImpl
      implements VerifyFailActivitySubcomponent {
    private ActivityViewModelModule activityModule;

    private VerifyFailActivityInjectorImpl(
        VerifyFailActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    private void initialize(final VerifyFailActivitySubcomponentBuilder builder) {
      this.activityModule = builder.activityModule;
    }

    @Override
    public void inject(VerifyFailActivity activity) {
      injectVerifyFailActivity(activity);
    }

    private VerifyFailActivity injectVerifyFailActivity(
        VerifyFailActivity instance) {
      VerifyFailActivityInjector.injectVerifyFailViewModel(
          instance, VerifyFailVMFactory.create(activityModule));
      VerifyFailActivityInjector.injectStatusBarPlugin(
          instance, ProvidedGatewayFactory.create(applicationModule));
      return instance;
    }
  }

  /**
   * Builder for MessageActivity's subcomponent. It creates MessageActivityInjectorImpl only once
   * activityModule has been set.
   */
  private final class MessageActivitySubcomponentBuilder
      extends MessageSubcomponent.Builder {
    private ActivityViewModelModule activityModule;

    @Override
    public MessageSubcomponent.Builder activityModule(
        ActivityViewModelModule module) {
      return setActivityModule(module);
    }

    @Override
    public MessageSubcomponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(
            ActivityViewModelModule.class.getCanonicalName()
                + " must be set");
      }
      return new MessageActivityInjectorImpl(this);
    }

    public MessageActivitySubcomponentBuilder setActivityModule(
        ActivityViewModelModule module) {
      this.activityModule = Preconditions.checkNotNull(module);
      return this;
    }
  }

  /**
   * Builder for InvoiceDetailActivity's subcomponent. The single activity module is required, and
   * the builder hands itself to the injector constructor.
   */
  private final class InvoiceDetailActivitySubcomponentBuilder
      extends InvoiceDetailSubcomponent.Builder {
    private ActivityViewModelModule activityModule;

    @Override
    public InvoiceDetailSubcomponent.Builder activityModule(
        ActivityViewModelModule module) {
      return setActivityModule(module);
    }

    @Override
    public InvoiceDetailSubcomponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(
            ActivityViewModelModule.class.getCanonicalName()
                + " must be set");
      }
      return new InvoiceDetailActivityInjectorImpl(this);
    }

    public InvoiceDetailActivitySubcomponentBuilder setActivityModule(
        ActivityViewModelModule module) {
      this.activityModule = Preconditions.checkNotNull(module);
      return this;
    }
  }

  /**
   * Injector for LimitDetailActivity. LimitDetailActVMFactory gets the activity module, then the
   * status-bar plugin is set from applicationModule.
   */
  private final class LimitDetailActivityInjectorImpl
      implements LimitDetailSubcomponent {
    private ActivityViewModelModule activityModule;

    private LimitDetailActivityInjectorImpl(
        LimitDetailActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    private void initialize(final LimitDetailActivitySubcomponentBuilder builder) {
      this.activityModule = builder.activityModule;
    }

    @Override
    public void inject(LimitDetailActivity activity) {
      injectLimitDetailActivity(activity);
    }

    private LimitDetailActivity injectLimitDetailActivity(
        LimitDetailActivity instance) {
      LimitDetailActivityInjector.injectLimitDetailViewModel(
          instance, LimitDetailActVMFactory.create(activityModule));
      LimitDetailActivityInjector.injectStatusBarPlugin(
          instance, ProvidedGatewayFactory.create(applicationModule));
      return instance;
    }
  }

  /**
   * Injector for LimitCountActivity. Its view model comes from LimitCountActVMModuleFactory, not
   * the LimitCountActVMFactory used by LimitCountFragment.
   */
  private final class LimitCountActivityInjectorImpl
      implements LimitCountSubcomponent {
    private ActivityViewModelModule activityModule;

    private LimitCountActivityInjectorImpl(
        LimitCountActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    private void initialize(final LimitCountActivitySubcomponentBuilder builder) {
      this.activityModule = builder.activityModule;
    }

    @Override
    public void inject(LimitCountActivity activity) {
      injectLimitCountActivity(activity);
    }

    private LimitCountActivity injectLimitCountActivity(
        LimitCountActivity instance) {
      // Uses the activity module with LimitCountActVMModuleFactory, so changes to
      // LimitCountActVMFactory do not affect this screen.
      LimitCountActivityInjector.injectLimitCountViewModel(
          instance, LimitCountActVMModuleFactory.create(activityModule));
      LimitCountActivityInjector.injectStatusBarPlugin(
          instance, ProvidedGatewayFactory.create(applicationModule));
      return instance;
    }
  }

  /**
   * Injector for QRCodeScanActivity. The view model comes from QRCodeScanVMFactory with the
   * activity module, followed by the shared status-bar plugin.
   */
  private final class QRCodeScanActivityInjectorImpl
      implements QRCodeScanSubcomponent {
    private ActivityViewModelModule activityModule;

    private QRCodeScanActivityInjectorImpl(
        QRCodeScanActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    private void initialize(final QRCodeScanActivitySubcomponentBuilder builder) {
      this.activityModule = builder.activityModule;
    }

    @Override
    public void inject(QRCodeScanActivity activity) {
      injectQRCodeScanActivity(activity);
    }

    private QRCodeScanActivity injectQRCodeScanActivity(
        QRCodeScanActivity instance) {
      QRCodeScanActivityInjector.injectQRCodeScanViewModel(
          instance, QRCodeScanVMFactory.create(activityModule));
      QRCodeScanActivityInjector.injectStatusBarPlugin(
          instance, ProvidedGatewayFactory.create(applicationModule));
      return instance;
    }
  }

  /**
   * Builder for AboutActivity's subcomponent. A missing module fails at build with
   * IllegalStateException naming ActivityViewModelModule.
   */
  private final class AboutActivitySubcomponentBuilder
      extends AboutSubcomponent.Builder {
    private ActivityViewModelModule activityModule;

    @Override
    public AboutSubcomponent.Builder activityModule(
        ActivityViewModelModule module) {
      return setActivityModule(module);
    }

    @Override
    public AboutSubcomponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(
            ActivityViewModelModule.class.getCanonicalName()
                + " must be set");
      }
      return new AboutActivityInjectorImpl(this);
    }

    public AboutActivitySubcomponentBuilder setActivityModule(
        ActivityViewModelModule module) {
      this.activityModule = Preconditions.checkNotNull(module);
      return this;
    }
  }

  /**
   * Injector for MessageActivity. MessageActVMFactory receives the activity module, and the
   * status-bar plugin comes from the shared module.
   */
  private final class MessageActivityInjectorImpl
      implements MessageSubcomponent {
    private ActivityViewModelModule activityModule;

    private MessageActivityInjectorImpl(MessageActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    private void initialize(final MessageActivitySubcomponentBuilder builder) {
      this.activityModule = builder.activityModule;
    }

    @Override
    public void inject(MessageActivity activity) {
      injectMessageActivity(activity);
    }

    private MessageActivity injectMessageActivity(MessageActivity instance) {
      MessageActivityInjector.injectMessageViewModel(
          instance, MessageActVMFactory.create(activityModule));
      MessageActivityInjector.injectStatusBarPlugin(
          instance, ProvidedGatewayFactory.create(applicationModule));
      return instance;
    }
  }

  /**
   * Injector for SubscribeActivity. It fills the view model from SubscribeActVMFactory, then the
   * plugin from applicationModule.
   */
  private final class SubscribeActivityInjectorImpl
      implements SubscribeSubcomponent {
    private ActivityViewModelModule activityModule;

    private SubscribeActivityInjectorImpl(
        SubscribeActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    private void initialize(final SubscribeActivitySubcomponentBuilder builder) {
      this.activityModule = builder.activityModule;
    }

    @Override
    public void inject(SubscribeActivity activity) {
      injectSubscribeActivity(activity);
    }

    private SubscribeActivity injectSubscribeActivity(
        SubscribeActivity instance) {
      SubscribeActivityInjector.injectSubscribeViewModel(
          instance, SubscribeActVMFactory.create(activityModule));
      SubscribeActivityInjector.injectStatusBarPlugin(
          instance, ProvidedGatewayFactory.create(applicationModule));
      return instance;
    }
  }

  /**
   * Builder for LimitDetailActivity's subcomponent. It requires the activity module and creates
   * LimitDetailActivityInjectorImpl from itself.
   */
  private final class LimitDetailActivitySubcomponentBuilder
      extends LimitDetailSubcomponent.Builder {
    private ActivityViewModelModule activityModule;

    @Override
    public LimitDetailSubcomponent.Builder activityModule(
        ActivityViewModelModule module) {
      return setActivityModule(module);
    }

    @Override
    public LimitDetailSubcomponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(
            ActivityViewModelModule.class.getCanonicalName()
                + " must be set");
      }
      return new LimitDetailActivityInjectorImpl(this);
    }

    public LimitDetailActivitySubcomponentBuilder setActivityModule(
        ActivityViewModelModule module) {
      this.activityModule = Preconditions.checkNotNull(module);
      return this;
    }
  }

  /**
   * Builder for VerifyFailActivity's subcomponent, whose builder type is
   * VerifyFailActivitySubcomponent.Builder. The same module check is applied.
   */
  private final class VerifyFailActivitySubcomponentBuilder
      extends VerifyFailActivitySubcomponent.Builder {
    private ActivityViewModelModule activityModule;

    @Override
    public VerifyFailActivitySubcomponent.Builder activityModule(
        ActivityViewModelModule module) {
      return setActivityModule(module);
    }

    @Override
    public VerifyFailActivitySubcomponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(
            ActivityViewModelModule.class.getCanonicalName()
                + " must be set");
      }
      return new VerifyFailActivityInjectorImpl(this);
    }

    public VerifyFailActivitySubcomponentBuilder setActivityModule(
        ActivityViewModelModule module) {
      this.activityModule = Preconditions.checkNotNull(module);
      return this;
    }
  }

  /**
   * Injector for MainActivity. The view model comes from MainActVMFactory with the activity
   * module, and the shared status-bar plugin comes after it.
   */
  private final class MainActivityInjectorImpl
      implements MainSubcomponent {
    private ActivityViewModelModule activityModule;

    private MainActivityInjectorImpl(MainActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    private void initialize(final MainActivitySubcomponentBuilder builder) {
      this.activityModule = builder.activityModule;
    }

    @Override
    public void inject(MainActivity activity) {
      injectMainActivity(activity);
    }

    private MainActivity injectMainActivity(MainActivity instance) {
      MainActivityInjector.injectMainViewModel(
          instance, MainActVMFactory.create(activityModule));
      MainActivityInjector.injectStatusBarPlugin(
          instance, ProvidedGatewayFactory.create(applicationModule));
      return instance;
    }
  }

  /**
   * Builder for QRCodeScanActivity's subcomponent. build refuses to continue without the activity
   * module.
   */
  private final class QRCodeScanActivitySubcomponentBuilder
      extends QRCodeScanSubcomponent.Builder {
    private ActivityViewModelModule activityModule;

    @Override
    public QRCodeScanSubcomponent.Builder activityModule(
        ActivityViewModelModule module) {
      return setActivityModule(module);
    }

    @Override
    public QRCodeScanSubcomponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(
            ActivityViewModelModule.class.getCanonicalName()
                + " must be set");
      }
      return new QRCodeScanActivityInjectorImpl(this);
    }

    public QRCodeScanActivitySubcomponentBuilder setActivityModule(
        ActivityViewModelModule module) {
      this.activityModule = Preconditions.checkNotNull(module);
      return this;
    }
  }

  /**
   * Injector for ForgetPasswordActivity. ForgetPasswordVMFactory takes the activity module, and
   * the plugin is set from applicationModule.
   */
  private final class ForgetPasswordActivityInjectorImpl
      implements ForgetPasswordSubcomponent {
    private ActivityViewModelModule activityModule;

    private ForgetPasswordActivityInjectorImpl(
        ForgetPasswordActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    private void initialize(
        final ForgetPasswordActivitySubcomponentBuilder builder) {
      this.activityModule = builder.activityModule;
    }

    @Override
    public void inject(ForgetPasswordActivity activity) {
      injectForgetPasswordActivity(activity);
    }

    private ForgetPasswordActivity injectForgetPasswordActivity(
        ForgetPasswordActivity instance) {
      ForgetPasswordActivityInjector.injectForgetPasswordViewModel(
          instance, ForgetPasswordVMFactory.create(activityModule));
      ForgetPasswordActivityInjector.injectStatusBarPlugin(
          instance, ProvidedGatewayFactory.create(applicationModule));
      return instance;
    }
  }

  /**
   * Injector for WebViewActivity. It writes the view model from WebViewVMFactory and the
   * status-bar plugin from the shared module, in that order.
   */
  private final class WebViewActivityInjectorImpl
      implements WebViewActivitySubcomponent {
    private ActivityViewModelModule activityModule;

    private WebViewActivityInjectorImpl(
        WebViewActivitySubcomponentBuilder builder) {
      initialize(builder);
    }

    private void initialize(final WebViewActivitySubcomponentBuilder builder) {
      this.activityModule = builder.activityModule;
    }

    @Override
    public void inject(WebViewActivity activity) {
      injectWebViewActivity(activity);
    }

    private WebViewActivity injectWebViewActivity(WebViewActivity instance) {
      WebViewActivityInjector.injectWebViewViewModel(
          instance, WebViewVMFactory.create(activityModule));
      WebViewActivityInjector.injectStatusBarPlugin(
          instance, ProvidedGatewayFactory.create(applicationModule));
      return instance;
    }
  }

  /**
   * Builder for ForgetPasswordActivity's subcomponent. Null is rejected at the setter, and a
   * missing module is rejected at build.
   */
  private final class ForgetPasswordActivitySubcomponentBuilder
      extends ForgetPasswordSubcomponent.Builder {
    private ActivityViewModelModule activityModule;

    @Override
    public ForgetPasswordSubcomponent.Builder activityModule(
        ActivityViewModelModule module) {
      return setActivityModule(module);
    }

    @Override
    public ForgetPasswordSubcomponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(
            ActivityViewModelModule.class.getCanonicalName()
                + " must be set");
      }
      return new ForgetPasswordActivityInjectorImpl(this);
    }

    public ForgetPasswordActivitySubcomponentBuilder setActivityModule(
        ActivityViewModelModule module) {
      this.activityModule = Preconditions.checkNotNull(module);
      return this;
    }
  }

  /**
   * Builder for LimitCountActivity's subcomponent. The activity module it requires is the one its
   * injector passes to LimitCountActVMModuleFactory.
   */
  private final class LimitCountActivitySubcomponentBuilder
      extends LimitCountSubcomponent.Builder {
    private ActivityViewModelModule activityModule;

    @Override
    public LimitCountSubcomponent.Builder activityModule(
        ActivityViewModelModule module) {
      return setActivityModule(module);
    }

    @Override
    public LimitCountSubcomponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(
            ActivityViewModelModule.class.getCanonicalName()
                + " must be set");
      }
      return new LimitCountActivityInjectorImpl(this);
    }

    public LimitCountActivitySubcomponentBuilder setActivityModule(
        ActivityViewModelModule module) {
      this.activityModule = Preconditions.checkNotNull(module);
      return this;
    }
  }

  /**
   * Builder for VerifyPhoneActivity's subcomponent, the last of the builders. It has the same
   * one-module contract: set a non-null module, then build creates
   * VerifyPhoneActivityInjectorImpl.
   */
  private final class VerifyPhoneActivitySubcomponentBuilder
      extends VerifyPhoneActivitySubcomponent.Builder {
    private ActivityViewModelModule activityModule;

    @Override
    public VerifyPhoneActivitySubcomponent.Builder activityModule(
        ActivityViewModelModule module) {
      return setActivityModule(module);
    }

    @Override
    public VerifyPhoneActivitySubcomponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(
            ActivityViewModelModule.class.getCanonicalName()
                + " must be set");
      }
      return new VerifyPhoneActivityInjectorImpl(this);
    }

    public VerifyPhoneActivitySubcomponentBuilder setActivityModule(
        ActivityViewModelModule module) {
      this.activityModule = Preconditions.checkNotNull(module);
      return this;
    }
  }
}
