/*
 * Binds a target to a fixed index, so execute calls target.process(index) and always returns null.
 */
package unnamed;

public final class IndexedTask implements Task {
    public final TaskTarget target;
    public final int index;

    public IndexedTask(TaskTarget target, int index) {
        this.target = target;
        this.index = index;
    }

    @Override
    public final Object execute() {
        target.process(index);

        return null;
    }
}
