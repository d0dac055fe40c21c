/*
 * Dagger members injector for the billing information screen. injectMembers takes one value from
 * each of two providers, storing the repository in the activity's apiClient field and the
 * ProviderPair in its countryService field. Either static setter can also be called on its own to
 * set just one field.
 */
package app.settings.di.account;

import com.brivolin.app.activity.settings.account.AccountModifyBillingInformationActivity;

import dagger.MembersInjector;

import app.di.provider.ProviderPair;

import app.user.repo.UserRepository;

import javax.inject.Provider;

public final class AccountModifyBillingInformationInjector implements MembersInjector<AccountModifyBillingInformationActivity> {
  public final Provider<UserRepository> dependencyProvider;
  public final Provider<ProviderPair> billingProvider;

  public AccountModifyBillingInformationInjector(Provider<UserRepository> dependencyProvider,
                                                 Provider<ProviderPair> billingProvider) {
    this.dependencyProvider = dependencyProvider;
    this.billingProvider = billingProvider;
  }

  public static MembersInjector<AccountModifyBillingInformationActivity> create(Provider<UserRepository> dependencyProvider, Provider<ProviderPair> billingProvider) {
    return new AccountModifyBillingInformationInjector(dependencyProvider, billingProvider);
  }

  /**
   * The repository is set before the ProviderPair. Each provider's get is called once per
   * injection, and neither value is checked for null.
   */
  @Override
  public void injectMembers(AccountModifyBillingInformationActivity instance) {
    injectApiClient(instance, dependencyProvider.get());
    injectCountryService(instance, billingProvider.get());
  }

  public static void injectApiClient(AccountModifyBillingInformationActivity instance, UserRepository apiClient) {
    instance.apiClient = apiClient;
  }

  public static void injectCountryService(AccountModifyBillingInformationActivity instance, ProviderPair countryService) {
    instance.countryService = countryService;
  }
}
