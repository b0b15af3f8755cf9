package comparisons;

/**
 * Middle part of the comparison helpers: Comparisons publishes them, ComparisonsCore holds them.
 */
class ComparisonsMiddle extends ComparisonsCore {
}
