/*
 * Describes each error screen as a set of string resource IDs: one for the title, one for the
 * description and one for each of three buttons. ErrorView reads these to fill and hide its views.
 * The subtypes are either fixed objects with hard-coded IDs or data classes that take the IDs as
 * constructor arguments. getTitle and getDescription turn a type into text. They substitute the
 * message of WithMessageErrorType, and getDescription also swaps an empty result for a fixed
 * string.
 */
package nl.selsaren.pubble.core_ui.error

import android.content.Context
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * The class is sealed, so every subtype is in this file and a when over ErrorViewType can be
 * exhaustive.
 */
sealed class ErrorViewType {
  abstract fun getTitleResId(): Int
  abstract fun getDescriptionResId(): Int
  abstract fun getButton1TextResId(): Int
  abstract fun getButton2TextResId(): Int
  abstract fun getButton3TextResId(): Int

  /**
   * This is the only subtype that carries an icon. ErrorView uses iconResId, when it is non-null,
   * in place of the fixed icon and tints it with colorOnSurface.
   */
  data class CustomErrorType(
    @StringRes private val titleResId: Int,
    @StringRes private val descriptionResId: Int,
    @StringRes private val button1TextResId: Int,
    @StringRes private val button2TextResId: Int,
    @StringRes private val button3TextResId: Int = 2132017379,
    @DrawableRes val iconResId: Int? = null
  ) : ErrorViewType() {
    /**
     * The overrides simply return the constructor values. Two instances with the same IDs and icon
     * are equal because this is a data class.
     */
    override fun getTitleResId(): Int = titleResId

    override fun getDescriptionResId(): Int = descriptionResId

    override fun getButton1TextResId(): Int = button1TextResId

    override fun getButton2TextResId(): Int = button2TextResId

    override fun getButton3TextResId(): Int = button3TextResId
  }

  /**
   * The data object is a singleton whose equality and toString come from its name.
   */
  data object NoConnectionErrorType : ErrorViewType() {
    @StringRes
    override fun getTitleResId(): Int = 2132017653

    @StringRes
    override fun getDescriptionResId(): Int = 2132017652

    override fun getButton1TextResId(): Int = 2132017249

    override fun getButton2TextResId(): Int = 2132017379

    override fun getButton3TextResId(): Int = 2132017379
  }

  /**
   * It returns exactly the same IDs as GenericErrorType. What sets it apart is behaviour in
   * ErrorView, which hides the icon for this type.
   */
  data object OAuthFlowFailedErrorType : ErrorViewType() {
    @StringRes
    override fun getTitleResId(): Int = 2132017771

    @StringRes
    override fun getDescriptionResId(): Int = 2132017379

    override fun getButton1TextResId(): Int = 2132017249

    override fun getButton2TextResId(): Int = 2132017379

    override fun getButton3TextResId(): Int = 2132017379
  }

  data object GenericErrorType : ErrorViewType() {
    @StringRes
    override fun getTitleResId(): Int = 2132017771

    @StringRes
    override fun getDescriptionResId(): Int = 2132017379

    override fun getButton1TextResId(): Int = 2132017249

    override fun getButton2TextResId(): Int = 2132017379

    override fun getButton3TextResId(): Int = 2132017379
  }

  /**
   * It is the only object here whose button 3 uses an ID other than 2132017379. It is also the
   * only one with three distinct button resources.
   */
  data object NotLoggedInErrorType : ErrorViewType() {
    override fun getTitleResId(): Int = 2132017390

    override fun getDescriptionResId(): Int = 2132017389

    override fun getButton1TextResId(): Int = 2132017388

    override fun getButton2TextResId(): Int = 2132017379

    override fun getButton3TextResId(): Int = 2132017387
  }

  data object NoMenuConfiguredErrorType : ErrorViewType() {
    @StringRes
    override fun getTitleResId(): Int = 2132017654

    @StringRes
    override fun getDescriptionResId(): Int = 2132017379

    override fun getButton1TextResId(): Int = 2132017248

    override fun getButton2TextResId(): Int = 2132017379

    override fun getButton3TextResId(): Int = 2132017379
  }

  data class NoResultsErrorType @JvmOverloads constructor(
    @StringRes private val titleResId: Int = 2132017657,
    @StringRes private val descriptionResId: Int = 2132017379,
    @StringRes private val button1TextResId: Int = 2132017248,
    @StringRes private val button2TextResId: Int = 2132017379,
    @StringRes private val button3TextResId: Int = 2132017379,
    val searchKeyword: String? = null
  ) : ErrorViewType() {
    @StringRes
    override fun getTitleResId(): Int = titleResId

    @StringRes
    override fun getDescriptionResId(): Int = descriptionResId

    override fun getButton1TextResId(): Int = button1TextResId

    override fun getButton2TextResId(): Int = button2TextResId

    override fun getButton3TextResId(): Int = button3TextResId
  }

  /**
   * Its resource IDs are all 2132017379. The caller's text reaches the screen only through
   * getTitle, and through getDescription for callers that use it.
   */
  data class WithMessageErrorType(val errorMessage: String) : ErrorViewType() {
    @StringRes
    override fun getTitleResId(): Int = 2132017379

    @StringRes
    override fun getDescriptionResId(): Int = 2132017379

    override fun getButton1TextResId(): Int = 2132017379

    override fun getButton2TextResId(): Int = 2132017379

    override fun getButton3TextResId(): Int = 2132017379
  }

  /**
   * Gets the title that should be displayed for the error
   *
   * @param context Used to retrieve resources from the project's resources
   * @return String object that displays the title
   */
  fun getTitle(context: Context): String = if (this is WithMessageErrorType) this.errorMessage
  else context.getString(getTitleResId())

  /** The name the Java listeners use for [getDescription]. */
  fun getErrorMessage(context: Context): String = getDescription(context)

  /**
   * Gets the description that should be displayed for the error
   *
   * @param context Used to retrieve resources from the project's resources
   * @return String object that displays the description
   */
  fun getDescription(context: Context): String {
    // WithMessageErrorType returns its errorMessage, whatever getDescriptionResId says. Every
    // other type resolves its description resource.
    val description =
        if (this is WithMessageErrorType) this.errorMessage else context.getString(getDescriptionResId())
    // If the text is empty it is replaced, not returned. For example, WithMessageErrorType("")
    // yields the string for 2132017771, the same ID GenericErrorType uses as its title.
    if (description.isEmpty()) {
      return context.getString(2132017771)
    }
    // A non-empty description is returned unchanged. Callers never receive an empty string unless
    // resource 2132017771 itself resolves to one.
    return description
  }
}
