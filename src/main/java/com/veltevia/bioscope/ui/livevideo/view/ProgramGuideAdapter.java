/*
 * Lists a channel's programs. Each row shows the title and start time, and rows before
 * firstUpcomingPosition are styled as past while the rest are styled as upcoming. A tap on an
 * upcoming row stores its title, start and end time in the adapter's event fields. It then either
 * requests WRITE_CALENDAR or, when that is already granted, calls addToCalendar, which reads those
 * fields, so addToCalendar only has meaning after such a tap. A tap on an earlier row builds a
 * ProgramGuideClickEvent instead. Start times are epoch milliseconds held as strings, parsed both
 * in formatTime and in the click handler.
 */
package com.veltevia.bioscope.ui.livevideo.view;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.veltevia.bioscope.R;
import com.veltevia.bioscope.events.ProgramGuideClickEvent;
import com.veltevia.bioscope.ui.livevideo.model.ProgramItem;
import com.veltevia.bioscope.uicomponents.TextViewRobotoMedium;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import org.greenrobot.eventbus.EventBus;

public class ProgramGuideAdapter extends RecyclerView.Adapter<ProgramGuideAdapter.ViewHolder> {

    private List<ProgramItem> programs;
    private Context context;
    /**
     * Index of the first program still to come; rows from here on count as upcoming. It is
     * package-private so the inner ViewHolder's listener can compare against it.
     */
    int firstUpcomingPosition;
    String channelName;
    /**
     * eventStartTime, eventEndTime and eventTitle are written by the click listener and read by
     * addToCalendar. They hold the last tapped upcoming program, and eventEndTime is 0 when that
     * program is the last row.
     */
    private long eventStartTime;
    private long eventEndTime;
    private String eventTitle;
    /**
     * Sent as the request code with the WRITE_CALENDAR request, so the permission result comes
     * back tagged with 1.
     */
    static final Integer PERMISSION_REQUEST_CODE = 1;

    public ProgramGuideAdapter(List<ProgramItem> programs, Context context, int firstUpcomingPosition, String channelName) {
        this.firstUpcomingPosition = firstUpcomingPosition;
        this.programs = programs;
        this.context = context;
        this.channelName = channelName;
    }

    /**
     * Casts context to LiveVideoActivity on every call, so the adapter must be built with that
     * activity or this throws ClassCastException. A permission not yet granted leads to a system
     * request carrying requestCode; a granted one only shows a short toast.
     */
    private void requestPermission(String permission, Integer requestCode) {
        // Check if the permission is already granted
        if (ContextCompat.checkSelfPermission((LiveVideoActivity) context, permission) != PackageManager.PERMISSION_GRANTED) {
            // Request the permission
            if (ActivityCompat.shouldShowRequestPermissionRationale((LiveVideoActivity) context, permission)) {
                ActivityCompat.requestPermissions((LiveVideoActivity) context, new String[]{permission}, requestCode);
            } else {
                ActivityCompat.requestPermissions((LiveVideoActivity) context, new String[]{permission}, requestCode);
            }
        } else {
            // Permission has already been granted
            Toast.makeText((LiveVideoActivity) context, permission + " is already granted.", Toast.LENGTH_SHORT).show();
        }
    }

