/*
 * Immutable name-and-version value that compares equal to any LibraryVersionInfo with the same
 * name and version.
 */
package app.libversion;

public final class LibraryVersion extends LibraryVersionInfo {

  public final String libraryName;
  public final String version;

  public LibraryVersion(String libraryName, String version) {
    this.libraryName = libraryName;
    // Only version is null-checked here; equals and hashCode dereference libraryName too, so a
    // null name fails there instead.
    if (version == null) {
      throw new NullPointerException("Null version");
    }
    this.version = version;
  }

  @Override
  public final String getLibraryName() {
    return libraryName;
  }

  @Override
  public final String getVersion() {
    return version;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // The comparison goes through the getters, so equality holds across different
    // LibraryVersionInfo implementations.
    if (o instanceof LibraryVersionInfo) {
      LibraryVersionInfo that = (LibraryVersionInfo) o;
      String str1 = this.libraryName;
      String str2 = that.getLibraryName();
      if (str1.equals(str2)) {
        return this.version.equals(that.getVersion());
      }
      return false;
    }
    return false;
  }

  @Override
  public final int hashCode() {
    int h = 1;
    // The result is ((1*1000003) ^ nameHash) * 1000003 ^ versionHash, with int overflow wrapping.
    h *= 1000003;
    h ^= libraryName.hashCode();
    h *= 1000003;
    h ^= version.hashCode();
    return h;
  }

  @Override
  public final String toString() {
    return "LibraryVersion{"
        + "libraryName=" + libraryName + ", "
        + "version=" + version
        + "}";
  }

}
