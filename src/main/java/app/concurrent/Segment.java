/*
 * Empty abstract base type that SegmentList bounds its slot elements to.
 */
package app.concurrent;

public abstract class Segment<F> {
}