    @NonNull
    @Override
    public ProgramGuideAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.program_single_item, parent, false);
        return new ProgramGuideAdapter.ViewHolder(v);
    }

    /**
     * Parses time as epoch milliseconds and prints it as 24-hour HH:mm in the fixed Asia/Dhaka
     * zone, whatever the device zone. For example, "1700000000000" is 22:13 UTC and prints 04:13.
     * A null or non-numeric string makes Long.parseLong throw NumberFormatException.
     */
    public String formatTime(String time) throws NullPointerException, IllegalArgumentException {
        long millis = Long.parseLong(time);
        Date date = new java.util.Date(millis);
        SimpleDateFormat sdf = new java.text.SimpleDateFormat("HH:mm");
        sdf.setTimeZone(TimeZone.getTimeZone("Asia/Dhaka"));
        return sdf.format(date);
    }

    public void addToCalendar() {
        Intent calIntent = new Intent(Intent.ACTION_EDIT);
        // startActivity from a context that is not an Activity requires the NEW_TASK flag.
        calIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        calIntent.setType("vnd.android.cursor.item/event");
        calIntent.putExtra("beginTime", eventStartTime);
        // The last program has no successor, so its end is 0 and the endTime extra is left out
        // entirely.
        if (eventEndTime != 0) calIntent.putExtra("endTime", eventEndTime);
        calIntent.putExtra("allDay", false);
        // Marks the calendar entry as repeating every day.
        calIntent.putExtra("rule", "FREQ=DAILY");
        calIntent.putExtra("title", eventTitle);
        context.startActivity(calIntent);
    }

    @Override
    public void onBindViewHolder(@NonNull ProgramGuideAdapter.ViewHolder holder, int position) {
        holder.tvProgTitle.setText(programs.get(position).getTitle());
        String time = formatTime(programs.get(position).getStartTime());
        holder.tvProgTime.setText(time);
        // Both branches set the icon and both text colors, so a recycled holder never keeps the
        // look of its previous row. With firstUpcomingPosition 3, rows 0 to 2 get the replay icon
        // and taupe gray text, and rows from 3 on get the reminder icon and black text.
        if (position >= firstUpcomingPosition) {
            holder.ivProgramStateIcon.setImageResource(R.drawable.reminder_shape_untapped);
            holder.tvProgTime.setTextColor(context.getResources().getColor(R.color.black));
            holder.tvProgTitle.setTextColor(context.getResources().getColor(R.color.black));
        } else {
            holder.ivProgramStateIcon.setImageResource(R.drawable.replay_button_shape);
            holder.tvProgTime.setTextColor(context.getResources().getColor(R.color.color_taupe_gray));
            holder.tvProgTitle.setTextColor(context.getResources().getColor(R.color.color_taupe_gray));
        }
    }

    @Override
    public int getItemCount() {
        return programs.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView
        TextViewRobotoMedium tvProgTitle;
        @BindView
        TextViewRobotoMedium tvProgTime;
        @BindView
        ImageView ivProgramStateIcon;

        public ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);

            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // A tap while the row is being removed or rebound has no adapter position and
                    // does nothing.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                    // Upcoming programs go to the calendar, earlier ones are posted as a click event
                    if (getAdapterPosition() >= firstUpcomingPosition) {
                        // Example: with 5 programs and row 2 tapped, the start comes from row 2
                        // and the end from row 3's start, while tapping row 4 gives an end of 0. A
                        // start time that is not a number makes Long.parseLong throw here.
                        eventTitle = channelName + " - " + programs.get(getAdapterPosition()).getTitle();
                        eventStartTime = Long.parseLong(programs.get(getAdapterPosition()).getStartTime());
                        // The next program's start ends this one; the last program has no end time
                        eventEndTime = (getAdapterPosition() < getItemCount() - 1) ? Long.parseLong(programs.get(getAdapterPosition() + 1).getStartTime()) : 0;

                        // Without the permission, this tap only starts the request and no event is
                        // added; a later tap made after the permission is granted reaches
                        // addToCalendar.
                        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.WRITE_CALENDAR) != PackageManager.PERMISSION_GRANTED) {
                            requestPermission(Manifest.permission.WRITE_CALENDAR, PERMISSION_REQUEST_CODE);
                        } else {
                            addToCalendar();
                        }

                    } else {
                        // The event carries the tapped program together with the flag false.
                        EventBus.a().d(new ProgramGuideClickEvent(programs.get(getAdapterPosition()),
                                false
                        ));
                    }

                }
            });
        }
    }
}
