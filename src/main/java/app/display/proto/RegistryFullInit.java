package app.display.proto;

import f.m.o.j0;

/**
 * Registry hook for the full runtime; a no-op because no extensions exist.
 */
public final class RegistryFullInit {
  /**
   * This file declares no extensions, so nothing is registered.
   */
  public static void registerAllExtensions(
      j0 registry) {
  }
}
