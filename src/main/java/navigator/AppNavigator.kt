/*
 * An injectable class with no members, built by an empty constructor.
 */
package navigator

import javax.inject.Inject

class AppNavigator @Inject constructor()
