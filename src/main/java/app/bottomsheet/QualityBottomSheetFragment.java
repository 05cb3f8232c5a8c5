/*
 * Shows the video quality choices as a bottom sheet dialog. onCreateDialog builds the sheet from a
 * layout, fills a vertical list with the strings of the video_qualities array and registers itself
 * as the item listener, and onStart collapses the sheet each time it starts. On a tap,
 * ItemClickListener reads this fragment's behavior, adapter and qualityCallback fields, so these
 * must be set before the first tap.
 */
package app.bottomsheet;

import app.player.internal.BottomSheetCallback;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mirevio.bongoplayerlib.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class QualityBottomSheetFragment extends BottomSheetDialogFragment implements BottomSheetItemListener {
    public BottomSheetBehavior behavior;
    public RecyclerView recyclerView;
    public OptionsAdapter adapter;
    /**
     * Receives the chosen quality string; when it is null, a tap only closes the sheet.
     */
    public BottomSheetCallback qualityCallback;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        @SuppressLint("InflateParams") View view = View.inflate(getContext(), R.layout.bplayer_bottom_sheet, null);
        dialog.setContentView(view);
        //Set the coordinator layout behavior
        this.behavior = BottomSheetBehavior.from((View) view.getParent());
        //Initialize the recycler view
        recyclerView = view.findViewById(R.id.rvBottomSheetOptions);
        getActivity();
        //Add item to the adapter
        String[] arrayStrong = getResources().getStringArray(R.array.video_qualities);
        // Copying into a new ArrayList makes the cast on the next line valid, because the list
        // returned by Arrays.asList is not a java.util.ArrayList.
        List<String> items = new ArrayList<>(Arrays.asList(arrayStrong));
        adapter = new OptionsAdapter((ArrayList<String>) items);
        //Attach adapter to the recycler view
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        //set the on item click listener
        adapter.listener = this;

        //Bottom sheet state callback (does nothing)
        behavior.setBottomSheetCallback(new NoOpBottomSheetCallback());
        return dialog;
    }


    @Override
    public void onStart() {
        super.onStart();
        // behavior is already set here, because the dialog is created before onStart runs.
        behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
    }


}
