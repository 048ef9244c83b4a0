/*
 * Renders a full-screen error state: one icon, a title, a description and up to three buttons, all
 * driven by an ErrorViewType. Construction inflates the layout and collects the child views into
 * binding, and every later call reaches the views through that field. Callers register click
 * handlers with setActions, then call showError. showError fills each text from the type's string
 * resources and hides each text or button whose resolved string is empty.
 */
package nl.selsaren.pubble.core_ui.error

import binding.AppModule
import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import nl.selsaren.pubble.core_ui.R

/**
 * Constructed from XML or with an AttributeSet. Any layout that lacks one of the looked-up child
 * IDs makes the constructor throw.
 */
class ErrorView(context: Context, attributeSet: AttributeSet?) : LinearLayout(context, attributeSet) {

  companion object {
    const val NONE = 0

    /**
     * Shows the error on [view] with no search keyword.
     */
    @JvmStatic
    fun showErrorWithoutKeyword(view: ErrorView, viewType: ErrorViewType) = view.showError(viewType)

    /**
     * The same, under the argument names the classified-ads observers give.
     */
    fun showErrorWithoutKeyword(errorView: ErrorView, errorType: ErrorViewType, keyword: String = "") =
        errorView.showError(errorType, keyword)
  }

  /**
   * Set once in init and never reassigned. It holds this view and six children in a fixed order:
   * button1, button2, button3, description, icon, title.
   */
  val binding: AppModule

  init {
    // Passing this as the root attaches the inflated children directly to this LinearLayout. That
    // is why the lookups below search this view.
    LayoutInflater.from(context)
        .inflate(R.layout.error_view, this)

    // Each lookup throws NullPointerException naming the missing resource. A broken layout
    // therefore fails at construction, not later in showError.
    val button1 = requireChildView<Button>(R.id.button_1)
    val button2 = requireChildView<Button>(R.id.button_2)
    val button3 = requireChildView<TextView>(R.id.button_3)
    val description = requireChildView<TextView>(R.id.description)
    val icon = requireChildView<ImageView>(R.id.icon)
    val title = requireChildView<TextView>(R.id.title)
    val topButtons: LinearLayout = requireChildView(R.id.topButtons)

    binding = AppModule(
        this,
        button1,
        button2,
        button3,
        description,
        icon,
        title,
    )
  }

  // Finds a view among the inflated children and fails when a required one is missing
  private fun <T : View> requireChildView(id: Int): T =
      ViewBindings.findChildViewById(this, id)
          ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

  /**
   * Each call replaces all three click listeners. A button given no action gets a no-op, which
   * clears any earlier handler.
   */
  fun setActions(
      action1: () -> Unit,
      action2: () -> Unit = {},
      action3: () -> Unit = {}
  ) {
    binding.button1.setOnClickListener { action1() }
    binding.button2.setOnClickListener { action2() }
    binding.button3.setOnClickListener { action3() }
  }

  /**
   * Clears the handlers on buttons 2 and 3 while setting button 1.
   */
  fun setActionsForButtons(action1: () -> Unit) {
    setActions(
        action1,
        {},
        {}

    )
  }

  /**
   * Shows the error with no search keyword.
   */
  fun showErrorWithoutKeyword(viewType: ErrorViewType) = showError(viewType)

  /**
   * Call this after construction and again whenever the error changes. Each call overwrites the
   * icon, the title, the description and every button, so no state carries over from the previous
   * type.
   */
  fun showError(viewType: ErrorViewType, keyword: String = "") {
    // Only a CustomErrorType with a non-null iconResId takes the else branch. Every other type,
    // including a CustomErrorType whose iconResId is null, gets the fixed icon and the variant
    // tint.
    when (val iconResId = (viewType as? ErrorViewType.CustomErrorType)?.iconResId) {
      null -> {
        // default error icon
        binding.icon.setImageResource(2131231541)
        binding.icon.imageTintList = getDefaultIconTintList()
      }
      else -> {
        binding.icon.setImageResource(iconResId)
        binding.icon.imageTintList = getCustomIconTintList()
      }
    }

    // This runs after the icon is set, so NoResultsErrorType and OAuthFlowFailedErrorType still
    // receive an image and tint, but it stays hidden.
    binding.icon.visibility =
        if (viewType is ErrorViewType.NoResultsErrorType || viewType is ErrorViewType.OAuthFlowFailedErrorType) View.GONE else View.VISIBLE

    // The keyword is passed as a format argument only when it is non-empty.
    // An error that carries its own message shows it as the title.
    binding.title.text =
        if (keyword.isNotEmpty()) resources.getString(viewType.getTitleResId(), keyword) else viewType.getTitle(context)

    // The description is read straight from the resource, not through getDescription. The message
    // of WithMessageErrorType and the empty-text fallback in getDescription do not apply here.
    resources.getString(viewType.getDescriptionResId()).also {
      binding.description.text = it
      binding.description.visibility = if (it.isNotEmpty()) View.VISIBLE else View.GONE
    }

    // A button whose string is empty is GONE, so its setActions handler cannot be clicked even
    // though it stays registered.
    resources.getString(viewType.getButton1TextResId()).also {
      binding.button1.text = it
      binding.button1.visibility = if (it.isNotEmpty()) View.VISIBLE else View.GONE
    }

    resources.getString(viewType.getButton2TextResId()).also {
      binding.button2.text = it
      binding.button2.visibility = if (it.isNotEmpty()) View.VISIBLE else View.GONE
    }

    resources.getString(viewType.getButton3TextResId()).also {
      binding.button3.text = it
      binding.button3.visibility = if (it.isNotEmpty()) View.VISIBLE else View.GONE
    }
  }

  /**
   * resolveAttribute follows references, and the resulting resourceId is loaded as a color. The
   * result is a single-color list with the same tint for every state.
   */
  private fun getCustomIconTintList(): ColorStateList {
    val typedValue = TypedValue()
    context.theme.resolveAttribute(R.attr.colorOnSurface, typedValue, true)
    val color = ContextCompat.getColor(context, typedValue.resourceId)
    return ColorStateList.valueOf(color)
  }

  /**
   * This works the same way as getCustomIconTintList but reads colorOnSurfaceVariant.
   */
  private fun getDefaultIconTintList(): ColorStateList {
    val typedValue = TypedValue()
    context.theme.resolveAttribute(R.attr.colorOnSurfaceVariant, typedValue, true)
    val color = ContextCompat.getColor(context, typedValue.resourceId)
    return ColorStateList.valueOf(color)
  }
}
