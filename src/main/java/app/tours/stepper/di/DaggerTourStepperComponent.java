/*
 * Dagger component that builds the tour stepper's two pages and injects them into a
 * TourStepperPagerAdapter as a map keyed by position. The Builder collects three modules.
 * initialize chains caching providers: context, then label strings, then step pages. injectAdapter
 * places the name page under key 0 and the position page under key 1.
 */
package app.tours.stepper.di;

import android.content.Context;

import app.panorama.nadir.TabPage;
import app.panorama.logo.di.ContextFactory;
import app.panorama.logo.di.ContextModule;
import app.tours.stepper.TourStepperPagerAdapter;
import app.tours.stepper.TourStepperPagerAdapterMembersInjector;

import com.google.common.collect.ImmutableMap;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import java.util.Map;

public final class DaggerTourStepperComponent implements TourStepperComponent {

  public Provider<Context> contextProvider;
  public Provider<TabPage> tourNameStepProvider;
  public Provider<TabPage> tourPositionStepProvider;
  public Provider<String> tourNameLabelProvider;
  public Provider<String> tourPositionLabelProvider;

  private DaggerTourStepperComponent(TourNameModule tourNameModuleParam,ContextModule appModuleParam,TourPositionModule tourPositionModuleParam) {
      initialize(tourNameModuleParam, appModuleParam, tourPositionModuleParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    public TourNameModule tourNameModule;
    public ContextModule appModule;
    public TourPositionModule tourPositionModule;


    private Builder() {
    }

    /**
     * Each setter throws on null immediately, not at build time.
     */
    public Builder setTourNameModule(TourNameModule tourNameModule) {
      this.tourNameModule = Preconditions.checkNotNull(tourNameModule);
      return this;
    }

    public Builder setAppModule(ContextModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder setTourPositionModule(TourPositionModule tourPositionModule) {
      this.tourPositionModule = Preconditions.checkNotNull(tourPositionModule);
      return this;
    }

    /**
     * A ContextModule must be supplied through setAppModule, or build fails. The two tour modules
     * fall back to new instances when unset.
     */
    public TourStepperComponent build() {
      if (tourNameModule == null) {
        this.tourNameModule = new TourNameModule();
      }
      Preconditions.checkBuilderRequirement(appModule, ContextModule.class);

      if (tourPositionModule == null) {
        this.tourPositionModule = new TourPositionModule();
      }
      return new DaggerTourStepperComponent(tourNameModule,appModule,tourPositionModule);
    }
  }

  @SuppressWarnings("unchecked")
  private void initialize(final TourNameModule tourNameModuleParam,final ContextModule appModuleParam,
                          final TourPositionModule tourPositionModuleParam) {
    // Order matters here. Each factory captures the provider fields as they stand when it is
    // created, so contextProvider must exist before the label providers, and each label provider
    // before its step provider.
    this.contextProvider = DoubleCheck.provider(ContextFactory.create(appModuleParam));

    // DoubleCheck keeps the first value, so within one component every get() returns the same
    // string and the same page instance.
    this.tourNameLabelProvider = DoubleCheck.provider(StartCreationTextFactory.create(tourNameModuleParam, contextProvider));

    this.tourNameStepProvider = DoubleCheck.provider(TourNameFactory.create(tourNameModuleParam, tourNameLabelProvider));

    this.tourPositionLabelProvider =DoubleCheck.provider(GeolocalizeTextFactory.create(tourPositionModuleParam, contextProvider));

    this.tourPositionStepProvider = DoubleCheck.provider(TourPositionFactory.create(tourPositionModuleParam, tourPositionLabelProvider));
  }

  private Map<Integer, TabPage> createSteps() {
    // Keys 0 and 1 match the IntKey values in the two modules. ImmutableMap.of rejects null
    // values, but the factories already guarantee non-null pages.
    return ImmutableMap.of(0, tourNameStepProvider.get(), 1, tourPositionStepProvider.get());
  }

  @CanIgnoreReturnValue
  private TourStepperPagerAdapter injectSteps(TourStepperPagerAdapter instance) {
    TourStepperPagerAdapterMembersInjector.injectSteps(instance, createSteps());
    return instance;
  }

  @Override
  public void injectAdapter(TourStepperPagerAdapter adapter) {
    injectSteps(adapter);
  }
}
