/*
 * Shows the packages as RecyclerView rows. Each row inflates the data-pack item layout and renders
 * the title, description and sale text as HTML. The sale badge gets a left-to-right gradient from
 * the package's two colors, and the title is tinted with the end color. A row click reports the
 * package at the row's current adapter position to the PackageClickListener. The adapter keeps the
 * caller's list reference, so later changes to that list show only after a notify call or a new
 * adapter.
 */
package com.veltevia.bioscope.subscription.view.data_pack;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.veltevia.bioscope.R;
import com.veltevia.bioscope.subscription.model.PackageInfo;

import java.util.List;

public class DatapackPackageAdapter extends RecyclerView.Adapter<DatapackPackageAdapter.PlanDetailsHolder> {

    public interface PackageClickListener {
        void onPackageClick(PackageInfo packageInfo);
    }

    private final PackageClickListener listener;

    /**
     * Kept as passed in; size and get read it directly.
     */
    private final List<PackageInfo> packages;

    public DatapackPackageAdapter(List<PackageInfo> packages,
                                  PackageClickListener paymentListener) {

        this.packages = packages;
        listener = paymentListener;
    }

    public PackageInfo getPackage(int position) {
        return packages.get(position);
    }

    @NonNull
    @Override
    public PlanDetailsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself.
        View view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.item_package_list_datapack,
                        parent, false);
        return new PlanDetailsHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PlanDetailsHolder holder, int position) {
        holder.bind(getPackage(position));
    }

    @Override
    public int getItemCount() {
        return packages.size();
    }

    public class PlanDetailsHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.text_view_sale)
        TextView tvSale;

        @BindView(R.id.text_view_plan_title)
        TextView tvTitle;

        @BindView(R.id.text_view_description)
        TextView tvDescription;

        private final Unbinder unbinder;

        public PlanDetailsHolder(View itemView) {
            super(itemView);
            unbinder = ButterKnife.bind(this, itemView);
            // With a null listener, rows get no click handler at all.
            if (listener != null) {
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read at click time so it follows moves; NO_POSITION
                        // comes while the row is being removed or before pending changes are laid
                        // out, and such clicks are dropped.
                        int position = getAdapterPosition();
                        if (position != RecyclerView.NO_POSITION) {
                            listener.onPackageClick(getPackage(position));
                        }
                    }
                });
            }
        }

        void bind(PackageInfo packageInfo) {
            if (packageInfo != null) {
                String description = packageInfo.getDescription();
                String title = packageInfo.getTitle();
                String sale = packageInfo.getSaleText();

                // A null text leaves the view unchanged, so a recycled row can still show the
                // previous package's text.
                if (title != null) {
                    // API 24 and later take an explicit legacy mode; older versions use the
                    // one-argument form.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        tvTitle.setText(Html.fromHtml(title, Html.FROM_HTML_MODE_LEGACY));
                    } else {
                        tvTitle.setText(Html.fromHtml(title));
                    }
                }
                if (description != null) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        tvDescription.setText(Html.fromHtml(description, Html.FROM_HTML_MODE_LEGACY));
                    } else {
                        tvDescription.setText(Html.fromHtml(description));
                    }
                }
                if (sale != null) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        tvSale.setText(Html.fromHtml(sale, Html.FROM_HTML_MODE_LEGACY));
                    } else {
                        tvSale.setText(Html.fromHtml(sale));
                    }
                }


                int colors[];
                // If either color is missing, both gradient stops get the same fallback, giving a
                // solid badge; parseColor accepts "#RRGGBB" or "#AARRGGBB" and throws
                // IllegalArgumentException on anything else.
                if (packageInfo.getStartColor() == null || packageInfo.getEndColor() == null) {
                    colors = new int[]{Color.parseColor("#FFEB2655"), Color.parseColor("#FFEB2655")};
                } else {
                    colors = new int[]{Color.parseColor(packageInfo.getStartColor()), Color.parseColor(packageInfo.getEndColor())};
                }

                GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors);

                tvSale.setBackground(gradientDrawable);

                // Without an end color, the title keeps whatever color it had before.
                if (packageInfo.getEndColor() != null) {
                    tvTitle.setTextColor(Color.parseColor(packageInfo.getEndColor()));
                }
            }
        }
    }
}
