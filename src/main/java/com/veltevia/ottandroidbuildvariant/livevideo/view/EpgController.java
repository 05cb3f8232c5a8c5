/*
 * Runs the program guide of the live-video screen: it sets up a horizontal list and three tabs
 * inside the activity binding and fills the list from a schedule of EpgItem entries whose start
 * times are epoch milliseconds held as strings. The constructor must call setupRecyclerView before
 * setupTabs, because adding the first tab fires the tab listener, which calls the adapter.
 * loadPrograms finds the program airing now, keeps the entries from six hours before its start,
 * records its position in currentIndex and shows its name and start time. The tab listener then
 * gives the adapter the list for the chosen tab, together with currentIndex and the listener's
 * channel id.
 */
package com.veltevia.ottandroidbuildvariant.livevideo.view;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.veltevia.bioscope.R;
import com.veltevia.mirevio.view.model.EpgItem;
import com.veltevia.ottandroidbuildvariant.databinding.ActivityLiveVideoBinding;
import com.veltevia.ottandroidbuildvariant.livevideo.model.RQProgramGuideItem;
import com.google.android.material.tabs.TabLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.TimeZone;

public class EpgController {

    public final ActivityLiveVideoBinding binding;
    public final EpgActionListener listener;
    public ProgramGuideAdapter adapter;

    /**
     * Tab 0 shows programs, tab 1 upcomingPrograms and tab 2 catchUpPrograms; loadPrograms clears
     * all three, but only when programs already has entries.
     */
    public final List<EpgItem> programs = new ArrayList<>();
    public final List<EpgItem> catchUpPrograms = new ArrayList<>();
    public final List<EpgItem> upcomingPrograms = new ArrayList<>();

    /**
     * Position of the current program within programs as loadPrograms leaves it, or 0 when no
     * program matched; it is passed to the adapter for every tab.
     */
    public int currentIndex;
    public String currentEventName;

    public interface EpgActionListener {
        String getChannelId();
        void onLiveSelected();
    }

    public EpgController(
            ActivityLiveVideoBinding binding,
            EpgActionListener listener
    ) {
        this.binding = binding;
        this.listener = listener;

        setupRecyclerView();
        setupTabs();
    }

    /**
     * The custom tab wrapper stays hidden until loadPrograms gets a non-empty schedule, and until
     * then the adapter holds an empty list.
     */
    public final void setupRecyclerView() {
        adapter = new ProgramGuideAdapter(new ArrayList<>());
        adapter.setClickListener(this::onProgramSelected);

       binding.viewEpgSectionWrapper.rvProgramGuide.setLayoutManager(
                new LinearLayoutManager(binding.viewEpgSectionWrapper.rvProgramGuide.getContext(), RecyclerView.HORIZONTAL, false)
        );
       binding.viewEpgSectionWrapper.rvProgramGuide.hasFixedSize();
       binding.viewEpgSectionWrapper.rvProgramGuide.setAdapter(adapter);

       binding.viewEpgSectionWrapper.rootLayout.setVisibility(View.VISIBLE);
       binding.viewEpgSectionWrapper.linearEpgCustomTabWrapper.setVisibility(View.GONE);
    }

    public final void setupTabs() {
        binding.viewEpgSectionWrapper.tabLayoutEpg.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Positions follow the order of the addTab calls below; any other position leaves
                // the adapter untouched.
                int position = binding.viewEpgSectionWrapper.tabLayoutEpg.getSelectedTabPosition();
                if (position == 0) {
                    adapter.setData(programs, ProgramGuideAdapter.EpgProgramType.EPG_DEFAULT, currentIndex, resolveChannelId());
                } else if (position == 1) {
                    adapter.setData(upcomingPrograms, ProgramGuideAdapter.EpgProgramType.EPG_UPCOMMING, currentIndex, resolveChannelId());
                } else if (position == 2) {
                    adapter.setData(catchUpPrograms, ProgramGuideAdapter.EpgProgramType.EPG_CATCH_UP, currentIndex, resolveChannelId());
                }
            }

