/*
 * Shows a three-panel dialog for picking a font scale and writes the choice into the
 * FontScaleDialogViewModel it shares with its parent fragment. Each panel click stores a FontScale
 * value, and the observer redraws which panel is selected from the stored value.
 */
package nl.selsaren.pubble.article.ui

import viewbinding.viewBinding as viewLifecycle
import android.os.Bundle
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import webpage.DialogScaleFontsBinding
import fontscale.FontScale
import app.article.observers.GeneratedActivity as BaseDialogFragment
import nl.selsaren.pubble.article.R
import nl.selsaren.pubble.article.viewmodels.FontScaleDialogViewModel

class FontScaleDialogFragment : BaseDialogFragment() {

    /*
    PROPERTIES
     */
    private val binding by viewLifecycle { DialogScaleFontsBinding.bind(requireView()) }
    /**
     * Requires a parent fragment; when shown from ArticleFragment's childFragmentManager, this
     * yields the view model that fragment also observes.
     */
    private val fontScaleViewModel by viewModels<FontScaleDialogViewModel>(ownerProducer = { requireParentFragment() })

    /*
    ONETIME INIT
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate so the style is in place before the dialog is built.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.AppTheme_FontScaleModalDialog)
    }

    /*
    LIFECYCLE CALLBACKS
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        fontScaleViewModel.fontScaleState.observe(viewLifecycleOwner, ::configureDialog)
        binding.thirdPanel.setOnClickListener {
            // Panels map to FontScale entries 0, 1 and 2, so FontScale needs at least three
            // entries.
            fontScaleViewModel.setFontScaleState(FontScale.entries[0].value)
        }
        binding.secondPanel.setOnClickListener {
            fontScaleViewModel.setFontScaleState(FontScale.entries[1].value)
        }
        binding.firstPanel.setOnClickListener {
            fontScaleViewModel.setFontScaleState(FontScale.entries[2].value)
        }
    }

    /*
    BIND OR UNBIND VIEWS
     */
    private fun configureDialog(value: Int) {
        // An unmatched value falls back to Normal. For example, the value of entries[1] gives
        // ordinal 1 and selects secondPanel, while a match past ordinal 2 throws.
        val currentFontScale = FontScale.entries.find { it.value == value } ?: FontScale.Normal

        // All panels are cleared first so that only one ends up selected.
        binding.thirdPanel.isSelected = false
        binding.secondPanel.isSelected = false
        binding.firstPanel.isSelected = false

        // Panels are ordered by the scale's position in FontScale
        when (currentFontScale.ordinal) {
            0 -> binding.thirdPanel.isSelected = true
            1 -> binding.secondPanel.isSelected = true
            2 -> binding.firstPanel.isSelected = true
            else -> throw NoWhenBranchMatchedException()
        }
    }

    companion object
}
