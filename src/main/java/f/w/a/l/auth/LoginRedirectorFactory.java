package f.w.a.l.auth;

import android.content.Context;

import g.m.h_2;

import n.b.c_2;

/**
 * Provider-backed factory; every get() builds a new LoginRedirector from the current context.
 */
public final class LoginRedirectorFactory implements h_2<LoginRedirector> {
  public final c_2<Context> contextProvider;

  public LoginRedirectorFactory(c_2<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LoginRedirector get() {
    return newInstance(contextProvider.get());
  }

  public static LoginRedirectorFactory create(c_2<Context> contextProvider) {
    return new LoginRedirectorFactory(contextProvider);
  }

  /**
   * Builds a LoginRedirector directly, bypassing the provider.
   */
  public static LoginRedirector newInstance(Context context) {
    return new LoginRedirector(context);
  }
}
