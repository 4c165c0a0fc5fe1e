/*
 * Tracks which chip view ids are checked in a group and keeps the checkedIds set in step with each
 * view's checked state. check adds an id and, in single-selection mode, first unchecks the chip
 * stored under the currently selected id. uncheck removes an id unless removal is blocked for the
 * last remaining one. getSingleCheckedId reports the selected id only in single-selection mode,
 * and notifyListener forwards changes to the owning group's listener.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

public final class ChipSelectionTracker {
    public TrackerListener listener;
    /**
     * Ids of checked chips; check and uncheck update this set and the matching view together.
     */
    public final HashSet checkedIds = new HashSet<>();
    /**
     * Searched by id to find the chip that must be unchecked when another chip is checked in
     * single-selection mode.
     */
    public final HashMap selectedViews = new HashMap<>();
    public boolean singleSelection;
    public boolean pendingCheck;

    public final boolean check(SelectableChip view) {
        HashSet selectedIds = this.checkedIds;
        int id = view.getId();

        // An id that is already checked is left as it is and reported as no change.
        if (selectedIds.contains(id)) {
            return false;
        }

        // The previous single selection is unchecked with removal allowed before the new id is
        // added, so at most one id stays selected.
        int checkedId = getSingleCheckedId();
        SelectableChip chip = (SelectableChip) this.selectedViews.get(checkedId);

        if (chip != null) {
            uncheck(chip, false);
        }
        boolean added = selectedIds.add(id);
        if (!view.isChecked()) {
            view.setChecked(true);
        }
        return added;
    }

    public final ArrayList getCheckedIds(ViewGroup viewGroup) {
        HashSet selectedIds = this.checkedIds;
        HashSet hashSet = new HashSet(selectedIds);

        ArrayList arrayList = new ArrayList();

        // Walks the children in layout order, so ids come back in child order rather than set
        // order; non-chip children and unchecked chips are skipped.
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View childAt = viewGroup.getChildAt(i);
            if (childAt instanceof SelectableChip && hashSet.contains(childAt.getId())) {
                arrayList.add(Integer.valueOf(childAt.getId()));
            }
        }
        return arrayList;
    }

    public final int getSingleCheckedId() {
        if (!this.singleSelection) {
            return -1;
        }
        HashSet selectedIds = this.checkedIds;

        // An empty set gives -1, the same value as multi-selection mode.
        if (!selectedIds.isEmpty()) {
            return (Integer) selectedIds.iterator().next();
        }
        return -1;
    }

    public final void notifyListener() {
        TrackerListener listener = this.listener;

        if (listener == null) {
            return;
        }
        HashSet selectedIds = this.checkedIds;
        new HashSet(selectedIds);

        ChipGroupView chipGroup = listener.group;
        CheckedChangeListener chipListener = chipGroup.checkedListener;
        if (chipListener != null) {
            chipGroup.selectionTracker.getCheckedIds(chipGroup);

            ChipGroupView outerChipGroup = ((ChipGroupCheckedListener) chipListener).group;

            if (outerChipGroup.selectionTracker.singleSelection) {
                outerChipGroup.getCheckedChipId();
                throw null;
            }
        }
    }

    public final boolean uncheck(SelectableChip view, boolean skipCheck) {
        HashSet selectedIds = this.checkedIds;

        int id = view.getId();

        if (!selectedIds.contains(id)) {
            return false;
        }
        // With skipCheck set, the last checked id cannot be removed: the view is forced back to
        // checked and false is returned. Example: with set {5}, uncheck(chip5, true) keeps {5};
        // with {5, 7}, id 5 is removed.
        if (!skipCheck || selectedIds.size() != 1 || !selectedIds.contains(id)) {
            HashSet hashSet = this.checkedIds;

            boolean removed = hashSet.remove(id);
            if (view.isChecked()) {
                view.setChecked(false);
            }
            return removed;
        }
        view.setChecked(true);
        return false;
    }
}
