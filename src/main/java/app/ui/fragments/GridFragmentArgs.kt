/*
 * Holds the grid screen's navigation arguments, each with a default, and rebuilds them from a
 * SavedStateHandle or a Bundle. Both factories follow the same rule for each key: an absent key
 * gives the default, and a present key holding null throws IllegalArgumentException for gridType
 * and path, while title may stay null. They differ only in how a stored null shouldTrackScreen is
 * treated.
 */
package app.ui.fragments

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import nl.selsaren.pubble.core.enums.GridType

data class GridFragmentArgs(
  val gridType: GridType = GridType.News,
  val path: String = "",
  val title: String? = null,
  val shouldTrackScreen: Boolean = false,
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): GridFragmentArgs {
      val __gridType : GridType?
      if (savedStateHandle.contains("gridType")) {
        __gridType = savedStateHandle.get<GridType?>("gridType")
        if (__gridType == null) {
          throw IllegalArgumentException("Argument \"gridType\" is marked as non-null but was passed a null value")
        }
      } else {
        __gridType = GridType.News
      }
      val __path : String?
      if (savedStateHandle.contains("path")) {
        __path = savedStateHandle["path"]
        if (__path == null) {
          throw IllegalArgumentException("Argument \"path\" is marked as non-null but was passed a null value")
        }
      } else {
        __path = ""
      }
      // Title has no null check, so a missing key and a stored null both give null.
      val __title : String? = if (savedStateHandle.contains("title")) savedStateHandle["title"] else null
      val __shouldTrackScreen : Boolean
      if (savedStateHandle.contains("shouldTrackScreen")) {
        // Unlike fromBundle, a stored null here throws instead of becoming false.
        __shouldTrackScreen = savedStateHandle.get<Boolean?>("shouldTrackScreen")
            ?: throw IllegalArgumentException("Argument \"shouldTrackScreen\" of type boolean does not support null values")
      } else {
        __shouldTrackScreen = false
      }
      return GridFragmentArgs(__gridType, __path, __title, __shouldTrackScreen)
    }

    @JvmStatic
    fun fromBundle(bundle: Bundle): GridFragmentArgs {
      // Setting the class loader lets the bundle unparcel GridType values from this app's classes.
      bundle.setClassLoader(GridFragmentArgs::class.java.classLoader)
      val __gridType : GridType?
      if (bundle.containsKey("gridType")) {
        // If GridType is an enum, it is Serializable through java.lang.Enum, so it passes this
        // check and only other kinds of types reach the exception branch.
        if (Parcelable::class.java.isAssignableFrom(GridType::class.java) ||
            java.io.Serializable::class.java.isAssignableFrom(GridType::class.java)) {
          __gridType = bundle.get("gridType") as GridType?
        } else {
          throw UnsupportedOperationException(GridType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__gridType == null) {
          throw IllegalArgumentException("Argument \"gridType\" is marked as non-null but was passed a null value.")
        }
      } else {
        __gridType = GridType.News
      }
      val __path : String?
      if (bundle.containsKey("path")) {
        __path = bundle.getString("path")
        if (__path == null) {
          throw IllegalArgumentException("Argument \"path\" is marked as non-null but was passed a null value.")
        }
      } else {
        __path = ""
      }
      val __title : String?
      if (bundle.containsKey("title")) {
        __title = bundle.getString("title")
      } else {
        __title = null
      }
      val __shouldTrackScreen : Boolean
      if (bundle.containsKey("shouldTrackScreen")) {
        // getBoolean returns false for a stored null or a non-boolean value, so this path never
        // throws.
        __shouldTrackScreen = bundle.getBoolean("shouldTrackScreen")
      } else {
        __shouldTrackScreen = false
      }
      return GridFragmentArgs(__gridType, __path, __title, __shouldTrackScreen)
    }
  }
}
