/*
 * Binds a comment row from a CommentResponse: the customer name, comment date and comment text go
 * into their text views. The names item and comment share one field, so setItem, setComment and
 * setVariable with either id overwrite the same value. Each of these calls invalidateAll.
 */
package databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.app.sefamerve.BR;
import com.app.sefamerve.R;
import com.app.sefamerve.api.response.CommentResponse;

/**
 * Binding of layout/item_comment.xml
 */
public class ItemCommentBinding extends LayoutBinding {
    @NonNull
    public final TextView starsTextView;
    @NonNull
    public final TextView customerNameTextView;
    @NonNull
    public final TextView dateTextView;
    @NonNull
    public final TextView commentTextView;
    @Nullable
    protected CommentResponse mItem;

    public ItemCommentBinding(@NonNull View root) {
        super(root);
        starsTextView = (TextView) root.findViewById(R.id.starsTextView);
        customerNameTextView = (TextView) root.findViewById(R.id.customerNameTextView);
        dateTextView = (TextView) root.findViewById(R.id.dateTextView);
        commentTextView = (TextView) root.findViewById(R.id.commentTextView);
    }

    @Nullable
    public CommentResponse getItem() {
        return mItem;
    }

    public void setItem(@Nullable CommentResponse item) {
        mItem = item;
        invalidateAll();
    }

    @Nullable
    public CommentResponse getComment() {
        return mItem;
    }

    public void setComment(@Nullable CommentResponse comment) {
        mItem = comment;
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Both ids route through setItem, so one setVariable call leads to exactly one
        // invalidateAll call.
        if (BR.item == variableId || BR.comment == variableId) {
            setItem((CommentResponse) variable);
            return true;
        }
        return false;
    }

    @Override
    protected void bindViews() {
        CommentResponse item = mItem;
        // A null comment leaves all text views with their earlier content.
        if (item == null) {
            return;
        }
        customerNameTextView.setText(item.getCustomer_name());
        // The date is shown as getComment_date returns it, with no parsing or reformatting here.
        dateTextView.setText(item.getComment_date());
        commentTextView.setText(item.getComment());
    }
}
