/*
 * Callback for a riddle load: start, then the success string, the riddles and the total count.
 */
package listener;

import java.util.ArrayList;

import model.Quote;

public interface QuoteListener {
    void onStart();

    void onQuotesLoaded(String success, ArrayList<Quote> quotes, int total);
}
