/*
 * Provides one tab page per category; each page is a new SolroLioFragment with the category name
 * stored under "category" in its arguments. Pages live in the host fragment's child fragment
 * manager and follow its lifecycle.
 */
package solrolio.ui

import app.config.Category
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import nl.selsaren.pubble.solrolio.ui.SolroLioFragment

class NewspapersPagerAdapter(
  fragment: Fragment,
  val tabs: List<Category>
) : FragmentStateAdapter(fragment.childFragmentManager, fragment.lifecycle) {

  override fun getItemCount(): Int = tabs.size

  override fun createFragment(position: Int): Fragment {
    return SolroLioFragment().apply { arguments = Bundle().apply { putString("category", tabs[position].categoryName) } }
  }
}
