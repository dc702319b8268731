/*
 * Base for the app's fragments: each time a view is created it calls ScreenTracker.track() before
 * subclasses continue setup.
 */
package com.app.sefamerve.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import analytics.ScreenTracker

abstract class BaseFragment : Fragment() {

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    ScreenTracker.track()
  }
}
