package app.data;

import E0.Q;

import android.content.Context;
import android.os.Build;

import java.util.Locale;

import util.SystemPropertyReader;

/** Routines to provide the user agent. */
public final class UserAgentProvider {

  public final SystemPropertyReader systemProperties;
  public final LargeTeaserHolder deviceInfo;

  public UserAgentProvider(Context ctx, SystemPropertyReader systemProperties, LargeTeaserHolder deviceInfo) {
    this.systemProperties = systemProperties;
    this.deviceInfo = deviceInfo;
  }

  /** Returns the User-Agent property for the current device. */
  public final String userAgent() {
    String userAgent = System.getProperty("http.agent");

    // The system value is replaced when it is missing or is the placeholder starting with
    // "Apache-HttpClient/UNAVAILABLE (java".
    if (userAgent == null || userAgent.startsWith("Apache-HttpClient/UNAVAILABLE (java")) {
      final String vmVersionProperty = System.getProperty("java.vm.version");
      // This keeps the agent well-formed when the VM version is unknown.
      final String javaVMVersion = vmVersionProperty == null ? "0.0.0" : vmVersionProperty;
      final String androidVersion = Build.VERSION.RELEASE;
      final String deviceModel = Build.MODEL;
      final String deviceBuild = Build.ID;
      final Locale locale = Locale.US;

      // The result has the form "Dalvik/<vm> (Linux; U; Android <release>; <MODEL> Build/<ID>)".
      userAgent =
          Q.c("Dalvik/", javaVMVersion, " (Linux; U; Android ", androidVersion, "; ")
              .append(deviceModel)
              .append(" Build/")
              .append(deviceBuild)
              .append(")")
              .toString();
    }

    return userAgent;
  }

  /**
   * Returns the given string after uppercasing its first letter.
   *
   * @param s the string to initcap.
   * @returns the initcapped string or, if the input is null or has zero length, the empty string.
   */
  public static String capitalize(String s) {
    if (s == null || s.length() == 0) {
      return "";
    } else {
      final char first = s.charAt(0);

      if (Character.isUpperCase(first)) {
        return s;
      } else {
        // Only the first character changes, for example "abc" becomes "Abc". A first character
        // with no uppercase form is left as is.
        return Character.toUpperCase(first) + s.substring(1);
      }
    }
  }
}
