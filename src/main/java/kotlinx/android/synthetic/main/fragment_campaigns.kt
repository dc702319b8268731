package kotlinx.android.synthetic.main.fragment_campaigns

import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.app.sefamerve.R

// layout/fragment_campaigns.xml: its views by id in the fragment's view,
// as the Kotlin Android Extensions plugin gave them.

val Fragment.campaignsRecyclerView: RecyclerView
    get() = requireView().findViewById<RecyclerView>(R.id.campaignsRecyclerView)!!

val Fragment.progressBar: ProgressBar
    get() = requireView().findViewById<ProgressBar>(R.id.progressBar)!!
