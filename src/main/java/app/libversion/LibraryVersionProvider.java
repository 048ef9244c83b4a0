/*
 * Builds a space-separated list of name/version pairs once at construction and, on describe,
 * appends whatever the shared VersionRegistry holds at that moment.
 */
package app.libversion;

import java.util.Collections;
import java.util.Iterator;
import java.util.Set;

public final class LibraryVersionProvider implements LibraryComponent {

	public final VersionRegistry provider;
	public final String description;

	public LibraryVersionProvider(Set<LibraryVersionInfo> libraryVersions, VersionRegistry provider) {
		this.description =  formatVersions(libraryVersions);
		this.provider = provider;
	}

	public static String formatVersions(Set<LibraryVersionInfo> libraryVersions) {
		StringBuilder components = new StringBuilder();
		Iterator<LibraryVersionInfo> it = libraryVersions.iterator();
		while (it.hasNext()) {
			LibraryVersionInfo versionInfo = it.next();
			components.append(versionInfo.getLibraryName()).append('/').append(versionInfo.getVersion());
			// The separator goes only between items: {a/1, b/2} gives "a/1 b/2" in the set's
			// iteration order, and an empty set gives an empty string.
			if (it.hasNext()) components.append(' ');
		}
		return components.toString();
	}

	@Override
	public final String describe() {
		Set<LibraryVersionInfo> currentVersions;
		// Look at the registry's set while holding its lock.
		synchronized (provider.versions) {
			currentVersions = Collections.unmodifiableSet(provider.versions);
		}
		// With an empty registry the fixed description is returned unchanged; registry entries
		// with an empty constructor set produce a leading space.
		if (currentVersions.isEmpty()) {
			return description;
		}
		return description + " " + formatVersions(provider.getVersions());
	}

}
