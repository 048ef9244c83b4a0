/*
 * Helpers that package library version information into builder results built for
 * LibraryVersionInfo.class.
 */
package app.libversion;

import android.content.Context;

import app.media.callbacks.SessionCallbackAdapter;
import app.modules.AppModule;

import b6.j_2;

public final class LibraryVersions {

  /**
   * Returns a component instance that registers the provided library name
   * and version.
   */
  public static b6.a_2<?> libraryVersion(String name, String version) {
    // The version is checked here, so a null version throws NullPointerException before any
    // builder work.
    LibraryVersion libraryVersion = new LibraryVersion(name, version);
    b6.a_2.a_3 builder = b6.a_2.b(LibraryVersionInfo.class);
    builder.e = 1;
    builder.f = new SessionCallbackAdapter(5, libraryVersion);
    return builder.b();
  }

  public static b6.a_2<?> libraryVersionWithContext(
      String libraryName, VersionExtractor<Context> context) {
    b6.a_2.a_3 builder = b6.a_2.b(LibraryVersionInfo.class);
    builder.e = 1;
    builder.a(j_2.c(Context.class));
    builder.f = new AppModule(libraryName, context);
    return builder.b();
  }

  /**
   * Implementations compute a version string from a Context; the type parameter does not appear in
   * the method.
   */
  public interface VersionExtractor<T> {
    String extractVersion(Context context);
  }
}
