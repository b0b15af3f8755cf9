package empty;

/**
 * The categories tab's empty screen; it shows the same no-connection message.
 */
public class EmptyCategoryFragment extends EmptyLatestFragment {
}
