/*
 * Connects the activity's package-list views to a PackageListener. It binds the RecyclerView and
 * two text buttons from the activity and installs a fresh adapter on each setPackages call. Row
 * selections and taps on "already purchased" and cancel are passed on to the listener. release
 * should be called when the activity is destroyed.
 */
package com.veltevia.bioscope.subscription.view.data_pack;

import android.app.Activity;
import android.content.Context;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.veltevia.bioscope.R;
import com.veltevia.bioscope.subscription.model.PackageInfo;

import java.util.List;

public class PackageListController {

    public interface PackageListener {
        void onPackageSelected(PackageInfo pack);

        void onAlreadyPurchaseClicked();

        void onCancelClicked();
    }

    @BindView(R.id.recyclerViewDatapackPackagelist)
    RecyclerView recyclerView;

    @BindView(R.id.tvAlreadyPurchased)
    TextView tvAlreadyPurchased;

    private final Unbinder unbinder;

    private PackageListener listener;

    public PackageListController(Activity activity, PackageListener packageListController) {
        // Binds to the activity's own views, so the content view must already be set.
        unbinder = ButterKnife.bind(this, activity);
        setupRecyclerView(activity, packageListController);
    }

    private void setupRecyclerView(Context context, final PackageListener packageListController) {
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        listener = packageListController;
    }

    public void release() {
        // Unbinding twice throws, because the binding's target is already cleared.
        unbinder.unbind();
    }

    public void setPackages(List<PackageInfo> packageInfoList) {

        // Each call replaces any earlier adapter; row clicks reach the listener only while it is
        // non-null.
        DatapackPackageAdapter adapter = new DatapackPackageAdapter(packageInfoList, new DatapackPackageAdapter.PackageClickListener() {
            @Override
            public void onPackageClick(PackageInfo packageInfo) {
                if (listener != null) {
                    listener.onPackageSelected(packageInfo);
                }
            }
        });
        recyclerView.setAdapter(adapter);
    }

    public void disableAlreadyPurchased() {
        // A disabled view no longer delivers clicks, so this ends further already-purchased
        // checks.
        tvAlreadyPurchased.setEnabled(false);
    }

    @OnClick(R.id.tvAlreadyPurchased)
    public void onAlreadyPurchaseClick() {
        if (listener != null) {
            listener.onAlreadyPurchaseClicked();
        }
    }

    @OnClick(R.id.text_view_cancel)
    public void onCancelClick() {
        if (listener != null) {
            listener.onCancelClicked();
        }
    }
}
