package unnamed;

/** Told when a PremiumChecker has finished a check. */
public interface OnPatrocineCheckedListener {
    void onChecked();
}
