/*
 * Exercises the FAQ screen and FaqModel. The screen is opened as section 3 of MainActivity through
 * the AppTestBase helpers, and the test waits for loading before reading the expandable list. The
 * model's parser is also fed raw replies directly. FaqModel keeps its results in static fields
 * (STATUS, listDataHeader) and in Constants.SERVERMESSAGE, so each check reads that shared state
 * after the parse call.
 */
package com.alririx.maldives;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ExpandableListView;
import android.widget.TextView;

import com.alririx.maldives.activities.MainActivity;
import com.alririx.maldives.model.FaqModel;
import com.alririx.maldives.utils.Constants;

import org.junit.Test;

/** Job 11: the FAQ screen on the stand-in's questions. */
public class FaqTest extends AppTestBase {

    @Test
    public void listsQuestionsThatOpenToTheirAnswers() {
        MainActivity activity = openSection(3);
        awaitLoaded();
        assertEquals("FAQ", ((TextView) activity.findViewById(R.id.toolbar_title)).getText().toString());
        ExpandableListView faq = (ExpandableListView) activity.findViewById(R.id.lvExp_faqActivity);
        // With every group collapsed, the adapter holds one row per question.
        assertEquals(4, faq.getAdapter().getCount());
        assertEquals("How do I track my shipment?", ((TextView) faq.getAdapter().getView(0, null, faq)).getText().toString());

        faq.expandGroup(0);
        // Expanding group 0 inserts its one answer as a child row at position 1, so the count goes
        // from 4 to 5.
        assertEquals(5, faq.getAdapter().getCount());
        assertEquals("Open AWB Tracking, enter the 11-digit AWB number and tap Search.",
                ((TextView) faq.getAdapter().getView(1, null, faq)).getText().toString());
    }

    @Test
    public void modelRejectsOtherMessagesAndEmptyLists() {
        FaqModel model = new FaqModel();
        // The msgType is not "FAQ", so the list entry is ignored: STATUS stays true and no
        // question is added.
        model.parseJSON("{\"msgType\":\"EDO\",\"faqList\":[{\"mobFaq\":\"Q\",\"mobAns\":\"A\"}]}");
        assertTrue(FaqModel.STATUS);
        assertTrue(FaqModel.listDataHeader.isEmpty());

        // The right msgType with an empty faqList also leaves STATUS true, and puts DATA_NOT_FOUND
        // into the shared server message.
        model.parseJSON("{\"msgType\":\"FAQ\",\"faqList\":[]}");
        assertTrue(FaqModel.STATUS);
        assertEquals(Constants.DATA_NOT_FOUND, Constants.SERVERMESSAGE);
    }

    @Test
    public void offlineShowsTheNetworkWarning() {
        goOffline();
        openSection(3);
        assertEquals(Constants.NETWORK_MSG, latestWarning().getContentText());
    }
}
