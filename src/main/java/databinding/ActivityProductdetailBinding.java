/*
 * Keeps the product page's views, looked up once in the constructor: an image pager with its tabs,
 * favourite and share images, name and price texts, size and colour lists, two detail tabs with
 * their lists, related and recommended lists, the bottom buttons and a progress bar. A view model
 * can be set through setViewModel or setVariable.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModel;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import com.app.sefamerve.BR;
import com.app.sefamerve.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding of layout/activity_productdetail.xml
 */
public class ActivityProductdetailBinding extends LayoutBinding {
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final ScrollView scrollView;
    /**
     * productDetailViewPager2 and tabLayout are only fields here; nothing in this class links the
     * tabs to the pager.
     */
    @NonNull
    public final ViewPager2 productDetailViewPager2;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ImageView favoritesButton;
    @NonNull
    public final ImageView shareButton;
    @NonNull
    public final TextView productNameTextView;
    @NonNull
    public final TextView productPriceMarketTextView;
    @NonNull
    public final TextView productPriceTextView;
    @NonNull
    public final TextView productSoldOutTextView;
    @NonNull
    public final TextView sizeTextView;
    @NonNull
    public final TextView bodyAndMeasureTextView;
    @NonNull
    public final RecyclerView bodyAndMeasureRecyclerView;
    @NonNull
    public final TextView colorOptionsTextView;
    @NonNull
    public final RecyclerView colorOptionsRecyclerView;
    /**
     * detailTabLayout is a second TabLayout, separate from tabLayout above; the two are found by
     * different ids.
     */
    @NonNull
    public final TabLayout detailTabLayout;
    @NonNull
    public final LinearLayout frame;
    @NonNull
    public final LinearLayout tab1;
    @NonNull
    public final RecyclerView attributesRecyclerView;
    @NonNull
    public final RecyclerView modelSizesRecyclerView;
    @NonNull
    public final LinearLayout tab2;
    @NonNull
    public final RecyclerView commentsRecyclerView;
    @NonNull
    public final TextView relatedProductsTextView;
    @NonNull
    public final RecyclerView relatedProductsRecyclerView;
    @NonNull
    public final TextView recommendedProductsTextView;
    @NonNull
    public final RecyclerView recommendedProductsRecyclerView;
    /**
     * sizeButton, colorButton and addToCartButton are declared as TextView while buyNowButton is a
     * Button; since Button extends TextView, a Button in the layout also fits a TextView field,
     * but not the other way round.
     */
    @NonNull
    public final TextView sizeButton;
    @NonNull
    public final TextView colorButton;
    @NonNull
    public final TextView addToCartButton;
    @NonNull
    public final Button buyNowButton;
    @NonNull
    public final ProgressBar progressBar;
    /**
     * Null until setViewModel or setVariable stores one; subclasses can read it directly because
     * it is protected.
     */
    @Nullable
    protected ViewModel mViewModel;

    public ActivityProductdetailBinding(@NonNull View root) {
        super(root);
        // Each findViewById searches the whole tree under root and takes the first view with that
        // id; the cast throws ClassCastException if that view is not of the field's class.
        toolbar = (Toolbar) root.findViewById(R.id.toolbar);
        scrollView = (ScrollView) root.findViewById(R.id.scrollView);
        productDetailViewPager2 = (ViewPager2) root.findViewById(R.id.productDetailViewPager2);
        tabLayout = (TabLayout) root.findViewById(R.id.tabLayout);
        favoritesButton = (ImageView) root.findViewById(R.id.favoritesButton);
        shareButton = (ImageView) root.findViewById(R.id.shareButton);
        productNameTextView = (TextView) root.findViewById(R.id.productNameTextView);
        productPriceMarketTextView = (TextView) root.findViewById(R.id.productPriceMarketTextView);
        productPriceTextView = (TextView) root.findViewById(R.id.productPriceTextView);
        productSoldOutTextView = (TextView) root.findViewById(R.id.productSoldOutTextView);
        sizeTextView = (TextView) root.findViewById(R.id.sizeTextView);
        bodyAndMeasureTextView = (TextView) root.findViewById(R.id.bodyAndMeasureTextView);
        bodyAndMeasureRecyclerView =
                (RecyclerView) root.findViewById(R.id.bodyAndMeasureRecyclerView);
        colorOptionsTextView = (TextView) root.findViewById(R.id.colorOptionsTextView);
        colorOptionsRecyclerView = (RecyclerView) root.findViewById(R.id.colorOptionsRecyclerView);
        detailTabLayout = (TabLayout) root.findViewById(R.id.detailTabLayout);
        // frame, tab1 and tab2 are cast to LinearLayout, so changing any of them in the layout to
        // another ViewGroup needs this cast and the field type changed together.
        frame = (LinearLayout) root.findViewById(R.id.frame);
        tab1 = (LinearLayout) root.findViewById(R.id.tab1);
        attributesRecyclerView = (RecyclerView) root.findViewById(R.id.attributesRecyclerView);
        modelSizesRecyclerView = (RecyclerView) root.findViewById(R.id.modelSizesRecyclerView);
        tab2 = (LinearLayout) root.findViewById(R.id.tab2);
        commentsRecyclerView = (RecyclerView) root.findViewById(R.id.commentsRecyclerView);
        relatedProductsTextView = (TextView) root.findViewById(R.id.relatedProductsTextView);
        relatedProductsRecyclerView =
                (RecyclerView) root.findViewById(R.id.relatedProductsRecyclerView);
        recommendedProductsTextView =
                (TextView) root.findViewById(R.id.recommendedProductsTextView);
        recommendedProductsRecyclerView =
                (RecyclerView) root.findViewById(R.id.recommendedProductsRecyclerView);
        sizeButton = (TextView) root.findViewById(R.id.sizeButton);
        colorButton = (TextView) root.findViewById(R.id.colorButton);
        addToCartButton = (TextView) root.findViewById(R.id.addToCartButton);
        buyNowButton = (Button) root.findViewById(R.id.buyNowButton);
        // The lookups do not depend on each other, so their order here has no effect.
        progressBar = (ProgressBar) root.findViewById(R.id.progressBar);
    }

    @Nullable
    public ViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Stores the model and then calls invalidateAll; passing null clears it.
     */
    public void setViewModel(@Nullable ViewModel viewModel) {
        mViewModel = viewModel;
        invalidateAll();
    }

    /**
     * Example: setVariable(BR.viewModel, vm) stores vm and returns true; setVariable(BR.viewModel,
     * null) clears it and also returns true; any other id returns false and changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.viewModel == variableId) {
            setViewModel((ViewModel) variable);
            return true;
        }
        return false;
    }
}
