// Stand-in for a Material Components internal (shrunk copy; not served under this name).
package unnamed;

public interface SelectableChip {
    int getId();

    boolean isChecked();

    void setChecked(boolean checked);
}
