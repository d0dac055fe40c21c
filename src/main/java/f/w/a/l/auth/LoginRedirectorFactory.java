/*
 * Dagger factory for LoginRedirector: get() pulls a Context from the provider and builds a fresh
 * instance on every call, while newInstance builds one directly from a given Context.
 */
package f.w.a.l.auth;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginRedirectorFactory implements Factory<LoginRedirector> {
  public final Provider<Context> contextProvider;

  public LoginRedirectorFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LoginRedirector get() {
    return newInstance(contextProvider.get());
  }

  public static LoginRedirectorFactory create(Provider<Context> contextProvider) {
    return new LoginRedirectorFactory(contextProvider);
  }

  public static LoginRedirector newInstance(Context context) {
    return new LoginRedirector(context);
  }
}
