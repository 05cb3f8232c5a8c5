/*
 * Dialog that reports its visibility to an optional SubscribeListener. The onShow hook from
 * BaseDataPackDialog forwards to listener.onShow, and dismiss forwards to listener.onHide after
 * the superclass has dismissed. The inner PackageViewHolder holds the views of one package row,
 * filled in by ButterKnife.
 */
package com.veltevia.bioscope.uicomponents.datapack;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.veltevia.bioscope.R;

public class DataPackSubscribeDialog extends com.veltevia.bioscope.uicomponents.datapack.BaseDataPackDialog {

    private SubscribeListener listener;

    @Override
    protected void onShow() {
        if (listener != null) {
            listener.onShow();
        }
    }

    /**
     * The listener's onHide is called from dismiss, not from this hook.
     */
    @Override
    protected void onHide() {

    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (listener != null) {
            listener.onHide();
        }
    }

    public interface SubscribeListener {
        void onShow();

        void onHide();
    }

    /**
     * As a non-static inner class, each holder needs an enclosing dialog instance. Its fields are
     * package-private so that the binding class in this package can assign them.
     */
    public class PackageViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.textViewTitle)
        TextView tvTitle;

        @BindView(R.id.textViewCurrency)
        TextView tvCurrency;

        @BindView(R.id.textViewPrice)
        TextView tvPrice;

        @BindView(R.id.textViewPeriod)
        TextView tvPeriod;

        @BindView(R.id.textViewTagline)
        TextView tvTagline;

        @BindView(R.id.textViewUssd)
        TextView tvUssd;

        @BindView(R.id.viewBorderBottom)
        View bottomBorder;

        public PackageViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind hands off to DataPackSubscribeDialog$PackageViewHolder_ViewBinding,
            // which fills every @BindView field from itemView.
            ButterKnife.bind(this, itemView);
        }
    }
}
