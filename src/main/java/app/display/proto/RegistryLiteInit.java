package app.display.proto;

import com.google.protobuf.ExtensionRegistryLite;

/**
 * Registry hook for the lite runtime, kept so callers can register every file uniformly.
 */
public final class RegistryLiteInit {
  /**
   * This file declares no extensions, so nothing is registered.
   */
  public static void registerAllExtensions(
      ExtensionRegistryLite registry) {
  }
}
