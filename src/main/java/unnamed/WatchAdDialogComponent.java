package unnamed;

/** Members-injection of the rewarded prompt; the app graph's fragment component implements it. */
public interface WatchAdDialogComponent {
    void inject(WatchAdDialog target);
}
