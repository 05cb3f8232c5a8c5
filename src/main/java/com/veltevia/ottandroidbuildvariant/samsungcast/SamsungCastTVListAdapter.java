/*
 * Shows a list of MultiScreen Service entries by name. Each row is inflated from the layout given
 * to the constructor and must contain a TextView with id tvName. A ViewHolder is stored as the
 * row's tag, so recycled rows skip the view lookup.
 */
package com.veltevia.ottandroidbuildvariant.samsungcast;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.veltevia.bioscope.R;
import com.samsung.multiscreen.Service;

public class SamsungCastTVListAdapter extends ArrayAdapter<Service> {

    public int layoutResId;

    public LayoutInflater inflater;

    public SamsungCastTVListAdapter(Context context, int layoutResId) {
        super(context, layoutResId);
        this.layoutResId = layoutResId;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * ArrayAdapter.getPosition finds the item with equals and returns -1 when it is absent.
     */
    public boolean contains(Service service) {
        return getPosition(service) >= 0;
    }

    public class ViewHolder {
        public TextView nameView;

        private ViewHolder() {
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        View view = null;

        // A new row gets a holder attached as its tag, and a recycled row reuses the holder it
        // already carries.
        if (convertView == null) {
            holder = new ViewHolder();

            view = inflater.inflate(layoutResId, parent, false);
            holder.nameView = (TextView) view.findViewById(R.id.tvName);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
            view = convertView;
        }

        Service item = getItem(position);
        // A null item returns the row unchanged, so a recycled row keeps the name it showed
        // before.
        if (null == item) {
            return view;
        }

        holder.nameView.setText(item.getName());
        return view;
    }
}
