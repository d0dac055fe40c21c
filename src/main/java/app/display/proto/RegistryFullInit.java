package app.display.proto;

import com.google.protobuf.ExtensionRegistryLite;

/**
 * Registry hook for the full runtime; a no-op because no extensions exist.
 */
public final class RegistryFullInit {
  /**
   * This file declares no extensions, so nothing is registered.
   */
  public static void registerAllExtensions(
      ExtensionRegistryLite registry) {
  }
}
