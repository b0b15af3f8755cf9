package empty;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import branelix.com.riddles_on_off.R;

/**
 * Shown in the nav host in place of a list that has nothing to show.
 */
public class EmptyLatestFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // No layout file is inflated here. The view is a centred TextView built in code, showing
        // error_net_not_conn.
        TextView message = new TextView(getContext());
        message.setGravity(Gravity.CENTER);
        message.setText(R.string.error_net_not_conn);
        return message;
    }
}
