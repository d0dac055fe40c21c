/*
 * Builds the logo editor's dependency graph and fills a TabPagerAdapter with its three steps. The
 * Builder supplies the modules, creating defaults for edit, import and place and requiring the
 * context module. The constructor wires cached providers in dependency order: first the context,
 * then each step's title, then each step. On inject, the three steps are fetched, collected into a
 * map keyed by step number and handed to TabPagesInjector. Because every provider is cached,
 * repeated injections through one component hand out the same step objects and titles.
 */
package app.panorama.logo.di;

import android.content.Context;

import app.panorama.nadir.TabPage;
import app.panorama.nadir.TabPagerAdapter;
import app.panorama.nadir.TabPagesInjector;

import com.google.common.collect.ImmutableMap;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

public final class DaggerLogoComponent implements LogoComponent {
  /**
   * Each provider field is wrapped in DoubleCheck, so its value is built on the first get() and
   * reused afterwards.
   */
  public Provider<String> editTitleProvider;

  public Provider<Context> contextProvider;

  public Provider<TabPage> editStepProvider;

  public Provider<String> importTitleProvider;

  public Provider<TabPage> importStepProvider;

  public Provider<String> placeTitleProvider;

  public Provider<TabPage> placeStepProvider;

  public DaggerLogoComponent(
      EditLogoModule editLogoModuleParam,
      ContextModule contextModuleParam,
      ImportLogoModule importLogoModuleParam,
      PlaceLogoModule placeLogoModuleParam) {

    initialize(
        editLogoModuleParam, contextModuleParam, importLogoModuleParam, placeLogoModuleParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  // Logo editor steps keyed by their order.
  private Map<Integer, TabPage> stepsByType() {
    // Keys match the @IntKey values in the modules: import 0, edit 1, place 2. Each get() may
    // trigger the full chain of context, then title, then step on first use. ImmutableMap.of
    // throws if two keys are equal.
    return ImmutableMap.of(1, editStepProvider.get(), 0, importStepProvider.get(), 2, placeStepProvider.get());
  }

  private void initialize(
      final EditLogoModule editLogoModuleParam,
      final ContextModule contextModuleParam,
      final ImportLogoModule importLogoModuleParam,
      final PlaceLogoModule placeLogoModuleParam) {
    // The context provider is assigned first because all three title factories take it. Moving a
    // title line above it would pass a null provider into that factory.
    this.contextProvider = DoubleCheck.provider(ContextFactory.create(contextModuleParam));
    this.editTitleProvider =
        DoubleCheck.provider(EditLogoTitleFactory.create(editLogoModuleParam, contextProvider));
    // Each step provider is given its own title provider, so the edit step receives the edit
    // title, and likewise for import and place.
    this.editStepProvider =
        DoubleCheck.provider(EditLogoStepFactory.create(editLogoModuleParam, editTitleProvider));
    this.importTitleProvider =
        DoubleCheck.provider(ImportLogoTitleFactory.create(importLogoModuleParam, contextProvider));
    this.importStepProvider =
        DoubleCheck.provider(ImportLogoStepFactory.create(importLogoModuleParam, importTitleProvider));
    this.placeTitleProvider =
        DoubleCheck.provider(PlaceLogoTitleFactory.create(placeLogoModuleParam, contextProvider));
    this.placeStepProvider =
        DoubleCheck.provider(PlaceLogoStepFactory.create(placeLogoModuleParam, placeTitleProvider));
  }

  @Override
  public void inject(TabPagerAdapter target) {
    injectTabPagerAdapter(target);
  }

  @CanIgnoreReturnValue
  private TabPagerAdapter injectTabPagerAdapter(TabPagerAdapter instance) {
    // A fresh map is built on each call, but its values come from cached providers. A second
    // adapter injected by this component therefore receives the same step instances.
    TabPagesInjector.injectPages(instance, stepsByType());
    return instance;
  }

  public static final class Builder {
    public EditLogoModule editLogoModule;

    public ContextModule contextModule;

    public ImportLogoModule importLogoModule;

    public PlaceLogoModule placeLogoModule;

    public Builder() {}

    public Builder setEditLogoModule(EditLogoModule editLogoModule) {
      // Each setter rejects null immediately with NullPointerException, so a bad module fails at
      // the call site rather than inside build.
      this.editLogoModule = Preconditions.checkNotNull(editLogoModule);
      return this;
    }

    public Builder setContextModule(ContextModule contextModule) {
      this.contextModule = Preconditions.checkNotNull(contextModule);
      return this;
    }

    public Builder setImportLogoModule(ImportLogoModule importLogoModule) {
      this.importLogoModule = Preconditions.checkNotNull(importLogoModule);
      return this;
    }

    public Builder setPlaceLogoModule(PlaceLogoModule placeLogoModule) {
      this.placeLogoModule = Preconditions.checkNotNull(placeLogoModule);
      return this;
    }

    public LogoComponent build() {
      // Edit, import and place modules have no-argument constructors and are defaulted when unset.
      // The context module has no default, so build throws IllegalStateException if
      // setContextModule was never called.
      if (editLogoModule == null) {
        this.editLogoModule = new EditLogoModule();
      }
      Preconditions.checkBuilderRequirement(contextModule, ContextModule.class);
      if (importLogoModule == null) {
        this.importLogoModule = new ImportLogoModule();
      }
      if (placeLogoModule == null) {
        this.placeLogoModule = new PlaceLogoModule();
      }
      return new DaggerLogoComponent(editLogoModule, contextModule, importLogoModule, placeLogoModule);
    }
  }
}
