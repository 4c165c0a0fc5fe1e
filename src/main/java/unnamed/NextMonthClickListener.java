/*
 * On click, moves the calendar one month past the first visible month, unless that month lies past
 * the adapter's last item.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class NextMonthClickListener implements View.OnClickListener {

    public final CalendarOwner owner;
    public final com.google.android.material.datepicker.d calendar;

    public NextMonthClickListener(CalendarOwner calendarOwner, com.google.android.material.datepicker.d calendar) {
        this.owner = calendarOwner;
        this.calendar = calendar;
    }

    @Override
    public final void onClick(View view) {
        CalendarOwner calendarOwner = this.owner;
        // The recycler view must use a LinearLayoutManager or the cast fails.
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) calendarOwner.recyclerView.getLayoutManager();
        int firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();
        int nextMonth = firstVisibleItemPosition + 1;
        RecyclerView.Adapter adapter = calendarOwner.recyclerView.getAdapter();
        int totalItems = adapter.getItemCount();
        // With 12 items and item 3 first visible, it navigates for 4; with item 11 first, 12 is
        // not less than 12 and nothing happens.
        if (nextMonth < totalItems) {
            calendarOwner.navigateTo(this.calendar.h.h.g(nextMonth));
        }
    }
}
