/*
 * Handles two kinds of click. Kind 0 shows a titled list dialog of two strings whose choice goes
 * to a PermissionPickAction; any other kind adds an in-stock combine item to the cart, using its
 * selected option value when it has option values, and shows an error dialog when none is
 * selected.
 */
package app.ui;

import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.internal.list.DialogRecyclerView;
import com.afollestad.materialdialogs.internal.list.PlainListDialogAdapter;
import com.afollestad.materialdialogs.utils.MDUtil;
import com.afollestad.materialdialogs.internal.message.DialogContentLayout;
import com.app.sefamerve.MainActivity;
import com.app.sefamerve.R;
import com.app.sefamerve.activity.combinedetail.CombineDetailActivity;
import com.app.sefamerve.api.response.OptionValueResponse;
import com.app.sefamerve.api.response.ProductCombineModel;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * kind 0 expects (String, String, MainActivity). Every other kind expects (ProductCombineModel,
 * CombineDetailActivity, multitype.BindingViewHolder holder).
 */
public final class OptionClickListener implements View.OnClickListener {
    // Selects which screen's click handler runs.
    public final int kind;
    /**
     * Together with second and third, cast on click according to the types given in the class
     * comment, so a wrong argument fails only then.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    public OptionClickListener(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void onClick(View view) {
        Object candidate;
        switch (this.kind) {
            case 0:
                String option1 = (String) this.first;
                String option2 = (String) this.second;
                MainActivity activity = (MainActivity) this.third;
                // The list order fixes the display order, with option1 first.
                List options = kotlin.collections.CollectionsKt.listOf(new String[]{option1, option2});
                // A new dialog is created on every click.
                MaterialDialog dialog = new MaterialDialog(activity, MaterialDialog.getDEFAULT_BEHAVIOR());
                dialog.title(null, activity.translations.getCommon_photo_search_title());
                PermissionPickAction callback = new PermissionPickAction(option1, option2, activity);
                // If the dialog already has an adapter, it is reused and refilled with the two
                // options and the new callback. That adapter must be a PlainListDialogAdapter, otherwise
                // IllegalStateException is thrown.
                if (app.util.AppUtils.getRecyclerAdapter(dialog) != null) {
                    Log.w("MaterialDialogs", "Prefer calling updateListItems(...) over listItems(...) again.");
                    RecyclerView.Adapter currentAdapter = app.util.AppUtils.getRecyclerAdapter(dialog);
                    if (currentAdapter instanceof PlainListDialogAdapter) {
                        PlainListDialogAdapter listAdapter = (PlainListDialogAdapter) currentAdapter;
                        listAdapter.setItems$core(options);
                        listAdapter.setSelection$core(callback);
                        listAdapter.notifyDataSetChanged();
                    } else {
                        throw new IllegalStateException("updateListItems(...) can't be used before you've created a plain list dialog.".toString());
                    }
                } else {
                    // The adapter gets the two options, no disabled items and the pick callback.
                    PlainListDialogAdapter listAdapter = new PlainListDialogAdapter(dialog, options, null, true, callback);
                    DialogContentLayout contentLayout = dialog.getView().getContentLayout();
                    // The recycler view is inflated, attached to the dialog and added to the
                    // content layout only once; later calls reuse the one already set.
                    if (contentLayout.getRecyclerView() == null) {
                        DialogRecyclerView dialogRecyclerView = (DialogRecyclerView) MDUtil.INSTANCE.inflate(contentLayout, contentLayout.getContext(), R.layout.md_dialog_stub_recyclerview);
                        dialogRecyclerView.attach(dialog);
                        dialogRecyclerView.setLayoutManager(new LinearLayoutManager(dialog.getWindowContext()));
                        contentLayout.setRecyclerView(dialogRecyclerView);
                        contentLayout.addView(dialogRecyclerView);
                    }
                    RecyclerView recyclerView = contentLayout.getRecyclerView();
                    if (recyclerView != null) {
                        recyclerView.setAdapter(listAdapter);
                    }
                }
                dialog.show();
                return;
            default:
                ProductCombineModel childModel = (ProductCombineModel) this.first;
                CombineDetailActivity combineActivity = (CombineDetailActivity) this.second;
                // Only its binding adapter is used, to refresh the list after adding.
                RecyclerView.ViewHolder holder = (multitype.BindingViewHolder) this.third;
                // Out-of-stock items ignore the click entirely.
                if (childModel.getInstock()) {
                    Collection option_values = childModel.getOptions().getOption_values();
                    // A product with a null or empty value list is added with a null option value
                    // id, skipping the selection check.
                    if (option_values == null || option_values.isEmpty()) {
                        combineActivity.addToCart(childModel.getProduct_id(), childModel.getOptions().getProduct_option_id(), null);
                        return;
                    }
                    // The first value flagged selected wins; candidate stays null when none is
                    // flagged.
                    Iterator it = childModel.getOptions().getOption_values().iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            candidate = null;
                            break;
                        } else {
                            candidate = it.next();
                            if (((OptionValueResponse) candidate).get_isSelected()) {
                                break;
                            }
                        }
                    }
                    OptionValueResponse optionValueResponse = (OptionValueResponse) candidate;
                    if (optionValueResponse == null) {
                        // Tells the user a value must be chosen, using the add to cart title, the
                        // cart error message and an OK button; nothing is added.
                        MaterialDialog errorDialog = new MaterialDialog(combineActivity, MaterialDialog.getDEFAULT_BEHAVIOR());
                        errorDialog.title(null, combineActivity.translations.getProduct_detail_add_to_chart_btn());
                        errorDialog.message(null, combineActivity.translations.getCart_add_error_msg(), null);
                        errorDialog.positiveButton(R.string.okay, null, null);
                        errorDialog.show();
                        return;
                    }
                    combineActivity.addToCart(childModel.getProduct_id(), childModel.getOptions().getProduct_option_id(), optionValueResponse.getProduct_option_value_id());
                    // After adding, every value is unselected and the whole adapter refreshed so
                    // the list drops the selection; when the holder is no longer bound the adapter
                    // is null and only the model flags change.
                    for (OptionValueResponse optionValueResponse2 : childModel.getOptions().getOption_values()) {
                        optionValueResponse2.set_isSelected(false);
                    }
                    RecyclerView.Adapter adapter = holder.getBindingAdapter();
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
