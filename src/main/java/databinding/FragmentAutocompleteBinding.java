/*
 * Keeps the autocomplete fragment's one RecyclerView, looked up by id when the binding is built,
 * with no view model.
 */
package databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import com.app.sefamerve.R;

/**
 * Binding of layout/fragment_autocomplete.xml
 */
public class FragmentAutocompleteBinding extends LayoutBinding {
    @NonNull
    public final RecyclerView autoCompleteFragmentRecyclerView;

    public FragmentAutocompleteBinding(@NonNull View root) {
        super(root);
        // findViewById returns null if the id is not under root.
        autoCompleteFragmentRecyclerView =
                (RecyclerView) root.findViewById(R.id.autoCompleteFragmentRecyclerView);
    }
}
