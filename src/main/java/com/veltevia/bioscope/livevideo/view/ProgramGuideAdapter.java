/*
 * Shows a channel's programs in a RecyclerView, split at firstUpcomingIndex: rows before it are
 * past programs and rows from it onward are upcoming. bindItem sets the title, an HH:mm start
 * time, and an icon and colors chosen by that split and the current theme. Tapping a past row
 * posts a ProgramSelectedEvent on the default EventBus. Tapping an upcoming row fills the shared
 * event fields and then either asks for calendar write permission or opens a calendar entry
 * through addToCalendar. Start times are strings of epoch milliseconds, parsed wherever they are
 * used.
 */
package com.veltevia.bioscope.livevideo.view;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.veltevia.bioscope.R;
import com.veltevia.bioscope.events.ProgramSelectedEvent;
import com.veltevia.bioscope.livevideo.model.Program;
import com.veltevia.bioscope.uicomponents.TextViewRobotoMedium;
import com.veltevia.bioscope.utils.ThemeHelper;
import com.veltevia.bioscope.utils.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import org.greenrobot.eventbus.EventBus;

public class ProgramGuideAdapter extends RecyclerView.Adapter {

    /**
     * An index at or beyond the list size makes every row past, and 0 makes every row upcoming.
     */
    int firstUpcomingIndex;
    private List<Program> programs;
    private Context context;
   static final Integer CALENDAR_REQUEST_CODE = 1;
    /**
     * beginTime, endTime and eventTitle are set on each upcoming-row tap and read by
     * addToCalendar, so they describe only the most recently tapped program.
     */
    private long beginTime;
    private long endTime;
    private String eventTitle;

     String channelName;

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvProgTitle)
         TextViewRobotoMedium tvProgTitle;
        @BindView(R.id.tvProgTime)
         TextViewRobotoMedium tvProgTime;
        @BindView(R.id.ivProgramStateIcon)
         ImageView ivProgramStateIcon;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A row that is being removed or is not yet laid out reports NO_POSITION, and
                    // its tap is ignored.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                        return;
                    }

                    // Upcoming programs become a calendar reminder; past ones are posted as a selection event
                    if (getAdapterPosition() >= firstUpcomingIndex) {

                        eventTitle = channelName + " - " + programs.get(getAdapterPosition()).getTitle();
                        beginTime = Long.parseLong(programs.get(getAdapterPosition()).getStartTime());
                        // A program ends when the next one starts. With 5 programs, tapping
                        // position 3 takes the end from position 4, while tapping position 4, the
                        // last, sets endTime to 0, which addToCalendar treats as no known end.
                        if (getAdapterPosition() < getItemCount() - 1)
                            endTime = Long.parseLong(programs.get(getAdapterPosition() + 1).getStartTime());
                        else
                            endTime = 0;

                        // If the permission is missing, this tap only makes the request and opens
                        // no calendar entry; the stored fields stay set for a later addToCalendar
                        // call.
                        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.WRITE_CALENDAR) != PackageManager.PERMISSION_GRANTED) {
                            requestCalendarPermission(Manifest.permission.WRITE_CALENDAR, CALENDAR_REQUEST_CODE);
                        } else {
                            addToCalendar();
                        }
                    } else {
                        EventBus.getDefault().post(new ProgramSelectedEvent(programs.get(getAdapterPosition()), false));
                    }
                }
            });
        }

    }

    public ProgramGuideAdapter(List<Program> programs, Context context,int firstUpcomingIndex, String channelName) {
        this.firstUpcomingIndex = firstUpcomingIndex;
        this.programs = programs;
        this.context = context;
        this.channelName = channelName;
    }


    /**
     * Casts the context to LiveVideoActivity, so the adapter must be built with that activity as
     * its context. The permission result returns to that activity together with requestCode.
     */
    private void requestCalendarPermission(String permission, Integer requestCode) {
        if (ContextCompat.checkSelfPermission((LiveVideoActivity) context, permission)
                != PackageManager.PERMISSION_GRANTED) {

            if (ActivityCompat.shouldShowRequestPermissionRationale(
                    (LiveVideoActivity) context, permission)) {
                ActivityCompat.requestPermissions((LiveVideoActivity) context,
                        new String[]{permission},
                        requestCode);
            } else {
                ActivityCompat.requestPermissions((LiveVideoActivity) context,
                        new String[]{permission},
                        requestCode);
            }

        } else {
            ToastUtils.showDebug(permission + " is already granted.");
        }
    }

    public ViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.program_single_item, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Parses the string as epoch milliseconds and prints 24-hour hours and minutes in a fixed time
     * zone, so the shown time does not follow the device zone. A null or non-numeric string throws
     * NumberFormatException.
     */
    public String formatTime(String time) throws NullPointerException, IllegalArgumentException {
        String inputPattern = "HH:mm";
        long lList = Long.parseLong(time);
        Date d = new Date(lList);

        SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern);
        inputFormat.setTimeZone(TimeZone.getTimeZone("Asia/Dhaka"));

        return inputFormat.format(d);
    }

    public void addToCalendar() {

        if (this.context == null) {
            return;
        }

        // Opens an edit screen for a calendar event with the stored times and title, marked not
        // all-day and repeating daily. The new-task flag lets startActivity work from a context
        // that is not an activity.
        Intent intent = new Intent(Intent.ACTION_EDIT);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setType("vnd.android.cursor.item/event");
        intent.putExtra("beginTime", beginTime);
        // An endTime of 0 means the last program was tapped, so the end extra is left out.
        if (endTime != 0)
            intent.putExtra("endTime", endTime);

        intent.putExtra("allDay", false);
        intent.putExtra("rule", "FREQ=DAILY");
        intent.putExtra("title", eventTitle);

        // When no app handles the event intent, the user gets a toast instead of a crash.
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            ToastUtils.show("Install Calender App");

        }
    }

    public void bindItem(ViewHolder holder, int position) {
        holder.tvProgTitle.setText(programs.get(position).getTitle());
        String tempTime = formatTime(programs.get(position).getStartTime());
        holder.tvProgTime.setText(tempTime);
        int textColor;
        // Upcoming rows get the reminder icon and past rows the replay icon, each with a
        // theme-dependent color applied to both the time and the title.
        if (position >= firstUpcomingIndex) {
            holder.ivProgramStateIcon.setImageResource(R.drawable.reminder_shape_untapped);
            if (ThemeHelper.isLightTheme())
                textColor = R.color.black;
            else
                textColor = R.color.text_color_epg_upcoming_item;
        } else {
            holder.ivProgramStateIcon.setImageResource(R.drawable.replay_button_shape);
            if (ThemeHelper.isLightTheme())
                textColor = R.color.color_taupe_gray;
            else
                textColor = R.color.text_color_epg_past_item;
        }
        holder.tvProgTime.setTextColor(context.getResources().getColor(textColor));
        holder.tvProgTitle.setTextColor(context.getResources().getColor(textColor));
    }


    @Override
    public int getItemCount() {
        return programs.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        bindItem(holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }
}