            @Override public void onTabReselected(TabLayout.Tab tab) { }
            @Override public void onTabUnselected(TabLayout.Tab tab) { }
        });

        TabLayout.Tab tab1 = binding.viewEpgSectionWrapper.tabLayoutEpg.newTab().setText(R.string.program_guide);
        TabLayout.Tab tab2 = binding.viewEpgSectionWrapper.tabLayoutEpg.newTab().setText(R.string.upcomming_programs);
        TabLayout.Tab tab3 = binding.viewEpgSectionWrapper.tabLayoutEpg.newTab().setText(R.string.catchup_tv);

        binding.viewEpgSectionWrapper.tabLayoutEpg.addTab(tab1);
        binding.viewEpgSectionWrapper.tabLayoutEpg.addTab(tab2);
        binding.viewEpgSectionWrapper.tabLayoutEpg.addTab(tab3);

        // Adding the first tab selects it and fires the listener, so the listener must be
        // registered before the tabs are added. This line keeps the selection on all programs.
        Objects.requireNonNull(binding.viewEpgSectionWrapper.tabLayoutEpg.getTabAt(0)).select();
    }

    /**
     * A live pick notifies the listener, if there is one, and then shows the event's name and
     * start time, so a non-numeric start time throws from formatTime here; a non-live pick stores
     * the event name in currentEventName.
     */
    public void onProgramSelected(EpgItem event, boolean isLive) {
        if (isLive) {
            if (listener != null) {
                listener.onLiveSelected();
            }
            binding.viewEpgSectionWrapper.tvProgram.setText(event.getEventName());
            binding.viewEpgSectionWrapper.tvTimeWatching.setText(formatTime(event.getStartTime()));
        } else {
            RQProgramGuideItem programGuideReqDto = new RQProgramGuideItem();
            programGuideReqDto.setEventId(event.getEventId());
            currentEventName = event.getEventName();
        }
    }

    /**
     * Renders epoch milliseconds as 24-hour HH:mm in the Asia/Dhaka zone whatever the device zone
     * is; a null or non-numeric string throws NumberFormatException.
     */
    public String formatTime(String time) {
        long timeStamp = Long.parseLong(time);
        Date date = new Date(timeStamp);

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("Asia/Dhaka"));

        return simpleDateFormat.format(date);
    }

    public ProgramGuideAdapter getAdapter() {
        return adapter;
    }

    // Layout of a single program row
    public static int getItemLayoutId() {
        return R.layout.program_single_item;
    }

    public final String resolveChannelId() {
        return listener != null ? listener.getChannelId() : "";
    }

    /**
     * Null or empty input returns at once, leaving the lists, views and currentIndex as they were.
     */
    public void loadPrograms(List<EpgItem> programList) {
        if (programList == null || programList.size() == 0) return;

        binding.viewEpgSectionWrapper.linearEpgCustomTabWrapper.setVisibility(View.VISIBLE);

        if (programs.size() > 0) {
            programs.clear();
            upcomingPrograms.clear();
            catchUpPrograms.clear();
        }

        try {
            currentIndex = 0;
            long currentTime = System.currentTimeMillis();

            // An entry is taken to end where the next one starts, so the last entry can never be
            // current; if none matches, currentIndex stays 0 and the texts are not changed.
            for (int i = 0; i < programList.size() - 1; i++) {
                long startPro = Long.parseLong(Objects.requireNonNull(programList.get(i).getStartTime()));
                long endPro = Long.parseLong(Objects.requireNonNull(programList.get(i + 1).getStartTime()));

                if (currentTime >= startPro && currentTime < endPro) {
                    currentIndex = i;
                    String timeStr = formatTime(programList.get(i).getStartTime());
                    binding.viewEpgSectionWrapper.tvProgram.setText(programList.get(i).getEventName());
                    binding.viewEpgSectionWrapper.tvTimeWatching.setText(timeStr);
                    break;
                }
            }

            long catchupStartTime = Long.parseLong(
                    Objects.requireNonNull(programList.get(currentIndex).getStartTime())
            ) - 6 * 60 * 60 * 1000L;

            for (int i = 0; i < programList.size(); i++) {
                long time = Long.parseLong(Objects.requireNonNull(programList.get(i).getStartTime()));
                if (time >= catchupStartTime) {
                    programs.add(programList.get(i));
                    // Re-bases currentIndex from programList to programs, where earlier entries
                    // outside the window are missing.
                    if (currentIndex == i) {
                        currentIndex = programs.size() - 1;
                    }
                }
            }

            // Example: starts at 0h, 3h, 5h, 9h and 12h with the time now at 10h give currentIndex
            // 3 and a window from 3h, so programs is [3h, 5h, 9h, 12h] with currentIndex 2;
            // removing index 2 leaves [3h, 5h, 12h] and the list scrolls to position 1. The
            // current program always falls inside its own window, so this removal always has an
            // element to take.
            programs.remove(currentIndex);

            adapter.setData(programs, ProgramGuideAdapter.EpgProgramType.EPG_DEFAULT, currentIndex, resolveChannelId());

            binding.viewEpgSectionWrapper.rvProgramGuide.scrollToPosition(currentIndex > 0 ? currentIndex - 1 : currentIndex);

        } catch (NullPointerException | IllegalArgumentException ex) {
            ex.printStackTrace();
        }
    }
}
