/*
 * Shows program guide entries as RecyclerView rows, each with a title, a start time formatted in
 * Asia/Dhaka time, and a state icon and label. The state comes from the row position against
 * currentPosition in default mode, or from a fixed type set through setData. Tapping a row at or
 * after currentPosition, or any row in upcoming mode, fills the adapter's eventTitle, beginTime
 * and endTime fields and opens a calendar event editor, asking for calendar write permission first
 * if needed. Tapping an earlier row goes to the click listener instead.
 */
package com.veltevia.ottandroidbuildvariant.livevideo.view;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.CalendarContract;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.veltevia.bioscope.R;
import com.veltevia.mirevio.view.model.EpgItem;
import com.veltevia.ottandroidbuildvariant.dynamictheme.nobindings.ProgramGuideAdapterNoBindingThemeGenerator;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class ProgramGuideAdapter extends RecyclerView.Adapter<ProgramGuideAdapter.ViewHolder> {

    /**
     * The constructor stores this list, and setData clears and refills it rather than replacing
     * the reference, so it must be non-null and mutable.
     */
    public List<EpgItem> items;
    public ProgramGuideClickListener clickListener;
    public EpgProgramType programType;
    /**
     * Scratch values that handleClick fills just before addToCalendar reads them. They live on the
     * adapter, so they always describe the row tapped last, and an endTime of 0 means no end time.
     */
    public String eventTitle;
    public long beginTime, endTime;
    /**
     * Index of the first row treated as upcoming, both for the default-mode icon and for routing
     * taps.
     */
    public int currentPosition;
    public String channelName;

    public enum EpgProgramType {
        EPG_CATCH_UP,
        EPG_UPCOMMING,
        EPG_DEFAULT
    }

    /**
     * Replaces the contents in place and then rebinds every row. The isEmpty check only skips a
     * clear that would change nothing.
     */
    public void setData(final List<EpgItem> allItems, final EpgProgramType programType, int currentPosition, String channelName) {
        this.programType = programType;
        this.currentPosition = currentPosition;
        if (!items.isEmpty()) {
            items.clear();
        }
        items.addAll(allItems);
        this.channelName = channelName;
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvEpgType)
        TextView tvEpgType;
        @BindView(R.id.tvProgTitle)
        TextView tvProgTitle;
        @BindView(R.id.tvProgTime)
        TextView tvProgTime;
        @BindView(R.id.ivProgramStateIcon)
        ImageView ivProgramStateIcon;
        @BindView(R.id.layoutDataHolder)
        RelativeLayout layoutDataHolder;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The row view is passed along so the click handler can take the context from it.
            itemView.setOnClickListener(v -> handleClick(itemView, v));
            ProgramGuideAdapterNoBindingThemeGenerator.applyLayoutTheme(layoutDataHolder);
            ProgramGuideAdapterNoBindingThemeGenerator.applyTextTheme(tvProgTitle);
            ProgramGuideAdapterNoBindingThemeGenerator.applyTextTheme(tvEpgType);
            ProgramGuideAdapterNoBindingThemeGenerator.applyTextTheme(tvProgTime);
        }

        private void handleClick(View itemView, View v) {
            // A row being removed or not yet laid out has no position; its click is ignored.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            // Upcoming programs are added to the calendar, past ones are handed to the listener
            if (getAdapterPosition() >= currentPosition | programType == EpgProgramType.EPG_UPCOMMING) {
                eventTitle = channelName != null ? channelName + " - " + ProgramGuideAdapter.this.items.get(getAdapterPosition()).getEventName() : ProgramGuideAdapter.this.items.get(getAdapterPosition()).getEventName();
                // Start times are epoch-millisecond strings read with Long.parseLong. A
                // non-numeric value throws here, outside the try below.
                beginTime = Long.parseLong(ProgramGuideAdapter.this.items.get(getAdapterPosition()).getStartTime());
                // The end time is the next entry's start time. The last row has no next entry, so
                // endTime becomes 0 and addToCalendar leaves out the end extra.
                if (getAdapterPosition() < getItemCount() - 1)
                    endTime = Long.parseLong(items.get(getAdapterPosition() + 1).getStartTime());
                else {
                    endTime = 0;
                }
                Context context = itemView.getContext();
                // Without WRITE_CALENDAR, the tap only asks for it, with request code 1, and only
                // when hosted in LiveVideoActivity. The editor is not opened on that tap, so the
                // user has to tap again once the permission is granted.
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_CALENDAR) != PackageManager.PERMISSION_GRANTED) {
                    if (context instanceof LiveVideoActivity) {
                        ((LiveVideoActivity) context).requestPermission(Manifest.permission.WRITE_CALENDAR, 1);
                    }
                } else {
                    // A failure to start the editor, such as no app handling the intent, is logged
                    // instead of crashing the tap.
                    try {
                        addToCalendar(context);
                    } catch (Exception e) {
                        Log.e("ProgramGuideAdapter", "onClick: " + e.getMessage(), e);
                    }
                }
            } else if (clickListener != null) {
                clickListener.onItemClick(items.get(getAdapterPosition()), false);
            }
        }

        /**
         * Used for the non-default types. Any type other than upcoming, catch-up included, gets
         * the replay icon and the watch now label on every row.
         */
        public void bindProgramType(EpgProgramType type) {
            boolean isUpcomming = type == EpgProgramType.EPG_UPCOMMING;
            ivProgramStateIcon.setImageResource(isUpcomming ? R.drawable.reminder_shape_untapped : R.drawable.replay_button_shape);
            if (tvEpgType != null)
                tvEpgType.setText(isUpcomming ? R.string.remind_me : R.string.watch_now);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public ProgramGuideAdapter(List<EpgItem> items) {
        this.items = items;
        programType = EpgProgramType.EPG_DEFAULT;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        // The row layout is chosen by EpgController. Whatever it returns must contain the five
        // views the binding requires.
        View view = inflater.inflate(EpgController.getItemLayoutId(), parent, false);
        return new ViewHolder(view);
    }

    public void setClickListener(ProgramGuideClickListener listener) {
        clickListener = listener;
    }

    /**
     * Renders an epoch-millisecond string as 24-hour hour and minute in Asia/Dhaka time. For
     * example, 1700000000000 gives 04:13. A new formatter is built on each call, so no formatter
     * instance is shared.
     */
    public String formatTime(String time) {
        long mills = Long.parseLong(time);
        Date date = new Date(mills);
        DateFormat outputFormat;
        outputFormat = new SimpleDateFormat("HH:mm");
        outputFormat.setTimeZone(TimeZone.getTimeZone("Asia/Dhaka"));
        return outputFormat.format(date);
    }

    /**
     * Builds a calendar event editor intent from beginTime, endTime and eventTitle, so handleClick
     * must set those first. FLAG_ACTIVITY_NEW_TASK lets the start work from a context that is not
     * an activity. The event is marked not all-day and carries a daily repeat rule.
     */
    public void addToCalendar(Context context) {
        Intent calendarIntent = new Intent(Intent.ACTION_EDIT);

        calendarIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        calendarIntent.setType("vnd.android.cursor.item/event");
        calendarIntent.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, beginTime);
        if (endTime != 0)
            calendarIntent.putExtra(CalendarContract.EXTRA_EVENT_END_TIME, endTime);
        calendarIntent.putExtra(CalendarContract.EXTRA_EVENT_ALL_DAY, false);
        calendarIntent.putExtra("rule", "FREQ=DAILY");
        calendarIntent.putExtra(CalendarContract.Events.TITLE, eventTitle);
        if (context != null) {
            context.startActivity(calendarIntent);
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Context context = holder.itemView.getContext();
        holder.tvProgTitle.setText(items.get(position).getEventName());

        String time;
        time = formatTime(items.get(position).getStartTime());
        holder.tvProgTime.setText(time);
        EpgProgramType type = programType;

        // In default mode each row's state depends on its own position: rows at or after
        // currentPosition get the reminder icon and remind me, and earlier rows get replay and
        // watch now.
        if (type == EpgProgramType.EPG_DEFAULT) {
            boolean isUpcomming = position >= currentPosition;
            holder.ivProgramStateIcon.setImageResource(isUpcomming ? R.drawable.reminder_shape_untapped : R.drawable.replay_button_shape);

            if (holder.tvEpgType != null)
                holder.tvEpgType.setText(isUpcomming ? R.string.remind_me : R.string.watch_now);
        } else {
            holder.bindProgramType(type);
        }

    }

    /**
     * Receives taps on rows before currentPosition outside upcoming mode. This adapter always
     * passes false for isExpired.
     */
    public interface ProgramGuideClickListener {
        void onItemClick(EpgItem item, boolean isExpired);
    }
}
