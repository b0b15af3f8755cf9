/*
 * Holds a typed array of segment slots with a size count, read through static helpers that take
 * any list and protected getters for subclasses.
 */
package app.concurrent;

public abstract class SegmentList<S extends Segment<?>> {

    private S[] slots;
    private int size;

    public static final int sizeOf(SegmentList list) {
        return list.size;
    }

    public static final Segment[] slotsOf(SegmentList list) {
        return list.slots;
    }

    protected final int getSize() {
        return this.size;
    }

    protected final S[] getSlots() {
        return this.slots;
    }
}
