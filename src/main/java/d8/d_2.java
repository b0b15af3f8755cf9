package d8;

/**
 * Middle part of the comparison helpers: a_2 publishes them, b_2 holds them.
 */
class d_2 extends b_2 {
}
