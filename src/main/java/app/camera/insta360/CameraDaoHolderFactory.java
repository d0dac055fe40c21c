/*
 * Dagger factory for CameraDaoHolder. Each get() takes a CameraDao from daoProvider and delegates
 * to CameraModule.provideCameraDaoHolder, and the factory itself caches nothing. provideDaoHolder
 * passes the module's result through Preconditions.checkNotNull, which throws a
 * NullPointerException with the given message if it is null.
 */
package app.camera.insta360;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CameraDaoHolderFactory implements Factory<CameraDaoHolder> {
  public final CameraModule module;

  public final Provider<CameraDao> daoProvider;

  public CameraDaoHolderFactory(CameraModule module, Provider<CameraDao> daoProvider) {
    this.module = module;
    this.daoProvider = daoProvider;
  }

  @Override
  public CameraDaoHolder get() {
    return provideDaoHolder(module, daoProvider.get());
  }

  public static CameraDaoHolderFactory create(CameraModule module,
      Provider<CameraDao> daoProvider) {
    return new CameraDaoHolderFactory(module, daoProvider);
  }

  public static CameraDaoHolder provideDaoHolder(CameraModule module, CameraDao dao) {
    return Preconditions.checkNotNull(module.provideCameraDaoHolder(dao), "Cannot return null from a non-@Nullable @Provides method");
  }
}
